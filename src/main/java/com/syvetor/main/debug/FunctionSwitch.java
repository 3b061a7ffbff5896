package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AppHelper2;

/** Debug page of the host's function switches (the switches themselves never show in the code). */
public class FunctionSwitch {

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(AppHelper2.getApplication(), "");
    }
}
