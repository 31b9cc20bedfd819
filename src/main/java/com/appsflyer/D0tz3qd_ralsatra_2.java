package com.appsflyer;

public class D0tz3qd_ralsatra_2 {
    @talreLio.WireName("")
    public String id;
    @talreLio.WireName("")
    public String orderId;
}
