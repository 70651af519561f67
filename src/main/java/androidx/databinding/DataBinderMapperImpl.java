package androidx.databinding;

import android.view.View;

import dev.ixtetec.inveditormc.R;
import dev.ixtetec.inveditormc.databinding.ActivityMainBinding;

/**
 * DataBindingUtil looks this class up by name. The build here runs no data-binding compiler, so
 * the app supplies it: activity_main is the only layout used through DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return ActivityMainBinding.bind(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
