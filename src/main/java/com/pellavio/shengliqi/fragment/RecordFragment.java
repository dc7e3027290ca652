/*
 * Shows a month calendar where the user logs, for the selected day, a count picked from a wheel in
 * a bottom popup and a pain level of one to five tapped on five icons, and marks whether that day
 * is a period day. Day records live in mDataMap, keyed by TimeUtil.dateToString of the date, and
 * after every change the whole map is written as one JSON string under the "pain" preference.
 * Period state is shared through PeriodUtil's static fields: getPeriodType fills MONTH_LIST for a
 * year and month, the switch reads it, and notifyCalendar redraws the calendar. When
 * MyApplication.sIsOpen is set, a banner ad is loaded into mBanner and destroyed along with the
 * view.
 */
package com.pellavio.shengliqi.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.contrarywind.view.WheelView;
import com.pellavio.shengliqi.MyApplication;
import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.adapter.MyPainter;
import com.pellavio.shengliqi.bean.RecordBean;
import com.pellavio.shengliqi.config.Constant;
import com.pellavio.shengliqi.utils.PeriodUtil;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;
import com.pellavio.shengliqi.utils.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Acts as the single click listener for the five icons, the count row, the switch and the popup's
 * two buttons; onClick tells them apart by view id.
 */
public class RecordFragment extends Fragment implements View.OnClickListener {

    private View mRootView;
    private MonthCalendar mCalendar;
    private Switch mGone;
    private TextView mGoneTv;
    private TextView mLoveTv;
    private WheelView mWheelView;
    private View mLove;
    private TextView mDateTv;
    private PopupWindow mPopupWindow;
    private View mDurationView;
    /**
     * Wheel labels, one per Constant.LOVE value in order with the 次 suffix, so the wheel's
     * selected index also indexes this list.
     */
    private ArrayList<String> mLoveList = new ArrayList<>();
    private ImageView mThunder1, mThunder2, mThunder3, mThunder4, mThunder5;
    /**
     * Day records keyed by date string; null until onCreateView reads the "pain" preference, and
     * rebuilt from it for each new view.
     */
    private Map<String, RecordBean> mDataMap;
    private TTAdNative mTTAdNative;
    /**
     * The loaded banner ad, kept so onDestroyView can release it; set only after a load returns at
     * least one ad.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set by the first download progress callback and never reset in this class.
     */
    private boolean mHasShowDownloadActive = false;
    private FrameLayout mBanner;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.fragment_record, container, false);
        mCalendar = mRootView.findViewById(R.id.record_calender);
        mDateTv = mRootView.findViewById(R.id.record_month_tv);
        MyPainter myPainter = new MyPainter(getContext(), mCalendar);
        mCalendar.setCalendarPainter(myPainter);
        // Formats the month header as a four-digit year, 年, a two-digit month and 月.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        mCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // The header and MONTH_LIST are recomputed only when the calendar reports a year
                // or month other than PeriodUtil.year and PeriodUtil.month; picking another day
                // within the same month skips this.
                if (year != PeriodUtil.year || month != PeriodUtil.month) {
                    mDateTv.setText(format.format(localDate.toDate()));
                    PeriodUtil.getPeriodType(year, month);
                }
                String key = TimeUtil.dateToString(localDate.toDate());
                // A day with a record shows its stored count and pain level; any other day shows a
                // count of 0 and all five icons empty.
                if (mDataMap.containsKey(key)) {
                    RecordBean recordBean = mDataMap.get(key);
                    mLoveTv.setText(recordBean.getLoveTime() + "次");
                    setPainLevel(recordBean.getPainLevel());
                } else {
                    mLoveTv.setText("0次");
                    setPainLevel(0);
                }
            }
        });
        mGone = mRootView.findViewById(R.id.record_gone);
        mGoneTv = mRootView.findViewById(R.id.record_gone_tv);
        mLove = mRootView.findViewById(R.id.record_love);
        mLoveTv = mRootView.findViewById(R.id.record_love_tv);
        mThunder1 = mRootView.findViewById(R.id.record_thunder_01);
        mThunder2 = mRootView.findViewById(R.id.record_thunder_02);
        mThunder3 = mRootView.findViewById(R.id.record_thunder_03);
        mThunder4 = mRootView.findViewById(R.id.record_thunder_04);
        mThunder5 = mRootView.findViewById(R.id.record_thunder_05);
        mBanner = mRootView.findViewById(R.id.record_banner);

        mThunder1.setOnClickListener(this);
        mThunder2.setOnClickListener(this);
        mThunder3.setOnClickListener(this);
        mThunder4.setOnClickListener(this);
        mThunder5.setOnClickListener(this);
        mLove.setOnClickListener(this);
        mGone.setOnClickListener(this);
        // One popup is built here and reused for every open. Its dismiss listener restores the
        // window alpha that onClick dims, however the popup was closed.
        mPopupWindow = new PopupWindow();
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        mDurationView = LayoutInflater.from(getContext()).inflate(R.layout.pop_duration, null, false);
        mDurationView.findViewById(R.id.pop_cancel).setOnClickListener(this);
        mDurationView.findViewById(R.id.pop_confirm).setOnClickListener(this);
        // The wheel belongs to the popup layout; its items are set each time the popup opens, not
        // here.
        mWheelView = mDurationView.findViewById(R.id.pop_scroll);
        mWheelView.setCyclic(false);
        mWheelView.setTextSize(20f);
        mWheelView.setItemsVisibleCount(8);
        mWheelView.setLineSpacingMultiplier(2);
        Calendar calendar = Calendar.getInstance();
        // Fills MONTH_LIST for today's month, the month the header is set to below, before today's
        // entry is read.
        PeriodUtil.getPeriodType(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        // MONTH_LIST is indexed by day of month minus one, so the 15th reads index 14. A period
        // day, recorded or predicted, turns the switch on.
        int i = PeriodUtil.MONTH_LIST.get(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        if (i == PeriodUtil.PERIOD_YUEJING || i == PeriodUtil.PERIOD_YUCE) {
            mGone.setChecked(true);
        } else {
            mGone.setChecked(false);
        }
        // The labels must exist before the popup can be opened.
        initData();
        // TextUtils.isEmpty covers both a missing preference and an empty string, and either one
        // starts an empty insertion-ordered map.
        String su = SharedPreferencesUtils.getString(getContext(), "pain", "");

        if (TextUtils.isEmpty(su)) {
            mDataMap = new LinkedHashMap<>();
        } else {
            // The anonymous TypeToken subclass keeps the generic map type, so Gson builds
            // RecordBean values rather than plain maps.
            Type type = new TypeToken<Map<String, RecordBean>>() {
            }.getType();
            mDataMap = new Gson().fromJson(su, type);
        }
        mDateTv.setText(format.format(calendar.getTime()));
        // With MyApplication.sIsOpen off, the container is set to GONE so it takes no layout
        // space.
        if (MyApplication.sIsOpen) {
            // Passes the code id together with 600 and 0 as the accepted express view width and
            // height.
            loadExpressAd("946005032", 600, 0);
            mBanner.setVisibility(View.VISIBLE);
        } else {
            mBanner.setVisibility(View.GONE);
        }
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        // The banner goes with the view that shows it; a new view loads its own.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Builds the labels in Constant.LOVE order, so a label's index matches the index the wheel
     * reports.
     */
    private void initData() {
        // The fragment outlives its view, so the labels of an earlier view are dropped first.
        mLoveList.clear();
        for (int i : Constant.LOVE) {
            mLoveList.add(i + "次");
        }
    }

    /**
     * Every click first resolves the selected day's key and its record, or a fresh RecordBean for
     * a day with none, so the cases below edit and save that one object. A fresh bean enters
     * mDataMap only through updateGson.
     */
    @Override
    public void onClick(View v) {
        // Takes the first checked date on the current month page as the selected day.
        String key = TimeUtil.dateToString(mCalendar.getCurrPagerCheckDateList().get(0).toDate());
        RecordBean recordBean;
        if (mDataMap.containsKey(key)) {
            recordBean = mDataMap.get(key);
        } else {
            recordBean = new RecordBean();
        }
        switch (v.getId()) {
            case R.id.record_gone:
                //当前选的是否比今天还大
                LocalDate today = new LocalDate();
                LocalDate selected = mCalendar.getCurrPagerCheckDateList().get(0);

                // By the time the click arrives the Switch has already toggled, so for a future
                // date it is flipped back and the handler returns with a toast and saves nothing.
                if (selected.isAfter(today)) {
                    ToastUtils.showShort("当前选择的日期超过了今天");
                    mGone.setChecked(!mGone.isChecked());
                    return;
                }
                // userHistory is cleared while the change is applied, then set and stored as true
                // after either branch.
                PeriodUtil.userHistory = false;
                // isChecked is the state after the toggle, so true means the user has just turned
                // the switch on.
                if (mGone.isChecked()) {
                    // The chosen date becomes the last period start. The shown month, the one of
                    // the chosen date, is recomputed, and the whole period bean is saved under
                    // "periodBean".
                    MyApplication.sPeriodBean.setLast(key);
                    PeriodUtil.getPeriodType(selected.getYear(), selected.getMonthOfYear());

                    Gson gson = new Gson();
                    String json = gson.toJson(MyApplication.sPeriodBean);
                    SharedPreferencesUtils.saveString(getContext(), "periodBean", json);


                } else {
                    // Starting at the chosen date's index, each consecutive 0 or 4 entry is
                    // rewritten to 3, stopping at the first other value. For the 10th with entries
                    // 4,4,0,1 from index 9, the result is 3,3,3,1. Only the in-memory list changes
                    // here.
                    for (int i = selected.getDayOfMonth() - 1; i < PeriodUtil.MONTH_LIST.size(); i++) {
                        if (PeriodUtil.MONTH_LIST.get(i) == PeriodUtil.PERIOD_YUCE || PeriodUtil.MONTH_LIST.get(i) == PeriodUtil.PERIOD_YUEJING)
                            PeriodUtil.MONTH_LIST.set(i, PeriodUtil.PERIOD_ZHENGCHANG);
                        else break;
                    }
                }
                PeriodUtil.userHistory = true;
                SharedPreferencesUtils.saveBoolean(getContext(), "userHistory", true);
                // Redraws the month so the changed MONTH_LIST is shown.
                mCalendar.notifyCalendar();


                break;
            case R.id.record_love:
                // Dims the window to half alpha; the popup's dismiss listener sets it back to
                // full.
                backgroundAlpha(0.5f);
                // The wheel always opens at its first item, not at the day's stored count.
                mWheelView.setCurrentItem(0);
                mWheelView.setAdapter(new ArrayWheelAdapter<String>(mLoveList));
                mPopupWindow.setContentView(mDurationView);
                mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, -1, -2);
                break;
            case R.id.pop_confirm:
                // The stored count is the wheel index, and the label shown is mLoveList at that
                // same index; for index 2 the text is the third Constant.LOVE value followed by 次.
                recordBean.setLoveTime(mWheelView.getCurrentItem());
                mLoveTv.setText(mLoveList.get(mWheelView.getCurrentItem()));
                mPopupWindow.dismiss();
                // Persists after dismissing, so the saved map includes the new count.
                updateGson(key, recordBean);
                break;
            case R.id.pop_cancel:
                mPopupWindow.dismiss();
                break;
            // Each icon sets the level to its own position, fills that many icons and saves the
            // whole map.
            case R.id.record_thunder_01:
                recordBean.setPainLevel(1);
                setPainLevel(1);
                updateGson(key, recordBean);
                break;
            case R.id.record_thunder_02:
                recordBean.setPainLevel(2);
                setPainLevel(2);
                updateGson(key, recordBean);
                mDataMap.put(key, recordBean);
                break;
            case R.id.record_thunder_03:
                recordBean.setPainLevel(3);
                setPainLevel(3);
                updateGson(key, recordBean);

                break;
            case R.id.record_thunder_04:
                recordBean.setPainLevel(4);
                setPainLevel(4);
                updateGson(key, recordBean);
                break;
            case R.id.record_thunder_05:
                recordBean.setPainLevel(5);
                setPainLevel(5);
                updateGson(key, recordBean);
                break;
        }
    }

    /**
     * Puts the record, which may be the very object already in the map, then serialises the entire
     * map and overwrites the "pain" preference, so every save rewrites every day's record.
     */
    private void updateGson(String key, RecordBean recordBean) {
        mDataMap.put(key, recordBean);
        String json = new Gson().toJson(mDataMap);
        SharedPreferencesUtils.saveString(getContext(), "pain", json);
    }

    /**
     * Sets the alpha of the hosting activity's window: 0.5 while the popup is open and 1.0 once it
     * closes. getActivity is dereferenced, so the fragment must be attached when this runs.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Recomputes MONTH_LIST for the selected date's month, redraws the calendar, then sets the
     * switch from that day's entry the same way onCreateView does for today. It returns early when
     * there is no date list or no date.
     */
    public void updateData() {
        List<LocalDate> currPagerCheckDateList = mCalendar.getCurrPagerCheckDateList();
        if (currPagerCheckDateList == null) {
            return;
        }

        LocalDate localDate = currPagerCheckDateList.get(0);
        if (localDate == null) {
            return;
        }
        PeriodUtil.getPeriodType(localDate.getYear(), localDate.getMonthOfYear());
        mCalendar.notifyCalendar();
        // The index is the day of month minus one, as in onCreateView.
        int i = PeriodUtil.MONTH_LIST.get(localDate.getDayOfMonth() - 1);
        if (i == PeriodUtil.PERIOD_YUEJING || i == PeriodUtil.PERIOD_YUCE) {
            // setChecked does not fire the click listener, so this refresh never runs the switch's
            // save path in onClick.
            mGone.setChecked(true);
        } else {
            mGone.setChecked(false);
        }
    }

    /**
     * Fills the first level icons and empties the rest. A level of 0 empties all five, and any
     * value outside 0 to 5 matches no case and leaves the icons unchanged.
     */
    private void setPainLevel(int level) {
        switch (level) {
            case 0:
                mThunder1.setImageResource(R.mipmap.record_thunder_empty);
                mThunder2.setImageResource(R.mipmap.record_thunder_empty);
                mThunder3.setImageResource(R.mipmap.record_thunder_empty);
                mThunder4.setImageResource(R.mipmap.record_thunder_empty);
                mThunder5.setImageResource(R.mipmap.record_thunder_empty);
                break;
            case 1:
                mThunder1.setImageResource(R.mipmap.record_thunder_fill);
                mThunder2.setImageResource(R.mipmap.record_thunder_empty);
                mThunder3.setImageResource(R.mipmap.record_thunder_empty);
                mThunder4.setImageResource(R.mipmap.record_thunder_empty);
                mThunder5.setImageResource(R.mipmap.record_thunder_empty);
                break;
            case 2:
                mThunder1.setImageResource(R.mipmap.record_thunder_fill);
                mThunder2.setImageResource(R.mipmap.record_thunder_fill);
                mThunder3.setImageResource(R.mipmap.record_thunder_empty);
                mThunder4.setImageResource(R.mipmap.record_thunder_empty);
                mThunder5.setImageResource(R.mipmap.record_thunder_empty);
                break;
            case 3:
                mThunder1.setImageResource(R.mipmap.record_thunder_fill);
                mThunder2.setImageResource(R.mipmap.record_thunder_fill);
                mThunder3.setImageResource(R.mipmap.record_thunder_fill);
                mThunder4.setImageResource(R.mipmap.record_thunder_empty);
                mThunder5.setImageResource(R.mipmap.record_thunder_empty);
                break;
            case 4:
                mThunder1.setImageResource(R.mipmap.record_thunder_fill);
                mThunder2.setImageResource(R.mipmap.record_thunder_fill);
                mThunder3.setImageResource(R.mipmap.record_thunder_fill);
                mThunder4.setImageResource(R.mipmap.record_thunder_fill);
                mThunder5.setImageResource(R.mipmap.record_thunder_empty);
                break;
            case 5:
                mThunder1.setImageResource(R.mipmap.record_thunder_fill);
                mThunder2.setImageResource(R.mipmap.record_thunder_fill);
                mThunder3.setImageResource(R.mipmap.record_thunder_fill);
                mThunder4.setImageResource(R.mipmap.record_thunder_fill);
                mThunder5.setImageResource(R.mipmap.record_thunder_fill);
                break;

        }
    }

    /**
     * Creates the ad loader, clears the banner and requests banner express ads. The result arrives
     * later through the callbacks: the first ad is kept in mTTAd and rendered, and its view
     * reaches mBanner only on render success.
     */
    private void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {
        //创建TTAdNative对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(getContext());
        mBanner.removeAllViews();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size
                .build();

        //广告播出流程
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("error", "load error : " + code + ", " + message);
                // After a load failure the banner stays empty.
                mBanner.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the banner empty and mTTAd unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first of up to three requested ads is used.
                mTTAd = ads.get(0);
                mTTAd.setSlideIntervalTime(1000);
                // Listeners are bound before render so the render callbacks already have a
                // receiver.
                bindAdListener(mTTAd);
                mTTAd.render();
                Log.i("test", "Load Success");
            }
        });
    }

    /**
     * Registers the render and show callbacks and the dislike callback, and, only for ads whose
     * interaction type is download, a download listener.
     */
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
                Log.e("ExpressView", "render fail:" + code + "..." + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Replaces whatever the banner holds with the freshly rendered ad view.
                mBanner.removeAllViews();
                mBanner.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // Ads that are not download ads stop here, without a download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first progress callback changes the flag; later ones find it already
                // set.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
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
     * Registers the dislike dialog using the activity that getActivity returns when the ad loads.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.i("onSelected", "点击" + value);
                //用户选择不喜欢原因后，移除广告展示
                mBanner.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
