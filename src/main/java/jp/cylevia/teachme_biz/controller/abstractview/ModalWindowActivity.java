package jp.cylevia.teachme_biz.controller.abstractview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import icepick.Injector;

import jp.cylevia.teachme_biz.R;
import jp.cylevia.teachme_biz.controller.util.TMDeviceInfo;

/**
 * Base of the small editor screens (filters, tags, editors, folder selection ...). A subclass
 * sets its own content view in doInOnCreate and names, through getLayoutId, the view id of the
 * layout's main container. On a tablet that container gets the modal size from TMDeviceInfo:
 * always the modal width, and the modal height too when isAdjustingHeight is true. On a phone
 * the screen keeps its layout as it is.
 * Fields marked with Icepick's State are saved and restored through the class's checked-in
 * $$Icepick injector, when it has one.
 */
public abstract class ModalWindowActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
        doInOnCreate(savedInstanceState);
        adjustModalLayout();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    /**
     * Builds the screen: sets the content view and wires the views. Called from onCreate after
     * the saved State fields have been restored.
     */
    public abstract void doInOnCreate(Bundle savedInstanceState);

    /**
     * The view id (not a layout resource id) of the container that gets the modal size.
     */
    public abstract int getLayoutId();

    /**
     * Whether the container's height is set to the modal height as well as its width.
     */
    public abstract boolean isAdjustingHeight();

    /**
     * Whether the container gets the standard margin as padding inside the modal frame.
     */
    public boolean needLayoutPadding() {
        return false;
    }

    public final void adjustModalLayout() {
        if (TMDeviceInfo.getDevice() != TMDeviceInfo.Device.TABLET) {
            return;
        }
        View layout = findViewById(getLayoutId());
        if (layout == null) {
            return;
        }
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params != null) {
            params.width = TMDeviceInfo.getModalWidth(this);
            if (isAdjustingHeight()) {
                params.height = TMDeviceInfo.getModalHeight(this);
            }
            layout.setLayoutParams(params);
        }
        if (needLayoutPadding()) {
            int padding = getResources().getDimensionPixelSize(R.dimen.dimens_std_margin);
            layout.setPadding(padding, padding, padding, padding);
        }
    }

    @SuppressWarnings("unchecked")
    private Injector.Object<Object> findInjector() {
        // The generated injector of the nearest class that has one, e.g. EditorListActivity$$Icepick.
        for (Class<?> c = getClass(); c != null && c != ModalWindowActivity.class; c = c.getSuperclass()) {
            try {
                Class<?> injector = Class.forName(c.getName() + "$$Icepick", true, c.getClassLoader());
                return (Injector.Object<Object>) injector.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // this class has no State fields; try its superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the state injector of " + c.getName(), e);
            }
        }
        return null;
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        Injector.Object<Object> injector = findInjector();
        if (injector != null) {
            injector.restore(this, savedInstanceState);
        }
    }

    private void saveState(Bundle outState) {
        Injector.Object<Object> injector = findInjector();
        if (injector != null) {
            injector.save(this, outState);
        }
    }
}
