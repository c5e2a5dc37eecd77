package unnamed;

import javax.inject.Provider;

/**
 * Gives a new ResultHistory for every get call, each built on a newly provided JsonFileStore.
 */
public final class ModelWrapperProvider implements Provider {

    public final Provider<JsonFileStore> provider;

    @Override
    public Object get() {
        return new ResultHistory(provider.get());
    }

    public ModelWrapperProvider(Provider<JsonFileStore> provider) {
        this.provider = provider;
    }
}
