/*
 * Carries a message string with an optional value, which stays null when the one-argument
 * constructor is used.
 */
package com.lorvalin.mic.common.bean;

public class CommonEvent {
    private String message;
    private Object value;

    public CommonEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Object getValue() {
        return value;
    }

    public CommonEvent(String message, Object value) {
        this.message = message;
        this.value = value;
    }
}
