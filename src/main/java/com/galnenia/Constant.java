package com.galnenia;

/**
 * Title: 常量类<br>
 */
public class Constant {
    /**
     * 和包车server通信的IP
     */
     public final static String DDPUSH_IP = "203.0.113.10";

    /**
     * 和socket push服务器端通信的端口号pushPort
     */
    public final static String DDPUSH_PUSH_PORT = "9999";

    /**
     * 和socket server服务器端通信的端口号port
     */
    public final static String DDPUSH_SERVER_PORT = "9966";


}
