/*
 * Turns a contact picked by Uri into its display name and phone number. The Uri is queried for the
 * first row's name, has-phone flag and _ID. When the flag is "1", a second query over the phone
 * table, filtered by that id, supplies the number. Returns a two-element array, or null when the
 * first query yields no cursor or no rows.
 */
package com.pelvatix.dingduoduo.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

public class ContactUtil {
    public static final String TAG = "ContactUtil";

    /**
     * 根据Uri判断是哪个手机联系人，并获得此联系人的名称、手机号码并返回
     *
     * @param context 上下文对象
     * @param uri     联系人数据对应的Uri
     * @return [名称, 手机号码]，查询失败时返回null
     */
    public static String[] getPhoneContacts(Context context, Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cResolver = context.getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cResolver.query(uri, null, null, null, null);
        String phoneNumber = null;
        if (cursor != null) {
            try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
            // This row's _ID value is what the phone query below matches against CONTACT_ID.
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

            if (hasPhone.equalsIgnoreCase("1")) {
                Cursor phone = cResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                if (phone != null) {
                    try {
                        // Each row overwrites phoneNumber, so with several numbers the last one
                        // returned wins; with none it stays null.
                        while (phone.moveToNext()) {
                            phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                    } catch (CursorIndexOutOfBoundsException e) {
                        Log.e(TAG, e.getMessage() + "");
                    }
                    // Both cursors are closed. The phone cursor is closed here, and the first one
                    // in the finally block, which also runs on the early null return.
                    phone.close();
                }
            }
            contact[0] = name;
            contact[1] = phoneNumber;
            return contact;
            } finally {
                cursor.close();
            }
        }
        // Null when the first query returns no cursor or no rows.
        return null;
    }
}
