/*
 * Stand-in for Facebook Account Kit (a sign-in service, not rebuilt here).
 */
package com.facebook.accountkit;

public final class AccountKitError {

    /**
     * Only one error type exists here; Account Kit defines several more.
     */
    public enum Type {
        LOGIN_INVALIDATED("No sign-in service is available");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "AccountKitError: " + errorType + ": " + errorType.getMessage();
    }
}
