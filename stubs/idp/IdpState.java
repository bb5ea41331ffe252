// Stand-in for Firebase Auth's identity provider flow state (com.google.firebase.auth.internal).
package idp;

public final class IdpState {
}
