/*
 * Dagger factory for the LauncherIconHelperViewModel key-set entry. get() calls
 * KeyModule.provide() and runs the result through a not-null check, so a null key fails when it is
 * provided instead of entering the set.
 */
package tech.drasator.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LauncherIconHelperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    String key = LauncherIconHelperViewModel_HiltModules.KeyModule.provide();
    // Preconditions.checkNotNullFromProvides runs on the key before it is returned.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final LauncherIconHelperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LauncherIconHelperViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
