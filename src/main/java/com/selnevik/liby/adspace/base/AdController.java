package com.selnevik.liby.adspace.base;

/**
 * What an ad knows of the loader that made it.
 */
public interface AdController {
    int getSid();
}
