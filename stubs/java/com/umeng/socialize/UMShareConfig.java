// Stand-in for Umeng share: sign-in settings (no sign-in here, so none is kept).
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
