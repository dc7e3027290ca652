/*
 * Builds the home tab: a countdown to the next predicted period, a bar chart of recent cycle
 * lengths, and a line chart of the daily pregnancy chance over a week with today in the middle.
 * Two tab labels switch which chart is visible. The data come from the shared period settings in
 * MyApplication.sPeriodBean and from a JSON cycle history stored in shared preferences under
 * "bardata". onCreateView binds the views and then calls setBarChart and setLineChart. Those two
 * create their entry lists and fill them through updateData and updateLineData, and updateLineData
 * calls getPercentData once for each of the seven days shown.
 */
package com.pellavio.shengliqi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pellavio.shengliqi.MyApplication;
import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.bean.DateBean;
import com.pellavio.shengliqi.config.Constant;
import com.pellavio.shengliqi.utils.PeriodUtil;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;
import com.pellavio.shengliqi.utils.TimeUtil;
import com.pellavio.shengliqi.view.BarXAxisFormatter;
import com.pellavio.shengliqi.view.MyValueFormatter;
import com.pellavio.shengliqi.view.MyXAxisFormatter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private TextView mCountDown;
    private TextView mDate;
    private TextView mIcon;
    private TextView mType;
    private TextView mTv;
    private TextView mTvRegular;
    private View mIndiRegular;
    private TextView mTvPerCent;
    private View mIndiPercent;
    private BarChart mBarChart;
    private LineChart mLineChart;
    /**
     * barList holds one bar for each earlier cycle. barList1 and barList2 each hold a single bar
     * at the last index for the current cycle: the full period length and the days elapsed so far.
     */
    private ArrayList<BarEntry> barList;
    private ArrayList<BarEntry> barList1;
    private ArrayList<BarEntry> barList2;
    private String bardata;
    /**
     * Up to seven DateBean records, oldest first, with the current cycle last. Built by updateData
     * and handed to BarXAxisFormatter for the x labels.
     */
    private List<DateBean> list;
    /**
     * lineList holds the days up to and including today (solid line). lineList1 holds only today.
     * lineList2 holds today onward (dashed line). dayList holds the seven x-axis labels.
     */
    private ArrayList<Entry> lineList;
    private ArrayList<Entry> lineList1;
    private ArrayList<Entry> lineList2;
    private ArrayList<String> dayList;

    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        mCountDown = root.findViewById(R.id.home_countdown);
        mDate = root.findViewById(R.id.home_date);
        mIcon = root.findViewById(R.id.home_percent_icon);
        mType = root.findViewById(R.id.home_period_type);
        mTv = root.findViewById(R.id.home_percent_tv);
        mTvRegular = root.findViewById(R.id.home_tv_regular);
        mIndiRegular = root.findViewById(R.id.home_indi_regular);
        mTvPerCent = root.findViewById(R.id.home_tv_percent);
        mIndiPercent = root.findViewById(R.id.home_indi_percent);
        mBarChart = root.findViewById(R.id.home_barChart);
        mLineChart = root.findViewById(R.id.home_lineChart);
        // The countdown is the period length minus the days given by dateDayDiff. For example,
        // period 28 and days 20 show 8. Once more than a full period has passed, the period is
        // due: the count stays at 0 and the predicted date at today.
        long days = Math.min(TimeUtil.dateDayDiff(MyApplication.sPeriodBean.getLast()), MyApplication.sPeriodBean.getPeriod());
        mCountDown.setText("距大姨妈还有" + (MyApplication.sPeriodBean.getPeriod() - days) + "天");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, (int) (MyApplication.sPeriodBean.getPeriod() - days));
        SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
        String date = df.format(calendar.getTime());
        mDate.setText("预计经期开始日" + date);
        mTvRegular.setOnClickListener(this);
        mTvPerCent.setOnClickListener(this);
        setBarChart();
        setLineChart();
        return root;
    }

    private void setBarChart() {
        mBarChart.getDescription().setEnabled(false);
        mBarChart.setTouchEnabled(false);
        mBarChart.setDragEnabled(false);
        mBarChart.setScaleEnabled(false);
        //设置X,Y轴缩放比例。
        mBarChart.setScaleXEnabled(false);
        mBarChart.setScaleYEnabled(false);
        mBarChart.setPinchZoom(false);
        mBarChart.getLegend().setEnabled(false);
        mBarChart.setDrawValueAboveBar(true);//柱状图上方的数值可见
        mBarChart.setExtraBottomOffset(20);
        mBarChart.setExtraLeftOffset(20);
        mBarChart.setExtraRightOffset(20);
        barList = new ArrayList<BarEntry>();
        barList1 = new ArrayList<BarEntry>();
        barList2 = new ArrayList<BarEntry>();
        // Runs before the axes and data sets are built because it fills the lists those sets wrap
        // and assigns list, which the x formatter below receives.
        updateData();

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(7, true);
        xAxis.setTextSize(14);//设置字体大小
        // The x range from -0.5 to 6 covers indices 0 through 6, which are the seven bars that
        // updateData keeps at most.
        xAxis.setAxisMaximum(6);
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setSpaceMin(10);
        xAxis.setTextColor(getResources().getColor(R.color.black));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);//网格线
        xAxis.setCenterAxisLabels(true);
        xAxis.setValueFormatter(new BarXAxisFormatter(list));//x轴坐标

        mBarChart.getAxisRight().setEnabled(false);//不绘制右边Y轴

        YAxis yAxis = mBarChart.getAxisLeft();
        // The y range is fixed at 0 to 60 whatever the cycle lengths are, so bar heights stay
        // comparable between launches.
        yAxis.setAxisMaximum(60f);
        yAxis.setAxisMinimum(0);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(false);
        yAxis.enableGridDashedLine(10f, 10f, 0);//设置虚线
        yAxis.setLabelCount(5);//设置 Y 轴的值 的数量

        BarDataSet bardata = new BarDataSet(barList, "");
        BarDataSet bardata1 = new BarDataSet(barList1, "");
        BarDataSet bardata2 = new BarDataSet(barList2, "");

        bardata.setColor(getResources().getColor(R.color.lightPink));
        bardata.setValueTextSize(18);
        bardata.setValueTextColor(getResources().getColor(R.color.gray));

        bardata1.setColor(getResources().getColor(R.color.pink));
        bardata1.setValueTextSize(20);
        bardata1.setValueTextColor(getResources().getColor(R.color.pink));
        // Only the set for the current cycle's full period gets this flag.
        bardata1.setmNeedLastDash(true);

        // A value text size of 0 keeps the elapsed-days number from being labelled, so only the
        // period value shows above the current bar.
        bardata2.setValueTextSize(0);
        bardata2.setColor(getResources().getColor(R.color.pink));

        // The three sets are not grouped, so entries with the same x share a position. The two
        // current-cycle bars overlap at the last index, with bardata2 added last.
        BarData barData = new BarData(bardata, bardata1, bardata2);
        barData.setBarWidth(0.5f);
        mBarChart.setData(barData);
    }

    /**
     * Rebuilds the three bar lists. It loads the stored history, appends the current cycle as
     * DateBean(last start, days since), and keeps the newest seven. Example: 7 stored entries plus
     * the appended one make 8, so the oldest is dropped, leaving indices 0 to 5 as history and 6
     * as the current cycle. A missing or empty preference yields a single bar at index 0. The
     * appended entry is not saved back here.
     */
    public void updateData() {
        barList.clear();
        barList1.clear();
        barList2.clear();

        bardata = SharedPreferencesUtils.getString(getContext(), "bardata", "");
        if (TextUtils.isEmpty(bardata)) {
            list = new ArrayList<>();
        } else {
            DateBean[] beans = new Gson().fromJson(bardata, DateBean[].class);
            list = new ArrayList<>(Arrays.asList(beans));
        }
        String end = MyApplication.sPeriodBean.getLast();
        long days = TimeUtil.dateDayDiff(end);

        list.add(new DateBean(end, (int) days));
        // Removes from the front so the oldest cycles go first and the current cycle stays last.
        while (list.size() > 7) {
            list.remove(0);
        }

        for (int i = 0; i < list.size(); i++) {
            DateBean bean = list.get(i);
            // Only the last record, the current cycle, is split into a full-period bar and an
            // elapsed-days bar.
            if (i == list.size() - 1) {
                barList1.add(new BarEntry(i, MyApplication.sPeriodBean.getPeriod()));
                barList2.add(new BarEntry(i, bean.getDays()));
            } else {
                barList.add(new BarEntry(i, bean.getDays()));
            }
        }

        // Needed so a chart that already holds data redraws after the lists change.
        mBarChart.notifyDataSetChanged();
        mBarChart.invalidate();
    }

    private void setLineChart() {
        lineList = new ArrayList<>();
        lineList1 = new ArrayList<>();
        lineList2 = new ArrayList<>();
        // dayList is assigned only inside updateLineData, so this call must come before the
        // MyXAxisFormatter below is built from it.
        updateLineData();
        mLineChart.getDescription().setEnabled(false);
        mLineChart.setTouchEnabled(false);
        mLineChart.setDragEnabled(false);
        mLineChart.setScaleEnabled(false);
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);
        mLineChart.setPinchZoom(false);
        mLineChart.getLegend().setEnabled(false);
        mLineChart.setExtraBottomOffset(20);
        mLineChart.setExtraLeftOffset(20);
        mLineChart.setExtraRightOffset(20);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setValueFormatter(new MyXAxisFormatter(dayList));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(7, true);//设置 x 轴的值 的数量
        xAxis.setTextSize(12);//设置字体大小
        xAxis.setTextColor(getResources().getColor(R.color.black));
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);//网格线
        mLineChart.getAxisRight().setEnabled(false);//不绘制右边Y轴
        YAxis yAxis = mLineChart.getAxisLeft();
        // The y range is fixed at 0 to 80 for the percentage values.
        yAxis.setAxisMaximum(80f);
        yAxis.setAxisMinimum(0);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(false);
        yAxis.enableGridDashedLine(10f, 10f, 0);//设置虚线
        yAxis.setLabelCount(5);//设置 Y 轴的值 的数量

    }

    public void updateLineData() {
        lineList.clear();
        lineList1.clear();
        lineList2.clear();
        dayList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("MM/dd");
        // Starting three days back puts today at index 3 of the seven labels.
        calendar.add(Calendar.DATE, -3);
        for (int i = 0; i < 7; i++) {
            if (i == 3) {
                dayList.add("今天");
            } else {
                dayList.add(df.format(calendar.getTime()));
            }
            calendar.add(Calendar.DATE, 1);
        }
        // The label loop leaves the calendar at today + 4. Going back 7 returns it to today − 3,
        // so the second loop walks the same dates as the labels.
        calendar.add(Calendar.DATE, -7);

        PeriodUtil.getPeriodType(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1);
        for (int i = 0; i < dayList.size(); i++) {
            float percent = getPercentData(calendar);
            // The calendar moves forward only after the current day's percent is read, so entry i
            // matches label i.
            calendar.add(Calendar.DATE, 1);
            if (i < 3) {
                lineList.add(new Entry(i, percent));
            } else if (i == 3) {
                // The value for today also drives the icon and the summary text above the chart.
                mIcon.setText(percent + "%");
                mTv.setText("怀孕几率是" + percent + "%");
                lineList.add(new Entry(i, percent));
                lineList1.add(new Entry(i, percent));
                lineList2.add(new Entry(i, percent));
            } else {
                lineList2.add(new Entry(i, percent));
            }
        }
        LineDataSet lineData = new LineDataSet(lineList, "");
        lineData.setCircleColor(getResources().getColor(R.color.pink));
        lineData.setValueTextColor(getResources().getColor(R.color.textGray));
        lineData.setColor(getResources().getColor(R.color.pink));
        lineData.setDrawCircleHole(false);
        lineData.setCircleRadius(3);
        lineData.setValueTextSize(12);

        LineDataSet lineData1 = new LineDataSet(lineList1, "");
        lineData1.setCircleColor(getResources().getColor(R.color.pink));
        lineData1.setValueTextColor(getResources().getColor(R.color.pink));
        lineData1.setColor(getResources().getColor(R.color.pink));
        lineData1.setDrawCircleHole(true);
        lineData1.setCircleRadius(3);
        lineData1.setValueTextSize(12);

        LineDataSet lineData2 = new LineDataSet(lineList2, "");
        lineData2.setCircleColor(getResources().getColor(R.color.pink));
        lineData2.setColor(getResources().getColor(R.color.pink));
        lineData2.setValueTextColor(getResources().getColor(R.color.textGray));
        lineData2.enableDashedLine(5f, 5f, 0f);
        lineData2.setDrawCircleHole(true);
        lineData2.setCircleRadius(3);
        lineData2.setValueTextSize(12);

        // lineData1 is added last, so today's single point is drawn over the two lines.
        LineData lineData3 = new LineData(lineData, lineData2, lineData1);
        lineData3.setValueFormatter(new MyValueFormatter());
        mLineChart.setData(lineData3);
    }

    @Override
    public void onClick(View v) {
        // INVISIBLE rather than GONE keeps both charts and indicators in the layout, so switching
        // tabs does not shift the page.
        switch (v.getId()) {
            case R.id.home_tv_regular:
                mIndiRegular.setVisibility(View.VISIBLE);
                mBarChart.setVisibility(View.VISIBLE);
                mIndiPercent.setVisibility(View.INVISIBLE);
                mLineChart.setVisibility(View.INVISIBLE);
                break;
            case R.id.home_tv_percent:
                mIndiRegular.setVisibility(View.INVISIBLE);
                mBarChart.setVisibility(View.INVISIBLE);
                mIndiPercent.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.VISIBLE);
                break;
        }
    }

    //获得怀孕概率数据
    private float getPercentData(Calendar calendar) {
        // Looks up the pregnancy chance for one day in three tables, chosen by the value from
        // TimeUtil.dateLongDiff on the birth date. The day's offset in the cycle, dis, then
        // selects the table and index.
        float percent = 0;
        float[] age_yuejing;
        float[] age_yiyun;
        float[] age_tianchong;
        long age = TimeUtil.dateLongDiff(MyApplication.sPeriodBean.getBirth());
        // Brackets are five wide: below 25 uses the AGE_20 tables, 25 to 29 the AGE_25 tables, and
        // so on, and 45 or more uses AGE_45.
        if (age < 25) {
            age_yuejing = Constant.AGE_20_YUEJING;
            age_yiyun = Constant.AGE_20_YIYUN;
            age_tianchong = Constant.AGE_20_TIANCHONG;
        } else if (age < 30) {
            age_yuejing = Constant.AGE_25_YUEJING;
            age_yiyun = Constant.AGE_25_YIYUN;
            age_tianchong = Constant.AGE_25_TIANCHONG;
        } else if (age < 35) {
            age_yuejing = Constant.AGE_30_YUEJING;
            age_yiyun = Constant.AGE_30_YIYUN;
            age_tianchong = Constant.AGE_30_TIANCHONG;
        } else if (age < 40) {
            age_yuejing = Constant.AGE_35_YUEJING;
            age_yiyun = Constant.AGE_35_YIYUN;
            age_tianchong = Constant.AGE_35_TIANCHONG;
        } else if (age < 45) {
            age_yuejing = Constant.AGE_40_YUEJING;
            age_yiyun = Constant.AGE_40_YIYUN;
            age_tianchong = Constant.AGE_40_TIANCHONG;
        } else {
            age_yuejing = Constant.AGE_45_YUEJING;
            age_yiyun = Constant.AGE_45_YIYUN;
            age_tianchong = Constant.AGE_45_TIANCHONG;
        }
        // 距上次经期开始日的天数，按周期取余
        long dis = TimeUtil.dateDiff(TimeUtil.dateToString(calendar.getTime()), MyApplication.sPeriodBean.getLast())
                % MyApplication.sPeriodBean.getPeriod();

        if (dis - MyApplication.sPeriodBean.getPeriod() >= 0) {
            dis = dis - MyApplication.sPeriodBean.getPeriod();
        }
        // Java's % keeps the dividend's sign, so dis lies strictly between −period and period.
        // Example: a difference of −30 with period 28 gives −2, which reads age_tianchong[12] or
        // age_yiyun[13].
        if (dis < 0) { //经前怀孕几率
            if (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration() > 15) {
                percent = age_tianchong[(int) dis + 14];
            } else {
                percent = age_yiyun[(int) dis + 15];
            }
        } else if (dis == 0 || dis < MyApplication.sPeriodBean.getDuration()) { //经期怀孕几率
            percent = age_yuejing[0];
        } else {
            if (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration() <= 15) {
                // With dis already below period, this reduces to dis − period + 15. Example:
                // period 28, duration 14, dis 20 gives 20 − 28 + 15 = 7. That matches the negative
                // branch for the same day, where (20 − 28) + 15 is also 7.
                int index = (int) (dis % MyApplication.sPeriodBean.getPeriod()
                        - MyApplication.sPeriodBean.getDuration());
                index += 15 - (MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration());
                percent = age_yiyun[index];
            } else {
                // Example with period 30 and duration 5: earliest is 25 and dayOvul is (25 − 15) /
                // 2 = 5. dis 7 gives dayNum 2 and age_tianchong[16]. dis 12 gives dayNum 7 and
                // age_yiyun[2]. Here dayNum 5 through 19 maps to age_yiyun[0] through [14].
                int earliest = MyApplication.sPeriodBean.getPeriod() - MyApplication.sPeriodBean.getDuration();
                int dayNum = (int) (dis - MyApplication.sPeriodBean.getDuration());
                int dayOvul = (earliest - 15) / 2;
                if (dayNum < dayOvul) {
                    percent = age_tianchong[14 + dayNum];
                } else if (dayNum >= dayOvul && dayNum < dayOvul + 15) {
                    percent = age_yiyun[dayNum - dayOvul];
                } else {
                    // This branch counts from dis, not dayNum. With the numbers above, dis 27
                    // gives 14 − (27 − 20) = 7, so age_tianchong[7]. A negative result falls back
                    // to the period-day value.
                    int index = (int) (14 - (dis - (dayOvul + 15)));
                    if (index < 0) {
                        percent = age_yuejing[0];
                    } else {
                        percent = age_tianchong[index];
                    }
                }
            }
        }
        // Logs the day of the month with its percent under the tag "test".
        Log.i("test", calendar.get(Calendar.DATE) + ".." + percent + "%");
        return percent;
    }

}
