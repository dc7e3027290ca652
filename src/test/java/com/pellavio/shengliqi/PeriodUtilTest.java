/*
 * Checks PeriodUtil.getPeriodType, which fills the static MONTH_LIST with one type code per day of
 * a month, based on the cycle in MyApplication.sPeriodBean. month sets up the bean, runs the
 * calculation and copies the list. days turns a list of codes into the day numbers that hold one
 * type. Expected cycle positions count days from the last start modulo the period, both forward
 * and backward in time.
 */
package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.utils.PeriodUtil.PERIOD_ANQUAN;
import static com.pellavio.shengliqi.utils.PeriodUtil.PERIOD_PAILUAN;
import static com.pellavio.shengliqi.utils.PeriodUtil.PERIOD_YIYUN;
import static com.pellavio.shengliqi.utils.PeriodUtil.PERIOD_YUCE;
import static com.pellavio.shengliqi.utils.PeriodUtil.PERIOD_YUEJING;
import static com.pellavio.shengliqi.utils.PeriodUtil.PERIOD_ZHENGCHANG;
import static org.junit.Assert.assertEquals;

import com.pellavio.shengliqi.bean.PeriodBean;
import com.pellavio.shengliqi.utils.PeriodUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PeriodUtilTest {

    private static List<Integer> month(int period, int duration, String last, int year, int month) {
        // A fresh bean on each call, so no field from an earlier case carries over.
        MyApplication.sPeriodBean = new PeriodBean();
        MyApplication.sPeriodBean.setPeriod(period);
        MyApplication.sPeriodBean.setDuration(duration);
        MyApplication.sPeriodBean.setLast(last);
        PeriodUtil.getPeriodType(year, month);
        // Copied because MONTH_LIST is static and is overwritten by the next getPeriodType call.
        return new ArrayList<>(PeriodUtil.MONTH_LIST);
    }

    /** The 1-based days of the month that have the given type. */
    private static List<Integer> days(List<Integer> types, int type) {
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i) == type) {
                // Index 0 is the 1st, so i + 1 is the day of the month.
                days.add(i + 1);
            }
        }
        return days;
    }

    @Test
    public void daysAfterLastFollowTheCycle() {
        List<Integer> march = month(28, 5, "2024/03/15", 2024, 3);
        assertEquals(31, march.size());
        // 03/15 .. 03/31: positions 0 .. 16 of the cycle
        assertEquals(Arrays.asList(0, 4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 2, 5, 2, 2), march.subList(14, 31));
        // April 3 to 11 are positions 19 to 27, the nine days before the next start on April 12,
        // which is 28 days after March 15.
        assertEquals(Arrays.asList(3, 4, 5, 6, 7, 8, 9, 10, 11), days(month(28, 5, "2024/03/15", 2024, 4), PERIOD_ANQUAN));
    }

    @Test
    public void daysBeforeLastMatchTheSameCyclePositions() {
        // February 1 lies 43 days before March 15, and 43 mod 28 = 15, so February 1 sits at
        // position 28 - 15 = 13.
        List<Integer> february = month(28, 5, "2024/03/15", 2024, 2);
        // 02/01 .. 02/29: positions 13 .. 27 of one cycle, then 0 .. 13 of the next
        assertEquals(Arrays.asList(2, 5, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 3, 3, 3, 3, 2, 2, 2, 2, 2),
                february);
        // short gap (period 20, duration 5): ovulation at position 8 on both sides of last
        assertEquals(Arrays.asList(3, 23), days(month(20, 5, "2024/03/15", 2024, 3), PERIOD_PAILUAN));
        // gap of at most 9 (period 14, duration 6): ovulation mid-gap at position 10
        assertEquals(Arrays.asList(11, 25), days(month(14, 6, "2024/03/15", 2024, 3), PERIOD_PAILUAN));
    }

    @Test
    public void aYearAfterLastKeepsTheCyclePosition() {
        // 2024/03/15 to 2025/03/15 is 365 days, and 365 mod 30 = 5, so a cycle starts on March 10
        // and PERIOD_YUCE covers the 5 duration days from there.
        List<Integer> march = month(30, 5, "2024/03/15", 2025, 3);
        assertEquals(Arrays.asList(10, 11, 12, 13, 14), days(march, PERIOD_YUCE));
    }

    @Test
    public void userHistoryFreezesAMonth() {
        // userHistory is static. It is cleared again below so that the last call computes afresh.
        PeriodUtil.userHistory = true;
        List<Integer> first = month(28, 5, "2024/03/15", 2024, 3);
        // While the flag is set, a new bean with other values gives back the first month's list
        // unchanged.
        assertEquals(first, month(30, 7, "2024/03/01", 2024, 3));
        PeriodUtil.userHistory = false;
        // With the flag cleared, the 2024/03/01 start is applied, and day 1 alone carries
        // PERIOD_YUEJING.
        assertEquals(Arrays.asList(1), days(month(30, 7, "2024/03/01", 2024, 3), PERIOD_YUEJING));
    }
}
