/*
 * Carries one integer id and an optional untyped payload from a sender to an EventListener. The
 * receiver reads getId() to choose how to react and how to cast getData(). Neither field has a
 * setter, so both are fixed once the event is built.
 */
package com.zenvinia.mytaxidriver.old.event;

/*
 * All common events should be defined in this model
 */
public class Event {

    /**
     * Every constant in this class has a distinct value between 102 and 173, so receivers can
     * switch on getId() and tell them apart. A new constant needs a value that is not already
     * taken, because a repeated one would make two events indistinguishable.
     */
    public static final int PAYMENT_TYPE_CHANGED_TO_CASH = 170;
    public static final int SHOW_SURGE_SNACKBAR = 171;

    public static final int CHANGE_THEME = 124;
    public static final int LOGOUT = 123;
    public static final int ORDER_STARTED = 121;
    public static final int CONNECTED = 146;
    public static final int STOP_SOCKETS = 145;
    public static final int SWITCH_DISABLED = 141;
    public static final int SHOW_PUSH_BUTTON = 142;
    public static final int HIDE_PUSH_BUTTON = 143;
    public static final int UPDATE_PENDING_ORDERS = 150;
    public static final int SHOW_PROGRESS_NOT_CANCELABLE = 149;
    public static final int ORDER_DO_CANCEL = 151;
    public static final int RESET_DEPAURTURE_WAITING_TIME = 152;
    public static final int SHOW_ALERT = 144;
    public static final int SOCKET_ON_MESSAGE = 158;
    public static final int FORCE_LOCATION_SPEED_SAVE = 154;
    public static final int CLIENT_LOCATION_CHANGED = 167;
    public static final int DRIVER_CARD_CHANGED = 169;
    public static final int ORDER_CHAIN_SWITCH = 168;

    public static final int ORDER_MISSED_CONFIRM = 130;
    public static final int RESTART_MAIN_PAGE = 129;

    public static final int OPEN_SETTINGS = 102;
    public static final int CLOSE_APP = 103;

    public static final int LOGIN_SUCCESS = 104;

    public static final int SHOW_PROGRESS = 105;
    public static final int FORCE_CHANGE_JOB_OFF = 157;
    public static final int HIDE_PROGRESS = 106;
    public static final int HIDE_PROGRESS_NOT_CANCELABLE = 155;
    public static final int ERROR = 107;
    public static final int DEVICE_NOT_SUPPORT_GOOGLE_PLAY_SERVICES = 108;
    public static final int GOOGLE_PLAY_SERVICES_NOT_FOUND = 109;
    public static final int GCM_REG_KEY_READY = 110;
    public static final int CLOSE_JOB_ALERT = 111;
    public static final int CONFIRM_ACCEPT_ORDER = 112;
    public static final int CONFIRM_DECLINE_ORDER = 113;
    public static final int OPEN_NETWORK_SETTINGS = 115;
    public static final int GCM_REGISTER_ERROR = 116;
    public static final int NEW_ORDER_ADDED = 117;
    public static final int ORDER_EXCHANGE_ADD = 163;
    public static final int ORDER_EXCHANGE_ADDED = 165;
    public static final int ORDER_EXCHANGE_REMOVE_ON_ACCEPT_ERROR = 173;

    public static final int ORDER_CANCELED_BY_USER = 127;
    public static final int ORDER_CANCELED_BY_USER_OK = 128;

    public static final int ORDER_CHAIN_CANCELED_BY_USER = 162;

    public static final int NON_ENDED_ORDER_FINISHED = 126;

    public static final int NON_ENDED_ORDER_SAVED = 125;

    public static final int DECLINE_WITH_CAUSE = 132;

    public static final int REFRESH_ORDER_HISTORY = 131;

    public static final int ORDER_EXCHANGE_REMOVE = 164;

    public static final int FORCE_NEXT_STEP = 138;
    public static final int LOCATION_CHANGED_IN_DB = 139;
    public static final int LOCATION_SENDED = 140;
    /**
     * Event ID, one of the constants above
     */
    private final int id;
    /**
     * Not final, but only the two-argument constructor assigns it, so it stays null for events
     * built with an id alone.
     */
    private Object data;

    /**
     * Creates an event with the given id and no data
     *
     * @param id Event ID
     */
    public Event(int id) {
        // Receivers of such events get null from getData() and must not dereference it.
        this.id = id;
    }

    /**
     * Creates an event with the given id and given data
     *
     * @param id Event ID
     * @param data Event data
     */
    public Event(int id, Object data) {
        this.id = id;
        // The payload type is not checked here; sender and receiver must agree on it for each id.
        this.data = data;
    }

    /**
     * Get the event ID
     * @return the event ID
     */
    public int getId() {
        return id;
    }

    /**
     * Get the event data
     * @return the event data
     */
    public Object getData() {
        // Returned as Object, so the caller casts it to the type that goes with the id. The result
        // is null when the event was created without data.
        return data;
    }
}
