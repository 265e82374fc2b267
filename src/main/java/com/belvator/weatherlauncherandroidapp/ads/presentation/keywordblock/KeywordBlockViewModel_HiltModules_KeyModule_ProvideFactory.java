package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.d_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

@d_2
@n_2
@o_2
public final class KeywordBlockViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KeywordBlockViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance serves all callers, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = KeywordBlockViewModel_HiltModules.KeyModule.provide();
    // The key is checked before being returned, so a null key fails here rather than later in the
    // map.
    Preconditions.b(key);
    return key;
  }

  /**
   * Lazy holder: INSTANCE is created only when create() first touches this class.
   */
  public static final class InstanceHolder {
    private static final KeywordBlockViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeywordBlockViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
