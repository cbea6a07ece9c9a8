/*
 * Builds a FileReader for injection by passing a Context to FileReaderModule, fetching that
 * Context from its provider on each get(). A null result from the module fails with
 * NullPointerException.
 */
package com.garrebex.core.data.filereader;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FileReaderModule_ProvideFileReaderFactory implements Provider<FileReader> {
  private final FileReaderModule module;

  private final Provider<Context> contextProvider;

  public FileReaderModule_ProvideFileReaderFactory(FileReaderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileReader get() {
    // The Context is resolved per call, not at construction, so creating this factory does not
    // need a Context to be available yet.
    return provideFileReader(module, contextProvider.get());
  }

  public static FileReaderModule_ProvideFileReaderFactory create(FileReaderModule module,
      Provider<Context> contextProvider) {
    return new FileReaderModule_ProvideFileReaderFactory(module, contextProvider);
  }

  public static FileReader provideFileReader(FileReaderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFileReader(context));
  }
}
