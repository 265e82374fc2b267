/*
 * Dagger Factory declared as the provider of HomescreenPagerViewModel through get(); its empty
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
public final class HomescreenPagerViewModel_Factory implements Factory<HomescreenPagerViewModel> {
  @Override
  public HomescreenPagerViewModel get() {
    throw null;
  }
}
