/*
 * Calls FloatInputFilter.filter() the way an EditText does when text is typed at the end of the
 * field, then checks the resulting field text. Under the InputFilter contract a null return keeps
 * the typed text and any other return replaces it, so an empty return rejects the keystroke.
 */
package com.pelvatix.dingduoduo.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Amount fields take only a plain decimal number within the allowed digits. */
@RunWith(RobolectricTestRunner.class)
public class FloatInputFilterTest {

    /** The field's text after typing at its end. */
    private static String type(FloatInputFilter filter, String text, String typed) {
        // The source range is the whole typed string and the destination range is empty at the end
        // of the field, which makes this an append.
        CharSequence out = filter.filter(typed, 0, typed.length(), new SpannedString(text), text.length(), text.length());
        return text + (out == null ? typed : out);
    }

    @Test
    public void priceKeepsSixIntegerDigitsAndTwoDecimals() {
        FloatInputFilter price = new FloatInputFilter(2, 6);
        assertEquals("123456", type(price, "12345", "6"));
        // A seventh integer digit is dropped.
        assertEquals("123456", type(price, "123456", "7"));
        assertEquals("12.3", type(price, "12", ".3"));
        assertEquals("12.34", type(price, "12.34", "5"));
        // A second decimal point is refused, and so is a point typed into an empty field.
        assertEquals("12.", type(price, "12.", "."));
        assertEquals("", type(price, "", "."));
        // A digit after a lone leading 0 is refused, but a decimal point after it is allowed.
        assertEquals("0", type(price, "0", "5"));
        assertEquals("0.5", type(price, "0", ".5"));
        assertEquals("1", type(price, "1", "a"));
    }

    @Test
    public void defaultAllowsAnyIntegerPartAndTwoDecimals() {
        // Without arguments, an 11-digit integer part passes but a third decimal does not.
        FloatInputFilter amount = new FloatInputFilter();
        assertEquals("12345678901.2", type(amount, "12345678901", ".2"));
        assertEquals("1.25", type(amount, "1.2", "5"));
        assertEquals("1.25", type(amount, "1.25", "9"));
    }
}
