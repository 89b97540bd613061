/*
 * Holds event-name strings; LOGIN_QQ, LOGIN_CANCEL and DOCUMENT_VIP begin with a space that is
 * part of each value.
 */
package com.solvodor.scanner.common;

public  interface EventContants {
   String LOGIN_WECHAT="Login_wechat";
   String LOGIN_QQ=" Login_QQ";
   String LOGIN_IN="Login_in";
   String LOGIN_CANCEL=" Login_cance";
   String LOGIN_SUCCESSFUL= "Login_successful";
   String FOLDER_NEW="Folder_new";
   String DOCUMENT_VIP=" Document_VIP";
}
