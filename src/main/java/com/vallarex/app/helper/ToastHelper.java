/*
 * Shows toasts through one shared instance, with a de-duplication window shared by all four show
 * methods. Each call compares its message and the current time with the last recorded message and
 * time. A call is shown only if the text differs or more than 2000 ms have passed. Two of the
 * methods add an icon in front of the default toast layout, and only their gravity differs. The
 * context is replaced on every getInstance call.
 */
package com.vallarex.app.helper;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vallarex.oycq.guangchangwu.R;

/**
 * Toast辅助类，用于显示自定义样式的Toast
 */
public class ToastHelper {
    private static ToastHelper instance;
    private Context context;
    private String lastMessage = "";
    private long lastTime = 0;
    /**
     * This duration is passed to showToast, showTopToast and showBottomToast. makeCustomToast's
     * own parameter shadows it.
     */
    private int duration = 800;
    
    /**
     * Lazily creates the instance and always replaces its context with the latest one passed in.
     */
    public static ToastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ToastHelper();
        }
        instance.context = context;
        return instance;
    }
    
    @SuppressLint("NewApi")
    public Toast makeCustomToast(String message,int duration) {
        long now = System.currentTimeMillis();
        Toast toast = null;
        // Timing example for the same text: shown at t=0, suppressed at t=1500 (which still moves
        // lastTime to 1500), suppressed at t=3000, shown at t=3600. A call at exactly 2000 ms
        // after the last is also suppressed.
        if(!lastMessage.equals(message) || now - lastTime > 2000){
            // The toast is made with empty text so the default text view stays blank, and the
            // message is shown in the added TextView instead.
            toast = Toast.makeText(context, "", duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            // This cast requires the toast's default view to be a LinearLayout. If it is anything
            // else, a ClassCastException is thrown.
            LinearLayout toastView = (LinearLayout) toast.getView();
            //设置左边的图片
            ImageView img = new ImageView(context);
            img.setImageResource(R.drawable.toast_icon);
            //将ImageView和toastView中心对齐
            toastView.setOrientation(LinearLayout.HORIZONTAL);
            toastView.setGravity(Gravity.CENTER_HORIZONTAL);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) params).setMargins(0, 0, 20, 0);
            params.height = 45;
            params.width = 45;
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
            // The icon goes in at index 0, in front of the default children: 45 by 45 pixels with
            // a 20 pixel right margin.
            toastView.addView(img,0,params);
            //设置右边的文字
            TextView tv = new TextView(context);
            tv.setText(message);
            ActionBar.LayoutParams txtParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT);
            txtParams.gravity = Gravity.CENTER;
            tv.setPadding(0, 10, 0, 10);
            tv.setLayoutParams(txtParams);
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setSingleLine(true);
            // Long messages stay on one line of at most 12 ems instead of wrapping.
            tv.setMaxEms(12);
            toastView.addView(tv);
            toast.show();
        }
        // These fields are updated even when nothing was shown, so rapid repeats of one message
        // keep pushing the 2000 ms window forward.
        lastMessage = message;
        lastTime = now;
        return toast;
    }
    
    public void showToast(String message) {
        long now = System.currentTimeMillis();
        if(!lastMessage.equals(message) || now - lastTime > 2000){
            // Plain toast with the default layout, using the duration field.
            Toast.makeText(context, message, duration).show();
        }
        lastMessage = message;
        lastTime = now;
    }

    public void showTopToast(String message) {
        long now = System.currentTimeMillis();
        if(!lastMessage.equals(message) || now - lastTime > 2000){
            Toast toast = Toast.makeText(context, message, duration);
            // Placed at the top of the screen, 100 pixels down.
            toast.setGravity(Gravity.TOP, 0, 100);
            toast.show();
        }
        lastMessage = message;
        lastTime = now;
    }
    
    @SuppressLint("NewApi")
    public void showBottomToast(String message) {
        long now = System.currentTimeMillis();
        if(!lastMessage.equals(message) || now - lastTime > 2000){
            Toast toast = Toast.makeText(context, "", duration);
            // Same icon-and-text layout as makeCustomToast, but anchored at the bottom with a 260
            // pixel offset and not returned.
            toast.setGravity(Gravity.BOTTOM, 0, 260);
            LinearLayout toastView = (LinearLayout) toast.getView();
            //设置左边的图片
            ImageView img = new ImageView(context);
            img.setImageResource(R.drawable.toast_icon);
            //将ImageView和toastView中心对齐
            toastView.setOrientation(LinearLayout.HORIZONTAL);
            toastView.setGravity(Gravity.CENTER_HORIZONTAL);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) params).setMargins(0, 0, 20, 0);
            params.height = 45;
            params.width = 45;
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
            toastView.addView(img,0,params);
            //设置右边的文字
            TextView tv = new TextView(context);
            tv.setText(message);
            ActionBar.LayoutParams txtParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT);
            txtParams.gravity = Gravity.CENTER;
            tv.setPadding(0, 10, 0, 10);
            tv.setLayoutParams(txtParams);
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setSingleLine(true);
            tv.setMaxEms(12);
            toastView.addView(tv);
            toast.show();
        }
        lastMessage = message;
        lastTime = now;
    }
}
