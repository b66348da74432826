/*
 * Holds a success flag, false by default, and a reservation string.
 */
package com.tortenex.gamecenter.bean;

public class ReservationResultBean {
    private boolean success;
    private String reservation;

    public boolean isSuccess() {
        return success;
    }

    public String getReservation() {
        return reservation;
    }
}
