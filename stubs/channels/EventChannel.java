// Stand-in for Flutter's EventChannel (io.flutter.plugin.common).
package channels;

public final class EventChannel {
    public final String name;
    public final StandardCodec codec;

    /**
     * Takes no messenger, unlike Flutter's EventChannel.
     */
    public EventChannel(String name, StandardCodec codec) {
        this.name = name;
        this.codec = codec;
    }
}
