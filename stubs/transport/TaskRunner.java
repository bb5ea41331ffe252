// Stand-in for gRPC stream internals (io.grpc.internal): runs the stream's tasks.
package transport;

public interface TaskRunner {
    void execute(Runnable task);
}
