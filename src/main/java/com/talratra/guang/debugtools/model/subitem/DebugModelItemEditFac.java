package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** Makes debug items whose value is edited as text. */
public class DebugModelItemEditFac {

    public static DebugModelItem<DebugModelItemEdit> create(DebugModelItemEdit setting) {
        DebugModelItem<DebugModelItemEdit> item = new DebugModelItem<>();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    /** A text setting: told the new value when the user edits it. */
    public abstract static class DebugModelItemEdit implements IDebugModelItemSetting {

        public abstract boolean onChangeValue(Context context, String value);

        /** A text setting with its current value, title, hint and description. */
        public abstract static class JumpTestISettingEdit extends DebugModelItemEdit {
            private final String value;
            private final String title;
            private final String hint;
            private final String description;

            public JumpTestISettingEdit(String value, String title, String hint, String description) {
                this.value = value;
                this.title = title;
                this.hint = hint;
                this.description = description;
            }
        }
    }
}
