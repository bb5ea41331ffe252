// Stand-in for AndroidX Core's MenuHostHelper (androidx.core.view).
package viewcompat;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList();
}
