package com.solvodor.scanner.http.interceptor;

import com.solvodor.scanner.App;
import com.solvodor.scanner.utils.SystemUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ReceivedCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取request
        Request request = chain.request();
        Request requestNew;
        //判断网络环境
        if (SystemUtil.isNetworkAvailable(App.getInstance())) {
            //有网络的话在马上发出
            requestNew = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
        } else {
            //没有网络的话，就用缓存的数据
            requestNew = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        //拿到httpResult
        Response originalResponse = chain.proceed(requestNew);
        //获取cookie
        List<String> cookies = originalResponse.headers("Set-Cookie");
        if (cookies != null) {
            for (String cookie : cookies) {
                if (cookie != null) {
                    cookie.length();
                }
            }
        }
        // With FORCE_CACHE and no cached response, OkHttp answers with a 504 instead of using the
        // network, and that response also gets these rewritten headers.
        String cacheControl = requestNew.cacheControl().toString();
        return originalResponse.newBuilder()
                .header("Cache-Control", cacheControl)
                .removeHeader("Pragma")
                .build();
    }
}
