/*
 * Holds one process-wide SingleConfig carrying a Baidu token, created lazily by double-checked
 * locking in getInstance.
 */
package com.solvodor.scanner.common;

/**
 * @Description 全局单例配置
 */
public class SingleConfig {
    /**
     * volatile lets the unlocked first null check see a fully constructed instance published by
     * another thread.
     */
    private static volatile SingleConfig userModeConfig;

    private SingleConfig() {
    }

    public static SingleConfig getInstance() {
        if (userModeConfig == null) {
            synchronized (SingleConfig.class) {
                if (userModeConfig == null) {
                    userModeConfig = new SingleConfig();
                }
            }
        }
        return userModeConfig;
    }

    /**
     * Null until setBaiduToken is called.
     */
    private String baiduToken;

    public String getBaiduToken() {
        return baiduToken;
    }

    public void setBaiduToken(String baiduToken) {
        this.baiduToken = baiduToken;
    }
}
