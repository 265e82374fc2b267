/*
 * Exposes KeyModule.provide() as a Factory<String>. Both get() and the static provide() return the
 * view model's key string after a null check. The factory holds no state, so create() always
 * returns the one shared instance from InstanceHolder instead of allocating a new one.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class KeywordBlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KeywordBlockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = KeywordBlockViewModel_HiltModules.KeyModule.provide();
    // Throws a NullPointerException if the @Provides method returns null, because Dagger bindings
    // are non-null unless marked otherwise.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final KeywordBlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeywordBlockViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
