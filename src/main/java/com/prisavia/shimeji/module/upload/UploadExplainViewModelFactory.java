package com.prisavia.shimeji.module.upload;

import com.prisavia.shimeji.data.repositories.AppConfigRepository;

import e3.u585_2;
import e3.u5e0_2;
import e3.u68e_2;

import m3.u490_2;

@u585_2
@u5e0_2
@e3.u84b_2
public final class UploadExplainViewModelFactory implements u68e_2<UploadExplainViewModel> {
  public final u490_2<AppConfigRepository> repositoryProvider;

  public UploadExplainViewModelFactory(u490_2<AppConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadExplainViewModel get() {
    // The repository is taken from the provider on every call, and each call builds a new
    // ViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static UploadExplainViewModelFactory create(
      u490_2<AppConfigRepository> repositoryProvider) {
    return new UploadExplainViewModelFactory(repositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the ViewModel without a provider.
   */
  public static UploadExplainViewModel newInstance(AppConfigRepository repository) {
    return new UploadExplainViewModel(repository);
  }
}
