/*
 * A clickable text span that opens WebviewActivity when its text is one of two labels, passing the
 * label as the page title and a page address chosen by MyApplication.sChannel.
 */
package com.pellavio.shengliqi.view;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.pellavio.shengliqi.MyApplication;
import com.pellavio.shengliqi.activity.WebviewActivity;

public class MyClickableSpan extends ClickableSpan {
    private Context context;
    /**
     * Holds the span's label text, not an address; it is compared against the two labels and sent
     * as the title extra.
     */
    private String url;

    public MyClickableSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("title", url);
        // Each label picks one of five pages: four channel values have their own page, and any
        // other channel value falls back to the last one.
        if ("用户协议".equals(url)) {
            if (MyApplication.sChannel.equals("vivo")) {
                intent.putExtra("url", "http://www.vendor.example/dymRemind/userService/vivo.html");
            } else if (MyApplication.sChannel.equals("oppo")) {
                intent.putExtra("url", "http://www.vendor.example/dymRemind/userService/oppo.html");
            } else if (MyApplication.sChannel.equals("huawei")) {
                intent.putExtra("url", "http://www.vendor.example/dymRemind/userService/huawei.html");
            } else if (MyApplication.sChannel.equals("yyb")) {
                intent.putExtra("url", "http://www.vendor.example/dymRemind/userService/yyb.html");
            } else {
                intent.putExtra("url", "http://www.vendor.example/dymRemind/userService/xiaomi.html");
            }
            context.startActivity(intent);
        } else if ("隐私政策".equals(url)) {
            if (MyApplication.sChannel.equals("vivo")) {
                intent.putExtra("url", "http://www.vendor.example/dymRemind/privacyPolicy/vivo.html");
            } else if (MyApplication.sChannel.equals("oppo")) {
                intent.putExtra("url", "http://www.vendor.example/dymRemind/privacyPolicy/oppo.html");
            } else if (MyApplication.sChannel.equals("huawei")) {
                intent.putExtra("url", "http://www.vendor.example/dymRemind/privacyPolicy/huawei.html");
            } else if (MyApplication.sChannel.equals("yyb")) {
                intent.putExtra("url", "http://www.vendor.example/dymRemind/privacyPolicy/yyb.html");
            } else {
                intent.putExtra("url", "http://www.vendor.example/dymRemind/privacyPolicy/xiaomi.html");
            }
            context.startActivity(intent);
        } else {
            // Any other label opens nothing; its text is only written to the log.
            Log.i("tag", url);
        }
    }

}
