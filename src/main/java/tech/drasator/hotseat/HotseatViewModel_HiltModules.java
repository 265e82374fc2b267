/*
 * Registers HotseatViewModel with Hilt by the string of its fully qualified class name.
 * BindsModule binds it into the map of ViewModels held by the ViewModel component. KeyModule
 * contributes that same string to the key set kept in the activity-retained component, where
 * Hilt's factory checks the name before creating the instance from the map.
 */
package tech.drasator.hotseat;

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
 * Hilt modules that register HotseatViewModel by its class-name key.
 */
@OriginatingElement(topLevelClass = HotseatViewModel.class)
public final class HotseatViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key has to match KeyModule.provide's string exactly; otherwise the key set and the map
     * would refer to different entries.
     */
    @IntoMap
    @StringKey("tech.drasator.hotseat.HotseatViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(HotseatViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "tech.drasator.hotseat.HotseatViewModel";
    }
  }
}
