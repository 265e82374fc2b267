package com.belvator.weatherlauncherandroidapp.ads.presentation.nativead;

import c6.c_2;

import com.belvator.ads.domain.use_case.nativead.GetNativeAdUseCase;

import dagger.internal.Factory;
import dagger.internal.d_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

@d_2
@n_2
@o_2
public final class NativeAdViewModel_Factory implements Factory<NativeAdViewModel> {
  private final c_2<GetNativeAdUseCase> getNativeAdUseCaseProvider;

  public NativeAdViewModel_Factory(c_2<GetNativeAdUseCase> getNativeAdUseCaseProvider) {
    this.getNativeAdUseCaseProvider = getNativeAdUseCaseProvider;
  }

  @Override
  public NativeAdViewModel get() {
    // A fresh use case is requested from the provider for each new view model.
    return newInstance(getNativeAdUseCaseProvider.get());
  }

  public static NativeAdViewModel_Factory create(
      c_2<GetNativeAdUseCase> getNativeAdUseCaseProvider) {
    return new NativeAdViewModel_Factory(getNativeAdUseCaseProvider);
  }

  /**
   * Static entry point that skips the provider and takes an already built use case.
   */
  public static NativeAdViewModel newInstance(GetNativeAdUseCase getNativeAdUseCase) {
    return new NativeAdViewModel(getNativeAdUseCase);
  }
}
