// Stand-in for Firebase's emulated service host: host and port.
package emulator;

public final class EmulatorAddress {
    public final String host;
    public final int port;

    public EmulatorAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
