/*
 * Login response holder: session id, the user, VIP expiry and validity, and a guest-login flag.
 */
package com.solvodor.scanner.entity;

public class LoginEntity {

    private String sessionid;
    private UserEntity user;
    private String vipTime;
    /**
     * Raw int from the response; no meaning is applied to it here.
     */
    private int vipIsValid;
    /**
     * The getter returns the raw int, so callers compare it with 1 (guest) or 0 (normal)
     * themselves.
     */
    private int isLogin;//是否是游客登录1：游客登录 0：一般登录

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public int getVipIsValid() {
        return vipIsValid;
    }

    public void setVipIsValid(int vipIsValid) {
        this.vipIsValid = vipIsValid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }
}
