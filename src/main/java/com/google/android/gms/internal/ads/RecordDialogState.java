/*
 * Holds the widgets and flags of one open history record dialog: its star state, note editor, star
 * icon and animation, and owning screen.
 */
package com.google.android.gms.internal.ads;

import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import shared.HistoryOwner;

/** State of one history record dialog. */
public final class RecordDialogState {
    public boolean starred;
    public AlertDialog dialog;
    public EditText noteEdit;
    public ImageView starView;
    public Animation animation;
    public HistoryOwner owner;
}
