/*
 * Holds two Dagger modules that register InstalledAppsViewModel with Hilt's view model support.
 * BindsModule puts the instance into a map keyed by its class, marked with HiltViewModelMap.
 * KeyModule adds the class's fully qualified name to the matching key set.
 */
package tech.drasator.appdrawer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;

@OriginatingElement(topLevelClass = InstalledAppsViewModel.class)
public final class InstalledAppsViewModel_HiltModules {
  @Module()
  @InstallIn({})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds the concrete view model as a ViewModel entry whose map key is
    // InstalledAppsViewModel.class.
    @Binds()
    @IntoMap()
    @ClassKey(InstalledAppsViewModel.class)
    @HiltViewModelMap()
    public abstract ViewModel binds(InstalledAppsViewModel installedAppsViewModel);
  }

  @Module()
  @InstallIn({})
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides()
    @IntoSet()
    @HiltViewModelMap.KeySet()
    public static String provide() {
      // The returned string is this view model's fully qualified class name, contributed to the
      // key set.
      return "tech.drasator.appdrawer.InstalledAppsViewModel";
    }
  }
}
