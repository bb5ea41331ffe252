// Stand-in for a gRPC call-markers value (io.grpc): only the default is used.
package model;

public class Markers {
    public static final Markers DEFAULT = new Markers();
}
