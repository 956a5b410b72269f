/*
 * A generic fragment base that binds a data-binding layout by its id and keeps the root view for
 * reuse. onCreateView either inflates and binds layoutId or reattaches the cached root. Subclasses
 * then get setUpViews and onViewReady from onViewCreated. binding lives only between onCreateView
 * and onDestroyView, while cachedView and viewInitialized live until onDestroy. The context, DI
 * component, main activity and one further value come from lazies built on first access.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.BindingBase;
import unnamed.BindingMappers;
import unnamed.DataBinderMapper;
import unnamed.FragmentLazyProvider;
import unnamed.TagMessages;

/**
 * Keeps its inflated view across view recreation. setUpViews runs once per cached view, while
 * onViewReady runs on every onViewCreated.
 */
public abstract class BaseFragment<T extends BindingBase> extends BasePermissionFragment {

    /**
     * Layout resource inflated and bound whenever there is no cached view.
     */
    public final int layoutId;
    /**
     * Set only while the view exists and null after onDestroyView, so subclasses must not read it
     * outside that span.
     */
    public T binding;
    public View cachedView;
    public boolean viewInitialized;
    /**
     * Each lazy is computed on its first getValue and then reused for the fragment's lifetime; the
     * index picks what FragmentLazyProvider supplies.
     */
    private final Lazy appContext = LazyKt.lazy(new FragmentLazyProvider(this, 0));
    public final Lazy diComponentLazy = LazyKt.lazy(new FragmentLazyProvider(this, 1));
    public final Lazy secondDependency = LazyKt.lazy(new FragmentLazyProvider(this, 2));
    private final Lazy mainActivity = LazyKt.lazy(new FragmentLazyProvider(this, 3));

    public abstract void setUpViews();
    public abstract void onViewReady();

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    public final android.content.Context getAppContext() {
        return (android.content.Context) this.appContext.getValue();
    }

    public final MainActivity getMainActivity() {
        return (MainActivity) this.mainActivity.getValue();
    }

    public final DIComponent getDiComponent() {
        return (DIComponent) this.diComponentLazy.getValue();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        View view2 = this.cachedView;
        if (view2 != null) {
            // Reuse the view kept from an earlier call: rebind it and detach it from its old parent.
            BindingBase tag = (BindingBase) view2.getTag(R.id.dataBinding);
            if (tag == null) {
                Object tag2 = view2.getTag();
                if (!(tag2 instanceof String)) {
                    throw new IllegalArgumentException("View is not a binding layout");
                }
                DataBinderMapper mapper = BindingMappers.mapper;
                int tagLayoutId = mapper.getLayoutId((String) tag2);
                if (tagLayoutId == 0) {
                    throw new IllegalArgumentException(TagMessages.format(tag2, "View is not a binding layout. Tag: "));
                }
                tag = mapper.getDataBinder(tagLayoutId, view2);
            }
            this.binding = (T) tag;
            // A view can have only one parent, so returning it still attached to its old container
            // would fail when the new container adds it.
            ViewParent parent = view2.getParent();
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup viewGroup2 = (ViewGroup) parent;
            if (viewGroup2 != null) {
                viewGroup2.removeView(this.cachedView);
            }
            view = view2;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view itself.
            View inflate = layoutInflater.inflate(this.layoutId, viewGroup, false);
            T b = (T) BindingMappers.mapper.getDataBinder(this.layoutId, inflate);
            this.binding = b;
            // The root is cached so a later onCreateView reuses it instead of inflating again.
            this.cachedView = b.root;
            view = this.binding.root;
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        this.viewInitialized = false;
        // Dropping the cached view and the flag makes the next onCreateView inflate afresh and run
        // setUpViews again.
        this.cachedView = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Only the binding is dropped; cachedView survives so the view can come back in the next
        // onCreateView.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // viewInitialized keeps setUpViews from adding listeners to the cached view twice, e.g.
        // when the fragment comes back from the back stack; onViewReady has no such guard.
        if (!this.viewInitialized) {
            this.viewInitialized = true;
            setUpViews();
        }
        onViewReady();
    }
}
