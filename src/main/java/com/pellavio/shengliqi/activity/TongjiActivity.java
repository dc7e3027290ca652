/*
 * Shows this week's water statistics, read from DrinkRecord rows in the LitePal database, along
 * with an optional banner ad. onCreate calls initDrinkChart, which first runs upDataWeekDrinkData.
 * That fills the per-day totals in weekDrinkInfo and the bar colors in colorsArr, and sets the
 * summary text views; the column chart is then built from those two arrays. The week runs from
 * Monday to today, and getNDaysCount and getNDaysList build it from the Chinese weekday name. When
 * MyApplication.sIsOpen is set, initBannerAd loads a banner, and bindAdListener and bindDislike
 * put its rendered view into mExpressContainer or remove it again.
 */
package com.pellavio.shengliqi.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.TimeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pellavio.shengliqi.MyApplication;
import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.bean.DrinkRecord;
import com.pellavio.shengliqi.databinding.ActivityTongjiBinding;
import com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.pellavio.shengliqi.view.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.pellavio.shengliqi.view.AAChartCoreLib.AAOptionsModel.AAOptions;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class TongjiActivity extends AppCompatActivity  {

    private ActivityTongjiBinding binding;
    private AAChartView aaChartView;
    private FrameLayout mExpressContainer;

    /**
     * Application instance, used here to read today's intake through getMlDrinked.
     */
    private MyApplication myApplication;

    /**
     * One slot per weekday, from index 0 for Monday to 6 for Sunday, holding that day's ml; days
     * with no record stay 0.
     */
    private Object[] weekDrinkInfo = new Object[]{0,0,0,0,0,0,0};
    /**
     * Bar colors indexed like weekDrinkInfo. A day with a record gets "#3E5BFF" when its isGet
     * flag is true and "#DA271F" otherwise; days without a record keep the starting colors listed
     * here.
     */
    private String[] colorsArr =  new String[]{"#DA271F", "#DA271F", "#DA271F", "#3E5BFF", "#3E5BFF", "#3E5BFF", "#3E5BFF"};



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTongjiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleBarColor(this);

        myApplication = (MyApplication) getApplication();

        aaChartView = binding.AAChartView;
        mExpressContainer = binding.mExpressContainer;

        initDrinkChart();

        // The banner is requested only when MyApplication.sIsOpen is set; otherwise
        // mExpressContainer stays empty.
        if (MyApplication.sIsOpen){
            initBannerAd();
        }

        binding.ivBack.setOnClickListener(view -> finish());

    }
    /**
     * Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window
     * paint the status bar itself, so setStatusBarColor can turn it black on API 21 and above.
     */
    public void setTitleBarColor(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(activity.getResources().getColor(R.color.black));
        }
    }




    /**
     * Clears any earlier banner and requests one express banner at 360x64. Nothing shows until
     * onRenderSuccess adds the ad's view, and load errors are only logged, which leaves the
     * container empty.
     */
    private void initBannerAd() {
        mExpressContainer.removeAllViews();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(360,64)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("TAG", "onError: "+code+"    "+message );
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only the first ad in the list is used, matching setAdCount(1).
                TTNativeExpressAd ad = ads.get(0);
                ad.render();
                // Gives the banner a 10000 ms slide interval before its listeners are attached.
                ad.setSlideIntervalTime(10000);
                bindAdListener(ad);

            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {


            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView","render fail:");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Each successful render replaces the container's content, so it holds at most one
                // ad view.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 仅下载类广告设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Only download-type ads get the download listener below.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });


    }

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        ad.setDislikeCallback(TongjiActivity.this, new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason removes the banner from the screen.
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });

    }


    /**
     * 本周饮水柱状图
     */
    private void initDrinkChart(){
        // Must run first, because the chart model below reads weekDrinkInfo and colorsArr, which
        // this call fills.
        upDataWeekDrinkData();

        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column" )
                .animationType("bounce")
                .title("")
                .backgroundColor("#FFFFFF")
                .categories(new String[]{"周一","周二","周三","周四","周五","周六","周日"})
                .dataLabelsEnabled(true)
                .tooltipValueSuffix("ml")
                .yAxisTitle("")
                .colorsTheme(colorsArr)
                .yAxisGridLineWidth(1f)
                .xAxisGridLineWidth(1f)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name("当天")
                                .colorByPoint(true)
                                .data(weekDrinkInfo),
                });


        // The options are derived from the model and then have the legend turned off; the view is
        // drawn with the model and then drawn again with these options.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.legend.enabled(false)
                .align("right")
                .layout("vertical")
                .verticalAlign("top");

        aaChartView.aa_drawChartWithChartModel(aaChartModel);
        aaChartView.aa_drawChartWithChartOptions(aaOptions);


    }

    //刷新一周数据
    private void upDataWeekDrinkData(){
        // allRecords gathers every row for this week's days. The weekly sum therefore counts all
        // of a day's rows, while the chart uses only the first row.
        List<DrinkRecord> allRecords = new ArrayList<>();

        List<String> list ;
        String timeStr;
        long todayMills  = System.currentTimeMillis();
        // 今天 yyyy-MM-dd
        timeStr  = TimeUtils.millis2String(todayMills,"yyyy-MM-dd");
        // 周几
        String weekstr = TimeUtils.getChineseWeek(todayMills);
        // nDays is 1 for Monday up to 7 for Sunday, so the list runs from Monday to today; on a
        // Wednesday, for example, nDays is 3 and the list holds Monday, Tuesday and Wednesday.
        int nDays = getNDaysCount(weekstr);
        list = getNDaysList(timeStr,nDays);

        List<DrinkRecord> allDrinkRecords = LitePal.findAll(DrinkRecord.class);
        // With an empty table the loop is skipped and every bar stays at 0.
        if (allDrinkRecords.size() > 0){
            for (String s : list) {
                List<DrinkRecord> retrieveList = LitePal.where("day like ?",s).find(DrinkRecord.class);
                allRecords.addAll(retrieveList);

                // Turns the date back into its weekday to get the array index; Tuesday, for
                // example, gives 2 - 1 = 1.
                int day = getNDaysCount(TimeUtils.getChineseWeek(s,new SimpleDateFormat("yyyy-MM-dd"))) - 1;

                if (retrieveList.size() != 0){
                    weekDrinkInfo[day] = retrieveList.get(0).getMl();
                    colorsArr[day] = retrieveList.get(0).isGet() ? "#3E5BFF" :"#DA271F";
                }
            }
        }
        //一周总量
        int drinkCount = 0;
        for (DrinkRecord allRecord : allRecords) {
            drinkCount+=allRecord.getMl();
        }

        //完成达标天数
        List<DrinkRecord> dabiao = LitePal.where("isGet = ?","1").find(DrinkRecord.class);
        binding.tvDabiao.setText(dabiao.size()+"天");
        //本周平均每天多少ml
        binding.tvMlAvg.setText(drinkCount/getNDaysCount(weekstr)+"ml");

        //今日饮水量
        binding.tvTodayDrink.setText(myApplication.getMlDrinked()+"ml");
        //本周总饮水量
        binding.tvWeekDrink.setText(drinkCount+"ml");

        //连续达标天数
        List<DrinkRecord> isGetToday = LitePal.where("day like ?",timeStr).find(DrinkRecord.class);
        // If today has a record, its continueDays is shown. Without one, yesterday's streak still
        // shows if yesterday's goal was reached; otherwise, or when yesterday has no record, 0
        // days is shown.
        if (isGetToday.size()==0){
            List<DrinkRecord> yesterdayRecords = LitePal.where("day like ?", getYesterday()).find(DrinkRecord.class);
            if (yesterdayRecords.size()>0){
                DrinkRecord drinkRecord = yesterdayRecords.get(0);
                if (drinkRecord.isGet()){
                    binding.tvLianxu.setText(drinkRecord.getContinueDays()+"天");
                }else {
                    binding.tvLianxu.setText("0天");
                }
            }else {
                binding.tvLianxu.setText("0天");
            }
        }else {
            DrinkRecord drinkRecord = isGetToday.get(0);
            binding.tvLianxu.setText(drinkRecord.getContinueDays()+"天");
        }




    }



    /**
     * 获得昨天的日期
     */
    public static String getYesterday(){
        // Steps one calendar day back from now in the default time zone and formats the result as
        // yyyy-MM-dd, the format used in the day column.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return  TimeUtils.date2String(cal.getTime(),"yyyy-MM-dd");
    }


    /**
     * 从 time 往前共 nday 天的日期列表（含 time）
     * @param time yyyy-MM-dd
     */
    public List<String> getNDaysList(String time,int nday) {
        // Steps back nday - 1 days so the range includes time itself; nday 3, for example, gives
        // three entries running from two days before time to time.
        nday = nday - 1;
        List<String> list = new ArrayList<>();
        DateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date beginDate ;
            //结束日期往前n天
            Date endTime = dft.parse(time);
            Calendar calendarNext = Calendar.getInstance();
            calendarNext.setTime(endTime);
            calendarNext.add(Calendar.DATE, -nday);
            beginDate = calendarNext.getTime();
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTime(beginDate);
            Calendar endDates = Calendar.getInstance();
            endDates.setTime(endTime);
            // The end bound is the day after time, so the before() check still admits time's own
            // day.
            endDates.add(Calendar.DATE, 1);

            while (currentDate.before(endDates)) {
                String str = dft.format(currentDate.getTime());

                list.add(str);
                currentDate.add(Calendar.DAY_OF_YEAR, 1);

            }
        } catch (ParseException e) {
            // On a parse failure the list comes back empty. An nday of 0 or less also gives an
            // empty list, since the start is then not before the end.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Maps a Chinese weekday name to 1 for Monday through 6 for Saturday; any other string,
     * Sunday's name included, gives 7.
     */
    public int getNDaysCount(String zh){
        int n = 7;
         switch (zh){
             case "周一":
                 n = 1;
                 break;
             case "周二":
                 n = 2;
                 break;
             case "周三":
                 n = 3;
                 break;
             case "周四":
                 n = 4;
                 break;
             case "周五":
                 n = 5;
                 break;
             case "周六":
                 n = 6;
                 break;
             default:
                 n = 7;
         }
        return n;
    }


}
