/*
 * Fragment that supplies fragment_homepage_classlist as its layout id, has tv_test bound by Butter
 * Knife, and during setup passes itself and tv_test to ViewHelper.click. One shared instance is
 * handed out by getInstance, and onClick switches on the clicked view's id.
 */
package com.zalvetix.common.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalvetix.R;
import com.zalvetix.common.base.BaseFragment;
import com.zalvetix.common.base.ViewHelper;

public class HomePageClassListFragment extends BaseFragment implements View.OnClickListener {

    private static HomePageClassListFragment instance = null;

    @BindView(R.id.tv_test)
    TextView tv_test;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the first check from creating two instances.
     */
    public static HomePageClassListFragment getInstance() {
        if (instance == null) {
            synchronized (HomePageClassListFragment.class) {
                if (instance == null) {
                    instance = new HomePageClassListFragment();
                }
            }
        }

        return instance;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homepage_classlist;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);

        ViewHelper.click(this,tv_test);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_test:
                break;
            default:
                break;
        }
    }

}
