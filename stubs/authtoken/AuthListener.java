// Stand-in for Firebase Database's token-change listener.
package authtoken;

public interface AuthListener {
    void onAuthTokenChanged(String token);
}
