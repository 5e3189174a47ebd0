// Stand-in for the obfuscated phone-number library class com.a.a.a.n that PhoneUtil calls: a() is the shared
// instance and c(number) tells whether the number is a possible one, both handed on to libphonenumber.
package com.a.a.a;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public final class n {
    private static final n INSTANCE = new n();

    private n() {
    }

    public static n a() {
        return INSTANCE;
    }

    public boolean c(Phonenumber.PhoneNumber number) {
        return PhoneNumberUtil.getInstance().isPossibleNumber(number);
    }
}
