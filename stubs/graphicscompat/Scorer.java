// Stand-in for AndroidX core's font style extractor (androidx.core.graphics): reads the weight and
// italic flag of one font choice.
package graphicscompat;

public interface Scorer {
    int getWeight(Object choice);

    boolean isItalic(Object choice);
}
