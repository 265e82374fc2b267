/*
 * Builds KeywordBlockViewModel instances: the constructor stores a provider of
 * GetKeywordBlockUseCase, and each get() pulls a use case from it and passes it to newInstance,
 * which calls the view model constructor. Nothing is cached, so each get() returns a new view
 * model.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock;

import javax.inject.Provider;

import com.belvator.ads.domain.use_case.keywordblock.GetKeywordBlockUseCase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class KeywordBlockViewModel_Factory implements Factory<KeywordBlockViewModel> {
  /**
   * Read on every get() rather than at construction, so how widely the use case is shared depends
   * on its own binding and not on this factory.
   */
  private final Provider<GetKeywordBlockUseCase> getKeywordBlockUseCaseProvider;

  public KeywordBlockViewModel_Factory(
      Provider<GetKeywordBlockUseCase> getKeywordBlockUseCaseProvider) {
    this.getKeywordBlockUseCaseProvider = getKeywordBlockUseCaseProvider;
  }

  @Override
  public KeywordBlockViewModel get() {
    return newInstance(getKeywordBlockUseCaseProvider.get());
  }

  public static KeywordBlockViewModel_Factory create(
      Provider<GetKeywordBlockUseCase> getKeywordBlockUseCaseProvider) {
    return new KeywordBlockViewModel_Factory(getKeywordBlockUseCaseProvider);
  }

  /**
   * Static so that callers which already hold a use case can build the view model without a
   * provider.
   */
  public static KeywordBlockViewModel newInstance(GetKeywordBlockUseCase getKeywordBlockUseCase) {
    return new KeywordBlockViewModel(getKeywordBlockUseCase);
  }
}
