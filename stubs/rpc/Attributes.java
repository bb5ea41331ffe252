// Stand-in for gRPC's Attributes (io.grpc): only the empty set is used.
package rpc;

public class Attributes {
    public static final Attributes EMPTY = new Attributes();
}
