package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock;

import androidx.lifecycle.ViewModel;

import b5.a_2;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.d_2;

import q5.e_2;

import s4.g_2;
import s4.h_2;

/**
 * Holder for the two modules that register this view model with the Hilt view model map; never
 * instantiated.
 */
@a_2
public final class KeywordBlockViewModel_HiltModules {
  private KeywordBlockViewModel_HiltModules() {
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
      // The key must equal the view model's fully qualified class name; renaming or moving the
      // class without updating it breaks the lookup.
      return "com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock.KeywordBlockViewModel";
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
    public abstract ViewModel binds(KeywordBlockViewModel vm);
  }
}
