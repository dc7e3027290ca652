/*
 * Bare activity that only runs the base creation step and sets no layout.
 */
package com.pellavio.shengliqi.activity;

import android.app.Activity;
import android.os.Bundle;

public class CareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
