package tech.drasator.appscenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for AppsRepository whose get() always throws, so it must not be used to supply the
 * repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsCenterFactory implements Factory<AppsRepository> {
    @Override
    public final AppsRepository get() {
        throw null;
    }
}
