/*
 * A bean for one offer: its id, the coins and bonus coins, the price and the kind. All of these
 * are boxed Integers, so any of them reads as null when absent.
 */
package com.seldefen.reader.dto;

/**
 * One recharge offer.
 */
public class RechargePackage {

    private Integer id;
    private Integer coin;
    private Integer giveCoin;
    /**
     * Price in cents.
     */
    private Integer money;
    /**
     * 1 coins, 2 monthly, 3 quarterly, 4 half-year, 5 yearly, 6 days.
     */
    private Integer type;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCoin() {
        return coin;
    }

    public void setCoin(Integer coin) {
        this.coin = coin;
    }

    public Integer getGiveCoin() {
        return giveCoin;
    }

    public void setGiveCoin(Integer giveCoin) {
        this.giveCoin = giveCoin;
    }

    /**
     * In cents, so a value of 1800 means 18.00.
     */
    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
