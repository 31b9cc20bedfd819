package com.cocos.lib;

/** Stand-in for the Cocos Creator script bridge: a script to evaluate is printed to standard output. */
public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        System.out.println("evalString " + script);
    }
}
