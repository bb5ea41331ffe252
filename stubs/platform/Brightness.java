// Stand-in for Flutter's PlatformChannel.Brightness (io.flutter.embedding.engine.systemchannels).
package platform;

public enum Brightness {
    LIGHT("Brightness.light"),
    DARK("Brightness.dark");

    public final String value;

    Brightness(String value) {
        this.value = value;
    }

    public static Brightness fromValue(String value) throws NoSuchFieldException {
        for (Brightness b : values()) if (b.value.equals(value)) return b;
        throw new NoSuchFieldException("No such Brightness: " + value);
    }
}
