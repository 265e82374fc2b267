/*
 * Wraps NativeAdViewModel_HiltModules.KeyModule.provide() as a Factory<String>. get() and the
 * static provide() both return the key string after checking it is not null. With no fields to
 * vary, create() returns the single instance held in InstanceHolder.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.nativead;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NativeAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NativeAdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = NativeAdViewModel_HiltModules.KeyModule.provide();
    // Turns a null from the @Provides method into an immediate NullPointerException instead of
    // passing null into the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final NativeAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NativeAdViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
