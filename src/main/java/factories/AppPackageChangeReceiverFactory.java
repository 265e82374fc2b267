/*
 * Declares a Dagger factory for AppPackageChangeReceiver. It holds no providers or fields, so it
 * needs no other bindings to be constructed.
 */
package factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.drasator.broadcastreceiver.AppPackageChangeReceiver;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppPackageChangeReceiverFactory
    implements Factory<AppPackageChangeReceiver> {

    @Override
    public final AppPackageChangeReceiver get() {
        throw null;
    }
}
