package com.syvetor.basis.crashreport;

/** How CrashHandler tells the user about a crash it reported: not at all, a toast, a notification or a dialog. */
public enum ReportingInteractionMode {
    SILENT, TOAST, NOTIFICATION, DIALOG
}
