package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock;

import c6.c_2;

import com.belvator.ads.domain.use_case.keywordblock.GetKeywordBlockUseCase;

import dagger.internal.Factory;
import dagger.internal.d_2;
import dagger.internal.n_2;
import dagger.internal.o_2;

@d_2
@n_2
@o_2
public final class KeywordBlockViewModel_Factory implements Factory<KeywordBlockViewModel> {
  private final c_2<GetKeywordBlockUseCase> getKeywordBlockUseCaseProvider;

  public KeywordBlockViewModel_Factory(
      c_2<GetKeywordBlockUseCase> getKeywordBlockUseCaseProvider) {
    this.getKeywordBlockUseCaseProvider = getKeywordBlockUseCaseProvider;
  }

  @Override
  public KeywordBlockViewModel get() {
    // The use case is fetched from the provider on every call, so each view model gets whatever
    // instance the provider's scope yields.
    return newInstance(getKeywordBlockUseCaseProvider.get());
  }

  public static KeywordBlockViewModel_Factory create(
      c_2<GetKeywordBlockUseCase> getKeywordBlockUseCaseProvider) {
    return new KeywordBlockViewModel_Factory(getKeywordBlockUseCaseProvider);
  }

  /**
   * Static so generated components can build the view model directly without first creating a
   * factory instance.
   */
  public static KeywordBlockViewModel newInstance(GetKeywordBlockUseCase getKeywordBlockUseCase) {
    return new KeywordBlockViewModel(getKeywordBlockUseCase);
  }
}
