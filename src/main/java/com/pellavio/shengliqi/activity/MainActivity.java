/*
 * Main screen that hosts four tab fragments in one container, switched by a bottom radio group.
 * All four are added once and then shown or hidden rather than replaced, so each keeps its state;
 * mCurrentFragment tracks the visible one and showFragment swaps visibility. Selecting a tab also
 * recolors the status bar and, for the home and record tabs, asks the fragment to reload its data.
 * On creation it may request phone-state and storage permissions, and the back key goes through a
 * confirmation dialog before closing.
 */
package com.pellavio.shengliqi.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.bean.PersonSetting;
import com.pellavio.shengliqi.dialog.ExitDialog;
import com.pellavio.shengliqi.fragment.DrinkFragment;
import com.pellavio.shengliqi.fragment.HomeFragment;
import com.pellavio.shengliqi.fragment.MineFragment;
import com.pellavio.shengliqi.fragment.RecordFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

import org.litepal.LitePal;

public class MainActivity extends AppCompatActivity {

    private RadioButton mHome;
    private RadioButton mRecord;
    private RadioButton mCare;
    private RadioButton mMine;
    private RadioGroup mRadioGroup;
    private ExitDialog mExitDialog;
    private HomeFragment mHomeFragment;
    private RecordFragment mRecordFragment;
    /**
     * Typed as a plain Fragment; the care tab shows this drink fragment, which is tagged "care".
     */
    private Fragment drinkFragment;
    private Fragment mMineFragment;
    /**
     * The fragment currently visible in the container; showFragment hides it before showing the
     * next one.
     */
    private Fragment mCurrentFragment;
    private Fragment mCareFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mRadioGroup = findViewById(R.id.main_rg);
        mHome = findViewById(R.id.main_home);
        mRecord = findViewById(R.id.main_record);
        mCare = findViewById(R.id.main_care);
        mMine = findViewById(R.id.main_mine);
        // Checked before the listener is attached below, so this does not fire onCheckedChanged
        // while the fragment fields are still null.
        mHome.setChecked(true);

        // Index 1 of the compound drawables is the top one. It is shrunk to three fifths of its
        // minimum size, so 60x60 becomes 36x36, and set back as the only drawable; a top drawable
        // must be present.
        Drawable[] drawables = mCare.getCompoundDrawables();
        Rect outBounds = new Rect(0, 0, drawables[1].getMinimumWidth() * 3 / 5, drawables[1].getMinimumHeight() * 3 / 5);//设置边界
        drawables[1].setBounds(outBounds);
        mCare.setCompoundDrawables(null, drawables[1], null, null);


        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Home and mine get the pink status bar, record and care get black.
                switch (checkedId) {
                    case R.id.main_home:
                        setFit(R.color.titlePink);
                        showFragment(mHomeFragment);
                        // Home reloads its data and line data on every selection and record
                        // reloads its data; care and mine are shown as they are.
                        mHomeFragment.updateData();
                        mHomeFragment.updateLineData();
                        break;
                    case R.id.main_record:
                        setFit(R.color.black);
                        showFragment(mRecordFragment);
                        mRecordFragment.updateData();

                        break;
                    case R.id.main_care:
                        setFit(R.color.black);
                        showFragment(drinkFragment);
                        break;
                    case R.id.main_mine:
                        setFit(R.color.titlePink);
                        showFragment(mMineFragment);

                        break;
                    default:
                        break;
                }
            }
        });
        if (savedInstanceState != null) {
            // A recreated screen gets its four fragments back from the fragment manager, with their
            // shown and hidden states; the restored tab button then shows its own.
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
            mRecordFragment = (RecordFragment) getSupportFragmentManager().findFragmentByTag("record");
            drinkFragment = getSupportFragmentManager().findFragmentByTag("care");
            mMineFragment = getSupportFragmentManager().findFragmentByTag("mine");
        } else {
            mHomeFragment = new HomeFragment();
            mRecordFragment = new RecordFragment();
            drinkFragment = new DrinkFragment();
            mMineFragment = new MineFragment();
            // First launch: all four fragments are added under the fixed tags that the restore
            // branch looks them up by, with only home visible.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, mHomeFragment, "home")
                    .add(R.id.main_container, mRecordFragment, "record")
                    .add(R.id.main_container, drinkFragment, "care")
                    .add(R.id.main_container, mMineFragment, "mine")
                    .show(mHomeFragment)
                    .hide(mRecordFragment)
                    .hide(drinkFragment)
                    .hide(mMineFragment)
                    .commit();
        }
        // Runs on every creation, restored or not: the bar starts pink and home is taken as the
        // current fragment.
        setFit(R.color.titlePink);
        mCurrentFragment = mHomeFragment;
        checkPermission();
    }

    /**
     * Uses onDeniedTime of the PersonSetting row with id 1 as a small state machine. -1 means
     * granted, so nothing is asked; -2 means not yet asked, so the request runs at once. Any other
     * value is the time of the last denial in milliseconds, and the request repeats only after
     * more than three days. A grant stores -1 and a denial stores the current time. The row must
     * exist, since its getter is called directly.
     */
    private void checkPermission() { //权限申请
        PersonSetting setting = LitePal.find(PersonSetting.class, 1L);
        if (setting.getOnDeniedTime() == -1) {
            return;
        } else if (setting.getOnDeniedTime() == -2) {
            XXPermissions.with(this).permission("android.permission.READ_PHONE_STATE",
                    "android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    setting.setOnDeniedTime(-1L);
                    setting.save();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    setting.setOnDeniedTime(System.currentTimeMillis());
                    setting.save();
                }
            });
        } else {
            // 1000*60*60*24*3 is 259,200,000 ms, or three days, which still fits in an int before
            // it is compared with the long difference.
            if (System.currentTimeMillis() - setting.getOnDeniedTime() > 1000 * 60 * 60 * 24 * 3) {
                XXPermissions.with(this).permission("android.permission.READ_PHONE_STATE",
                        "android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        setting.setOnDeniedTime(-1L);
                        setting.save();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        setting.setOnDeniedTime(System.currentTimeMillis());
                        setting.save();
                    }
                });
            }
        }
    }

    /**
     * 展示Fragment
     */
    private void showFragment(Fragment fragment) {
        // Selecting the tab that is already visible commits no transaction.
        if (mCurrentFragment == fragment) {
            return;
        }
        // Hides only the tracked current fragment, not all the others, so it relies on that field
        // matching the fragment actually shown.
        getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).show(fragment).commit();
        mCurrentFragment = fragment;
    }

    /**
     * Sets the status bar from a color resource and turns on fitsSystemWindows so content is laid
     * out below the status bar; called on every tab switch.
     */
    private void setFit(int color) {
        ImmersionBar.with(this).statusBarColor(color).fitsSystemWindows(true)
                .init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 ignores auto-repeat while the key is held, so each press opens one
        // dialog. Back is always consumed, so it closes the screen only through the dialog's
        // confirm; other keys, such as volume, go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mExitDialog = new ExitDialog();
            mExitDialog.show(getSupportFragmentManager(), "exit");
            // Confirming the dialog is the only path from the back key to finish().
            mExitDialog.setCallback(new ExitDialog.Callback() {
                @Override
                public void onConfirm() {
                    finish();
                }
            });
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
