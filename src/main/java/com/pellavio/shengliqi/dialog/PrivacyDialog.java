/*
 * Shows the privacy consent dialog as a DialogFragment: onCreateView inflates the layout, turns
 * the two bracketed document titles in the agreement text into clickable spans, and wires the
 * disagree and agree buttons. Button clicks go to a listener set through setOnButtonClickListener;
 * with no listener set, either button just dismisses the dialog, and with one set the listener
 * alone decides what happens.
 */
package com.pellavio.shengliqi.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pellavio.shengliqi.R;
import com.pellavio.shengliqi.view.MyClickableSpan;

public class PrivacyDialog extends DialogFragment {

    private View mRootView;
    private TextView mDisagree;
    private TextView mAgree;
    private TextView mTextView;
    /**
     * Null until setOnButtonClickListener is called; the click handlers check it on every click,
     * so it can be set or replaced after the view is created.
     */
    private OnButtonClickListener mOnButtonClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.dialog_privacy, container, false);
        mTextView = mRootView.findViewById(R.id.privacy_text);
        mDisagree = mRootView.findViewById(R.id.privacy_disagree);
        mAgree = mRootView.findViewById(R.id.privacy_agree);

        String content = getString(R.string.dialog_user_agreement_content);
        // lastIndexOf finds the last occurrence of each bracketed title; each title with its two
        // book-title brackets is 6 characters, so a title found at index 10 is linked over 10 to
        // 16, brackets included.
        int privacyIndex = content.lastIndexOf("《隐私政策》");
        int agreeIndex = content.lastIndexOf("《用户协议》");
        SpannableString spannableString = new SpannableString(content);
        // MyClickableSpan receives the context and the bare title without brackets.
        spannableString.setSpan(new MyClickableSpan(getContext(), "隐私政策"), privacyIndex, privacyIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickableSpan(getContext(), "用户协议"), agreeIndex, agreeIndex + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the TextView to the clickable spans; without it the
        // spans render but do not respond.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setText(spannableString);

        // 不同意
        mDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onDisagree();
                } else {
                    dismiss();
                }
            }
        });

        mAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onAgree();
                } else {
                    dismiss();
                }
            }
        });

        return mRootView;
    }


    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    public interface OnButtonClickListener {
        void onAgree();

        void onDisagree();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
}
