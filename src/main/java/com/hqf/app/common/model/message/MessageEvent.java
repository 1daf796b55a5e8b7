/*
 * Plain holder; subscribers branch on type, which reads 0 when it was never set.
 */
package com.hqf.app.common.model.message;

/**
 * EventBus message. Types: 1 login, 2 logout, 4 user info changed, 5 sentence collected or liked.
 */
public class MessageEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
