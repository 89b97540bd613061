package com.solvodor.scanner.entity;

// TEMP placeholder for integration.
public class EventMessage<T> {
    private final int code;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
