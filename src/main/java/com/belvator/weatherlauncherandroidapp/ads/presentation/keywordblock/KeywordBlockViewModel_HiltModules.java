/*
 * Registers KeywordBlockViewModel with Hilt's view-model lookup in two halves that rely on the
 * same string key. KeyModule adds the class's fully qualified name to the key set in the
 * activity-retained component. BindsModule maps that same name to the view model inside the
 * view-model component. The outer class is only a container, and its private constructor blocks
 * instantiation.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock;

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

@OriginatingElement(topLevelClass = KeywordBlockViewModel.class)
public final class KeywordBlockViewModel_HiltModules {
  private KeywordBlockViewModel_HiltModules() {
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
      // Must equal the @StringKey on BindsModule.binds character for character, or the key set and
      // the view-model map disagree about this class.
      return "com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(KeywordBlockViewModel vm);
  }
}
