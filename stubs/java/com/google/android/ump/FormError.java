// Stand-in for Google's User Messaging Platform (the consent SDK, not served): an error of a consent form.
package com.google.android.ump;

public final class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
