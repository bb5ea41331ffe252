// Stand-in for a gRPC call wrapper (io.grpc.internal): runs its task, or carries markers.
package calls;

public class BoundCall implements Runnable {
    public final Runnable task;
    public final model.Markers markers;

    public BoundCall(app.platform.bridge.MultiValueHolder holder, Runnable task, int flags) {
        this.task = task;
        this.markers = null;
    }

    public BoundCall(app.platform.bridge.MultiValueHolder holder, model.Markers markers) {
        this.task = null;
        this.markers = markers;
    }

    @Override
    public void run() {
        task.run();
    }
}
