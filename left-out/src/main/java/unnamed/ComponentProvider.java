/*
 * Supplies a value only when get is called, choosing between two factory calls by kind. Kind 0
 * passes the argument as a String to ComponentDiscovery.a; any other kind passes it as a
 * FirebaseApp to FirebaseInstallations.e.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ComponentProvider implements Provider
{
    public final Object argument;
    public final int kind;

    public ComponentProvider(final Object argument, final int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        final Object argument = this.argument;
        // The argument's runtime type must match the kind, or the cast throws ClassCastException
        // when get runs.
        switch (kind) {
            case 0: {
                return ComponentDiscovery.a((String)argument);
            }
            default: {
                return FirebaseInstallations.e((FirebaseApp)argument);
            }
        }
    }
}
