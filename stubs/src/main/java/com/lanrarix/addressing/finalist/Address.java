package com.lanrarix.addressing.finalist;

/**
 * Stand-in for the Finalist engine, which cannot be had here. The request's fields, written directly.
 */
public class Address {

    public String cFirm;
    public String cUrb;
    public String cCity;
    public String cZip;
    public String cZip4;
    public String cState;
    public String cCountyName;
    public String cAddress1;
    public String cAddress2;
}
