package com.appsflyer.ad.newbyear.icon;

public class Melroza_2 {
    public String id;
    public String type;
    public String BbBpkBy_ralsatra;
    public long MMycFup_ralsatra;
    public long AjQ8RS2_ralsatra;
    public String url = "";
    public String title;

    public String N43Esnk_ralsatra;

    public String eZliuPV_ralsatra;

    public int ryws7YE_ralsatra;
}
