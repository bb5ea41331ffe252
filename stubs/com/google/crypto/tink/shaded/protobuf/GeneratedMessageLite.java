// Stand-in for GeneratedMessageLite of Tink's shaded protobuf (com.google.crypto.tink.shaded.protobuf):
// its Builder, which copies the message before the first write after a build.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.UnaryOperator;

public final class GeneratedMessageLite {
    public static class Builder {
        public Object instance;
        private final UnaryOperator<Object> copier;
        private boolean built;

        public Builder(Object message, UnaryOperator<Object> copier) {
            this.instance = message;
            this.copier = copier;
        }

        public void copyOnWrite() {
            if (built) {
                instance = copier.apply(instance);
                built = false;
            }
        }

        public Object build() {
            built = true;
            return instance;
        }
    }
}
