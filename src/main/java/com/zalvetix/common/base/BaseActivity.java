/*
 * Base activity that sets the layout from getLayoutId, binds ButterKnife views, then calls setup;
 * the binding is undone in onDestroy.
 */
package com.zalvetix.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {

    protected String versionName;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view, so it follows setContentView, and setup runs last so
        // subclasses see bound views.
        unbinder = ButterKnife.bind(this);
        setup(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void setup(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
