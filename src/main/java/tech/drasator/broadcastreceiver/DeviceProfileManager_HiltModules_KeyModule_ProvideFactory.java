package tech.drasator.broadcastreceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * A factory for providing the key set entry for {@link DeviceProfileManager}.
 * This key is used in the Hilt's <code>@HiltViewModelMap</code> to bind the specific ViewModel.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceProfileManager_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Provides the string key for {@link DeviceProfileManager}.
   *
   * @return The canonical name of the {@link DeviceProfileManager} class.
   */
  @Override
  public String get() {
    // Preconditions.checkNotNullFromProvides runs on the key before it is returned.
    String key = DeviceProfileManager_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holds the singleton instance of the factory.
   */
  public static final class InstanceHolder {
    /**
     * One shared, stateless instance, since get() depends on no state.
     */
    private static final DeviceProfileManager_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceProfileManager_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
