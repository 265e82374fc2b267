/*
 * Supplies an AdsRepository by calling AppModule.provideAdsRepository with an AdsApi taken from
 * apiProvider. Data flows get() → apiProvider.get() → static provideAdsRepository → module method
 * → null check. Neither the API nor the repository is cached here, so whether they are shared
 * depends on how the providers are scoped.
 */
package com.belvator.weatherlauncherandroidapp.di;

import javax.inject.Provider;

import com.belvator.ads.data.remote.AdsApi;
import com.belvator.ads.domain.repository.AdsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideAdsRepositoryFactory implements Factory<AdsRepository> {
  private final AppModule module;

  /**
   * Read fresh on each get(), so the repository is built around whatever AdsApi this provider
   * yields at that moment.
   */
  private final Provider<AdsApi> apiProvider;

  public AppModule_ProvideAdsRepositoryFactory(AppModule module, Provider<AdsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AdsRepository get() {
    return provideAdsRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideAdsRepositoryFactory create(AppModule module,
      Provider<AdsApi> apiProvider) {
    return new AppModule_ProvideAdsRepositoryFactory(module, apiProvider);
  }

  /**
   * Static form lets a caller that already has an AdsApi build the repository without going
   * through a provider.
   */
  public static AdsRepository provideAdsRepository(AppModule instance, AdsApi api) {
    AdsRepository repository = instance.provideAdsRepository(api);
    // Rejects a null repository with a NullPointerException instead of handing null to injected
    // classes.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
