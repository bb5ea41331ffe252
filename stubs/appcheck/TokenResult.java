// Stand-in for Firebase App Check's token result (com.google.firebase.appcheck).
package appcheck;

public final class TokenResult {
    public final String token;
    public final errors.ServiceError error;

    public TokenResult(String token, errors.ServiceError error) {
        this.token = token;
        this.error = error;
    }
}
