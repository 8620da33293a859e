/*
 * Creates ErrorMessageMapper objects from a Context. create() wraps a Context provider, and each
 * get() reads that provider once and passes the Context to the ErrorMessageMapper constructor.
 * newInstance() does the same from a Context already in hand.
 */
package veldetra.app.presentation.util.exception;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorMessageMapper_Factory implements Factory<ErrorMessageMapper> {
  private final Provider<Context> contextProvider;

  private ErrorMessageMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorMessageMapper get() {
    // The Context is fetched on every call, so each mapper gets whatever the provider returns at
    // that moment.
    return newInstance(contextProvider.get());
  }

  public static ErrorMessageMapper_Factory create(Provider<Context> contextProvider) {
    return new ErrorMessageMapper_Factory(contextProvider);
  }

  public static ErrorMessageMapper newInstance(Context context) {
    return new ErrorMessageMapper(context);
  }
}
