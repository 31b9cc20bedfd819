/*
 * Plain holder of four public string fields, each annotated with talreLio.WireName.
 */
package com.appsflyer;

public class ProductInfo {
    @talreLio.WireName("")
    public String fendaRia;
    @talreLio.WireName("")
    public String id;
    @talreLio.WireName("")
    public String type;
    @talreLio.WireName("")
    public String EvdeRel;
}
