package com.selnevik.liby.video.bean;

/**
 * Result of a video request, on the request's own thread.
 */
public interface JlVideoCallback<T> {
    void onSuccess(T rsp);

    void onFailure(Exception e);
}
