// Stand-in for AndroidX core's font family resource entry (androidx.core.content.res): the fonts
// of one <font-family>.
package fontresources;

public final class FontFamily {
    public final FontFile[] entries;

    public FontFamily(FontFile[] entries) {
        this.entries = entries;
    }
}
