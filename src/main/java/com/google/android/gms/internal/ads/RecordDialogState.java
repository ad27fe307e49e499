package com.google.android.gms.internal.ads;

import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;

import shared.HistoryOwner;

import ui.AlertDialog2;

/** State of one history record dialog. */
public final class RecordDialogState {
    public boolean starred;
    public AlertDialog2 dialog;
    public EditText noteEdit;
    public ImageView starView;
    public Animation animation;
    public HistoryOwner owner;
}
