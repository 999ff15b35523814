package com.braterex.koutu.dialog;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braterex.koutu.R;

/**
 * Asks whether to leave the screen without saving; confirming finishes the activity.
 */
public class BackDialog {
    private final Activity activity;

    public BackDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitle(R.string.back_title);
        dialog.setContentText(activity.getResources().getString(R.string.back_content));
        dialog.setCancelButton(R.string.cancel, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        dialog.setConfirmButton(R.string.confirm, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Closed at once, not animated, so that it doesn't outlive the finished activity.
                sweetAlertDialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
    }
}
