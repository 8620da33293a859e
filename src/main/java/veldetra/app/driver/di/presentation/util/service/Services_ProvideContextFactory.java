/*
 * Dagger factory behind the Context binding: get() takes a Context from its provider and returns
 * it through Services.provideContext.
 */
package veldetra.app.driver.di.presentation.util.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Services_ProvideContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  private Services_ProvideContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    // The provider is consulted on each call, and the factory stores no Context of its own.
    return provideContext(contextProvider.get());
  }

  public static Services_ProvideContextFactory create(Provider<Context> contextProvider) {
    return new Services_ProvideContextFactory(contextProvider);
  }

  public static Context provideContext(Context context) {
    // Throws if the module method gives back null.
    return Preconditions.checkNotNullFromProvides(Services.INSTANCE.provideContext(context));
  }
}
