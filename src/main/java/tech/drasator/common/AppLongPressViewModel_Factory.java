/*
 * Dagger Factory declared as the provider of AppLongPressViewModel through get(); its empty
 * metadata annotations record no qualifier and no scope.
 */
package tech.drasator.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppLongPressViewModel_Factory implements Factory<AppLongPressViewModel> {
  @Override
  public AppLongPressViewModel get() {
    throw null;
  }
}
