/*
 * Stand-in for DialogV3 (com.kongzue.dialog, not served by the registries here): shows a layout
 * in a dialog and lets the caller bind its views.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class CustomDialog {
    private final Dialog dialog;

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private CustomDialog(AppCompatActivity activity, int layoutRes, OnBindView onBindView) {
        dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(layoutRes, null, false);
        dialog.setContentView(view);
        onBindView.onBind(this, view);
    }

    public static CustomDialog show(AppCompatActivity activity, int layoutRes, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(activity, layoutRes, onBindView);
        customDialog.dialog.show();
        return customDialog;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
