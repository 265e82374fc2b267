/*
 * Declares a Dagger Factory for HomeMainViewModel that carries no scope or qualifier metadata and
 * takes no constructor arguments.
 */
package tech.drasator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata()
@QualifierMetadata()
@DaggerGenerated()
public final class HomeMainViewModel_Factory implements Factory<HomeMainViewModel> {
  @Override
  public final HomeMainViewModel get() {
    throw null;
  }
}
