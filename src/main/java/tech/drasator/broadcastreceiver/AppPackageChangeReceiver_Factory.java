/*
 * Dagger Factory declared as the provider of AppPackageChangeReceiver through get(); its empty
 * metadata annotations record no qualifier and no scope.
 */
package tech.drasator.broadcastreceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppPackageChangeReceiver_Factory implements Factory<AppPackageChangeReceiver> {
  @Override
  public AppPackageChangeReceiver get() {
    throw null;
  }
}
