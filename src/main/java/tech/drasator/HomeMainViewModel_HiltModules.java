/*
 * Holds two Dagger modules that register HomeMainViewModel with Hilt's view model support.
 * BindsModule puts the instance into a map keyed by its class, marked with HiltViewModelMap.
 * KeyModule adds the class's fully qualified name to the matching key set.
 */
package tech.drasator;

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

@OriginatingElement(topLevelClass = HomeMainViewModel.class)
public final class HomeMainViewModel_HiltModules {
  @Module()
  @InstallIn({})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // Binds the concrete view model as a ViewModel entry whose map key is HomeMainViewModel.class.
    @Binds()
    @IntoMap()
    @ClassKey(HomeMainViewModel.class)
    @HiltViewModelMap()
    public abstract ViewModel binds(HomeMainViewModel homeMainViewModel);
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
      // The returned string is the view model's fully qualified class name, contributed to the key
      // set.
      return "tech.drasator.HomeMainViewModel";
    }
  }
}
