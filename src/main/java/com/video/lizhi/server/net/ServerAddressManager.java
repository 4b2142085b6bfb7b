/*
 * Holds base URLs for the login, game API and pay services in three environments (test, dev and
 * production), plus share and image domains. The final constants are fixed. The DEFAULT_* fields
 * and PAY_HOM_PATH are plain static fields, so other code can reassign them at run time. They
 * start out equal to the production login, game and pay strings.
 */
package com.video.lizhi.server.net;

public class ServerAddressManager {

    public static final String TEST3_ADDRESS =  "https://login-test.staging.example/";
    public static final String TEST3_ADDRESS_GAME =  "https://api-test.staging.example/";
    public static final String OFFICLL_ADDRESS = "https://login.app-prod.example/";
    public static final String OFFICLL_ADDRESS_GAME = "https://api.app-prod.example/";
    public static final String DEV_ADDRESS =  "https://login-test.dev.example/";
    public static final String DEV_ADDRESS_GAME =  "https://api-test.dev.example/";

    public static final String OFFICLL_ADDRESS_PATH = "https://pay.app-prod.example/";
    public static final String TEST3_ADDRESS_PATH ="https://pay-test.staging.example/";
    public static final String DEV_ADDRESS_PATH = "https://pay-test.dev.example/";

    public static final String GET_OFFICIAL_DMAIN="https://api.app-prod.example/";
    public static final String GET_TST_DMAIN= "https://api-test.staging.example/";


    /**
     * Starts as the same URL as OFFICLL_ADDRESS. Because it is not final, a reassignment changes
     * the base for every later reader.
     */
    public static  String DEFAULT_BASE_ADDRESS = "https://login.app-prod.example/";
    public static  String DEFAULT_BASE_ADDRESS_GAME = "https://api.app-prod.example/";

    public static String SHARE_DEFAULT_LOGO_URL = "http://static.media.example/article/image/108x108.png";
    public static  String PAY_HOM_PATH = "https://pay.app-prod.example/";

    private static String imageServerDomain = "http://image.media.example/";
    private static String userServerDomain = "";
    private static String httpServerDomain = "";

}
