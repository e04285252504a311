/*
 * Holds the description of one dialog for AlertDialogFragment to build: an int id that picks the
 * dialog kind, plus an optional title, message, untyped payload and click listener. Constructors
 * that take no id default to SIMPLE, except the yesNo one, which can pick YES_NO. The fragment
 * reads these values through the getters only when it builds the dialog.
 */
package com.zenvinia.mytaxidriver.old.dialog;

import android.content.DialogInterface;

public class Alert {
    /**
     * The dialog's switch matches on these codes and all of them are distinct, so a new kind needs
     * a value not already used here.
     */
    public static final int SIMPLE = 201;
    public static final int YES_NO = 220;
    public static final int GPS_DISABLED = 202;
    public static final int JOB_ALERT_BLUE = 203;
    public static final int JOB_ALERT_RED = 204;
    public static final int JOB_ALERT_YELLOW = 205;
    public static final int LOGOUT_HAS_ACTIVE_ORDER = 218;
    public static final int TOGGLE_SWITCH_HAS_ACTIVE_ORDER = 219;
    public static final int DEVICE_NOT_SUPPORT_GOOGLE_PLAY_SERVICES = 206;
    public static final int GOOGLE_PLAY_SERVICES_NOT_FOUND = 207;
    public static final int ORDER_RESULT = 208;
    public static final int CONFIRM_ACCEPT_ORDER = 209;
    public static final int CONFIRM_DECLINE_ORDER = 210;
    public static final int CHECK_NETWORK_SETTINGS = 211;
    public static final int ORDER_CANCELED_BY_USER = 212;
    public static final int ORDER_MISSED = 213;
    public static final int EMPTY_BALANCE = 214;
    public static final int UPDATE_REQUIRED = 215;
    public static final int NO_CONNECTION_RETRY = 216;
    public static final int NO_CONNECTION = 217;
    public static final int ORDER_CHAIN_CANCELED_BY_USER = 221;
    public static final int ORDER_CHAIN_WARNING = 222;
    public static final int OVERLAY_ON_TOP_OTHER_APPS = 223;

    private int id;
    /**
     * The expected type depends on id: ORDER_CANCELED_BY_USER and ORDER_CHAIN_CANCELED_BY_USER
     * cast it straight to Long, while NO_CONNECTION_RETRY uses it only if it is an Integer.
     */
    private Object data;
    private String title;
    private String message;
    /**
     * Kinds that pass this listener to a button are SIMPLE, YES_NO, ORDER_CHAIN_WARNING and
     * OVERLAY_ON_TOP_OTHER_APPS; a null listener makes the button just close the dialog.
     */
    private DialogInterface.OnClickListener listener;

    public Alert(String message) {
        id = SIMPLE;
        this.message = message;
    }

    public Alert(String title, String message) {
        id = SIMPLE;
        this.title = title;
        this.message = message;
    }

    /**
     * With yesNo true the id becomes YES_NO, so the dialog adds a Cancel button next to OK; with
     * false it stays SIMPLE.
     */
    public Alert(String message, boolean yesNo, DialogInterface.OnClickListener listener) {
        id = SIMPLE;
        this.message = message;
        this.listener = listener;
        if (yesNo)
            this.id = YES_NO;
        else
            id = SIMPLE;
    }

    /**
     * These id-only constructors leave title, message and data null, which fits kinds whose text
     * comes from resources.
     */
    public Alert(int id) {
        this.id = id;
    }

    public Alert(int id, DialogInterface.OnClickListener listener) {
        this.id = id;
        this.listener = listener;
    }

    public Alert(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public Alert(int id, String message, Object data) {
        this.id = id;
        this.message = message;
        this.data = data;
    }

    public Alert(String message, DialogInterface.OnClickListener listener) {
        this.message = message;
        this.listener = listener;
        this.id = SIMPLE;
    }

    public DialogInterface.OnClickListener getListener() {
        return listener;
    }

    /**
     * The fragment reads the listener only while building the dialog, so a change has to happen
     * before the dialog is shown.
     */
    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

}
