/*
 * Adds and removes reminder events in the device calendar through the calendar content provider.
 * insertCalendarEvent first deletes an existing event with the same title, then finds a calendar
 * id, creating a local calendar account as a sync adapter if none exists. It then inserts the
 * event and attaches a five-minute alert reminder. Each step reports failure as false or -1, and a
 * query that throws, as when calendar permission is denied, shows a toast telling the user to
 * grant it in settings. The public methods use the Context passed to them, not the stored one.
 */
package com.video.lizhi.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarNotificationUtil {
    /**
     * Raw provider URIs for the calendars, events and reminders tables.
     */
    private static String CALENDAR_URL = "content://com.android.calendar/calendars";
    private static String CALENDAR_EVENT_URL = "content://com.android.calendar/events";
    private static String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";

    /**
     * Identity given to the local calendar created when the device has none. The account name and
     * type are also sent as query parameters on that insert.
     */
    private static String CALENDARS_NAME = "videoapp";
    private static String CALENDARS_ACCOUNT_NAME = "game@videoapp.example";
    private static String CALENDARS_ACCOUNT_TYPE = "com.android.videoapp";
    private static String CALENDARS_DISPLAY_NAME = "videoapp";
    /**
     * Set by the constructor but not read by any method here.
     */
    private Context context;

    public CalendarNotificationUtil(Context context) {
        this.context = context;
    }

    /***
     * 检查系统账户，该账户不存在就添加
     */
    private static int checkAndAddCalendarAccount(Context context) {
        // Creates an account only when no calendar exists. It then queries again, so the returned
        // id always comes from the same lookup, the first calendar row. Returns -1 if creation
        // fails.
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }

    /**
     * 检查是否已有日历账户
     * @返回 如果账户存在返回当前账户id，否则返回-1
     */
    private static int checkCalendarAccount(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null,
                    null, null, null);
            if (cursor == null) {
                return -1;
            }
            int count = cursor.getCount();
            //存在现有账户，取第一个账户的id返回
            if (count > 0) {
                // Takes the first calendar row of any account, which is not necessarily the one
                // this class created.
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } catch (Exception e) {
            // A query failure is taken to mean calendar permission was refused.
            ToastUtil.showBottomToast("已拒绝访问日历权限，请手动在设置中打开");
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 添加日历账户，账户创建了才能创建日历事件
     */
    private static long addCalendarAccount(Context context) {
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDAR_URL);
        // CALLER_IS_SYNCADAPTER together with the account name and type marks the insert as coming
        // from a sync adapter. The provider requires this before it accepts writes to the
        // calendars table.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // The new row id is the last path segment of the returned Uri. A null result means the
        // insert failed.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    public boolean deleteCalendarEvent(Context context, String title) {
        if (context == null) {
            return false;
        }
        Cursor eventCursor = null;
        try {
            eventCursor = context.getContentResolver().query(Uri.parse(CALENDAR_EVENT_URL), null,
                    null, null, null);
            if (eventCursor == null) {//查询返回空值
                return false;
            }
            // Only the first event whose title equals the given one is deleted; later matches
            // stay. A null or empty title matches nothing, so the method returns false.
            if (eventCursor.getCount() > 0) {
                //遍历事件，删除第一个标题相同的事件
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    String iEventTitle = eventCursor.getString(eventCursor.getColumnIndex("title"));
                    if (!TextUtils.isEmpty(title) && title.equals(iEventTitle)) {
                        // Calendars._ID is the common "_id" column, so this reads the event row's
                        // own id.
                        int id = eventCursor.getInt(eventCursor.getColumnIndex(CalendarContract.Calendars._ID));
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(CALENDAR_EVENT_URL), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        if (rows == -1) {//事件删除失败
                            return false;
                        }
                        // True when at least one row was removed.
                        return rows > 0;
                    }
                }
            }
            return false;
        } catch (Throwable e) {
            ToastUtil.showBottomToast("已拒绝访问日历权限，请手动在设置中打开");
            return false;
        } finally {
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }

    /*
    @return true添加提醒成功 false添加提醒失败
     */
    public boolean insertCalendarEvent(Context context, String title, String content, long startTime, long endTime) {
        // Deleting first keeps a single event per title when the same reminder is scheduled again.
        // deleteCalendarEvent handles a null context itself, which is why this call can come
        // before the checks.
        deleteCalendarEvent(context, title);

        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            return false;
        }

        int calendarId = checkAndAddCalendarAccount(context);
        if (calendarId < 0) { //获取日历账户的id
            return false;
        }

        // A start of 0 means now. An end of 0 means 30 minutes later: for example, a start of
        // 1,000,000 ms gives an end of 2,800,000 ms.
        if (startTime == 0) {
            //开始时间设置成当前时间
            Calendar mCalendar = Calendar.getInstance();
            startTime = mCalendar.getTimeInMillis();
        }

        try {
            if (endTime == 0) {
                //结束时间延后0.5小时
                endTime = startTime + 1800000;
            }

            //添加日历事件
            ContentValues event = new ContentValues();
            // Start and end are epoch milliseconds, read in the device's default time zone.
            event.put("dtstart", startTime);
            event.put(CalendarContract.Reminders.DTEND, endTime);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, content);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId); //插入查到的账户
            event.put(CalendarContract.Events.EVENT_LOCATION, "");
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri newEvent = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event); //添加事件
            // If the insert returned null, parseId throws and the catch below returns false.
            long id = ContentUris.parseId(newEvent);
            if (id == 0) {
                return false;
            }

            //事件提醒的设定
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            // 提前5分钟有提醒
            values.put(CalendarContract.Reminders.MINUTES, 5);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri uri = context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), values);
            if (uri == null) {
                return false;
            }
            // Succeeds only when the reminder row got a non-zero id.
            return ContentUris.parseId(uri) != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
