/*
 * Base for fragments that keep one inflated, data-bound root view for the fragment's whole life
 * and reuse it each time the view is recreated. On the first call, onCreateView inflates and
 * binds. On later calls it recovers the binding from the cached root and detaches that root from
 * its old parent. onViewCreated then runs onFirstViewCreated once per life and onViewReady on
 * every view creation. onDestroyView drops only the binding, while onDestroy clears the cached
 * root and the first-run flag.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BasePermissionFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.BindingBase;
import unnamed.BindingMappers;
import unnamed.FragmentLazyProvider;
import unnamed.ThrowHelpers;
import unnamed.TagMessages;

public abstract class BaseFragment<T extends BindingBase> extends BasePermissionFragment {
    public T binding;
    /**
     * Set on the first onViewCreated and cleared in onDestroy, so onFirstViewCreated runs once per
     * fragment life rather than once per view.
     */
    public boolean initialized;
    public View rootView;
    public final int layoutId;
    /**
     * Each provider receives an index from 0 to 3 selecting what it creates; the getters at the
     * end cast the results.
     */
    public final Lazy contextLazy = LazyKt.lazy(new FragmentLazyProvider(this, 0));
    public final Lazy dataLazy = LazyKt.lazy(new FragmentLazyProvider(this, 1));
    public final Lazy viewModelLazy = LazyKt.lazy(new FragmentLazyProvider(this, 2));
    public final Lazy mainActivityLazy = LazyKt.lazy(new FragmentLazyProvider(this, 3));

    public BaseFragment(int i) {
        this.layoutId = i;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();

        // A cached root means the view is being recreated. The binding comes from the dataBinding
        // tag, or is rebuilt through the mapper from a String layout tag; a tag mapping to layout
        // 0, or any non-String tag, is rejected.
        View mView = rootView;
        if (mView != null) {

            BindingBase dataBinding = (BindingBase) mView.getTag(R.id.dataBinding);
            if (dataBinding == null) {
                Object tag = mView.getTag();
                if (tag instanceof String) {
                    String mTag = (String) tag;
                    int tagLayoutId = BindingMappers.mapper.getLayoutId(mTag);
                    if (tagLayoutId == 0) {
                        ThrowHelpers.throwIllegalArgument(TagMessages.format(tag, "View is not a binding layout. Tag: "));
                        return null;
                    }
                    dataBinding = BindingMappers.mapper.getDataBinder(tagLayoutId, mView);
                } else {
                    ThrowHelpers.throwIllegalArgument("View is not a binding layout");
                    return null;
                }
            }
            this.binding = (T) dataBinding;

            // A view can have only one parent, so the cached root is removed from its previous
            // container before being returned.
            ViewParent parent = mView.getParent();
            ViewGroup viewGroup2 = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup2 != null) {
                viewGroup2.removeView(rootView);
            }
             return mView;
        }

        // First creation: inflate without attaching, bind, and cache the root for later
        // recreations.
        T t = (T) BindingMappers.mapper.getDataBinder(layoutId, layoutInflater.inflate(layoutId, viewGroup, false));
        this.binding = t;
        t.getClass();
        this.rootView = this.binding.root;
        this.binding.getClass();
        View mView2 = this.binding.root;
        mView2.getClass();
        return mView2;

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.initialized = false;
        this.rootView = null;
    }

    @Override
    public void onDestroyView() {
        // Keeps rootView, so the next onCreateView reuses the same view tree.
        super.onDestroyView();
        this.binding = null;
    }

    public abstract void onFirstViewCreated();

    public abstract void onViewReady();

    @Override

    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        if (!this.initialized) {
            this.initialized = true;
            onFirstViewCreated();
        }
        onViewReady();
    }

    public final Context appContext() {
        return (Context) this.contextLazy.getValue();
    }

    public final MainActivity mainActivity() {
        return (MainActivity) this.mainActivityLazy.getValue();
    }

    public final DIComponent getDiComponent() {
        return (DIComponent) this.dataLazy.getValue();
    }
}
