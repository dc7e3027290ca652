/*
 * Sets up app-wide state at process start: the local settings database, the channel and version
 * names, the saved period record and the chart data derived from it, then two remote switch flags.
 * Other code reads the results through the public static fields, so those fields hold defaults
 * until onCreate, or a network callback, updates them. The order inside onCreate matters: the
 * database must be ready before the settings query, and the channel and version must be read
 * before getConfig sends them.
 */
package com.pellavio.shengliqi;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.pellavio.shengliqi.bean.DateBean;
import com.pellavio.shengliqi.bean.PeriodBean;
import com.pellavio.shengliqi.bean.PersonSetting;
import com.pellavio.shengliqi.bean.SwitchBean;
import com.pellavio.shengliqi.utils.CrashHandler;
import com.pellavio.shengliqi.utils.PeriodUtil;
import com.pellavio.shengliqi.utils.SharedPreferencesUtils;
import com.pellavio.shengliqi.utils.TimeUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.litepal.LitePal;

public class MyApplication extends Application {
    /**
     * Shared period record, restored from the "periodBean" preference as JSON or created empty;
     * initData may move its last start date forward in memory.
     */
    public static PeriodBean sPeriodBean;
    public static String sVersion = "";
    public static String sChannel = "";
    /**
     * Both flags keep these defaults until the matching network response arrives, and stay
     * unchanged if that request fails at the network level.
     */
    public static boolean sIsOpen = true;
    public static boolean sNormal = true;

    /**
     * Held only in memory here, separate from the drink target saved in the seeded PersonSetting
     * row.
     */
    private int drinkTarget = 2000;
    private int mlDrinked = 0;

    public int getMlDrinked() {
        return mlDrinked;
    }

    public void setMlDrinked(int mlDrinked) {
        this.mlDrinked = mlDrinked;
    }

    public int getDrinkTarget() {
        return drinkTarget;
    }

    public void setDrinkTarget(int drinkTarget) {
        this.drinkTarget = drinkTarget;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CrashHandler.getInstance().init(this);

        // LitePal must be initialized before findAll, which runs against the database opened on
        // the next line.
        LitePal.initialize(this);
        LitePal.getDatabase();
        List<PersonSetting> settings = LitePal.findAll(PersonSetting.class);
        // Seeds a single default settings row with id 1 when the table is empty, so later reads
        // find one row.
        if (settings.size() == 0) {
            PersonSetting ps = new PersonSetting();
            ps.setId(1);
            ps.setName("client");
            ps.setDrinkRemind(true);
            ps.setTimeRemind(true);
            ps.setNotify(true);
            ps.setFirstOpen(true);
            ps.setDrinkTarget(2000);
            ps.setOnDeniedTime(-2L);
            ps.setDuration(2);
            ps.save();
        }

        // If the package lookup throws, both names stay empty, and the empty channel then skips
        // getConfig at the end of onCreate.
        try {
            ApplicationInfo info = MyApplication.this.getPackageManager()
                    .getApplicationInfo(MyApplication.this.getPackageName(),
                            PackageManager.GET_META_DATA);
            sChannel = info.metaData.getString("UMENG_CHANNEL");
            sVersion = MyApplication.this.getPackageManager().getPackageInfo(MyApplication.this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        PeriodUtil.init(this);

        String last = SharedPreferencesUtils.getString(this, "periodBean", "");

        if (!TextUtils.isEmpty(last)) {

            // initData runs only when the restored record has a last period start date.
            sPeriodBean = new Gson().fromJson(last, PeriodBean.class);

            if (!TextUtils.isEmpty(sPeriodBean.getLast())) {
                initData();
            }
        } else {
            //初始化
            sPeriodBean = new PeriodBean();

            // Only the first launch stores the first-use date and saves the bean; a later launch
            // with no saved bean keeps a fresh, unsaved one.
            boolean first = SharedPreferencesUtils.getBoolean(this, "isFirstStart", true);
            if (first) {
                Calendar c = Calendar.getInstance();
                Date time = c.getTime();
                sPeriodBean.setFirstUse(TimeUtil.dateToString(time));
                SharedPreferencesUtils.saveBoolean(this, "isFirstStart", false);
                SharedPreferencesUtils.saveString(this, "periodBean", new Gson().toJson(sPeriodBean));
            }
        }

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        if (!TextUtils.isEmpty(sChannel)) {
            getConfig();
        }
    }


    /**
     * 初始化bar数据
     */
    private void initData() {

        List<DateBean> list = new ArrayList<>();
        Date date = new Date();
        String today = TimeUtil.dateToString(date);
        long diff;
        Calendar c = Calendar.getInstance();
        c.setTime(TimeUtil.stringToDate(sPeriodBean.getLast()));
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");

        //处理bar数据
        diff = TimeUtil.dateDiff(today, sPeriodBean.getLast());

        // A whole number of periods is added only when more than one full period has passed. With
        // a period of 28 and a gap of 60 days, temp is 2, so two bars dated 28 and 56 days after
        // the last start are added. A gap of exactly 28 adds nothing.
        if (diff > sPeriodBean.getPeriod()) {

            long temp = diff / sPeriodBean.getPeriod();

            for (long i = 0; i < temp; i++) {
                // step one period forward from the previous period start
                c.add(Calendar.DAY_OF_MONTH, sPeriodBean.getPeriod());
                list.add(new DateBean(format.format(c.getTime()), sPeriodBean.getPeriod()));

                // Only the final step moves the last start date, and only in memory; the
                // "periodBean" preference is not rewritten here.
                if (i == temp - 1) {
                    sPeriodBean.setLast(TimeUtil.dateToString(c.getTime()));
                }
            }
        }

        // When no period has elapsed, an empty JSON array is saved under "bardata", replacing any
        // earlier bars.
        DateBean[] beans = list.toArray(new DateBean[list.size()]);

        SharedPreferencesUtils.saveString(this, "bardata", new Gson().toJson(beans));
    }

    /**
     * The switch server's address: the system property "switch.server" where it is set, so that
     * runs can point the app at a server on this machine.
     */
    private static String switchServer() {
        return System.getProperty("switch.server", "http://config.example:8001");
    }

    private void getConfig() {
        // The two requests below are enqueued independently, so their callbacks run on OkHttp
        // threads in either order, after onCreate has returned.
        SwitchBean switchBean = new SwitchBean("dym", sVersion, sChannel);

        final RequestBody body = FormBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(switchBean));

        Request request = new Request.Builder()
                .url(switchServer() + "/appliance/getAdSwitch")
                .post(body)
                .build();

        Call call = new OkHttpClient().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("OKHTTP", "获取审核开关失败");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());

                    String status = jsonObject.getJSONObject("data").getString("status");
                    // Ads are treated as open only when data.status is exactly "1". A malformed
                    // reply sets the flag to false.
                    sIsOpen = status.equals("1");

                    Log.e("OKHTTP", "onResponse  sIsOpen: " + sIsOpen);

                } catch (Exception e) {
                    //判断失败也先不展示广告
                    sIsOpen = false;
                    e.printStackTrace();
                }
            }
        });

        // Same app tag, version and channel as the first request, plus the extra "check_001"
        // value, sent to the check-switch endpoint.
        SwitchBean bean = new SwitchBean("dym", sVersion, sChannel, "check_001");
        final RequestBody rb = FormBody.create(
                MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(bean));

        Request r = new Request.Builder()
                .url(switchServer() + "/appliance/getAdCheckSwitch")
                .post(rb)
                .build();

        Call c = new OkHttpClient().newCall(r);
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("OKHTTP", "获取审核开关失败");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    String status = jsonObject.getJSONObject("data").getString("status");
                    // Normal mode is on only for a status of "1". Unlike sIsOpen, a reply that
                    // cannot be parsed falls back to true.
                    sNormal = status.equals("1");

                    Log.e("OKHTTP", "onResponses  Normal: " + sNormal);

                } catch (Exception e) {
                    sNormal = true;
                    e.printStackTrace();
                }
            }
        });
    }
}
