package com.pelmevex.vplus.model.model;

/**
 * The live-video server's answer: rs == 1 means success.
 */
public class BaseResult<T> {

    public int rs;

    public T result;
}
