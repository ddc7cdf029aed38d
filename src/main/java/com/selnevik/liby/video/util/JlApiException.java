package com.selnevik.liby.video.util;

/**
 * A failed video request, with a message fit to show.
 */
public class JlApiException extends Exception {

    public JlApiException(String message) {
        super(message);
    }

    public static JlApiException handleException(Exception e) {
        if (e instanceof JlApiException) {
            return (JlApiException) e;
        }
        if (e instanceof java.io.IOException) {
            return new JlApiException("网络异常");
        }
        return new JlApiException("数据解析异常");
    }
}
