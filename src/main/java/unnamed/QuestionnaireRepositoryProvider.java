package unnamed;

import io.healthy.dip.core.Server;

import javax.inject.Provider;

public final class QuestionnaireRepositoryProvider implements Provider {

    public final Provider<PreferencesStore> questionSource;
    public final Provider<Server> server;
    public final Provider<AnalyticsLogger> configProvider;

    @Override
    public Object get() {
        // Each get builds a new step from fresh provider values, in the order preferences store,
        // server, analytics logger.
        return new AnonymousSignUpStep(
            questionSource.get(),
            server.get(),
            configProvider.get()
        );
    }

    public QuestionnaireRepositoryProvider(Provider<PreferencesStore> questionSource,
        Provider<Server> server, Provider<AnalyticsLogger> configProvider) {
        this.questionSource = questionSource;
        this.server = server;
        this.configProvider = configProvider;
    }
}
