package com.braterex.koutu.dialog;
// SKELETON: to be written.
import android.app.Activity;
public class BackDialog {
    public BackDialog(Activity activity) {}
    public void showDialog() {}
}
