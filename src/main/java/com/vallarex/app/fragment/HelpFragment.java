/*
 * Shows the help and FAQ page by loading a fixed web address into a WebView each time the view is
 * created. There is no other state.
 */
package com.vallarex.app.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vallarex.oycq.guangchangwu.R;

/**
 * 常见问题与功能咨询
 */
@SuppressLint({"ValidFragment"})
public class HelpFragment extends BaseFragment {

	private WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.faq_fragment, null);

		webView = (WebView) view.findViewById(R.id.webview);
		// The page loads again on every onCreateView, because the WebView is recreated with the
		// view.
		webView.loadUrl("https://www.videoapp.example/app/help/feq_video_1.0.htm");

		return view;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
