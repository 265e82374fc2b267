/*
 * Declares a Dagger Factory for InstalledAppsViewModel that carries no scope or qualifier metadata
 * and takes no constructor arguments.
 */
package tech.drasator.appdrawer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated()
public final class InstalledAppsViewModel_Factory implements Factory<InstalledAppsViewModel> {
  @Override
  public final InstalledAppsViewModel get() {
    throw null;
  }
}
