// Stand-in for Flutter's AccessibilityChannel (io.flutter.embedding.engine.systemchannels).
package systemchannels;

public final class ChannelHolder {
    public Object handler;
}
