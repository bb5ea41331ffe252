// Stand-in for AndroidX Core's MenuHostHelper, in AndroidX AppCompat (androidx.appcompat.widget).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

public final class p2_2 {
    public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
}
