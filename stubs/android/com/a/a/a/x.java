// Stand-in for the obfuscated phone-number library class com.a.a.a.x that PhoneUtil calls: x.a is a phone number
// (libphonenumber's Phonenumber.PhoneNumber) with the obfuscated setters a(int) for the country code and a(long)
// for the national number.
package com.a.a.a;

import com.google.i18n.phonenumbers.Phonenumber;

public final class x {
    private x() {
    }

    public static class a extends Phonenumber.PhoneNumber {
        public a a(int countryCode) {
            setCountryCode(countryCode);
            return this;
        }

        public a a(long nationalNumber) {
            setNationalNumber(nationalNumber);
            return this;
        }
    }
}
