/*
 * Date helpers built on one static yyyy/MM/dd formatter. The methods that measure from today
 * format the current time and parse it back, which drops the time of day so both ends fall at
 * local midnight and differences come out in whole days, split into 365-day years and leftover
 * days. Parse failures are caught and turned into a zero result, which callers cannot tell apart
 * from a real zero.
 */
package com.pellavio.shengliqi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String dateToString(Date date) {
        return simpleDateFormat.format(date);
    }

    /**
     * Returns null when the text does not match yyyy/MM/dd.
     */
    public static Date stringToDate(String time) {
        try {
            return simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gregorian rule: 1900 divides by 100 but not by 400, so it is not leap; 2000 divides by 400,
     * so it is.
     */
    public static boolean isLeapYear(int y) {
        return (y % 4 == 0 && y % 100 != 0) || y % 400 == 0;
    }

    /**
     * Age of oldTime relative to today as text: 400 days gives 1 with the year suffix, 100 days
     * gives 100 with the day suffix; years ignore leap days.
     */
    public static String dateDiff(String oldTime) {

        Date dateOne, dateTwo;
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        String newTime = simpleDateFormat.format(date);
        long diff = 0;
        try {
            dateOne = simpleDateFormat.parse(newTime);
            dateTwo = simpleDateFormat.parse(oldTime);

            diff = dateOne.getTime() - dateTwo.getTime();

            //计算差多少年
            long year = diff / (1000L * 60 * 60 * 24 * 365);
            if (year == 0) {
                long day = diff % (1000L * 60 * 60 * 24 * 365) / (1000 * 60 * 60 * 24);
                return day + "天";
            } else {
                return year + "年";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0天";
    }


    /**
     * Whole 365-day years between oldTime and today, so 400 days gives 1.
     */
    public static long dateLongDiff(String oldTime) {

        Date dateOne, dateTwo;
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        String newTime = simpleDateFormat.format(date);
        long diff = 0;
        try {
            dateOne = simpleDateFormat.parse(newTime);
            dateTwo = simpleDateFormat.parse(oldTime);

            diff = dateOne.getTime() - dateTwo.getTime();

            //计算差多少年
            long year = diff / (1000L * 60 * 60 * 24 * 365);
            return year;

        } catch (ParseException e) {
        }
        return 0;
    }


    /**
     * Days left over after removing whole 365-day years, so 400 days gives 35; it pairs with
     * dateLongDiff.
     */
    public static long dateDayDiff(String oldTime) {

        Date dateOne, dateTwo;
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        String newTime = simpleDateFormat.format(date);
        long diff = 0;
        try {
            dateOne = simpleDateFormat.parse(newTime);
            dateTwo = simpleDateFormat.parse(oldTime);

            diff = dateOne.getTime() - dateTwo.getTime();

            long day = diff % (1000L * 60 * 60 * 24 * 365) / (1000 * 60 * 60 * 24);
            return day;

        } catch (ParseException e) {
        }
        return 0;
    }


    /**
     * startTime minus endTime in whole days: 400 days apart gives 400, and start before end is
     * negative.
     */
    public static long dateDiff(String startTime, String endTime) {

        long day = 0;
        try {
            Date dateOne = simpleDateFormat.parse(startTime);
            Date dateTwo = simpleDateFormat.parse(endTime);

            long difference = dateOne.getTime() - dateTwo.getTime();

            // Integer division truncates toward zero; both parsed values fall at midnight, so the
            // difference is normally a whole number of days.
            day = difference / (1000 * 60 * 60 * 24);
            return day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }
}
