/*
 * Looks up a region description for a number under country code 86 with the offline geocoder,
 * returning an empty string when the input cannot be parsed or is not a possible number.
 */
package com.valnevan.lib;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.util.Locale;

public class PhoneUtil {

    public static String getPhoneAttribution(String phoneNumber) {
//         国家代码
        int countryCode = 86;
        Locale locale = Locale.CHINA;
        Phonenumber.PhoneNumber phoneNumberProto = new Phonenumber.PhoneNumber();
        phoneNumberProto.setCountryCode(countryCode);
        try {
            // Null input or non-digits such as spaces or dashes throw NumberFormatException here;
            // leading zeros are lost in the parse.
            phoneNumberProto.setNationalNumber(Long.parseLong(phoneNumber));
        } catch (NumberFormatException e) {
            return "";
        }
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        final boolean possible = phoneUtil.isPossibleNumber(phoneNumberProto);
        return !possible ? "" : PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(phoneNumberProto, locale);
    }
}
