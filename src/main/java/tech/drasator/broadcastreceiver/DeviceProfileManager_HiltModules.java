package tech.drasator.broadcastreceiver;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A class containing Dagger Hilt module definitions for the DeviceProfileManager.
 * These modules define how dependencies should be provided within Hilt's dependency injection system.
 */
@OriginatingElement(topLevelClass = DeviceProfileManager.class)
public final class DeviceProfileManager_HiltModules {
  /**
   * Module describing how to bind the DeviceProfileManager class.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Modules hold only abstract bindings, so no instance is ever created.
     */
    private BindsModule() {
    }

    /**
     * Binds an instance of DeviceProfileManager into the map of ViewModels.
     *
     * @param viewModel The DeviceProfileManager instance.
     * @return An instance of the ViewModel mapped to its key.
     */
    @IntoMap
    @StringKey("tech.drasator.broadcastreceiver.DeviceProfileManager")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(DeviceProfileManager viewModel);
  }

  /**
   * Class to declare the HiltViewModelMap key set.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The only member is a static provider, so this class is never instantiated.
     */
    private KeyModule() {
    }

    /**
     * Provides the map key for the DeviceProfileManager class.
     * This key is used to bind the DeviceProfileManager in the map of ViewModels.
     */
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must be the same string as the @StringKey on BindsModule.binds; otherwise the ViewModel is
      // not found in the map.
      return "tech.drasator.broadcastreceiver.DeviceProfileManager";
    }
  }
}
