package com.video.lizhi.server.net;

/**
 * The two request methods HttpUtils sends: POST (form body) and GET (query string).
 */
public enum HttpMethod {
    POST,
    GET
}
