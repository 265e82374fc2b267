/*
 * Declares a Dagger factory for AppsDatabase. It has no fields or providers, only the Factory get
 * method.
 */
package factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.drasator.appscenter.AppsDatabase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppsDatabaseFactory
    implements Factory<AppsDatabase> {

    @Override
    public final AppsDatabase get() {
        throw null;
    }
}
