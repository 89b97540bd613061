/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters. The
 * result can be cut to the middle 16 characters, uppercased, or both.
 */
package com.solvodor.scanner.utils;

import java.security.MessageDigest;

/**
 * MD5加密工具类（32位，16位）
 * <p>
 * 获取MD5（32位、16位 + 大写、小写）
 *
 */
public class MyMD5Util {
    /**
     *  对字符串进行MD5加密
     *
     * @param s    要加密的字符串
     * @param flag true表示大写，false表示小写
     * @param bit32 为16时返回16位MD5, 否则返回32位
     * @return 加密后的字符串
     */
    public static String getMD5(String s, boolean flag, Integer bit32) {
        String reStr = new String();
        try {
            MessageDigest md5 = MessageDigest.getInstance("md5");
            // getBytes() uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            md5.update(s.getBytes());
            byte b[] = md5.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 maps -1 to 255 ("ff"). Values below 16 get
                // a leading zero, for example 10 becomes "0a", so each byte always gives two
                // characters.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            //32位加密
            reStr = buf.toString();
            //16位的加密
            if (bit32 == 16) {
                // Keeps characters 8 through 23 of the 32-character hex string, which are digest
                // bytes 4 through 11.
                reStr = reStr.substring(8, 24).toString();
                if (flag) {
                    return reStr.toUpperCase();
                }
                return reStr;
            }
            if (flag) {

                return reStr.toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("md5加密抛出异常！");
        }
        // If hashing throws before the hex string is built, the result is the empty string set at
        // the start.
        return reStr;
    }

}
