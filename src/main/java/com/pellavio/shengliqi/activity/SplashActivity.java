/*
 * Gates app start on a stored privacy consent, starts the UMConfigure analytics and TTAdSdk ad
 * SDKs, then leaves for the next screen. onCreate runs initSdk directly, or only after the user
 * agrees in PrivacyDialog, and the SDK init callbacks then drive all navigation. On success,
 * JumpToNextActivityDelay either loads a splash ad or routes at once. Closing the ad, or a failure
 * to load or render it, leads to JumpToNextActivity, as does a failed SDK init. Both routing
 * methods pick the target the same way from the global period settings in MyApplication, and may
 * write default cycle values before opening MainActivity.
 */
package com.pellavio.shengliqi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.pellavio.shengliqi.MyApplication;
import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.dialog.PrivacyDialog;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;
import com.umeng.commonsdk.UMConfigure;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends FragmentActivity {

    /**
     * Ad loader created in showSplashAd and kept for the lifetime of the activity.
     */
    private TTAdNative mTTAdNative;
    /**
     * Container that receives the rendered splash ad view.
     */
    private FrameLayout mContainer;
    /**
     * Layout around the ad, made visible only once an ad view has been placed in mContainer.
     */
    private View mADLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mContainer = findViewById(R.id.splash_container);
        mADLayout = findViewById(R.id.splash_ad_layout);
        // The "agree" flag is false on first launch, so the privacy dialog appears until the user
        // has agreed once; after that the SDKs start without asking.
        if (SharedPreferencesUtils.getBoolean(this,"agree",false)){
            initSdk();
        }else {
            PrivacyDialog privacyDialog = new PrivacyDialog();
            privacyDialog.setOnButtonClickListener(new PrivacyDialog.OnButtonClickListener() {
                @Override
                public void onDisagree() {
                    // Declining closes both the dialog and the splash screen, and no SDK is
                    // started.
                    privacyDialog.dismiss();
                    finish();
                }

                @Override
                public void onAgree() {
                    // The SDKs start before the flag is saved; the saved flag is what makes later
                    // launches skip the dialog.
                    initSdk();
                    privacyDialog.dismiss();
                    SharedPreferencesUtils.saveBoolean(SplashActivity.this,"agree",true);
                }
            });
            privacyDialog.show(getSupportFragmentManager(),"privacyDialog");
        }
    }


    /**
     * Navigation starts from the init callbacks. Success may show the splash ad first; failure
     * skips it and moves on at once, so this screen never stays up without the ad SDK.
     */
    private void initSdk() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY",MyApplication.sChannel,UMConfigure.DEVICE_TYPE_PHONE,"");

        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId("YOUR_TTAD_APP_ID")
                .useTextureView(false)
                .allowShowNotify(true)
                .debug(true)
                // 允许直接下载的网络类型：WIFI、3G
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                JumpToNextActivityDelay();
                Log.i("SplashActivity", "success: " + TTAdSdk.isInitSuccess());
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("SplashActivity", "fail:  code = " + code + " msg = " + msg);
                JumpToNextActivity();
            }
        });

    }


    private void JumpToNextActivity(){
        // Posting to a Handler runs the navigation as a later message on this thread's looper
        // instead of inside the SDK callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Intent intent = null;
                // A period of 0 means no cycle length is stored yet. With sNormal set, the user
                // goes to PeriodSettingActivity to enter one. Otherwise defaults are written (a
                // 28-day cycle, a 5-day duration, and birth and last both set to today as
                // yyyy/MM/dd) and MainActivity opens.
                if (MyApplication.sPeriodBean.getPeriod() == 0){
                    if (MyApplication.sNormal){
                        intent = new Intent(SplashActivity.this,PeriodSettingActivity.class);
                    }else {
                        MyApplication.sPeriodBean.setPeriod(28);
                        MyApplication.sPeriodBean.setDuration(5);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        MyApplication.sPeriodBean.setBirth(simpleDateFormat.format(new Date()));
                        MyApplication.sPeriodBean.setLast(simpleDateFormat.format(new Date()));
                        intent = new Intent(SplashActivity.this,MainActivity.class);
                    }

                }else {
                    intent = new Intent(SplashActivity.this,MainActivity.class);
                }
                // Opens the next screen without a transition animation.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                // The splash is finished 3000 ms after the next activity starts, not at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SplashActivity.this.finish();
                    }
                }, 3000);
            }
        });
    }

    /**
     * Shows a splash ad when MyApplication.sIsOpen is true. Otherwise it routes straight away with
     * the same target rules as JumpToNextActivity, but with no Handler post and no no-animation
     * flag.
     */
    private void JumpToNextActivityDelay(){
        Intent intent = null;
        if (MyApplication.sIsOpen ){
            showSplashAd();

        }else {
            if (MyApplication.sPeriodBean.getPeriod() == 0){
                if (MyApplication.sNormal){
                    intent = new Intent(SplashActivity.this,PeriodSettingActivity.class);
                }else {
                    MyApplication.sPeriodBean.setPeriod(28);
                    MyApplication.sPeriodBean.setDuration(5);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                    MyApplication.sPeriodBean.setBirth(simpleDateFormat.format(new Date()));
                    MyApplication.sPeriodBean.setLast(simpleDateFormat.format(new Date()));
                    intent = new Intent(SplashActivity.this,MainActivity.class);
                }

            }else {
                intent = new Intent(SplashActivity.this,MainActivity.class);
            }

            // Here finish() runs right after startActivity instead of waiting for the 3000 ms
            // delay used in JumpToNextActivity.
            startActivity(intent);
            finish();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplashActivity.this.finish();
                }
            }, 3000);
        }
    }

    /**
     * Requests a splash ad for a 1080x1920 image slot. A load failure, a render failure, a render
     * without a usable view, or the user closing the shown ad all end in JumpToNextActivity.
     */
    private void showSplashAd() {
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }

                View view = csjSplashAd.getSplashView();
                // The view is added only while the container exists and the activity is not
                // finishing; otherwise navigation goes on without showing the ad.
                if (view != null && mContainer != null && !SplashActivity.this.isFinishing()) {
                    // Clears earlier content so the container holds only this ad view.
                    mContainer.removeAllViews();
                    mContainer.addView(view);
                    mADLayout.setVisibility(View.VISIBLE);
                }else{
                    JumpToNextActivity();
                }

                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        LogUtils.e("AD","onSplashAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        LogUtils.e("AD","onSplashAdClick");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                       // closeType is not checked, so any reason for closing leads to the next
                       // screen.
                       JumpToNextActivity();
                    }
                });


                // 下载类广告
                if (csjSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    csjSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        // hasShow makes the in-progress message log once per ad instead of on
                        // every progress callback.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {


                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String
                                fileName, String appName) {
                            if (!hasShow) {
                                LogUtils.e("下载中...");
                                hasShow = true;
                            }

                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String
                                fileName, String appName) {
                            LogUtils.e("下载暂停...");

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String
                                fileName, String appName) {
                            LogUtils.e("下载失败...");

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String
                                appName) {
                            LogUtils.e("下载完成...");

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtils.e("安装完成...");

                        }
                    });
                }

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                JumpToNextActivity();
            }

            // Load success needs no action here, because the ad is handled once it renders in
            // onSplashRenderSuccess.
            @Override
            public void onSplashLoadSuccess() {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                JumpToNextActivity();
            }
        },5000);
    }
}
