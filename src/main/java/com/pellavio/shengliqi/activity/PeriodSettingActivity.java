/*
 * Setup form for four values that must be filled in order: duration and period from a shared wheel
 * popup, then the last period date and the birth date from a date picker. Each label holds "未选择"
 * until it is chosen, and every ordering and completeness check compares against that text. The
 * next label to fill is colored pink. Once all four are set, the start button is styled and wired
 * to save and open the main screen. Saving parses the labels into MyApplication.sPeriodBean and
 * stores it as JSON in shared preferences; it also happens on back and on destroy, but only when
 * the form is complete.
 */
package com.pellavio.shengliqi.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.pellavio.shengliqi.MyApplication;
import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.config.Constant;
import com.pellavio.shengliqi.utils.HideNavBarUtil;
import com.pellavio.shengliqi.utils.PeriodUtil;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class PeriodSettingActivity extends Activity implements View.OnClickListener {

    private TextView mDuration;
    private TextView mPeriod;
    private TextView mLast;
    private TextView mBirth;
    private PopupWindow mPopupWindow;
    private View mDurationView;
    private View mRootView;
    private WheelView mWheelView;
    private ArrayList<String> mDurationList = new ArrayList<>();
    private ArrayList<String> mPeriodList = new ArrayList<>();
    private Button mBtnStart;
    private ImageButton mBack;
    /**
     * Upper bound and initial selection for both date pickers: the current date and time when the
     * screen was created.
     */
    private Calendar endDate;
    private TimePickerView mPvTime;
    /**
     * Which selector is open: 0 is the duration wheel, 1 the period wheel, 2 the last-date picker
     * and 3 the birth-date picker. The confirm handlers read it to pick the label to write.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_setting);

        // Defaults to true when the extra is absent, which gives first-run mode: no back button, a
        // visible start button and duration highlighted as the first field. Otherwise the labels
        // are filled from MyApplication.sPeriodBean, which must already be set.
        boolean isFirst = getIntent().getBooleanExtra("isFirstStart", true);
        findViewById(R.id.period_duration).setOnClickListener(this);
        findViewById(R.id.period_period).setOnClickListener(this);
        findViewById(R.id.period_last).setOnClickListener(this);
        findViewById(R.id.period_birth).setOnClickListener(this);
        mBtnStart = findViewById(R.id.period_start);
        mBack = findViewById(R.id.period_back);
        mBack.setOnClickListener(this);
        mRootView = findViewById(R.id.period_root);
        mDuration = findViewById(R.id.period_duration_tv);
        mPeriod = findViewById(R.id.period_period_tv);
        mLast = findViewById(R.id.period_last_tv);
        mBirth = findViewById(R.id.period_birth_tv);
        if (isFirst) {
            mBack.setVisibility(View.INVISIBLE);
            mBtnStart.setVisibility(View.VISIBLE);
            mDuration.setTextColor(getColor(R.color.pink));
        } else {
            mBack.setVisibility(View.VISIBLE);
            mBtnStart.setVisibility(View.INVISIBLE);
            mDuration.setText(MyApplication.sPeriodBean.getDuration() + "天");
            mPeriod.setText(MyApplication.sPeriodBean.getPeriod() + "天");
            mLast.setText(MyApplication.sPeriodBean.getLast());
            mBirth.setText(MyApplication.sPeriodBean.getBirth());
        }
        // One popup is reused for both wheels. It takes focus, and its dismiss listener undoes the
        // dimming applied when it opens, whichever button closed it.
        mPopupWindow = new PopupWindow();
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Inflated once with no parent; its cancel and confirm buttons route back to this
        // activity's onClick.
        mDurationView = LayoutInflater.from(this).inflate(R.layout.pop_duration, null, false);
        mDurationView.findViewById(R.id.pop_cancel).setOnClickListener(this);
        mDurationView.findViewById(R.id.pop_confirm).setOnClickListener(this);
        mWheelView = mDurationView.findViewById(R.id.pop_scroll);
        mWheelView.setCyclic(false);
        mWheelView.setTextSize(20);
        mWheelView.setItemsVisibleCount(8);
        mWheelView.setLineSpacingMultiplier(2f);
        initData();
        endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Builds the wheel labels by appending "天" to each number in Constant.DURATION and
     * Constant.PERIOD; setPeriod strips the same suffix when it parses them.
     */
    private void initData() {
        for (int each : Constant.DURATION) {
            mDurationList.add(each + "天");
        }
        for (int each : Constant.PERIOD) {
            mPeriodList.add(each + "天");
        }
    }

    @Override
    public void onClick(View view) {
        // Read before the switch so the ordering guards can test which earlier labels still read
        // "未选择".
        String period = mPeriod.getText().toString();
        String duration = mDuration.getText().toString();
        String last = mLast.getText().toString();
        switch (view.getId()) {
            case R.id.period_duration:
                index = 0;
                // Resets the selection to the first entry before the adapter is swapped, so a
                // position from the other list does not carry over.
                mWheelView.setCurrentItem(0);
                mWheelView.setAdapter(new ArrayWheelAdapter(mDurationList));
                mPopupWindow.setContentView(mDurationView);
                mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, -1, -2);
                backgroundAlpha(0.5f);
                break;
            case R.id.period_period:
                if (duration.equals("未选择")) {
                    Toast.makeText(this, "请按顺序设置周期", Toast.LENGTH_SHORT).show();
                    break;
                }
                index = 1;
                mWheelView.setCurrentItem(0);
                mWheelView.setAdapter(new ArrayWheelAdapter(mPeriodList));
                mPopupWindow.setContentView(mDurationView);
                mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, -1, -2);
                backgroundAlpha(0.5f);
                break;
            case R.id.period_last:
                if (duration.equals("未选择") || period.equals("未选择")) {
                    Toast.makeText(this, "请按顺序设置周期", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Parses the number before "天", so "28天" gives 28. The last date can then go back
                // at most 27 days before today, 28 days counting today, up to endDate.
                int lengthPeriod = Integer.parseInt(period.substring(0, period.indexOf("天")));
                Calendar start = Calendar.getInstance();
                start.add(Calendar.DAY_OF_MONTH, -lengthPeriod + 1);
                // A new picker is built for each opening because the start of the range differs
                // between the two date fields.
                setmPvTime(start);
                index = 2;
                mPvTime.setTitleText("最近月经日期");
                mPvTime.show();
                break;
            case R.id.period_birth:
                if (duration.equals("未选择") || period.equals("未选择") || last.equals("未选择")) {
                    Toast.makeText(this, "请按顺序设置周期", Toast.LENGTH_SHORT).show();
                    break;
                }
                index = 3;
                Calendar startBirth = Calendar.getInstance();
                // The range starts on 1 February 1950.
                startBirth.set(1950, Calendar.FEBRUARY, 1);
                setmPvTime(startBirth);
                mPvTime.setTitleText("出生日期");
                mPvTime.show();
                break;
            case R.id.pop_cancel:
                mPopupWindow.dismiss();
                break;
            case R.id.pop_confirm:
                //这里需要设置不同tv
                if (index == 0) {
                    mDuration.setTextColor(getColor(R.color.black));
                    mDuration.setText(mDurationList.get(mWheelView.getCurrentItem()));
                    mPeriod.setTextColor(getColor(R.color.pink));
                } else {
                    mPeriod.setTextColor(getColor(R.color.black));
                    mPeriod.setText(mPeriodList.get(mWheelView.getCurrentItem()));
                    mLast.setTextColor(getColor(R.color.pink));
                }
                // A confirm can complete the form when existing values are being edited, so the
                // start button state is rechecked after every choice.
                checkBtnStatus();
                mPopupWindow.dismiss();
                break;
            case R.id.period_start:
                startActivity(new Intent(PeriodSettingActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.period_back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Back saves a complete form before closing; setPeriod's guard drops an incomplete one without
     * saving.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setPeriod();
            finish();
        }
        // Back is always consumed; other keys, such as volume, go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Saves again on every destruction, so a complete form is kept whichever way the screen is
        // left.
        setPeriod();
        super.onDestroy();
    }

    /**
     * Sets the whole window's alpha: 0.5 while the popup is open and 1 when it is dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs each time the window regains focus, such as after the focusable popup closes.
        if (hasFocus) {
            HideNavBarUtil.hideBottomUIMenu(this.getWindow().getDecorView());
        }
    }


    /**
     * Returns while any label still reads "未选择". Otherwise it styles the start button pink with
     * white text and attaches the listener that saves, opens MainActivity and finishes. It is
     * called after each confirm and date choice, so the first complete state enables the button.
     */
    private void checkBtnStatus() {
        String period = mPeriod.getText().toString();
        String duration = mDuration.getText().toString();
        String last = mLast.getText().toString();
        String birth = mBirth.getText().toString();
        if ("未选择".equals(period) || "未选择".equals(duration) || "未选择".equals(last) || "未选择".equals(birth)) {
            return;
        }
        mBtnStart.setBackgroundResource(R.drawable.shape_begin_pink);
        mBtnStart.setTextColor(getColor(R.color.white));
        mBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPeriod();
                startActivity(new Intent(PeriodSettingActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    private void setPeriod() {
        String duration = mDuration.getText().toString();
        String period = mPeriod.getText().toString();
        String last = mLast.getText().toString();
        String birth = mBirth.getText().toString();
        // Nothing to save while the settings are still incomplete
        if ("未选择".equals(duration) || "未选择".equals(period) || "未选择".equals(last) || "未选择".equals(birth)) {
            return;
        }
        // Strips the trailing "天" and parses the number, so "5天" becomes 5; a label without a
        // number would throw NumberFormatException.
        MyApplication.sPeriodBean.setDuration(Integer.parseInt(duration.substring(0, duration.length() - 1)));
        MyApplication.sPeriodBean.setPeriod(Integer.parseInt(period.substring(0, period.length() - 1)));
        MyApplication.sPeriodBean.setLast(last);
        MyApplication.sPeriodBean.setBirth(birth);
        // Clears the in-memory userHistory flag and stores false under the same key, next to the
        // bean's JSON stored under "periodBean".
        PeriodUtil.userHistory = false;
        SharedPreferencesUtils.saveString(this, "periodBean", new Gson().toJson(MyApplication.sPeriodBean));
        SharedPreferencesUtils.saveBoolean(this, "userHistory", false);
    }

    /**
     * Builds a picker limited from start to endDate, with endDate preselected. A chosen date is
     * written as zero-padded year/month/day with slashes: to the last label when index is 2 and to
     * birth otherwise. The button state is then rechecked.
     */
    private void setmPvTime(Calendar start) {
        mPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                // Choosing the last date moves the highlight to birth, the final field.
                if (index == 2) {
                    mLast.setTextColor(getColor(R.color.black));
                    mLast.setText(sdf.format(date));
                    mBirth.setTextColor(getColor(R.color.pink));
                } else {
                    mBirth.setTextColor(getColor(R.color.black));
                    mBirth.setText(sdf.format(date));
                }
                checkBtnStatus();
            }
        }).setLineSpacingMultiplier(2f).setCancelColor(0xff999999).setSubmitColor(0xffe83875)
                .setTitleBgColor(0xffffffff).setTitleColor(0xff000000).setDividerColor(0xffdedede)
                .setRangDate(start, endDate).setDate(endDate).build();
    }
}
