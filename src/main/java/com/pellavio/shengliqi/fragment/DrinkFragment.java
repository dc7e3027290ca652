/*
 * Tracks daily water intake on one tab. It shows the day's target and the amount drunk as a wave
 * progress bar, lists reminder hours and can show a banner ad. updatePageShow reads the
 * PersonSetting row with id 1 and today's DrinkRecord through LitePal, copies the target and
 * amount into the shared MyApplication, builds the sorted remindTimes list and picks the next
 * reminder. Two dialogs, one for the target and one for logging a drink, write back to those same
 * rows and keep each record's reached flag and consecutive-day count in step, then redraw the bar
 * from MyApplication. A minute-tick receiver is registered with each view and unregistered in
 * onDestroyView; it reads remindTimes to post notifications and advance the next-reminder text.
 */
package com.pellavio.shengliqi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import cn.cyrara.widget.scrollpicker.ScrollPickerView;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pellavio.shengliqi.MyApplication;
import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.activity.TongjiActivity;
import com.pellavio.shengliqi.adapter.ScrollDrinkAdapter;
import com.pellavio.shengliqi.bean.DrinkRecord;
import com.pellavio.shengliqi.bean.PersonSetting;
import com.pellavio.shengliqi.databinding.FragmentDrinkBinding;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class DrinkFragment extends Fragment{

    /**
     * View binding for the layout; set in onCreateView and used by every UI update, including the
     * receiver callback.
     */
    private FragmentDrinkBinding binding;
    /**
     * Picker adapter for whichever dialog was bound last. Each dialog's onBind replaces it, and
     * that dialog's confirm button reads the selected value through this field when tapped.
     */
    private ScrollDrinkAdapter adapter;
    /**
     * Reminder times as zero-padded "HH:00" strings in ascending order. The list is cleared and
     * rebuilt on each updatePageShow and read by mTimeUpdateReceiver every minute.
     */
    private List<String> remindTimes = new ArrayList<>();
    /**
     * Holds the app-wide target and today's amount drunk, which upDateProgress reads to draw the
     * bar.
     */
    private MyApplication myApplication;
    /**
     * Banner ad slot. It is emptied before each load, filled on render success and emptied again
     * when the user dismisses the ad.
     */
    private FrameLayout mExpressContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before updatePageShow and the listeners below touch its views.
        binding =  FragmentDrinkBinding.inflate(inflater, container, false);
        myApplication = (MyApplication)getActivity().getApplication();
        mExpressContainer = binding.mExpressContainer;
        //加载banner广告
        if (MyApplication.sIsOpen){
            // Banner loading runs only when the app-wide sIsOpen flag is set; otherwise the
            // container stays empty.
            initBannerAd();

        }

        //更新页面数据显示
        updatePageShow();

        //注册系统分钟更新广播接收器
        registerUpdateTimeReceiver();
        //点击设置每天喝水目标
        binding.rlChooseTarget.setOnClickListener(v -> chooseDialog());
        //点击记录喝水量
        binding.btnDrink.setOnClickListener(v -> toDrink());
        //打开统计页面
        binding.ivTongji.setOnClickListener(v -> startActivity(new Intent(getActivity(), TongjiActivity.class)));

        return binding.getRoot();
    }

    private void initBannerAd(){
        // Clears any earlier banner so a reload never stacks two ads.
        mExpressContainer.removeAllViews();
        // Requests one express banner sized 360 by 64; the ad view is added later, in
        // onRenderSuccess, not here.
        TTAdSdk.getAdManager().createAdNative(getActivity()).loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(360, 64)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged, and the container stays empty.
                Log.e("TAG", "onError: "+ message );
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Only one ad is requested, so the first list entry is the banner.
                TTNativeExpressAd ad = ads.get(0);
                //开始渲染 将广告界面显示在自定义的广告view上
                ad.render();
                //自动刷新时间
                ad.setSlideIntervalTime(10000);
                //绑定banner广告事件
                bindAdListener(ad);
            }
        });
    }


    /**
     * Wires render and dislike callbacks, plus download callbacks for download-type ads. Render
     * success is the only place the ad view enters the container.
     */
    private void bindAdListener(TTNativeExpressAd ad){
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {


            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Removes any previous view first, so each rendered or refreshed banner replaces
                // the last one.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);

            }
        });

        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告需要下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            // Non-download ads need no download listener, so setup ends here.
            return;
        }
        // The download callbacks are empty; they only give download-type ads a listener.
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

    /**
     * When the user picks a dislike reason the banner is removed from the container; show and
     * cancel do nothing.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle){
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                mExpressContainer.removeAllViews();
            }
            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * 更新页面显示
     */
    private void updatePageShow(){
        //时间数据清零   要提醒喝水的时间
        remindTimes.clear();
        //设置数据显示
        PersonSetting personSetting = LitePal.find(PersonSetting.class,1);
        //显示每天喝水目标
        int targetToShow =personSetting.getDrinkTarget();
        // The target is in millilitres and shown with an ml suffix. The same value then goes to
        // MyApplication, so the progress bar and the drink dialog use it.
        binding.tvTarget.setText(targetToShow+"ml");
        //全局变量设置每天目标
        myApplication.setDrinkTarget(targetToShow);

        // One timestamp feeds both the HH:mm used to pick the next reminder and the yyyy-MM-dd key
        // used to find today's record, so both describe the same moment.
        long nowStamp = System.currentTimeMillis();
        String nowTime = TimeUtils.millis2String(nowStamp,"HH:mm");
        //设置提醒信息
        if (personSetting.isTimeRemind() && personSetting.getDuration()>0){
            // Reminders are whole hours from a base of 8, stepping by the duration in hours and
            // stopping once past 22; 8 itself is never added. Example: duration 3 gives 11, 14,
            // 17, 20, then 23 exceeds 22 and the loop breaks. The duration > 0 check above is what
            // keeps this loop from running forever.
            int nowGet = 8 ;
            while (nowGet <=22){
                nowGet +=personSetting.getDuration();
                if (nowGet>22){
                    break;
                }
                remindTimes.add(getTimeDurationString(nowGet));
            }
        }
        //排序
        Collections.sort(remindTimes, (o1, o2) -> {
            //提醒时间由 时：分 转换到 小时：分钟，便于比较大小
            String realO1 = o1.replace(":","");
            String realO2 = o2.replace(":","");
                // Example: "09:00" becomes 900 and "14:00" becomes 1400, so integer subtraction
                // puts 09:00 first.
                return Integer.parseInt(realO1)-Integer.parseInt(realO2);
        });
        //显示当天喝水记录   已喝量
        String today = TimeUtils.millis2String(nowStamp,"yyyy-MM-dd");
        // The day column is matched with LIKE on a plain date string with no wildcards, so only
        // rows for exactly today's date match, and only the first match is used.
        List<DrinkRecord> todayRecords = LitePal.where("day like ?",today).find(DrinkRecord.class);
        // No record for today means nothing drunk yet, so the bar starts at 0.
        if (todayRecords.size() == 0){
            //当天未喝水
            myApplication.setMlDrinked(0);
        }else {
            //查询当天喝水记录
            myApplication.setMlDrinked(todayRecords.get(0).getMl());
        }

        //刷新进度条数据
        upDateProgress();

       //宏观的下次时间
        if (remindTimes.size() >0){
            // Defaults to the earliest reminder, which stays shown once every reminder today has
            // passed; "00:00" means no reminders exist.
            binding.tvNextTime.setText(remindTimes.get(0));
        }else {
            binding.tvNextTime.setText("00:00");
        }
        for (String time:remindTimes) {
            //换成小时+分钟形式，因为连续，便于比较大小
            String realTime = time.replace(":","");
            String realNow = nowTime.replace(":","");
            // The match must be strictly later. At 14:00 exactly, 1400 > 1400 is false, so the
            // 14:00 reminder is skipped and the next one shown. Because the list is sorted, the
            // first hit is the nearest upcoming reminder.
            if (Integer.parseInt(realTime) >Integer.parseInt(realNow)){
                    binding.tvNextTime.setText(time);
                    break;
            }
        }
    }

    /**
     * 根据数字返回字符分钟安放时间表示   例：08:00
     */
    public static String getTimeDurationString(int nowGet) {
        // Example: 9 becomes "09:00" and 14 becomes "14:00". Only one-digit hours get the leading
        // zero, which keeps the strings in the HH:mm form the receiver compares against.
        String result = nowGet+"";
        if (result.length() == 1){
            return 0+result+":00";
        }
        return result+":00";
    }

    /**
     * 设置总共喝水目标  dialog
     */
    private void chooseDialog(){
        // Shows the shared drink dialog layout, with its default title and button text, as the
        // target picker.
        CustomDialog.show((AppCompatActivity) getActivity(), R.layout.dialog_drink, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ScrollPickerView scrollDrink = v.findViewById(R.id.scroll_drink);
                TextView btnSet = v.findViewById(R.id.btn_adddrink);
                ImageView dismiss = v.findViewById(R.id.iv_dismiss);
                //确定按钮
                btnSet.setOnClickListener(btnSetView -> {
                    //获取选的目标
                    int target = Integer.parseInt(adapter.getItem(scrollDrink.getSelectedPosition()));
                    //全局变量更新   进度条显示更新
                    myApplication.setDrinkTarget(target);
                    //直接更新设置
                    PersonSetting personSetting = LitePal.find(PersonSetting.class,1);
                    // The target is saved to the settings row so later updatePageShow calls and
                    // new DrinkRecords use it.
                    personSetting.setDrinkTarget(target);
                    personSetting.save();
                    //查找今日数据 改目标   改连续天数
                    String today = TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM-dd");
                    //查询当天的数据
                    List<DrinkRecord> recordList = LitePal.where("day like ?",today).find(DrinkRecord.class);
                    // Without a record for today only the setting changes; the record takes the
                    // new target when the first drink is logged.
                    if (recordList.size() >0){
                        //当天  记录表已经有数据
                        DrinkRecord todayRecord = LitePal.find(DrinkRecord.class,recordList.get(0).getId());
                        //更新这天的目标，影响连续天数设置
                        todayRecord.setTodayTarget(target);
                        //原先是达标状态
                        if (todayRecord.isGet()){
                            //更新后如果目标比喝的多，那就是超过未达标状态
                            if (todayRecord.getMl()<target){
                                //超过改为未达标
                                todayRecord.setGet(false);
                                //连续天数减一
                                todayRecord.setContinueDays(todayRecord.getContinueDays()-1);
                            }
                        }else {
                            //原先是未达标状态，看修改后是否达标
                            if (todayRecord.getMl()>=target){
                                //已经达标
                                todayRecord.setGet(true);
                                //连续天数加一
                                todayRecord.setContinueDays(todayRecord.getContinueDays()+1);
                            }
                        }
                        // Changing the target can flip today's reached flag, and the streak moves
                        // with it by one. Example: 1800 ml drunk and streak 5; raising the target
                        // from 1500 to 2000 gives not reached and streak 4, and lowering it back
                        // to 1500 restores reached and 5.
                        todayRecord.save();
                    }
                    //当前显示目标数据改变
                    binding.tvTarget.setText(target+"ml");
                    //进度条改变
                    upDateProgress();

                    // The dialog closes only after the setting, the record and the bar are
                    // updated.
                    dialog.doDismiss();
                });
                dismiss.setOnClickListener(dismissView -> dialog.doDismiss());
                // The adapter is created after the click listener is set; this works because the
                // listener reads the adapter field only when tapped. Position 8 is preselected.
                adapter = new ScrollDrinkAdapter(1200,4500);
                scrollDrink.setAdapter(adapter);
                scrollDrink.setSelectedPosition(8);
            }
        });
    }


    /**
     * 喝水对话框
     *  选择喝水的量  之后改数据库
     */
    private void toDrink() {
        // Reuses the target dialog layout, retitling it and relabeling its button for logging one
        // drink.
        CustomDialog.show((AppCompatActivity)getActivity(), R.layout.dialog_drink, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                //标题改为“此次喝水量”
                TextView drinkTitle = v.findViewById(R.id.tv_drink_title);
                drinkTitle.setText("此次喝水量");
                ScrollPickerView scrollDrink = v.findViewById(R.id.scroll_drink);
                TextView btnAdd = v.findViewById(R.id.btn_adddrink);
                //按钮改为确定录入喝水量
                btnAdd.setText("确认喝水");
                ImageView dismiss = v.findViewById(R.id.iv_dismiss);

                //确定录入喝水量
                btnAdd.setOnClickListener(btnAddView -> {
                    //当前时间戳
                    long nowStamp = System.currentTimeMillis();
                    //记录当天日期节点
                    String today = TimeUtils.millis2String(nowStamp,"yyyy-MM-dd");
                    //记录昨天日期节点
                    String yesterday = getYesterday();
                    //当前喝水选项记录
                    int nowDrink = Integer.parseInt(adapter.getItem(scrollDrink.getSelectedPosition()));
                    //取用当前设置的目标，是个全局变量
                    int target = myApplication.getDrinkTarget();
                    //先查询今天的喝水数据
                    List<DrinkRecord> recordList = LitePal.where("day like ?",today).find(DrinkRecord.class);
                    // First drink of the day: a new record is built, and its streak is derived
                    // from yesterday's record.
                    if (recordList.size() == 0){
                        //今天完全没有喝水
                        DrinkRecord record = new DrinkRecord();
                        //数据库存入
                        record.setId(nowStamp);
                        // The amount starts at this drink alone; later drinks today add to it in
                        // the else branch.
                        record.setMl(nowDrink);
                        record.setDay(today);
                        //记录当天目标
                        record.setTodayTarget(target);
                        //标记今天是否超过目标
                        record.setGet(nowDrink >= target);
                        //查询昨天记录
                        List<DrinkRecord> yesterdayList = LitePal.where("day like ?",yesterday).find(DrinkRecord.class);
                        // Without a record for yesterday the streak restarts at 1 if this first
                        // drink reaches the target, else at 0.
                        if (yesterdayList.size() == 0){
                            //没有昨天记录  今天第一天
                            if (nowDrink >= target){
                                //第一天就达标了
                                record.setContinueDays(1);
                            }else {
                                record.setContinueDays(0);
                            }
                        }else {
                            //昨天有记录
                            DrinkRecord yesterdayRecord = yesterdayList.get(0);
                            // A reached yesterday carries its streak. Example: yesterday 4, today
                            // 2000 of 2000 gives 5, while today 300 of 2000 keeps 4 so that a
                            // later drink reaching the target can make it 5. An unreached
                            // yesterday starts over at 1 or 0.
                            if (yesterdayRecord.isGet()){
                                //昨天是达标状态
                                if (nowDrink >=target){
                                    //今天也达标了，那天数加一
                                    record.setContinueDays(yesterdayRecord.getContinueDays()+1);
                                }else {
                                    //今天未达标，天数继承昨天
                                    record.setContinueDays(yesterdayRecord.getContinueDays());
                                }
                            }else {
                                //昨天也是未达标状态，看今天是否能达标
                                if (nowDrink >= target){
                                    //天数从一开始
                                    record.setContinueDays(1);
                                }else {
                                    //今天不达标，天数设置为零
                                    record.setContinueDays(0);
                                }
                            }
                        }
                        record.save();
                    }else {
                        //当天有数据，喝过水啦
                        //这是今天应有的数据
                        DrinkRecord todayRecord = LitePal.find(DrinkRecord.class,recordList.get(0).getId());
                        //更新这天的目标
                        todayRecord.setTodayTarget(target);
                        //判断现在时候是达标状态
                        if (!todayRecord.isGet()){
                            //今天还未达标，看加上这次是否达标
                            if (todayRecord.getMl()+nowDrink >= target){
                                //达标啦
                                todayRecord.setGet(true);
                                //天数加一
                                todayRecord.setContinueDays(todayRecord.getContinueDays()+1);
                            }
                        }
                        //累加总量
                        todayRecord.setMl(todayRecord.getMl()+nowDrink);
                        // The streak grows only on the drink that first crosses the target.
                        // Example: 1500 drunk plus 600 against 2000 flips reached and adds one;
                        // later drinks add to ml without touching the streak.
                        todayRecord.save();
                    }

                    //全局记录更新今日已喝水量
                    if (recordList.size() == 0){
                        //今天没有喝水
                        myApplication.setMlDrinked(nowDrink);
                    }else {
                        //今天已经最少喝过一次水
                        DrinkRecord drinkRecord = LitePal.find(DrinkRecord.class,recordList.get(0).getId());
                        // Today's total is reread from the database after the save, so the shown
                        // amount includes this drink.
                        myApplication.setMlDrinked(drinkRecord.getMl());
                    }

                    upDateProgress();
                    dialog.doDismiss();
                });
                dismiss.setOnClickListener(dismissView -> dialog.doDismiss());
                // A new adapter built with 100 and 1000 replaces the field, so the confirm handler
                // reads from this picker's adapter rather than the target dialog's.
                adapter = new ScrollDrinkAdapter(100,1000);
                scrollDrink.setAdapter(adapter);
            }
        });
    }

    /**
     * 获取昨天日期
     */
    public String getYesterday(){
        // Subtracting one DATE crosses month and year borders, so the first of a month yields the
        // last day of the previous month.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE,-1);
        Date date = calendar.getTime();
        // Uses the same yyyy-MM-dd format as the day column, so the result can be matched against
        // stored records.
        return TimeUtils.date2String(date,"yyyy-MM-dd");
    }



    /**
     * Runs once a minute on time ticks. The time-changed action in its filter fails the tick check
     * below and does nothing.
     */
    BroadcastReceiver mTimeUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                //获取当前系统 时间戳
                long currentTime = System.currentTimeMillis();
                //换算成拼接的方便对比的时：分
                String currentTimeText = TimeUtils.millis2String(currentTime,"HH:mm");
                // Matches only at the exact minute of a reminder, such as 14:00; other ticks just
                // refresh the next-reminder text.
                if (remindTimes.contains(currentTimeText)){
                    //提醒喝水啦  发通知
                    PersonSetting  personSetting = LitePal.find(PersonSetting.class,1);
                    Utils.Consumer<NotificationCompat.Builder>  builder = builder1 -> builder1.setSmallIcon(R.mipmap.ic_launcher)//设置图标
                            .setContentText("到达预定的喝水时间  "+currentTimeText);
                    // The notification is posted only when the setting allows it; the
                    // next-reminder text updates either way.
                    if (personSetting.isNotify()){
                        NotificationUtils.notify("notify", (int)currentTime/1000,builder);
                    }
                    //下个提醒时间TextView需要更新
                    for (String time:remindTimes) {
                        // Strictly later than now, so at 14:00 the text moves on to the following
                        // reminder. After the last reminder the text keeps its earlier value.
                        if (Integer.parseInt(time.replace(":",""))> Integer.parseInt(currentTimeText.replace(":",""))) {
                            binding.tvNextTime.setText(time);
                            break;
                        }
                    }
                }else {
                    // Each tick picks the nearest later reminder again, so the text advances as
                    // hours pass even without a match.
                    for (String time:remindTimes) {
                        //换成小时+分钟形式，因为连续，便于比较大小
                        if (Integer.parseInt(time.replace(":",""))>
                                Integer.parseInt(currentTimeText.replace(":",""))){
                            binding.tvNextTime.setText(time);
                            break;
                        }
                    }
                }

            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads settings and today's record each time the page becomes visible.
        if (isVisibleToUser){
            updatePageShow();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // MainActivity switches tabs by hide and show, so the page is refreshed here.
            updatePageShow();
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is registered again with each new view in onCreateView.
        getActivity().unregisterReceiver(mTimeUpdateReceiver);
        super.onDestroyView();
    }

    /**
     * 注册时间变化广播接收器
     */
    private void registerUpdateTimeReceiver(){
        // The receiver is registered on the host activity, so it must be unregistered in
        // onDestroyView.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        //排序
        Collections.sort(remindTimes, (o1, o2) -> {
            //提醒时间由 时：分 转换到 小时：分钟，便于比较大小
            String realO1 = o1.replace(":","");
            String realO2 = o2.replace(":","");
            return Integer.parseInt(realO1)-Integer.parseInt(realO2);
        });
        // Registration follows the sort, so the first tick sees remindTimes in the ascending order
        // that the receiver's first-later search needs.
        getActivity().registerReceiver(mTimeUpdateReceiver,intentFilter);
    }


    //进度条设置数据
    private void upDateProgress(){
        // Progress is a whole percentage of the target, taken from the shared MyApplication
        // values.
        int target = myApplication.getDrinkTarget();
        int drinked = myApplication.getMlDrinked();
        binding.tvDrinked.setText(drinked + "ml");
        // Meeting or passing the target caps the bar at 100. This branch also covers a target of
        // 0, so the division below runs only when the target exceeds the amount.
        if (target <= drinked){
            binding.waveProgress.setProgress(100);
        }else {
            // Integer math truncates: 500 of 2000 gives 25, and 1999 of 2000 gives 99.
            binding.waveProgress.setProgress(drinked *100/target);
        }
    }


}
