package com.spin.ok.gp.utils;

/** Stand-in for the OkSpin SDK's error (vendor ad SDK, not on Maven Central): a message. */
public class Error {
    private final String msg;

    public Error(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
