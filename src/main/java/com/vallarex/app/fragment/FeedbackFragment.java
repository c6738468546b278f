/*
 * Lets the user send a text suggestion and shows previously sent feedback. onCreateView builds a
 * non-paging list and wires the send button. onResume requests the feedback list, so the list is
 * fetched again each time the fragment comes back to the foreground. Both requests post signed
 * parameters through the app's shared KJHttp client, and their callbacks, built with this
 * fragment, receive the replies.
 */
package com.vallarex.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.vallarex.app.VallarexApp;
import com.vallarex.app.adapter.FeedbackAdapter;
import com.vallarex.app.ui.extendviews.CustomListView;
import com.vallarex.oycq.guangchangwu.R;
import com.vallarex.service.api.ApiParamsBuilder;
import com.vallarex.service.store.db.Question;

import java.util.ArrayList;
import java.util.HashMap;

import org.kymjs.aframe.http.KJStringParams;

@SuppressLint({"ValidFragment"})
public class FeedbackFragment extends BaseFragment {

    CustomListView feedbackList;

    EditText suggestionInput;

    // Starts as an empty list rather than null, so code that reads it before any reply sees size
    // 0.
    ArrayList<Question> feedbacks = new ArrayList<>();

    FeedbackAdapter feedbackAdapter;

    Handler handler = new FeedbackHandler(this);

    private Button sendButton;
    private View rootView;

    private void initList(View view){
        feedbackList = (CustomListView)view.findViewById(R.id.feedback_list);
        feedbackList.init(getActivity(), null);
        feedbackList.setFocusable(false);
        // Both pull gestures are off, so the list shows only what one loadFeedbacks reply brings.
        feedbackList.setPullLoadEnable(false);
        feedbackList.setPullRefreshEnable(false);
        feedbackList.setDividerHeight(0);
        feedbackList.setDivider(null);
        // The list is asked for in onResume, which always follows onCreateView.
    }

    // When isEmpty is true, the empty layout with the feedback image is shown and the list is
    // hidden. Otherwise the list is shown and the empty layout is hidden. The two views are never
    // visible together.
    void toggleEmpty(boolean isEmpty){
        if(isEmpty){
            ImageView logoView = (ImageView)rootView.findViewById(R.id.empty_logo);
            logoView.setImageResource(R.drawable.feedback);

        }
        rootView.findViewById(R.id.empty_layout).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.feedback_list).setVisibility(isEmpty?View.GONE :View.VISIBLE);
    }



    // Sends the text under the key "content" as the only business parameter. The reply goes to
    // FeedbackSubmitCallback.
    final void submitFeedback(String feedback){
        HashMap<String,String>  submitBizParams = new HashMap<String,String>();
        //问题内容
        submitBizParams.put("content", feedback);
        String method = "vk.app.feedback";
        // Unlike loadFeedbacks, this passes "0" as the third builder argument.
        KJStringParams params = ApiParamsBuilder.buildParams(submitBizParams, method, "0");
        VallarexApp.getKJHttp().urlPost(
                "https://api.videoapp.example/vk_app_api/resourcesURI", params, new FeedbackSubmitCallback(this));
    }


    // Sends an empty business map, so the request is defined by the method name alone.
    void loadFeedbacks(){
        String method = "vk.app.feedbackList";
        HashMap<String,String>  bizParams = new HashMap<String,String>();
        KJStringParams params = ApiParamsBuilder.buildParams(bizParams, method, "1");
        VallarexApp.getKJHttp().urlPost(
                "https://api.videoapp.example/vk_app_api/resourcesURI", params, new FeedbackListCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.feedback_fragment, null);

        this.initList(rootView);

        suggestionInput = (EditText) rootView.findViewById(R.id.et_sugestion);


        sendButton = (Button) rootView.findViewById(R.id.bt_send);
        sendButton.setOnClickListener(new SendClickListener(this));
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume. On first display, onCreateView has already created rootView
        // and the list.
        this.loadFeedbacks();
    }
}
