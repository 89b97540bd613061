package com.zyhd.library.net.api;

public class NetManagerHolder {

    /**
     * zuid 在网络库中是编码保存的，这里不做解码，返回空串，由服务端配置下发的 zuid 代替
     */
    public static String trygetDecodeZuid() {
        return "";
    }
}
