/*
 * Fetches a video-ad description over HTTP on a newly started thread, parses the reply with Gson
 * into a JlVideoBean and reports the result through the callback. A null body, any exception from
 * the request or parse, or a bean with a nonzero code ends in onFailure. Otherwise onSuccess
 * receives the bean, which can be null. Both callbacks run on that worker thread, not on the
 * caller's thread.
 */
package com.selnevik.liby.video.util;

import com.google.gson.Gson;
import com.selnevik.common.utils.HttpClient;
import com.selnevik.liby.video.bean.JlVideoBean;
import com.selnevik.liby.video.bean.JlVideoCallback;

import java.io.IOException;

/**
 * Own-ads video request, on a thread of its own.
 */
public final class JlVideoApi {

    public static void request(final String url, final JlVideoCallback<JlVideoBean> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JlVideoBean bean;
                try {
                    String body = HttpClient.get(url);
                    if (body == null) {
                        throw new IOException("no reply from " + url);
                    }
                    bean = new Gson().fromJson(body, JlVideoBean.class);
                    if (bean != null && bean.getCode() != 0) {
                        throw new JlApiException(bean.getMsg());
                    }
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
                // This sits outside the try, so an exception thrown by onSuccess itself is not
                // turned into an onFailure call.
                callback.onSuccess(bean);
            }
        }).start();
    }
}
