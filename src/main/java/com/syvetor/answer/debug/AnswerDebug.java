/*
 * Keeps a debug web URL and a flag as strings in MediaStorePrefs, all through static methods.
 * createDebugModel builds a debug screen holding one edit item, seeded with the stored URL. An
 * edit made there flows through setAnswerWebUrl into saveAnswerWebUrl and back into the
 * preferences. isAnswerEnabled turns a stored string into a boolean.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppHelper2;
import unnamed.MediaStorePrefs;
import unnamed.StringDecoder;

public class AnswerDebug {
    private static final String answerUrlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String booleanKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getAnswerWebUrl() {
        // Falls back to the empty string when the preference is unset, so callers get an empty
        // string instead of null in that case.
        return MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static DebugModel createDebugModel() {
        // The current value is read once, when the model is built, so it does not reflect later
        // writes until the model is built again.
        DebugModelItem item = DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(getAnswerWebUrl(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public boolean onChangeValue(Context context, String value) {
                // Returning true reports that the edit was taken; the value is saved without any
                // check.
                setAnswerWebUrl(value);
                return true;
            }
        });

        return DebugModel.newDebugModel(AppHelper2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(item);
    }

    /**
     * Public entry point; the actual write happens in saveAnswerWebUrl.
     */
    public static void setAnswerWebUrl(String s) {
        saveAnswerWebUrl(s);
    }

    private static void saveFlag(String booleanStr) {
        MediaStorePrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), booleanStr);
    }

    private static void saveAnswerWebUrl(String answerWebUrl) {
        MediaStorePrefs.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), answerWebUrl);
    }

    public static boolean isAnswerEnabled() {
        // parseBoolean gives true only for the text true in any letter case; any other stored
        // text, or null, gives false.
        return Boolean.parseBoolean(MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
