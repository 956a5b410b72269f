// Stand-in for the data-binding adapters library's mapper (androidx databinding is not served): that
// library maps no layout of this app, so it binds nothing.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.Collections;
import java.util.List;

import unnamed.BindingBase;
import unnamed.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public BindingBase getDataBinder(int layoutId, View view) {
        return null;
    }

    @Override
    public BindingBase getDataBinder(View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public List collectDependencies() {
        return Collections.emptyList();
    }
}
