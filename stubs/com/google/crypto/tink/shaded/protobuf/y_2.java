// Stand-in for the message builder of Tink's shaded protobuf (com.google.crypto.tink.shaded.protobuf).
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public class y_2 {
    public Object b;
    private final UnaryOperator<Object> copier;
    private boolean built;

    public y_2(Object message, UnaryOperator<Object> copier) {
        this.b = message;
        this.copier = copier;
    }

    public void e() {
        if (built) {
            b = copier.apply(b);
            built = false;
        }
    }

    public Object b() {
        built = true;
        return b;
    }
}
