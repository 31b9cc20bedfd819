package com.appsflyer;

public class ProductInfo {
    @talreLio.VelreVel_2("")
    public String token;
    @talreLio.VelreVel_2("")
    public String id;
    @talreLio.VelreVel_2("")
    public String type;
    @talreLio.VelreVel_2("")
    public String extraInfo;
}
