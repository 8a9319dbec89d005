package jp.cylevia.teachme_biz.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import jp.cylevia.teachme_biz.DataBinderMapperImpl;
import jp.cylevia.teachme_biz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Every layout the app's binder mapper names inflates, under the app's theme, into its binding class with its bound views set. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyDataBoundLayoutInflatesIntoItsBinding() throws Exception {
        assertTrue(inflateAll() > 90);
    }

    @Test
    @Config(qualifiers = "sw600dp-w960dp-h600dp")
    public void tabletVariantsInflateIntoTheirBindings() throws Exception {
        assertTrue(inflateAll() > 90);
    }

    private int inflateAll() throws Exception {
        // a fragment activity hosts them: some layouts hold a FragmentContainerView
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        host.get().setTheme(R.style.AppTheme);
        AppCompatActivity context = host.setup().get();
        // the tablet's folder pane is injected by the main screen: a plain fragment stands in for it here
        context.getSupportFragmentManager().setFragmentFactory(new androidx.fragment.app.FragmentFactory() {
            @Override
            public androidx.fragment.app.Fragment instantiate(ClassLoader loader, String className) {
                return className.endsWith("LeftSideFolderListFragment") ? new androidx.fragment.app.Fragment()
                        : super.instantiate(loader, className);
            }
        });
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        int bound = 0;
        SparseIntArray mapped = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP;
        for (int i = 0; i < mapped.size(); i++) {
            int id = mapped.keyAt(i);
            String name = context.getResources().getResourceEntryName(id);
            View root = inflater.inflate(id, parent, false);
            ViewDataBinding binding = DataBindingUtil.bind(root);
            assertNotNull(name, binding);
            assertEquals(name, camelCase(name) + "Binding", binding.getClass().getSuperclass().getSimpleName());
            // a view that only one of a layout's variants has is null in the other (the binding marks it nullable)
            boolean variants = hasClass(binding.getClass().getSuperclass().getName() + "Sw600dpImpl");
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                // mX fields hold the layout's variables, set by the screen, not views of the layout
                boolean variable = field.getName().matches("m[A-Z].*");
                if (!variants && !variable && Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        return bound;
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static String camelCase(String name) {
        StringBuilder camel = new StringBuilder();
        for (String part : name.split("_")) {
            camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return camel.toString();
    }
}
