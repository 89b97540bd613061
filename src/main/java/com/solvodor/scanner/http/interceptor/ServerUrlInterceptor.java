/*
 * Rewrites request URLs per request, so a change to the property affects the next call without
 * rebuilding the client.
 */
package com.solvodor.scanner.http.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 设置了系统属性 scanner.server（如 http://127.0.0.1:8080/）时，把每个请求（接口地址和百度等外部地址）的
 * 协议、主机、端口换成它，路径和参数不变；未设置时原样发出。
 */
public class ServerUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty("scanner.server", ""));
        if (server == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
