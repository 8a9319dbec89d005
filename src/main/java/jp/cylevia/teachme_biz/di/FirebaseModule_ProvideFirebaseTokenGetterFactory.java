/*
 * Supplies the IFcmTokenGetter from FirebaseModule. get calls the static
 * provideFirebaseTokenGetter, which invokes the module method on each call and throws
 * NullPointerException if it returns null. Unlike the AppModule factories alongside it, it depends
 * on FirebaseModule and on no other binding.
 */
package jp.cylevia.teachme_biz.di;

import dagger.internal.Factory;

import java.util.Objects;

import jp.cylevia.teachme_biz.ui.login.helper.IFcmTokenGetter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseModule_ProvideFirebaseTokenGetterFactory implements Factory {
  public final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseTokenGetterFactory(FirebaseModule module) {
    this.module = module;
  }

  @Override
  public IFcmTokenGetter get() {
    return provideFirebaseTokenGetter(module);
  }

  public static FirebaseModule_ProvideFirebaseTokenGetterFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseTokenGetterFactory(module);
  }

  public static IFcmTokenGetter provideFirebaseTokenGetter(FirebaseModule instance) {
    IFcmTokenGetter getter = instance.provideFirebaseTokenGetter();
    Objects.requireNonNull(getter, "Cannot return null from a non-@Nullable @Provides method");
    return getter;
  }
}
