// Stand-in for FirebaseUI Auth's IdpResponse: the error code that a sign-in result intent carries.
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    public static final String EXTRA_ERROR_CODE = "error_code";
    private final int errorCode;

    private IdpResponse(int errorCode) {
        this.errorCode = errorCode;
    }

    public static IdpResponse fromResultIntent(Intent data) {
        return data == null ? null : new IdpResponse(data.getIntExtra(EXTRA_ERROR_CODE, 0));
    }

    public int getErrorCode() {
        return errorCode;
    }
}
