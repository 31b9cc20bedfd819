package com.appsflyer;

public class OrderInfo {
    @talreLio.VelreVel_2("")
    public String id;
    @talreLio.VelreVel_2("")
    public String orderId;
}
