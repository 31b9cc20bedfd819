/*
 * Plain holder of a long expireTime and a string id, each annotated with talreLio.WireName.
 */
package com.appsflyer;

public class SubscriptionInfo {
    @talreLio.WireName("")
    public long expireTime;
    @talreLio.WireName("")
    public String id;
}
