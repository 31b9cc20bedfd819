/*
 * Plain data for one icon: type picks the click action, and url and deepLink are its targets.
 */
package com.appsflyer.ad.newbyear.icon;

public class IconInfo {
    public String id;
    public String type;
    public String subtitle;
    public long expires;
    public long workingHours;
    /**
     * Defaults to empty, so an unset url makes the click open nothing.
     */
    public String url = "";
    public String title;

    public String actionType;

    public String deepLink;

    public int level;
}
