package org.cocos2dx.lib;

/** Stand-in for the Cocos2d-x script bridge: a script to evaluate is printed to standard output. */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        System.out.println("evalString " + script);
    }
}
