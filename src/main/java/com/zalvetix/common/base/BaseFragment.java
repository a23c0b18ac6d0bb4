/*
 * Base fragment that inflates getLayoutId without attaching it to the container, binds ButterKnife
 * views to that root and then calls setup; the bindings are released when the view is destroyed.
 */
package com.zalvetix.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected Context context;
    private Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The attached activity is kept as the context used by subclasses.
        context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setup(rootView, savedInstanceState);
        return rootView;
    }

    protected abstract int getLayoutId();

    protected void setup(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here drops the view references once the view is gone, while the fragment
        // itself may live on.
        unbinder.unbind();
    }
}
