// Stand-in for Firebase Auth's generic identity provider sign-in screen
// (com.google.firebase.auth.internal): holds the sign-in flow's shared state.
package com.google.firebase.auth.internal;

public class GenericIdpActivity {
    public static idp.IdpState c;
}
