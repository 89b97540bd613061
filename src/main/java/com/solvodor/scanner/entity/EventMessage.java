/*
 * Holds an immutable int code and an optional payload of any type. The one-argument constructor
 * leaves data null, so receivers that use getData must check for null.
 */
package com.solvodor.scanner.entity;

/**
 * EventBus 消息：code 区分事件，data 为附带数据
 */
public class EventMessage<T> {

    private int code;
    private T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
