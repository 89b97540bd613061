/*
 * Redirects requests that carry an urlname header to a configured base URL. Only the scheme, host
 * and port are replaced, and the path and query are kept. Requests without that header pass
 * through unchanged.
 */
package com.solvodor.scanner.http.interceptor;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通过拦截器替换不同的baseUrl
 */

public class MoreBaseUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();
        Request.Builder builder = request.newBuilder();
        List<String> urlnameList = request.headers("urlname");
        if (urlnameList != null && urlnameList.size() > 0) {
            //如果有这个header，先将配置的header删除，因此header仅用来作为manager识别baseurl的标识，不应该传给服务器，以免造成不必要的资源浪费
            builder.removeHeader("urlname");
            // Only the first urlname value is used.
            String urlname = urlnameList.get(0);
            //根据配置，获取对应的baseurl
            HttpUrl baseURL = null;
            if ("v1".equals(urlname)) {
                baseURL = HttpUrl.parse("https://scanner.example/");
            } else {
                baseURL = HttpUrl.parse("https://scanner.example/");
            }

            //重建新的HttpUrl，修改需要修改的url部分
            HttpUrl newFullUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(baseURL.scheme())
                    .host(baseURL.host())
                    .port(baseURL.port())
                    .build();

            return chain.proceed(builder.url(newFullUrl).build());
        }
        return chain.proceed(request);
    }
}
