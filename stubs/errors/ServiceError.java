// Stand-in for Firebase's base exception (com.google.firebase.FirebaseException).
package errors;

public class ServiceError extends Exception {
    public ServiceError(String message) {
        super(message);
    }
}
