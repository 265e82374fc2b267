/*
 * Builds NativeAdViewModel instances: the constructor keeps a provider of GetNativeAdUseCase, and
 * every get() takes a use case from that provider and hands it to newInstance, which runs the view
 * model constructor. No instance is kept, so repeated get() calls give distinct view models.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.nativead;

import javax.inject.Provider;

import com.belvator.ads.domain.use_case.nativead.GetNativeAdUseCase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NativeAdViewModel_Factory implements Factory<NativeAdViewModel> {
  /**
   * Queried on each get() rather than once, so this factory never pins a single use case instance.
   */
  private final Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider;

  public NativeAdViewModel_Factory(Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider) {
    this.getNativeAdUseCaseProvider = getNativeAdUseCaseProvider;
  }

  @Override
  public NativeAdViewModel get() {
    return newInstance(getNativeAdUseCaseProvider.get());
  }

  public static NativeAdViewModel_Factory create(
      Provider<GetNativeAdUseCase> getNativeAdUseCaseProvider) {
    return new NativeAdViewModel_Factory(getNativeAdUseCaseProvider);
  }

  public static NativeAdViewModel newInstance(GetNativeAdUseCase getNativeAdUseCase) {
    return new NativeAdViewModel(getNativeAdUseCase);
  }
}
