/*
 * An immutable Responder holding one int count, fixed at construction.
 */
package app.interop;

/**
 * The responder of kind 12, holding its starting count.
 */
public final class Counter implements Responder {
    public final int count;

    public Counter(int count) {
        this.count = count;
    }
}
