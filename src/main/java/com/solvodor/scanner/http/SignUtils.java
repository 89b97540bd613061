/*
 * Adds a sign entry to request parameters by merging in the common header values, joining the
 * non-empty pairs in key order and hashing the result with MyMD5Util.
 */
package com.solvodor.scanner.http;

import com.android.library.utils.StringUtils;
import com.solvodor.scanner.http.interceptor.HeaderInterceptor;
import com.solvodor.scanner.utils.MyMD5Util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名工具类
 */
public class SignUtils {

    /**
     * 对数据签名
     */
    public TreeMap<String, String> signData(TreeMap<String, String> params, String token) {
        return sign(params, token);
    }
    /**
     * 签名
     * @param params 待签名参数
     * @param token  用于生成公共请求头
     * @return 加入 sign 后的参数
     */
    private TreeMap<String, String> sign(TreeMap<String, String> params, String token) {
        //重复的key就会直接覆盖掉
        params.putAll(new HeaderInterceptor().getCommonHeader(token));
        // Both keys are removed after the merge, so they never enter the signed string.
        params.remove("model");
        params.remove("imsi");

        StringBuffer sb=new StringBuffer();
        boolean first=true;

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key=entry.getKey();
            String value=entry.getValue();

            //如果有空值 那么接口服务器是获取不到的
            if(StringUtils.isNotEmpty(value)){
                // The first flag tracks the first non-empty pair: for {a:"", b:"2", c:"3"} the
                // string starts b=2&c=3 with no leading ampersand.
                if(!first){
                    sb.append("&");
                }

                first=false;
                sb.append(key);
                sb.append("=");
                sb.append(value);
            }

        }

        sb.append("&key=YOUR_SIGN_KEY");
        String signData = sb.toString();
        String sign = MyMD5Util.getMD5(signData,true,32);
        // The caller's TreeMap is changed in place and returned, and any existing sign entry is
        // overwritten.
        params.put("sign", sign);
        return params;
    }
}
