// Stand-in for gRPC stream internals (io.grpc.internal): a serializing executor: tasks run one at a
// time, in submission order, on the endpoint's executor.
package transport;

import java.util.ArrayDeque;

public class SerialTaskRunner implements TaskRunner, Runnable {
    private final Endpoint endpoint;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public SerialTaskRunner(Endpoint endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            queue.add(task);
            if (running) return;
            running = true;
        }
        endpoint.executor.execute(this);
    }

    @Override
    public void run() {
        while (true) {
            Runnable task;
            synchronized (this) {
                task = queue.poll();
                if (task == null) {
                    running = false;
                    return;
                }
            }
            // A task that throws is not caught here; gRPC's serializing executor logs it and runs
            // the next one.
            task.run();
        }
    }
}
