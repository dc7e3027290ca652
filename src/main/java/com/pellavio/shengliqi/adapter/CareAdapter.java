/*
 * Lays out a care list with a ListView-style adapter that shows text-and-image rows and can swap
 * the row at position 3 for an express ad. getView decides per position whether to build a normal
 * row or an ad row. Ad rows start an asynchronous load through addAd, and bindAdListener then
 * places the rendered ad into the row's FrameLayout. A dislike choice on the ad sets isDislike and
 * drops list index 3, so every later getView call builds only normal rows.
 */
package com.pellavio.shengliqi.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pellavio.shengliqi.MyApplication;
import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.bean.CareBean;
import com.pellavio.shengliqi.utils.ScreenUtil;

import java.util.List;

public class CareAdapter extends BaseAdapter {

    /**
     * The caller's list is held by reference, so the removal in the dislike callback also changes
     * the list the caller passed in.
     */
    private List<CareBean> mList;
    private Activity mContext;
    /**
     * mIv and mTv are overwritten on every normal row, so they only ever point at the most
     * recently built row.
     */
    private ImageView mIv;
    private TextView mTv;
    /**
     * Ten dp converted to pixels once, then used as the inset on all four sides of each normal
     * row.
     */
    private int padding;
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd ttNativeExpressAd;
    private FrameLayout frameLayout;
    /**
     * Set only by the dislike callback and never cleared, so once an ad is dismissed this adapter
     * never shows an ad row again.
     */
    private boolean isDislike;

    public CareAdapter(Activity context, List<CareBean> list) {
        this.mContext = context;
        this.mList = list;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        padding=ScreenUtil.dpToPx(10);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CareBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // The condition is false only when position is 3 and no dislike has happened yet. In that
        // case an ad row is built if MyApplication.sIsOpen is set, otherwise a normal row.
        if (position==0||position!=3||isDislike){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_care, parent, false);
            view.setPadding(padding, padding, padding, padding);
            mIv = view.findViewById(R.id.item_care_iv);
            mTv = view.findViewById(R.id.item_care_tv);
            CareBean bean = mList.get(position);
            String moreDetails = "查看详情>>";
            String text = bean.getDesc()+moreDetails;
            // Because the link text is appended as a suffix, begin equals the description length.
            // For example, a 20-character description gives a 26-character text and a pink span
            // over characters 20 to 26.
            int begin =text.lastIndexOf(moreDetails);
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.pink)), begin, begin + moreDetails.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTv.setText(ss);
            mIv.setImageResource(bean.getIv());
        }else if (MyApplication.sIsOpen) {
            // No convertView is reused, so each call for position 3 inflates a fresh ad row and
            // starts a new ad request. While the ad row is shown, the bean at index 3 is not
            // displayed.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_care_ad, parent, false);
            view.setPadding(0, 0,0, 0);
            frameLayout = (FrameLayout) view;
            addAd(frameLayout);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_care, parent, false);
            view.setPadding(padding, padding, padding, padding);
            mIv = view.findViewById(R.id.item_care_iv);
            mTv = view.findViewById(R.id.item_care_tv);
            CareBean bean = mList.get(position);
            String moreDetails = "查看详情>>";
            String text = bean.getDesc()+moreDetails;
            int begin =text.lastIndexOf(moreDetails);
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.pink)), begin, begin + moreDetails.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTv.setText(ss);
            mIv.setImageResource(bean.getIv());
        }
        return view;
    }

    private void addAd(FrameLayout frameLayout) {
        // The slot asks for one ad with deep links enabled and an accepted width of 600 and height
        // of 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946005584")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 0)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("error", code + "..." + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The first returned ad is taken, matching the single-ad request, and kept in a
                // field that later loads overwrite. render() runs after the listeners are bound so
                // that the render callbacks reach them.
                ttNativeExpressAd = ads.get(0);
                ttNativeExpressAd.setSlideIntervalTime(1000);
                bindAdListener(ttNativeExpressAd, frameLayout);
                ttNativeExpressAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad, FrameLayout frameLayout) {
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
                // Clears anything already in the row before adding the rendered ad view, so the
                // frame holds only this view.
                frameLayout.removeAllViews();
                frameLayout.addView(view);
            }
        });
        bindDislike(ad, frameLayout);
        // The download listener is attached only to ads whose interaction type is download; every
        // other type returns here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag turns true on the first active-download callback and then stays true.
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

    private void bindDislike(TTNativeExpressAd ad, FrameLayout frameLayout) {
        ad.setDislikeCallback(mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                isDislike = true;
                // Removing index 3 shifts later items up by one, and getCount drops by one.
                // notifyDataSetChanged then rebuilds the rows, and with isDislike set, position 3
                // becomes a normal row.
                mList.remove(3);
                frameLayout.removeAllViews();
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public boolean isDislike() {
        return isDislike;
    }
}
