/*
 * Builds one shared Retrofit instance over a configured OkHttpClient and hands out service
 * implementations from it. The singleton's constructor sets timeouts, a disk response cache, a
 * cookie jar persisted in shared preferences and a chain of application interceptors, then adds
 * converters and an RxJava2 call adapter; creat returns proxies that all share that client. The
 * constructor reads App.getInstance(), so getInstance must not be called before the application
 * object exists.
 */
package com.solvodor.scanner.http;

import android.util.Log;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.solvodor.scanner.App;
import com.solvodor.scanner.http.interceptor.HeaderInterceptor;
import com.solvodor.scanner.http.interceptor.MoreBaseUrlInterceptor;
import com.solvodor.scanner.http.interceptor.ReceivedCookiesInterceptor;
import com.solvodor.scanner.http.interceptor.ServerUrlInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 请求管理类
 */
public class RetrofitServiceManager {

    private final static int DEFAULT_TIME_OUT = 15;
    private final static int DEFAULT_READ_TIME_OUT = 60;
    private final static int DEFAULT_WRITE_TIME_OUT = 60;

    private Retrofit mRetrofit;

    public static RetrofitServiceManager getInstance() {
        return SingletonHolder.retrofitServiceManager;
    }

    private RetrofitServiceManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);//连接超时时间
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);//读操作超时时间
        builder.writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS);//写操作超时时间

        //cache
        File cacheFile = new File(App.getInstance().getCacheDir(), "response");
        // 1024 * 1024 * 1024 = 1,073,741,824 bytes, a 1 GiB upper bound for the directory named
        // response under the app's cache dir.
        builder.cache(new Cache(cacheFile, 1024 * 1024 * 1024));

        // interceptors().add and addInterceptor append to the same list, and OkHttp runs
        // application interceptors in insertion order, so this one runs first and the logging
        // interceptor from addInterceptor runs last.
        builder.interceptors().add(new ReceivedCookiesInterceptor());

        //拦截器
        builder.addInterceptor(new MoreBaseUrlInterceptor());
        builder.addInterceptor(new ServerUrlInterceptor());

        builder.interceptors().add(new HeaderInterceptor());//添加http头拦截器

        builder.cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(App.getInstance())));

        addInterceptor(builder);

        //创建retrofit对象
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl("http://api.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    private void addInterceptor(OkHttpClient.Builder builder){
        //日志显示级别
        HttpLoggingInterceptor.Level level= HttpLoggingInterceptor.Level.NONE;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor(message -> Log.d("RetrofitLog","retrofitbace = "+message));
        // At Level.NONE the interceptor writes nothing; raising the level sends request and
        // response lines to Logcat under the RetrofitLog tag.
        loggingInterceptor.setLevel(level);
        //OkHttp进行添加拦截器loggingInterceptor
        builder.addInterceptor(loggingInterceptor);
    }

    private static class SingletonHolder {
        /**
         * The JVM initializes this holder class once, on the first getInstance call, so the client
         * is built lazily and only once.
         */
        private static RetrofitServiceManager retrofitServiceManager = new RetrofitServiceManager();
    }

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     * @param <T>     Service 类型
     * @return Service 实例
     */

    public <T> T creat(final Class<T> service) {
        return mRetrofit.create(service);
    }

}
