package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for Material's MaterialAlertDialogBuilder: the framework's AlertDialog.Builder. */
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {

    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
