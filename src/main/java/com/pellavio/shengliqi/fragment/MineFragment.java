/*
 * Builds the "mine" tab. It shows how long the app has been in use and the days left until the
 * next period, both read once from MyApplication.sPeriodBean in onCreateView. It also wires four
 * rows that open the period settings, the feedback screen, the privacy policy and the user
 * agreement. onClick routes each row to its activity, and the two document rows pick a page by
 * distribution channel.
 */
package com.pellavio.shengliqi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pellavio.shengliqi.MyApplication;
import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.activity.AdviceActivity;
import com.pellavio.shengliqi.activity.PeriodSettingActivity;
import com.pellavio.shengliqi.activity.WebviewActivity;
import com.pellavio.shengliqi.utils.TimeUtil;

public class MineFragment extends Fragment implements View.OnClickListener {
    private ImageView mHead;
    private TextView mDuration;
    private TextView mNext;


    public MineFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mine, container, false);
        mHead = root.findViewById(R.id.mine_head);
        mDuration = root.findViewById(R.id.mine_duration);
        mNext = root.findViewById(R.id.mine_next);
        root.findViewById(R.id.mine_period_setting).setOnClickListener(this);
        root.findViewById(R.id.mine_user_feedback).setOnClickListener(this);
        root.findViewById(R.id.mine_privacy).setOnClickListener(this);
        root.findViewById(R.id.mine_user).setOnClickListener(this);

        // The one-argument dateDiff returns display text, which is appended to the label as is.
        String diff = TimeUtil.dateDiff(MyApplication.sPeriodBean.getFirstUse());
        mDuration.setText("已被关怀" + diff);

        long days = Math.min(TimeUtil.dateDayDiff(MyApplication.sPeriodBean.getLast()), MyApplication.sPeriodBean.getPeriod());
        // Same countdown formula as the home tab, so both tabs show the same number, and 0 once
        // the period is due.
        mNext.setText("距大姨妈还有" + (MyApplication.sPeriodBean.getPeriod() - days) + "天");
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_period_setting:
                Intent intent = new Intent(getActivity(), PeriodSettingActivity.class);
                // Passes false so the settings screen knows it was opened from this tab rather
                // than at first launch.
                intent.putExtra("isFirstStart", false);
                startActivity(intent);
                break;
            case R.id.mine_privacy:
                Intent privacy = new Intent(getActivity(), WebviewActivity.class);
                privacy.putExtra("title", "隐私政策");
                // Chooses the policy page by MyApplication.sChannel. Each of the four named
                // channels has its own page, and any other value falls back to the last page.
                if (MyApplication.sChannel.equals("vivo")) {
                    privacy.putExtra("url", "http://www.vendor.example/dymRemind/privacyPolicy/vivo.html");
                } else if (MyApplication.sChannel.equals("oppo")) {
                    privacy.putExtra("url", "http://www.vendor.example/dymRemind/privacyPolicy/oppo.html");
                } else if (MyApplication.sChannel.equals("huawei")) {
                    privacy.putExtra("url", "http://www.vendor.example/dymRemind/privacyPolicy/huawei.html");
                } else if (MyApplication.sChannel.equals("yyb")) {
                    privacy.putExtra("url", "http://www.vendor.example/dymRemind/privacyPolicy/yyb.html");
                } else {
                    privacy.putExtra("url", "http://www.vendor.example/dymRemind/privacyPolicy/xiaomi.html");
                }
                startActivity(privacy);
                break;
            case R.id.mine_user:
                Intent userIntent = new Intent(getActivity(), WebviewActivity.class);
                userIntent.putExtra("title", "用户协议");
                // Uses the same channel routing as the privacy row, but for the user agreement
                // pages.
                if (MyApplication.sChannel.equals("vivo")) {
                    userIntent.putExtra("url", "http://www.vendor.example/dymRemind/userService/vivo.html");
                } else if (MyApplication.sChannel.equals("oppo")) {
                    userIntent.putExtra("url", "http://www.vendor.example/dymRemind/userService/oppo.html");
                } else if (MyApplication.sChannel.equals("huawei")) {
                    userIntent.putExtra("url", "http://www.vendor.example/dymRemind/userService/huawei.html");
                } else if (MyApplication.sChannel.equals("yyb")) {
                    userIntent.putExtra("url", "http://www.vendor.example/dymRemind/userService/yyb.html");
                } else {
                    userIntent.putExtra("url", "http://www.vendor.example/dymRemind/userService/xiaomi.html");
                }
                startActivity(userIntent);
                break;
            case R.id.mine_user_feedback:
                // Opens the feedback screen with no extras.
                Intent feedbackIntent = new Intent(getActivity(), AdviceActivity.class);
                startActivity(feedbackIntent);
                break;
        }
    }
}
