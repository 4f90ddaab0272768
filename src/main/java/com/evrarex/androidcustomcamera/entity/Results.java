package com.evrarex.androidcustomcamera.entity;

/**
 * The config server's reply: a code (200 is success), its message, the data, and the two switches
 * closeAd and vacation.
 */
public class Results<T> {
    /**
     * Only data has a setter, so the other fields can only be filled by reflection. Their names
     * must match the reply's keys.
     */
    private int code;
    private String msg;
    private T data;
    private String closeAd;
    private String vacation;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getCloseAd() {
        return closeAd;
    }

    public String getVacation() {
        return vacation;
    }
}
