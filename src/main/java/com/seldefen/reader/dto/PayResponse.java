/*
 * Holds a created order's id and a data string whose format depends on the channel. Anyone reading
 * data must know which payment type the order was made with.
 */
package com.seldefen.reader.dto;

/**
 * A created payment order.
 */
public class PayResponse {

    /**
     * For WeChat a JSON object string with the pay request fields; for Alipay the order info.
     */
    private String data;
    private String orderId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
