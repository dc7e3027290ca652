/*
 * Builds, for one calendar month, a list holding one phase code per day, worked out from the cycle
 * data in MyApplication.sPeriodBean: the last start date, the cycle length from getPeriod() and
 * the bleeding length from getDuration(). init must run first, since it sets the Context and Gson
 * that getPeriodType uses and reads the userHistory flag. Results come back through the static
 * MONTH_LIST rather than a return value, and year and month record which month it holds. When
 * userHistory is on, a month's list is stored as a JSON array in shared preferences the first time
 * it is computed, and later calls read it back instead of recomputing it.
 */
package com.pellavio.shengliqi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pellavio.shengliqi.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class PeriodUtil {
    /**
     * Phase codes written into MONTH_LIST; the saved JSON arrays hold these same integers, so
     * changing a value changes how already stored months read back.
     */
    public static final int PERIOD_YUEJING = 0;
    public static final int PERIOD_ANQUAN = 1;
    public static final int PERIOD_YIYUN = 2;
    public static final int PERIOD_ZHENGCHANG = 3;
    public static final int PERIOD_YUCE = 4;
    public static final int PERIOD_PAILUAN = 5;
    public static int year;
    public static int month;
    /**
     * When true, a month is saved after it is first computed and loaded from the saved copy
     * afterwards; when false, every call recomputes and nothing is stored.
     */
    public static boolean userHistory = false;
    private static Context context;
    private static Gson gson;
    /**
     * Entries are appended in day order starting from day 1 of the month last passed to
     * getPeriodType.
     */
    public static ArrayList<Integer> MONTH_LIST = new ArrayList<>();
    public static ArrayList<Integer> HISTORY_LIST = new ArrayList<>();

    public static void init(Context context) {
        gson = new Gson();
        PeriodUtil.context = context;
        userHistory = SharedPreferencesUtils.getBoolean(context, "userHistory", false);
    }

    /**
     * Despite the name, returns nothing: it clears and refills MONTH_LIST for the given month,
     * either from the stored JSON or by classifying each day against the cycle data.
     */
    public static void getPeriodType(int year, int month) {
        PeriodUtil.year = year;
        PeriodUtil.month = month;
        // After a history load or save, MONTH_LIST and HISTORY_LIST are the same object, so
        // clearing both empties it. A caller keeping an old reference may be holding a list that
        // is no longer the field.
        MONTH_LIST.clear();
        HISTORY_LIST.clear();
        // Stored JSON for this year and month, or an empty string when nothing has been saved for
        // it.
        String history = SharedPreferencesUtils.getMonthString(context, year, month, "");
        if (userHistory && !TextUtils.isEmpty(history)) {
            // The stored value must be a JSON array of integers; each element becomes one phase
            // code.
            JsonArray jsonElements = JsonParser.parseString(history).getAsJsonArray();
            for (JsonElement jsonObject : jsonElements) {
                Integer bean = gson.fromJson(jsonObject, Integer.class);
                HISTORY_LIST.add(bean);
            }
            MONTH_LIST = HISTORY_LIST;
            return;
        }
        // Days in the month: February uses the leap-year rule, four months have 30, and the rest
        // keep 31.
        int days = 31;
        switch (month) {
            case 2:
                days = TimeUtil.isLeapYear(year) ? 29 : 28;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= days; i++) {
            sb.setLength(0);
            // Builds yyyy/MM/dd to match TimeUtil's parser, padding one-digit parts, so month 3
            // and day 7 are written as 03 and 07.
            sb.append(year).append("/").append(month >= 10 ? month : "0" + month).append("/").append(i >= 10 ? i : "0" + i);

            // This day minus the last start date in whole days: positive means after the start,
            // zero is the start day itself, and negative means before it.
            long diffDay = TimeUtil.dateDiff(sb.toString(), MyApplication.sPeriodBean.getLast());
            if (diffDay > 0) {
                // The remainder r = diffDay % period is the day's position in its cycle. With
                // period 28 and duration 5, diffDay 30 gives r = 2, which is below 5, so the day
                // is a predicted bleeding day.
                if (diffDay % MyApplication.sPeriodBean.getPeriod() < MyApplication.sPeriodBean.getDuration()) {
                    // 月经期
                    MONTH_LIST.add(PERIOD_YUCE);
                } else if (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration() <= 9) {
                    // Short-gap case: with period 12 and duration 5, r runs from 5 to 11 here and
                    // the ovulation day is r = 5 + 7 / 2 = 8.
                    if (diffDay % MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getPeriod() >= -9) {
                        if (diffDay % MyApplication.sPeriodBean.getPeriod() == MyApplication.sPeriodBean.getDuration() + (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration()) / 2) {
                            // 排卵期
                            MONTH_LIST.add(PERIOD_PAILUAN);
                        } else {
                            // 易孕期
                            MONTH_LIST.add(PERIOD_YIYUN);
                        }
                    }
                } else {
                    // r - period in [-19, -9) means r lies from period - 19 up to period - 10;
                    // with period 28 that is r = 9 to 18, the fertile window.
                    if (diffDay % MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getPeriod() < -9 && diffDay % MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getPeriod() >= -19) {
                        if (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration() >= 19) {
                            // With a gap of at least 19 days, ovulation is fixed 14 days before
                            // the next cycle, which is r = 14 for period 28.
                            if (diffDay % MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getPeriod() == -14) {
                                MONTH_LIST.add(PERIOD_PAILUAN);
                            } else {
                                MONTH_LIST.add(PERIOD_YIYUN);
                            }
                        } else {
                            // Gap of 10 to 18: with period 20 and duration 5 the fertile r values
                            // are 5 to 10, and ovulation is where r - 5 = (15 - 9) / 2 = 3, so r =
                            // 8.
                            if (diffDay % MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration() == (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration() - 9) / 2)
                                MONTH_LIST.add(PERIOD_PAILUAN);
                            else
                                MONTH_LIST.add(PERIOD_YIYUN); // 易孕期
                        }

                    } else {
                        // Outside the window, the last nine days of the cycle (r 19 to 27 for
                        // period 28) are PERIOD_ANQUAN, and the days between bleeding and the
                        // window (r 5 to 8) are PERIOD_ZHENGCHANG.
                        if (diffDay % MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getPeriod() >= -9) {
                            MONTH_LIST.add(PERIOD_ANQUAN);
                        } else {
                            MONTH_LIST.add(PERIOD_ZHENGCHANG);
                        }
                    }

                }
            } else if (diffDay == 0) {
                // The start date itself counts as a bleeding day whatever the duration.
                MONTH_LIST.add(PERIOD_YUEJING); // 月经期
            } else {
                // Days before the start: Java's % keeps the sign of the dividend, so (diffDay + 1)
                // % period lies from -(period - 1) to 0, and adding period maps it onto 1..period.
                // With period 28 and duration 5, diffDay -28 gives -27 + 28 = 1 and diffDay -24
                // gives 5, so those five days are the previous cycle's bleeding days.
                if (((diffDay + 1) % MyApplication.sPeriodBean.getPeriod()) + MyApplication.sPeriodBean.getPeriod() <= MyApplication.sPeriodBean.getDuration()) {
                    MONTH_LIST.add(PERIOD_YUEJING); // 月经期
                } else {
                    if (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration() <= 9) {
                        if ((diffDay + 1) % MyApplication.sPeriodBean.getPeriod() >= -9) {
                            if ((diffDay + 1) % MyApplication.sPeriodBean.getPeriod() == MyApplication.sPeriodBean.getDuration() + (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration()) / 2 - MyApplication.sPeriodBean.getPeriod() + 1) {
                                // 排卵期
                                MONTH_LIST.add(PERIOD_PAILUAN);
                            } else {
                                // 易孕期
                                MONTH_LIST.add(PERIOD_YIYUN);
                            }
                        }
                    } else {
                        // Mirrors the window test used after the start: s = (diffDay + 1) % period
                        // equals r + 1 - period, so the bounds shift by one, and -13 below stands
                        // for r = 14.
                        if ((diffDay + 1) % MyApplication.sPeriodBean.getPeriod() <= -9 && (diffDay + 1) % MyApplication.sPeriodBean.getPeriod() > -19) {
                            if (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration() >= 19) {
                                if ((diffDay + 1) % MyApplication.sPeriodBean.getPeriod() == -13) {
                                    MONTH_LIST.add(PERIOD_PAILUAN);
                                } else {
                                    MONTH_LIST.add(PERIOD_YIYUN);
                                }
                            } else {
                                if ((diffDay + 1) % MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration() == (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration() - 9) / 2 - MyApplication.sPeriodBean.getPeriod() + 1)
                                    MONTH_LIST.add(PERIOD_PAILUAN);
                                else
                                    MONTH_LIST.add(PERIOD_YIYUN); // 易孕期
                            }
                        } else {
                            // s = 0, reached at diffDay -1, lands here as PERIOD_ANQUAN, matching
                            // r = 27 after the start with period 28.
                            if ((diffDay + 1) % MyApplication.sPeriodBean.getPeriod() >= -9) {
                                MONTH_LIST.add(PERIOD_ANQUAN);
                            } else {
                                MONTH_LIST.add(PERIOD_ZHENGCHANG);
                            }
                        }


                    }
                }
            }
        }

        // On the first computation of a month while userHistory is on, HISTORY_LIST becomes the
        // same list object as MONTH_LIST and is saved, so the next call for this month takes the
        // loading branch.
        if (TextUtils.isEmpty(history) && userHistory) {
            HISTORY_LIST = MONTH_LIST;
            String json = gson.toJson(HISTORY_LIST);
            SharedPreferencesUtils.saveMonthString(context, year, month, json);
        }
    }

}
