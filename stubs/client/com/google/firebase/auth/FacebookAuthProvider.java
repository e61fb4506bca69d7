// Stand-in for Firebase Auth's FacebookAuthProvider: only the provider id that the sign-in list names.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static final String PROVIDER_ID = "facebook.com";
}
