/*
 * Base for data-bound screens. onCreate records the activity as mContext; a subclass then calls
 * setDataBindingLayout, which sets binding and runs initView then bindEvent, and may store a
 * presenter with createPresenter.
 */
package com.brarefen.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * Base screen: a data-bound layout and an optional presenter.
 */
public abstract class BaseActivity<B extends ViewDataBinding, P extends BasePresenter> extends AppCompatActivity {

    protected B binding;
    protected P presenter;
    protected Activity mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Sets the content view through data binding, then runs initView and bindEvent.
     */
    protected void setDataBindingLayout(int layoutId) {
        // binding is assigned before initView and bindEvent, so both may use it.
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    /**
     * presenter stays null until this is called.
     */
    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    /**
     * Closes any WaitDialog that is showing.
     */
    protected void hideLoadingDialog() {
        WaitDialog.dismiss();
    }
}
