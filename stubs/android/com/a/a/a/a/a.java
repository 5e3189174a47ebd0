// Stand-in for the obfuscated phone-number geocoder class com.a.a.a.a.a that PhoneUtil calls: a() is the shared
// instance and a(number, locale) the region the number belongs to, handed on to libphonenumber's offline geocoder.
package com.a.a.a.a;

import com.google.i18n.phonenumbers.Phonenumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;

import java.util.Locale;

public final class a {
    private static final a INSTANCE = new a();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    public String a(Phonenumber.PhoneNumber number, Locale locale) {
        return PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(number, locale);
    }
}
