package com.selnevik.liby.adspace.base;

/**
 * One loaded (or loading) ad.
 */
public interface AdInstance {
    void destroy();
}
