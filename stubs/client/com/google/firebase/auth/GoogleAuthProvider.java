// Stand-in for Firebase Auth's GoogleAuthProvider: only the provider id that the sign-in list names.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";
}
