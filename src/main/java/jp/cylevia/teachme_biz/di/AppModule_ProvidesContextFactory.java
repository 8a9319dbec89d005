/*
 * Exposes a Context derived from the Application. get resolves the Application, and the static
 * providesContext passes it to AppModule.providesContext, throwing NullPointerException on a null
 * result. The Retrofit, TeachmeBizClient, TeachmeBizClientKt and TMAccountManager factories each
 * take a Provider<Context>, the type this factory yields.
 */
package jp.cylevia.teachme_biz.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesContextFactory implements Factory {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvidesContextFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return providesContext(module, applicationProvider.get());
  }

  public static AppModule_ProvidesContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesContextFactory(module, applicationProvider);
  }

  public static Context providesContext(AppModule instance, Application application) {
    // The module decides which Context to return for the given Application.
    Context context = instance.providesContext(application);
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
