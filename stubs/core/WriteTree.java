// Stand-in for Firebase Database's write tree: the pending user writes, merged into one compound write.
package core;

public final class WriteTree {
    public final CompoundWrite root = new CompoundWrite();
}
