package app.holder;

import app.inject.ValueProvider;

/**
 * A provider that always hands out the one instance it was given.
 */
public final class InstanceHolder implements ValueProvider {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
