/*
 * Forwarding wrapper around an InfoProvider that loads the given ConfigOptions when it is built.
 * The capability checks go to the inherited wrapped provider. The state LiveData and
 * getImplementation come from the delegate field, which holds the provider passed in.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public final class SettingsDelegate extends ForwardingInfo {
    public final ConfigOptions settings;

    public SettingsDelegate(InfoProvider delegate, ConfigOptions settings) {
        super(delegate);
        this.delegate = delegate;
        this.settings = settings;
        // load runs before retrieveOption reads the two flags, each of which defaults to false.
        settings.load();
        ((Boolean) settings.retrieveOption(ConfigOptions.primaryFlag, Boolean.FALSE)).booleanValue();
        ((Boolean) settings.retrieveOption(ConfigOptions.secondaryFlag, Boolean.FALSE)).booleanValue();
    }

    public final InfoProvider delegate;

    @Override
    public final boolean hasPrimaryCapability() {
        return wrapped.hasPrimaryCapability();
    }

    @Override
    public final boolean hasSecondaryCapability() {
        return wrapped.hasSecondaryCapability();
    }

    @Override
    public final LiveData getStateLiveData() {
        return delegate.getStateLiveData();
    }

    @Override
    public final InfoProvider getImplementation() {
        return delegate;
    }
}
