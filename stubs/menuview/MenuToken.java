// Stand-in for AndroidX AppCompat's MenuBuilder (androidx.appcompat.view.menu): t() prepares it.
package menuview;

public final class MenuToken {
    public int prepared;

    public void t() {
        prepared++;
    }
}
