// Stand-in for Google's User Messaging Platform (the consent SDK, com.google.android.ump, not served).
// The privacy-options form is a plain dialog with the two choices; the choice is kept where the SDK keeps
// it, as the TCF purpose-consent string in the app's default shared preferences ("1" consent, "0" not).
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.preference.PreferenceManager;

public final class UserMessagingPlatform {
    private static final String PURPOSE_CONSENTS = "IABTCF_PurposeConsents";

    private UserMessagingPlatform() {
    }

    /** Shows the consent choice again; the listener hears when the user has chosen (or closed it). */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (activity.isFinishing()) {
            listener.onConsentFormDismissed(new FormError("Activity is finishing."));
            return;
        }
        String current = PreferenceManager.getDefaultSharedPreferences(activity).getString(PURPOSE_CONSENTS, null);
        new AlertDialog.Builder(activity)
                .setTitle("Privacy options")
                .setMessage(current == null ? "Ads in this app may use your data to be personalised."
                        : "Your current choice: " + ("1".equals(current) ? "Consent" : "Do not consent"))
                .setPositiveButton("Consent", (dialog, which) -> store(activity, "1"))
                .setNegativeButton("Do not consent", (dialog, which) -> store(activity, "0"))
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null))
                .show();
    }

    /**
     * Writes a one-character value, while the real SDK's TCF value holds one digit per purpose,
     * and the real SDK writes other IABTCF_ keys, such as IABTCF_TCString, as well.
     */
    private static void store(Context context, String purposeConsents) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PURPOSE_CONSENTS, purposeConsents).apply();
    }
}
