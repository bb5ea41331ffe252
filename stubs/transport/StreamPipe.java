// Stand-in for gRPC stream internals (io.grpc.internal): the runner and the endpoint calls go to.
package transport;

public class StreamPipe {
    public final TaskRunner runner;
    public final Endpoint endpoint;

    public StreamPipe(TaskRunner runner, Endpoint endpoint) {
        this.runner = runner;
        this.endpoint = endpoint;
    }
}
