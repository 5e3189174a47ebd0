package com.valnevan.lib;

import com.a.a.a.a.a;
import com.a.a.a.n;
import com.a.a.a.x;

import java.util.Locale;

public class PhoneUtil {

    public static String getPhoneAttribution(String phoneNumber) {
//         国家代码
        int countryCode = 86;
        Locale locale = Locale.CHINA;
        x.a phoneNumberProto = new x.a();
        phoneNumberProto.a(countryCode);
        try {
            phoneNumberProto.a(Long.parseLong(phoneNumber));
        } catch (NumberFormatException e) {
            return "";
        }
        n phoneUtil = n.a();
        final boolean possible = phoneUtil.c(phoneNumberProto);
        return !possible ? "" : a.a().a(phoneNumberProto, locale);
    }
}
