// Stand-in for Flutter's EventChannel.StreamHandler (io.flutter.plugin.common).
package channels;

public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    /**
     * Flutter's onCancel takes the arguments; this stub's takes none.
     */
    void onCancel();
}
