/*
 * Dagger Factory declared as the provider of DeviceProfileManager through get(); its empty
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
public final class DeviceProfileManager_Factory implements Factory<DeviceProfileManager> {
  @Override
  public DeviceProfileManager get() {
    throw null;
  }
}
