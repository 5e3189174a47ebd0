/*
 * Reads the device's phone contacts and call log on new background threads and delivers the lists
 * to caller-supplied consumers on the Android main thread. Each contact is reduced to a name, a
 * phone number with dashes and spaces removed, and an uppercase index letter or "#". The contacts
 * are then sorted and flagged where each letter group begins. Both streams are registered with
 * addDisposable from BasePresenter. Loading is shown here, but nothing in this class hides it, so
 * that is left to the consumers.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.pelvatix.data.model.order.ContactModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.module.order.view.ContactListView;
import com.pelvatix.dingduoduo.util.ChineseUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ContactListPresenter extends BasePresenter<ContactListView> {

    @Override
    public void setView(ContactListView contactView) {
        this.mView = contactView;
    }

    /**
     * Requires mView to be set, because showLoading is called first. The stream emits one grouped
     * list or an error; if the query takes longer than 3 seconds, the timeout routes an error to
     * onError.
     */
    public void getContactList(Consumer<List<ContactModel>> onSuccess, Consumer<Throwable> onError) {
        mView.showLoading();
        addDisposable(Flowable.<List<ContactModel>>create(
                emitter -> {
                    Cursor cursor = null;
                    try {
                        long startTime = System.currentTimeMillis();
                        ContentResolver contentResolver = App.getContext().getContentResolver();
                        List<ContactModel> contactModels = new ArrayList<>();
                        // With no projection, selection or sort order, this returns every phone
                        // data row, one per number, so a contact with two numbers yields two
                        // entries.
                        cursor = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                null,
                                null,
                                null);
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                String contactPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                // Dashes are removed before the emptiness check. A null number
                                // makes replace throw, and the catch turns that into onError for
                                // the whole list.
                                contactPhone = contactPhone.replace("-", "");
                                if (TextUtils.isEmpty(contactPhone)) continue;
                                String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                                String firstLetter;
                                // The index letter comes first from the first character of
                                // SORT_KEY_ALTERNATIVE, and a Chinese character there is turned
                                // into its pinyin initial. Without a sort key, the display name is
                                // used instead, or "#" when it is empty.
                                if (cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.SORT_KEY_ALTERNATIVE)) != null) {
                                    firstLetter = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.SORT_KEY_ALTERNATIVE)).substring(0, 1);
                                    if (isChinese(firstLetter.charAt(0))) {
                                        firstLetter = ChineseUtil.getPinYinFirstLetter(firstLetter);
                                    }
                                } else {
                                    if (TextUtils.isEmpty(contactName)) {
                                        firstLetter = "#";
                                    } else {
                                        if (isChinese(contactName.charAt(0))) {
                                            firstLetter = ChineseUtil.getPinYinFirstLetter(contactName);
                                        } else {
                                            firstLetter = String.valueOf(contactName.charAt(0));
                                        }
                                    }
                                }
                                // Normalizes the letter: for example "w" becomes "W", "B" stays
                                // "B", and "3" or a non-Latin result becomes "#".
                                boolean isLetter = firstLetter.matches("[a-zA-Z]");
                                boolean isLowerCase = firstLetter.matches("[a-z]");
                                if (!isLetter) {
                                    firstLetter = "#";
                                } else {
                                    if (isLowerCase) {
                                        firstLetter = firstLetter.toUpperCase();
                                    }
                                }
                                ContactModel contactModel = new ContactModel();
                                contactModel.setContactName(TextUtils.isEmpty(contactName) ? "" : contactName);
                                contactModel.setContactPhone(TextUtils.isEmpty(contactPhone) ? "" : contactPhone.replaceAll(" ", ""));
                                contactModel.setFirstLetter(firstLetter);
                                contactModels.add(contactModel);
                            }
                            cursor.close();
                            long endTime = System.currentTimeMillis();
                            // The list is sorted first so that grouping can rely on equal letters
                            // being adjacent.
                            emitter.onNext(groupContactByFirstLetter(sortContactByFirstLetter(contactModels)));
                            emitter.onComplete();
                        } else {
                            long endTime = System.currentTimeMillis();
                            emitter.onNext(new ArrayList<ContactModel>());
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        // Closes the cursor if it is still open before signalling the error. The
                        // onComplete that follows has no effect once onError has been emitted.
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                        emitter.onError(e);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .timeout(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError));
    }

    /**
     * Unlike getContactList, this has no timeout, no try/catch and takes no error consumer. Each
     * row becomes a ContactModel carrying the name, number, call type and formatted date.
     */
    public void getCallLogList(Consumer<List<ContactModel>> onSuccess) {
        mView.showLoading();
        addDisposable(Flowable.<List<ContactModel>>create(emitter -> {
            List<ContactModel> callLogList = new ArrayList<>();
            String[] projection = {
                    CallLog.Calls.CACHED_NAME,
                    CallLog.Calls.NUMBER,
                    CallLog.Calls.DATE,
                    CallLog.Calls.DURATION,
                    CallLog.Calls.TYPE
            };
            // The provider's default sort order lists the newest calls first.
            String sortOrder = CallLog.Calls.DEFAULT_SORT_ORDER;
            Cursor cursor = App.getContext().getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    projection,
                    null,
                    null,
                    sortOrder);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
                    String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                    // The date is read as a long and formatted by TimeUtil.getContactDateString;
                    // the CallLog TYPE integer is stored unchanged. DURATION is projected but
                    // never read.
                    long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                    int callType = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
                    ContactModel callLog = new ContactModel();
                    callLog.setContactName(TextUtils.isEmpty(name) ? "" : name);
                    callLog.setContactPhone(TextUtils.isEmpty(number) ? "" : number.replaceAll(" ", ""));
                    callLog.setType(callType);
                    long callDate = date;
                    callLog.setDate(String.valueOf(TimeUtil.getContactDateString(callDate)));
                    callLogList.add(callLog);
                }
                cursor.close();
                emitter.onNext(callLogList);
                emitter.onComplete();
            } else {
                emitter.onNext(new ArrayList<>());
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess));
    }

    /**
     * Sorts a copy, leaving the input untouched. A-Z letters come before everything else, and
     * otherwise firstLetter strings are compared. Example: "#", "B", "A" sorts to A, B, #.
     * Collections.sort is stable, so contacts sharing a letter keep their query order.
     */
    private List<ContactModel> sortContactByFirstLetter(List<ContactModel> contactModels) {
        List<ContactModel> newList = new ArrayList<>(contactModels);
        // Entries whose first letter is not A-Z are sorted after the lettered ones
        Collections.sort(newList, (o1, o2) -> {
            char firstChar = o1.getFirstLetter().toUpperCase().charAt(0);
            char secondChar = o2.getFirstLetter().toUpperCase().charAt(0);
            boolean isFirstLetter = firstChar >= 'A' && firstChar <= 'Z';
            boolean isSecondLetter = secondChar >= 'A' && secondChar <= 'Z';
            if (!isFirstLetter && isSecondLetter) {
                return 1;
            }
            if (isFirstLetter && !isSecondLetter) {
                return -1;
            }
            return o1.getFirstLetter().compareTo(o2.getFirstLetter());
        });
        return newList;
    }

    /**
     * Mutates the models in place, flagging the first model of each run of equal letters. Example:
     * A, A, B, # gives true, false, true, true. The initial "" never equals a set letter, so the
     * first model is always flagged, and an empty list is returned as is.
     */
    private List<ContactModel> groupContactByFirstLetter(List<ContactModel> contactModels) {
        String lastFirstLetter = "";
        for (ContactModel model : contactModels) {
            if (!model.getFirstLetter().equals(lastFirstLetter)) {
                lastFirstLetter = model.getFirstLetter();
                model.setGroupFirst(true);
            }
        }
        return contactModels;
    }

    /**
     * Looks only at the first character and throws on an empty string.
     */
    private boolean isLetter(String string) {
        char ch = string.charAt(0);
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
    }

    /**
     * Tests only the inclusive range U+4E00 to U+9FA5, so CJK characters outside it count as
     * non-Chinese.
     */
    private static boolean isChinese(char c) {
        return c >= 0x4E00 && c <= 0x9FA5;
    }
}
