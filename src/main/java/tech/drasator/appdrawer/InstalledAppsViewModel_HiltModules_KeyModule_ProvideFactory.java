/*
 * Factory that supplies the installed-apps view model key by calling KeyModule.provide and
 * rejecting a null result. One shared instance sits in a nested holder class, so it is created the
 * first time the holder is loaded.
 */
package tech.drasator.appdrawer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated()
public final class InstalledAppsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public final String get() {
    String key = InstalledAppsViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if provide returned null, so get never hands out a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final InstalledAppsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InstalledAppsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
