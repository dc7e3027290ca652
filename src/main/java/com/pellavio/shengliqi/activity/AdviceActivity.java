/*
 * Feedback screen with name, email and scrollable content fields, a back button and a submit
 * label. Back just closes the screen. Submitting checks only that the content is non-empty, shows
 * a thank-you toast and closes, without reading the name or email fields or sending anything.
 */
package com.pellavio.shengliqi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.pellavio.shengliqi.R;

public class AdviceActivity extends Activity implements View.OnClickListener {

    private ImageButton mBack;
    private EditText mName;
    private EditText mEmail;
    private EditText mContent;
    /**
     * Acts as the submit button.
     */
    private TextView mAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        mBack = findViewById(R.id.advice_back);
        mName = findViewById(R.id.advice_name);
        mEmail = findViewById(R.id.advice_email);
        mContent = findViewById(R.id.advice_content);
        mAgree = findViewById(R.id.advice_agree);
        //设置editText可以滚动
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBack.setOnClickListener(this);
        mAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.advice_back:
                finish();
                break;
            case R.id.advice_agree:
                // Only the content field is required; an empty string keeps the screen open with a
                // prompt, while any text, even a single space, counts as filled.
                if (TextUtils.isEmpty(mContent.getText().toString())) {
                    Toast.makeText(this, "请输入您的建议", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "感谢您的建议！", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
