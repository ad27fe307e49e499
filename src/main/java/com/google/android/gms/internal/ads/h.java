package com.google.android.gms.internal.ads;

import android.view.animation.Animation;

/** State of one history record dialog. */
public final class h {
    public boolean t;
    public Object u;
    public Object v;
    public Object w;
    public Animation x;
    public Object y;
}
