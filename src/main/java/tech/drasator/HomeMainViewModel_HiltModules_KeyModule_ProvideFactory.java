/*
 * Factory that supplies the view model key string by calling KeyModule.provide and rejecting a
 * null result. One shared instance sits in a nested holder class, so it is created the first time
 * the holder is loaded.
 */
package tech.drasator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated()
public final class HomeMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    String key = HomeMainViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if provide returned null, so get never hands out a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final HomeMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeMainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
