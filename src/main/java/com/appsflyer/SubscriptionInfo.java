package com.appsflyer;

public class SubscriptionInfo {
    @talreLio.VelreVel_2("")
    public long expireTime;
    @talreLio.VelreVel_2("")
    public String id;
}
