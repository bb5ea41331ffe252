// Stand-in for a gRPC stream option (io.grpc): a named value set on a stream.
package rpc;

public class StreamSetting {
    public final String name;
    public final Object value;

    public StreamSetting(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
