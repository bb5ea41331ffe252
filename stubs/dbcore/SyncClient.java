// Stand-in for Firebase Database's repo: the client that owns the connection and its own logger.
package dbcore;

import connection.ConnectionManager;
import connection.Logger;

public class SyncClient {
    public final Logger logger = new Logger("Repo");
    public final ConnectionManager connection;

    public SyncClient(ConnectionManager connection) {
        this.connection = connection;
    }
}
