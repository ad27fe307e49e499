package com.google.android.gms.internal.ads;

import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;

import shared.HistoryOwner;

import androidx.appcompat.app.AlertDialog;

/** State of one history record dialog. */
public final class RecordDialogState {
    public boolean starred;
    public AlertDialog dialog;
    public EditText noteEdit;
    public ImageView starView;
    public Animation animation;
    public HistoryOwner owner;
}
