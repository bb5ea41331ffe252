/*
 * Tags a value with an int kind and serves both as Responder and as Scorer. Its scoring methods
 * ignore the held value and read weight and italic straight from the FontFileInfo choice. Any
 * other choice type throws ClassCastException.
 */
package app.platform.bridge;

/**
 * Kind 3 scores the FontFileInfo choices of BridgeAdapter.findBestSource; kind 11 is a responder
 * around the value it holds.
 */
public final class IndexedValue implements graphicscompat.Scorer, app.interop.Responder {
    public final Object value;
    public final int kind;

    public IndexedValue(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public int getWeight(Object choice) {
        return ((fontrequest.FontFileInfo) choice).weight;
    }

    @Override
    public boolean isItalic(Object choice) {
        return ((fontrequest.FontFileInfo) choice).italic;
    }
}
