package com.appsflyer;

public class GarsaNo_2 {
    @talreLio.WireName("")
    public String fendaRia;
    @talreLio.WireName("")
    public String id;
    @talreLio.WireName("")
    public String type;
    @talreLio.WireName("")
    public String EvdeRel;
}
