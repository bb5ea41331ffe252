// Stand-in for AndroidX core's typeface style extractor (androidx.core.graphics): reads weight and
// italic of a font family's FontFile.
package fontscoring;

import fontresources.FontFile;

public final class FontComparator implements graphicscompat.Scorer {
    public FontComparator(Object owner, int kind) {
    }

    @Override
    public int getWeight(Object choice) {
        return ((FontFile) choice).weight;
    }

    @Override
    public boolean isItalic(Object choice) {
        return ((FontFile) choice).italic;
    }
}
