/*
 * Declares a Dagger factory for AppsRepository. It has no fields or providers, only the Factory
 * get method.
 */
package factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.drasator.appscenter.AppsRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppsCenterFactory
    implements Factory<AppsRepository> {

    @Override
    public final AppsRepository get() {
        throw null;
    }
}
