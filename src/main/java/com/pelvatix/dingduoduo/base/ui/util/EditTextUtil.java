/*
 * Helpers that constrain EditText input through InputFilter arrays and keep one tagged TextWatcher
 * per field. Each set* method replaces the field's whole filter array via setFilters, so calling
 * two of them on one field keeps only the last one's filters. Within one array the filters run in
 * order, each on the previous one's output.
 */
package com.pelvatix.dingduoduo.base.ui.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextUtil {

    /**
     * A reused field keeps the watchers of its earlier binds: the watcher attached here is kept in the
     * field's tag (keyed by its id), so the next bind detaches it before setting the new item's text.
     */
    public static void detachTextWatcher(EditText editText) {
        Object watcher = editText.getTag(editText.getId());
        if (watcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) watcher);
        }
    }

    /**
     * Adds the watcher and records it under the tag key that detachTextWatcher reads; it does not
     * remove a previous watcher, so call detachTextWatcher first.
     */
    public static void attachTextWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    // 正则表达式定义校验规则
    public final static String PHONE_REGEX = "[^a-zA-Z0-9\u4E00-\u9FA5_-]";

    /**
     * 禁止输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // Only an insertion that equals a single space is dropped, by returning ""; null keeps the
        // input, so a pasted "a b" still passes.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            }
            return null;
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * 设置文本长度
     */
    public static void setEditTextMaxLength(EditText editText, int maxLength) {
        if (editText == null) {
            return;
        }
        // Null fields are ignored.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public static void setEditTextMaxLengthAndNoSpace(EditText editText, int maxLength) {
        if (editText == null) {
            return;
        }
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Spaces are stripped from the inserted text before the length filter runs; for
                // example, pasting "a b" inserts "ab".
                if(source.subSequence(start, end).toString().contains(" ")){
                    String destText =source.subSequence(start, end).toString();
                    destText=destText.replaceAll(" ","");
                    return destText ;
                }
                return null;
            }
        }, new InputFilter.LengthFilter(maxLength)});
    }

    public static void setPhoneInputLimit(EditText editText,int maxLength) {
        InputFilter[] filters = {
                // 1.限制输入法不符合正则表达式
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,Spanned dest, int dstart, int dend) {
                        // Removes every character matching PHONE_REGEX, that is, anything other
                        // than ASCII letters, digits, CJK ideographs, underscore and hyphen. It
                        // returns null when nothing was removed, so the original text and its
                        // spans stay; otherwise it returns the trimmed text, so "a b" becomes
                        // "ab".
                        String kept = source.subSequence(start, end).toString().replaceAll(PHONE_REGEX, "");
                        return kept.length() == end - start ? null : kept;
                    }
                },
                // 2.限制输入长度
                new InputFilter.LengthFilter(maxLength),
        };
        editText.setFilters(filters);
    }

    /**
     * 设置编辑框仅接受：中文、数字大小写字母 、#、回车
     */
    public static void setHobbyInputLimit(EditText editText){

        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.equals(" ")) {
                return "";
            }
            return null;
        };

        // Unlike the phone filter, any disallowed character rejects the whole inserted chunk, so
        // pasting "ab!" inserts nothing.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            //允许中文+数字大小写字母+ # + 回车
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5#\n]");
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find()){
                return "";
            }
            return null;
        };
        editText.setFilters(new InputFilter[]{inputFilter,filter});
    }
}
