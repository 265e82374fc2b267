/*
 * Registers NativeAdViewModel with Hilt's view-model lookup through two modules sharing one string
 * key. KeyModule contributes the fully qualified class name to the key set in the
 * activity-retained component. BindsModule maps that same name to the view model in the view-model
 * component. The outer class only groups the two, and its private constructor prevents instances.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.nativead;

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

@OriginatingElement(topLevelClass = NativeAdViewModel.class)
public final class NativeAdViewModel_HiltModules {
  private NativeAdViewModel_HiltModules() {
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
      // Has to match the @StringKey on BindsModule.binds exactly, otherwise the key set names an
      // entry the map does not hold.
      return "com.belvator.weatherlauncherandroidapp.ads.presentation.nativead.NativeAdViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.belvator.weatherlauncherandroidapp.ads.presentation.nativead.NativeAdViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(NativeAdViewModel vm);
  }
}
