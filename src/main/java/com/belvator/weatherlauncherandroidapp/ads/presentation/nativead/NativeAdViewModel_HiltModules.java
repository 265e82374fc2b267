package com.belvator.weatherlauncherandroidapp.ads.presentation.nativead;

import androidx.lifecycle.ViewModel;

import b5.a_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.d_2;

import q5.e_2;

import s4.g_2;
import s4.h_2;

/**
 * Groups the key and binding modules for this view model; the private constructor keeps it from
 * being created.
 */
@a_2
public final class NativeAdViewModel_HiltModules {
  private NativeAdViewModel_HiltModules() {
  }

  @g_2
  @d_2
  public static final class KeyModule {
    private KeyModule() {
    }

    @e_2
    @h_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the fully qualified name of NativeAdViewModel, or the map lookup for it will
      // miss.
      return "com.belvator.weatherlauncherandroidapp.ads.presentation.nativead.NativeAdViewModel";
    }
  }

  @g_2
  @d_2
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @q5.d_2
    @q5.h_2
    @s4.a_2
    @HiltViewModelMap
    public abstract ViewModel binds(NativeAdViewModel vm);
  }
}
