/*
 * Shows a list of care articles: onCreateView builds the item list, binds it to the ListView
 * through CareAdapter, and opens WebviewActivity with an item's HTML asset path when a row with a
 * non-empty path is tapped. The static flag MyApplication.sIsOpen decides both the row count and
 * how rows map to descriptions, images and pages. mCareBeans is shared by the adapter and the
 * click listener, so row positions index directly into it.
 */
package com.pellavio.shengliqi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.pellavio.shengliqi.MyApplication;
import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.activity.WebviewActivity;
import com.pellavio.shengliqi.adapter.CareAdapter;
import com.pellavio.shengliqi.bean.CareBean;

import java.util.ArrayList;

public class CareFragment extends Fragment implements View.OnClickListener {

    private ListView mListView;
    /**
     * Filled by initData; it must be populated before the adapter is created, since the adapter
     * receives this same list.
     */
    private ArrayList<CareBean> mCareBeans;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_care, container, false);
        mListView = view.findViewById(R.id.care_lv);

        // Runs before the adapter is built so the adapter gets the filled list rather than null.
        initData();
        CareAdapter careAdapter = new CareAdapter(getActivity(), mCareBeans);
        mListView.setAdapter(careAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches an index in mCareBeans because the adapter was given this list
                // in the same order.
                CareBean careBean = mCareBeans.get(position);
                String htmlPath = careBean.getHtmlPath();
                // Rows with an empty path, such as the blank row created when sIsOpen is set, do
                // nothing when tapped.
                if (!TextUtils.isEmpty(htmlPath)) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    // Passes the asset path under the url key and a fixed Chinese heading under
                    // the title key.
                    intent.putExtra("url", htmlPath);
                    intent.putExtra("title", "关怀详情");
                    startActivity(intent);
                }
            }
        });

        return view;
    }

    /**
     * Creates a new list on each call, so a recreated view gets a fresh list rather than rows
     * appended to the old one.
     */
    private void initData() {
        mCareBeans = new ArrayList<>();
        // Six rows with sIsOpen set, five otherwise.
        int sum = 5;
        if (MyApplication.sIsOpen) {// 开启时多一条关怀数据
            sum = 6;
        }

        for (int i = 0; i < sum; i++) {
            String desc = "";
            String htmlPath = "";
            int imageId = 0;
            CareBean careBean = new CareBean();
            if (MyApplication.sIsOpen) {
                // Open mapping: indexes 0 to 2 give entries 1 to 3, index 3 sets nothing so that
                // row keeps an empty desc and path and image ID 0, and indexes 4 and 5 give
                // entries 4 and 5. Result: six rows with the fourth blank and not clickable.
                switch (i) {
                    case 0:
                        desc = getString(R.string.desc1);
                        htmlPath = "file:android_asset/1.html";
                        imageId = R.mipmap.care_image_01;
                        break;
                    case 1:
                        desc = getString(R.string.desc2);
                        htmlPath = "file:android_asset/2.html";
                        imageId = R.mipmap.care_image_02;
                        break;
                    case 2:
                        desc = getString(R.string.desc3);
                        htmlPath = "file:android_asset/3.html";
                        imageId = R.mipmap.care_image_03;
                        break;
                    case 3:
                        break;
                    case 4:
                        desc = getString(R.string.desc4);
                        htmlPath = "file:android_asset/4.html";
                        imageId = R.mipmap.care_image_04;
                        break;
                    case 5:
                        desc = getString(R.string.desc5);
                        htmlPath = "file:android_asset/5.html";
                        imageId = R.mipmap.care_image_05;
                        break;
                }
            } else {
                // Closed mapping: index i gives entry i+1; the default branch only ever sees i = 4
                // because the loop stops at 5, giving rows for entries 1 through 5.
                switch (i) {
                    case 0:
                        desc = getString(R.string.desc1);
                        htmlPath = "file:android_asset/1.html";
                        imageId = R.mipmap.care_image_01;
                        break;
                    case 1:
                        desc = getString(R.string.desc2);
                        htmlPath = "file:android_asset/2.html";
                        imageId = R.mipmap.care_image_02;
                        break;
                    case 2:
                        desc = getString(R.string.desc3);
                        htmlPath = "file:android_asset/3.html";
                        imageId = R.mipmap.care_image_03;
                        break;
                    case 3:
                        desc = getString(R.string.desc4);
                        htmlPath = "file:android_asset/4.html";
                        imageId = R.mipmap.care_image_04;
                        break;
                    default:
                        desc = getString(R.string.desc5);
                        htmlPath = "file:android_asset/5.html";
                        imageId = R.mipmap.care_image_05;
                        break;
                }
            }

            // desc and htmlPath start as empty strings, so every bean gets non-null strings here
            // even when no case set them.
            careBean.setDesc(desc);
            careBean.setIv(imageId);
            careBean.setHtmlPath(htmlPath);

            mCareBeans.add(careBean);

        }
    }

    @Override
    public void onClick(View v) {
    }
}
