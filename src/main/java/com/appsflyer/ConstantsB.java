package com.appsflyer;

public class ConstantsB {
    public static final String CONSTANT = K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
}
