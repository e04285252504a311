package com.zenvinia.mytaxidriver.old.model;

/**
 * Order status constants
 */
public class OrderStatus {

    /** No status defined */
    public static final int NONE                          = 0;

    /** Order received via PUSH */
    public static final int PUSH                          = 3;

    /** Driver accepts order, waiting a client on a point A */
    public static final int ACCEPTED                      = 4;

    /** Arrived on client waiting on a point A */
    public static final int CLIENT_WAITING                = 5;

    /** Arrive to client, going to point B */
    public static final int CLIENT_ON_BOARD               = 6;

    /** Arrived to point B */
    public static final int ARRIVED_TO_DESTINATION        = 10;


    /** "CLIENT_WAITING" state without network */
    public static final int CLIENT_WAITING_NO_NETWORK     = 105;

    /** "CLIENT_ON_BOARD" state without network */
    public static final int CLIENT_ON_BOARD_NO_NETWORK    = 106;

    /** "ARRIVED_TO_DESTINATION" state without network */
    public static final int ARRIVED_TO_DESTINATION_NO_NETWORK = 110;
}
