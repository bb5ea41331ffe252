// Stand-in for Firebase Database's persistent connection: keeps the auth token and connected state, and
// queues every request it sends.
package connection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConnectionManager {
    public final Logger logger = new Logger("PersistentConnection");
    public final List<Map<String, Object>> outgoing = new ArrayList<>();
    public String authToken;
    public boolean connected;

    public boolean isConnected() {
        return connected;
    }

    /**
     * Ignores restoreState, which in Firebase makes a successful auth restore listens and writes.
     */
    public void sendAuth(boolean restoreState) {
        sendAction("auth", true, Map.of("cred", authToken), null);
    }

    public void sendAction(String action, boolean sensitive, Map<String, Object> data, Runnable onSent) {
        outgoing.add(Map.of("a", action, "b", data));
        logger.debug("Sending %s: %s", null, action, sensitive ? "(redacted)" : data);
        if (onSent != null) {
            onSent.run();
        }
    }
}
