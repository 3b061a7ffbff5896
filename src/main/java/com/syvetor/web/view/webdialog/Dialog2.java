package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

/** A dialog with a text, shown over the page after an ad closed; it closes itself after its duration (never when -1). */
public class Dialog2 extends Dialog {

    public static class Params {
        public long duration;
        public String content;
    }

    private final TextView contentView;

    public Dialog2(Activity activity) {
        super(activity);
        contentView = new TextView(activity);
        contentView.setGravity(Gravity.CENTER);
        setContentView(contentView);
    }

    public void show(Params params) {
        contentView.setText(params.content);
        show();
        if (params.duration > 0) {
            contentView.postDelayed(this::dismiss, params.duration);
        }
    }
}
