/*
 * Shows the exit layout as a dialog fragment; the owner sets a callback that runs once a confirm
 * has closed the dialog.
 */
package com.pellavio.shengliqi.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.pellavio.shengliqi.R;

/**
 * Asks before the app closes. Cancel only dismisses; confirm dismisses and calls the callback.
 */
public class ExitDialog extends DialogFragment {

    /**
     * May be null, and then confirm only dismisses. It is kept only in this field, so a dialog
     * that is created anew has none until setCallback is called again.
     */
    private Callback mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_exit, container, false);
        root.findViewById(R.id.exit_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.exit_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs, so it is already closing when the
            // callback, e.g., finishes the activity.
            dismiss();
            if (mCallback != null) {
                mCallback.onConfirm();
            }
        });
        return root;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onConfirm();
    }
}
