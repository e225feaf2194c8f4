/*
 * Shows a small, undimmed loading dialog with a cancel button, keeping one static dialog that
 * later calls reuse. show builds a new dialog when none exists or its owner activity is finishing,
 * and otherwise only reshows the hidden one; dismiss hides it without discarding it.
 */
package com.bytedance.android.openliveplugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import hfel.fmys.moxk.R;

/**
 * 加载弹框
 */
public class LiveLoadingDialog {

    /**
     * One dialog is shared by all calls; it is reused until the activity that built it finishes.
     */
    static Dialog loadingDialog;

    /**
     * 显示Dialog
     *
     * @param mActivity 当前Activity
     */
    public static void show(Activity mActivity) {
        if (mActivity == null) return;
        // The owner is set below, so a dialog built here always has an owner, and one tied to a
        // finishing activity is replaced rather than reused.
        if (loadingDialog == null || loadingDialog.getOwnerActivity().isFinishing()) {
            float density = mActivity.getResources().getDisplayMetrics().density;
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setCancelable(true);
            LayoutInflater inflater = mActivity.getLayoutInflater();
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.live_init_progress_dialog, null);
            view.findViewById(R.id.live_progress_cancel).setOnClickListener(v -> dismiss());
            builder.setView(view);
            loadingDialog = builder.create();
            loadingDialog.setOwnerActivity(mActivity);

            // With no window, the dialog is stored but not shown; the next call then shows it
            // through the else branch.
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                loadingDialog.getWindow().setDimAmount(0f);
                loadingDialog.show();
                // The size is 92 by 80 dp in pixels, for example 184 by 160 at density 2.0.
                loadingDialog.getWindow().setLayout(Math.round(92 * density), Math.round(80 * density));
            }
        } else {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * 取消Dialog
     */
    public static boolean dismiss() {
        // Returns true only when a visible dialog was hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            return true;
        }
        return false;
    }

}
