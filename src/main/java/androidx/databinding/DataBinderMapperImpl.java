// The Android build normally generates this class (the data-binding compiler writes it into every app).
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by name. It hands every lookup to the app's own mapper,
 * which also adds the base-adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.cylevia.teachme_biz.DataBinderMapperImpl());
  }
}
