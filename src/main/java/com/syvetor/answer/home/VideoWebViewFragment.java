/*
 * Hosts a routed web page fragment that, when its web view is the video subclass, adds a native
 * video container and a JavaScript bridge object bound to it. onPause and onResume pass lifecycle
 * changes on to the container's video view.
 */
package com.syvetor.answer.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.syvetor.answer.R;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.web.AnswerVideoContainer;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.answer.web.VideoWebInterface;
import com.syvetor.web.CommonWebViewFragment;

import unnamed.StringDecoder;

/**
 * 视频web版
 */
@Route(path = "/Answer/AnswerMainFragment")
public class VideoWebViewFragment extends CommonWebViewFragment {

    /**
     * Set only in initWebView for a VideoQuanWebView and null otherwise, which the lifecycle
     * methods check.
     */
    private AnswerVideoContainer answerVideoContainer;

    @Override
    public int layoutResID() {
        return R.layout.web_video_fragment_webview;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initWebView(@NonNull View view) {
        super.initWebView(view);
        // Any other web view is left as the superclass set it up.
        if (mQuanWebView instanceof VideoQuanWebView) {
            ((VideoQuanWebView) mQuanWebView).setFragment(this);
            // The root view is cast to ViewGroup, so the layout root must be one.
            answerVideoContainer = new AnswerVideoContainer((ViewGroup) view, mQuanWebView);
            VideoWebInterface videoWebInterface = new VideoWebInterface();
            videoWebInterface.setContainer(answerVideoContainer);
            ((VideoQuanWebView) mQuanWebView).addJavascriptObject(videoWebInterface, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null before initWebView or with a plain web view.
        if (answerVideoContainer != null && answerVideoContainer.getVideoView() != null) {
            answerVideoContainer.getVideoView().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (answerVideoContainer != null && answerVideoContainer.getVideoView() != null) {
            answerVideoContainer.getVideoView().onResume();
        }
    }

    private VideoInitBean getVideoInitBean(){
       // Parses a decoded JSON string into a VideoInitBean with fastjson.
       return JSON.parseObject(StringDecoder.decode(new byte[]{},
               new byte[]{}), VideoInitBean.class);
    }
}
