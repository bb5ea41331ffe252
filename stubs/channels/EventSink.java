// Stand-in for Flutter's EventChannel.EventSink (io.flutter.plugin.common); sends nothing yet.
package channels;

public final class EventSink {
    public EventSink(app.platform.bridge.MultiValueHolder stream) {
    }
}
