package com.jaltatia.si.aiw.interfaceObjects.server;

/**
 * The server's date, time and time zone, as texts.
 */
public class ServerTime {

    public String date;
    public String time;
    public String timezone;
}
