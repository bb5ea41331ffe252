// Stand-in for Flutter's accessibility channel message handler (io.flutter.embedding.engine).
package channel;

public interface ChannelListener {
    void performAction(Object arguments, io.sentry.n3_2 reply);
}
