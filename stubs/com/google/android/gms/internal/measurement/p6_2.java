// Stand-in for the measurement SDK's flag-set supplier: hands out the session flag set.
package com.google.android.gms.internal.measurement;

public final class p6_2 {
    public static final p6_2 u = new p6_2();
    public final Supplier t = new Supplier(new q6_2());

    public static final class Supplier {
        private final Object value;

        Supplier(Object value) {
            this.value = value;
        }

        public Object a() {
            return value;
        }
    }
}
