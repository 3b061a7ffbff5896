package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** A titled page of the debug panel, holding its items. */
public class DebugModel {
    private final Context context;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    // ---- called by the debug panel launchers ----
    private Runnable onOpen;

    /** A page that runs an action when it is opened (DebugPermissionHelper's SDK page). */
    public static DebugModel newDebugModel(Context context, String title, Runnable onOpen) {
        DebugModel model = new DebugModel(context, title);
        model.onOpen = onOpen;
        return model;
    }
}
