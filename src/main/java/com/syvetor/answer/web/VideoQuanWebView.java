package com.syvetor.answer.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.syvetor.answer.bean.DisableTouchAreaBean;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.TouchAreaProvider;
import wendu.dsbridge.DWebView;

/**
 * The answer page's web view (a DSBridge web view); it knows the fragment that shows it. A touch that starts in one of
 * the quiz video view's touch areas (window dp, as the page gets them) goes to the video view under the page, not to the page.
 */
public class VideoQuanWebView extends DWebView {

    private Fragment fragment;
    private TouchAreaProvider touchAreaProvider;
    private boolean touchToProvider;

    public VideoQuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTouchAreaProvider(TouchAreaProvider touchAreaProvider) {
        this.touchAreaProvider = touchAreaProvider;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchToProvider = touchAreaProvider != null && inTouchArea(event);
        }
        if (touchToProvider) {
            touchAreaProvider.dispatchTouch(event);
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean inTouchArea(MotionEvent event) {
        int[] location = new int[2];
        getLocationInWindow(location);
        int x = DisplayUtils.pxToDp(location[0] + event.getX());
        int y = DisplayUtils.pxToDp(location[1] + event.getY());
        List<DisableTouchAreaBean> areas = touchAreaProvider.getTouchAreas();
        for (DisableTouchAreaBean area : areas) {
            if (area != null && x >= area.x && x < area.x + area.w && y >= area.y && y < area.y + area.h) {
                return true;
            }
        }
        return false;
    }
}
