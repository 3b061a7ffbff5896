package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MediaStorePrefs;

/**
 * Debug page with the reward amount a debug build reports instead of watching a video
 * (RewardVideoManager reads it back with getEditedAmount). The key and texts never show in the code.
 */
public class InformationEdit {
    private static final String AMOUNT_KEY = "";

    public static String getEditedAmount() {
        return MediaStorePrefs.getInstance().getString(AMOUNT_KEY, "");
    }

    public static DebugModelItem createEditItem(Activity activity) {
        return DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                getEditedAmount(), "", "", "") {
            @Override
            public boolean onChangeValue(Context context, String value) {
                MediaStorePrefs.getInstance().putString(AMOUNT_KEY, value);
                return true;
            }
        });
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "").appendItem(createEditItem(activity));
    }
}
