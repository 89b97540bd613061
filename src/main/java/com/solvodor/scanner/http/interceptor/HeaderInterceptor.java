/*
 * Signs every outgoing request. It gathers device and session fields from HeaderEntity into a
 * key-sorted map and sends the non-empty ones as headers. It then adds GET query parameters, drops
 * the fields excluded from signing, and MD5-hashes the remaining key=value pairs plus a fixed key
 * into a sign header. Because the map is a TreeMap, pairs are always joined in ascending key
 * order, and the server must reproduce that order to verify the signature.
 */
package com.solvodor.scanner.http.interceptor;

import com.android.library.utils.StringUtils;
import com.solvodor.scanner.common.LanguageActivityManager;
import com.solvodor.scanner.entity.HeaderEntity;
import com.solvodor.scanner.utils.MyMD5Util;
import com.solvodor.scanner.utils.SystemUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();

        //通用头部的初始化操作
        TreeMap<String, String> commonParams = getCommonHeader(request.url().toString());

        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Empty values are not sent as headers, and they are skipped again when signing.
            if (StringUtils.isNotEmpty(value))
                newBuilder.addHeader(key, value);
        }

        // Only GET query parameters join the signature; for other methods the body is neither read
        // nor signed. A query name equal to a common field overwrites that field's value in the
        // signed string.
        if ("GET".equals(request.method())) {
            Set<String> nameSet = request.url().queryParameterNames();
            for (String name : nameSet) {
                commonParams.put(name, request.url().queryParameter(name));
            }
        }

        //以下字段不参与签名
        commonParams.remove("model");
        // These removals only affect the signed string, since model, zuid and adrid were already
        // added as headers above.
        commonParams.remove("imsi");
        commonParams.remove("zuid");
        commonParams.remove("adrid");
        commonParams.remove("token");

        StringBuffer postParam = new StringBuffer();
        boolean isFirst = true;
        // Example: lang=x, time=100, version=y and GET ?page=2 produce
        // lang=x&page=2&time=100&version=y&key=YOUR_SIGN_KEY before hashing.
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (StringUtils.isNotEmpty(value)) {
                if (!isFirst) {
                    postParam.append("&");
                }
                postParam.append(key);
                postParam.append("=");
                postParam.append(value);
                isFirst = false;
            }
        }
        postParam.append("&key=YOUR_SIGN_KEY");
        newBuilder.addHeader("sign", MyMD5Util.getMD5(postParam.toString(), true, 32));
        // Rebuilding with the original method and body means only the headers change.
        Request build = newBuilder.method(request.method(), request.body()).build();
        return chain.proceed(build);
    }

    /**
     * Optional fields are put only when present, while version, system, lang and time are always
     * put; empty ones are filtered out later by the isNotEmpty checks.
     */
    public TreeMap<String, String> getCommonHeader(String url) {
        TreeMap<String, String> paramsMap = new TreeMap<>();
        if (StringUtils.isNotEmpty(HeaderEntity.Companion.getInstance().getSessionid())){
            paramsMap.put("sessionid", HeaderEntity.Companion.getInstance().getSessionid());
        }

        paramsMap.put("version", HeaderEntity.Companion.getInstance().getVersion());
        paramsMap.put("system", HeaderEntity.Companion.getInstance().getSystem());
        String zuid = HeaderEntity.Companion.getInstance().getZuid();
        if (StringUtils.isNotEmpty(zuid))
            paramsMap.put("zuid", zuid);

        if (StringUtils.isNotEmpty(HeaderEntity.Companion.getInstance().getChannel()))
            paramsMap.put("channel", HeaderEntity.Companion.getInstance().getChannel());

        if (LanguageActivityManager.isZH() == 0) {
            paramsMap.put("model", HeaderEntity.Companion.getInstance().getModel());
        }
        /** 非 api/scanner/ 地址才上传oaid和adrid */
        if (!url.contains("api/scanner/")) {
            String oaid = SystemUtil.getOAID();
            if (StringUtils.isNotEmpty(oaid))
                paramsMap.put("oaid", oaid);
            paramsMap.put("adrid", HeaderEntity.Companion.getInstance().getAdrid());
        }
        paramsMap.put("lang", HeaderEntity.Companion.getInstance().getLang());

        // Whole seconds, for example 1234567 ms becomes 1234.
        paramsMap.put("time", String.valueOf(System.currentTimeMillis() / 1000));

        return paramsMap;
    }

    /**
     * 解析和组装url的参数
     * 例如：https://www.baidu.com/mobile/mooc/course_list?pn=1
     * 首先replace函数将“?”换成";"，然后通过";"分割切出参数index=1,2,...
     * index=1中,通过"&"将参数分开,然后再取出其中的键值
     */
    private static Map getUrlParams(String url) {
        Map params = new HashMap();
        url = url.replace("?", ";");
        if (!url.contains(";")) {
            return params;
        }
        if (url.split(";").length > 0) {
            String[] arr = url.split(";")[1].split("&");
            for (String s : arr) {
                String key = s.split("=")[0];
                String value = s.split("=")[1];
                params.put(key, value);
            }
            return params;

        } else {
            return params;
        }
    }
}
