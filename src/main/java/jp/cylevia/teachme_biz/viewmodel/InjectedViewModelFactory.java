/*
 * Creates ViewModels from an injected map of class to Provider. An exact class key wins; otherwise
 * the first entry whose key is the requested class or a subtype of it, in the map's iteration
 * order, is used. With no match it throws IllegalArgumentException. Each create calls
 * Provider.get.
 */
package jp.cylevia.teachme_biz.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import java.util.Iterator;
import java.util.Map;

public class InjectedViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public InjectedViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> viewModelClass) {
        Provider creator = this.creators.get(viewModelClass);
        if (creator == null) {
            // Fall back to the first registered class that the requested class is assignable from
            Iterator iterator = this.creators.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // For example, asking for a base class when only a subclass is registered returns
                // that subclass's instance; with several subclasses registered, map order decides
                // which one.
                if (viewModelClass.isAssignableFrom((Class) entry.getKey())) {
                    creator = (Provider) entry.getValue();
                    break;
                }
            }
        }

        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + viewModelClass);
        } else {
            return (T) creator.get();
        }
    }
}
