package com.appsflyer;

public class DXB3WvD_ralsatra_2 {
    @talreLio.WireName("")
    public long expireTime;
    @talreLio.WireName("")
    public String id;
}
