// Stand-in for gRPC stream internals (io.grpc.internal): the listener a caller hands to start();
// told when the stream is ready.
package transport;

public interface StreamListener {
    void onReady();
}
