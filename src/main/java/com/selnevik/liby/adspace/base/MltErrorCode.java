/*
 * Turns an error code into its message text; any code other than the three listed, e.g. 5, gets
 * the unknown-error text.
 */
package com.selnevik.liby.adspace.base;

/**
 * 错误码说明
 */
public final class MltErrorCode {

    public static String getMessage(int code) {
        switch (code) {
            case -1:
                return "暂无广告";
            case 10010:
                return "广告请求超时";
            case 10011:
                return "广告渲染失败";
            default:
                return "未知错误";
        }
    }
}
