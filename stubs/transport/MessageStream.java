// Stand-in for gRPC stream internals (io.grpc.internal): the client side of a message stream.
package transport;

public interface MessageStream {
    void start(StreamListener listener);

    void request(int count);

    void flush();

    void close();

    void setMessageLimit(int limit);

    void setOption(rpc.StreamSetting setting);
}
