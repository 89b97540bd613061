/*
 * Turns each response body into the type Retrofit asks for, using one shared Gson instance. If
 * that type's raw class is BaseResponse, the JSON is checked first. A nonzero code throws
 * AnalysisErrorException instead of returning data. The body is always closed once it has been
 * read.
 */
package com.solvodor.scanner.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 Gson 解析返回数据；BaseResponse 的 code 不为 0 时抛出 AnalysisErrorException
 */
public class ResponseConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Worked out once per return type, not once per response. For example,
        // BaseResponse<List<X>> gives true, while a bare List<X> gives false and skips the code
        // check.
        boolean isBaseResponse = getRawType(type) == BaseResponse.class;
        return (Converter<ResponseBody, Object>) value -> {
            try {
                // Reads the whole body into memory before parsing. A body that is not valid JSON
                // throws here.
                JsonElement json = JsonParser.parseString(value.string());
                if (isBaseResponse && json.isJsonObject()) {
                    JsonObject obj = json.getAsJsonObject();
                    // A missing code counts as success. {"code":401,"message":"x"} throws with
                    // code 401 and message x, while {"data":{}} passes. A code that is not a
                    // number makes getAsInt throw.
                    int code = obj.has("code") ? obj.get("code").getAsInt() : 0;
                    if (code != 0) {
                        JsonElement msg = obj.get("message");
                        // A missing or JSON-null message becomes a null exception message, not the
                        // text "null".
                        throw new AnalysisErrorException(code, msg == null || msg.isJsonNull() ? null : msg.getAsString());
                    }
                }
                // Parses the tree already built, using the full generic type, so data gets its
                // real type argument.
                return gson.fromJson(json, type);
            } finally {
                // Runs even when parsing or the code check throws, so the body is closed on every
                // path.
                value.close();
            }
        };
    }
}
