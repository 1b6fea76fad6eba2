/*
 * Base fragment that inflates its layout once and caches the root. Later onCreateView calls detach
 * that cached root from its old parent and return it again, so initWidget runs once per instance
 * while initData runs on every view creation. Subclasses supply the layout id and may override the
 * empty hooks.
 */
package assistant.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class WaterBaseFragment extends Fragment {
    protected View mRoot;
    protected Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // initArgs runs before the activity field is assigned, so an override must not use
        // activity.
        initArgs(getArguments());
        this.activity = activity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("hhh", "当前Fragment------------------>" + this.toString());
        // On the first call only, the layout is inflated without attaching and initWidget sees the
        // fresh root.
        if (mRoot == null) {
            View root = inflater.inflate(getContentLayoutId(), container, false);
            initWidget(root);
            mRoot = root;
        } else {
            // Reuse the cached root, detaching it from its previous parent first
            if (mRoot.getParent() != null) {
                ((ViewGroup) mRoot.getParent()).removeView(mRoot);
            }
        }
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected void initArgs(Bundle bundle) {

    }

    protected abstract int getContentLayoutId();

    protected void initWidget(View root) {

    }

    protected void initData() {

    }

    /**
     * Default is false; subclasses override it to return a different value.
     */
    public boolean onBackPressed() {
        return false;
    }
}
