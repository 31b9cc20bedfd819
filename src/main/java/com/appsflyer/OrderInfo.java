/*
 * Plain holder of two public string fields, each annotated with talreLio.WireName.
 */
package com.appsflyer;

public class OrderInfo {
    @talreLio.WireName("")
    public String id;
    @talreLio.WireName("")
    public String orderId;
}
