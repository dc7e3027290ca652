/*
 * Covers three standalone screens: the feedback form, the web page activity and the care topic
 * list. The feedback and web page screens are built straight from their activity classes. careList
 * hosts the care fragment in a bare FragmentActivity so its adapter can be read row by row. The
 * care test flips the static MyApplication.sIsOpen before each build, because the fragment is
 * expected to read it when it builds its list: five rows when false, and six with an ad slot when
 * true.
 */
package com.pellavio.shengliqi;

import static com.pellavio.shengliqi.TestSupport.app;
import static com.pellavio.shengliqi.TestSupport.click;
import static com.pellavio.shengliqi.TestSupport.text;
import static com.pellavio.shengliqi.TestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.pellavio.shengliqi.activity.AdviceActivity;
import com.pellavio.shengliqi.activity.WebviewActivity;
import com.pellavio.shengliqi.fragment.CareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void feedbackNeedsContent() {
        Activity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        // Tapping submit with an empty field must only show a toast and keep the activity open.
        click(advice.findViewById(R.id.advice_agree));
        assertEquals("请输入您的建议", toast());
        assertFalse(advice.isFinishing());
        ((EditText) advice.findViewById(R.id.advice_content)).setText("提醒再早一点");
        click(advice.findViewById(R.id.advice_agree));
        assertEquals("感谢您的建议！", toast());
        assertTrue(advice.isFinishing());

        // A fresh instance checks the back button on its own, since the first one is already
        // finishing.
        Activity again = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        click(again.findViewById(R.id.advice_back));
        assertTrue(again.isFinishing());
    }

    @Test
    public void webPageShowsTitleAndLoadsUrl() {
        Intent intent = new Intent(app(), WebviewActivity.class).putExtra("title", "关怀详情")
                .putExtra("url", "file:android_asset/2.html");
        // The title and url travel in the launch intent. The shadow WebView records the last URL
        // handed to it.
        Activity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("关怀详情", text(page.getWindow().getDecorView(), R.id.webview_title));
        assertEquals("file:android_asset/2.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        click(page.findViewById(R.id.webview_back));
        assertTrue(page.isFinishing());
    }

    private static ListView careList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the list view exists when it is looked
        // up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CareFragment()).commitNow();
        return host.findViewById(R.id.care_lv);
    }

    @Test
    public void careTopicsOpenTheirArticles() {
        // Set before careList builds the fragment, since the row count depends on it.
        MyApplication.sIsOpen = false;
        ListView list = careList();
        ListAdapter adapter = list.getAdapter();
        assertEquals(5, adapter.getCount());
        for (int i = 0; i < 5; i++) {
            View row = adapter.getView(i, null, list);
            // Relies on desc1..desc5 and care_image_01..05 having consecutive resource ids, so
            // desc1 + i names the i-th topic; for example, i = 2 reads desc3.
            assertEquals(app().getString(R.string.desc1 + i) + "查看详情>>", text(row, R.id.item_care_tv));
            assertEquals(R.mipmap.care_image_01 + i,
                    shadowOf(((ImageView) row.findViewById(R.id.item_care_iv)).getDrawable()).getCreatedFromResId());
        }
        // Position 3 is the fourth topic and is expected to open 4.html: the article file number
        // is the position plus one.
        list.performItemClick(adapter.getView(3, null, list), 3, 3);
        Intent article = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("关怀详情", article.getStringExtra("title"));
        assertEquals("file:android_asset/4.html", article.getStringExtra("url"));

        MyApplication.sIsOpen = true;
        list = careList();
        assertEquals(6, list.getAdapter().getCount());
        // With the switch on, position 3 is an ad slot. It is an empty FrameLayout while no ad has
        // loaded, and clicking it starts nothing.
        View ad = list.getAdapter().getView(3, null, list);
        assertTrue(ad instanceof FrameLayout);
        assertEquals(0, ((FrameLayout) ad).getChildCount());
        list.performItemClick(ad, 3, 3);
        assertEquals(null, shadowOf((Activity) list.getContext()).getNextStartedActivity());
        // Topics after the slot move down by one: position 4 holds desc4, the topic that sat at
        // position 3 without the slot.
        assertEquals(app().getString(R.string.desc4) + "查看详情>>", text(list.getAdapter().getView(4, null, list), R.id.item_care_tv));
    }
}
