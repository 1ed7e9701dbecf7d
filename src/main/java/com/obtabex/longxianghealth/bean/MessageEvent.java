/*
 * Immutable event carrying one int type, fixed by the constructor.
 */
package com.obtabex.longxianghealth.bean;

/**
 * Describe: EventBus 刷新事件，type 为要刷新的页面类型
 */
public class MessageEvent {

    private int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
