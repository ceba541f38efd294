package com.pelmevex.vplus.model.service.model;

/** The forum user to bind to a live-video user. */
public class RequestUser {

    public long userId;
}
