/*
 * Wraps AppModule.provideAdsApi() as a Factory<AdsApi>. The factory keeps the module it was
 * created with, and every get() calls the static provideAdsApi, which asks that module for an
 * AdsApi and rejects a null result. Nothing is cached here.
 */
package com.belvator.weatherlauncherandroidapp.di;

import com.belvator.ads.data.remote.AdsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideAdsApiFactory implements Factory<AdsApi> {
  private final AppModule module;

  public AppModule_ProvideAdsApiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdsApi get() {
    return provideAdsApi(module);
  }

  public static AppModule_ProvideAdsApiFactory create(AppModule module) {
    return new AppModule_ProvideAdsApiFactory(module);
  }

  public static AdsApi provideAdsApi(AppModule instance) {
    AdsApi api = instance.provideAdsApi();
    // Throws NullPointerException when the module returns null, so dependents never receive a null
    // AdsApi.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
