// Stand-in for AndroidX core's font resource entry (androidx.core.content.res): one <font> of a
// font-family XML.
package fontresources;

public final class FontFile {
    public final String fileName;
    public final int weight;
    public final boolean italic;
    public final int resourceId;

    public FontFile(String fileName, int weight, boolean italic, int resourceId) {
        this.fileName = fileName;
        this.weight = weight;
        this.italic = italic;
        this.resourceId = resourceId;
    }
}
