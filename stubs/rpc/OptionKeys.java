// Stand-in for a gRPC custom-option key (io.grpc): the key subchannel options use.
package rpc;

import io.sentry.n3_2;

public class OptionKeys {
    public static final n3_2 KEY = new n3_2(new java.util.ArrayList());
}
