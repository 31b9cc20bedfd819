package com.appsflyer.ad.newbyear.icon;

public class IconInfo {
    public String id;
    public String type;
    public String iconUrl;
    public long startTime;
    public long endTime;
    public String url = "";
    public String title;

    public String imageUrl;

    public String deepLink;

    public int sortOrder;
}
