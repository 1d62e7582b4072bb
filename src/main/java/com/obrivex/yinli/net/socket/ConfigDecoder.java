package com.obrivex.yinli.net.socket;

import android.util.Base64;

import com.blankj.utilcode.util.EncryptUtils;
public class ConfigDecoder {

    private static String xorCipher(String str, String key) {
        char[] charArray = str.toCharArray();
        char[] charArray2 = key.toCharArray();
        char[] result = new char[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            result[i] = (char) (charArray[i] ^ charArray2[i % key.length()]);
        }
        return new String(result);
    }

    // Last 26 chars carry the key material; the rest is XOR-ed with its lower-case hash, then Base64-decoded
    public static String decode(String str) {
        String originalString = new String(Base64.decode(str.getBytes(), Base64.NO_WRAP));
        String hashKeyPart1 = xorCipher(originalString.substring(originalString.length() - 13), "");
        String md5HashInput = xorCipher(originalString.substring(originalString.length() - 26, originalString.length() - 13), hashKeyPart1) + hashKeyPart1 + "";
        String md5Hash = EncryptUtils.encryptMD5ToString(md5HashInput).toLowerCase();
        String xoredPortion = xorCipher(originalString.substring(0, originalString.length() - 26), md5Hash);
        return new String(Base64.decode(xoredPortion.getBytes(), Base64.NO_WRAP));
    }
}
