package com.belvator.weatherlauncherandroidapp.di;

import c6.c_2;

import com.belvator.ads.data.remote.AdsApi;
import com.belvator.ads.domain.repository.AdsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.d_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

@d_2
@n_2
@o_2
public final class AppModule_ProvideAdsRepositoryFactory implements Factory<AdsRepository> {
  private final AppModule module;

  private final c_2<AdsApi> apiProvider;

  /**
   * The api comes through a provider, so it is only resolved when get() runs.
   */
  public AppModule_ProvideAdsRepositoryFactory(AppModule module, c_2<AdsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AdsRepository get() {
    // The api is obtained first and then passed to the module to build the repository.
    return provideAdsRepository(module, apiProvider.get());
  }

  public static AppModule_ProvideAdsRepositoryFactory create(AppModule module,
      c_2<AdsApi> apiProvider) {
    return new AppModule_ProvideAdsRepositoryFactory(module, apiProvider);
  }

  /**
   * Static so callers that already hold an AdsApi can build the repository without a factory.
   */
  public static AdsRepository provideAdsRepository(AppModule instance, AdsApi api) {
    AdsRepository repository = instance.provideAdsRepository(api);
    // A null repository from the module fails here instead of reaching consumers.
    Preconditions.b(repository);
    return repository;
  }
}
