package com.appsflyer;

public class BrivaNor_2 {
    public static final String STRING_1 = K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
    public static final String STRING_2 = K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
    public static final String STRING_3 = K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
    public static final String STRING_4 = K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[0], "");
    public static final String STRING_5 = K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
    public static final String STRING_6 = K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
    public static final String[] SyleRen = new String[]{K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, ""), K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "")};
}
