/*
 * Base for data-bound fragments that get their view model factory and scheduler from the host
 * activity. The lifecycle fixes the order: onAttach asks the host to inject, onCreate builds the
 * view model with that factory, and onCreateView inflates the layout and binds the view model to
 * it. onViewCreated then runs initView before bindViewModel. onResume reports the fragment to the
 * host, and showActivity starts screens for a result from the fragment itself.
 */
package com.zenneza.diyemoji.emojisticker.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenneza.diyemoji.emojisticker.data.scheduler.ISchedulerProvider;
import com.zenneza.diyemoji.emojisticker.utils.widget.ViewExKt;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Java so that Kotlin callers can use both {@code dataBinding} and {@code getDataBinding()}.
 * The host activity (a Navigators) injects factory and schedule in onAttach.
 */
public abstract class BaseFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends Fragment {
    @Inject
    public ViewModelFactory factory;

    @Inject
    public ISchedulerProvider schedule;

    /**
     * Null until onCreate assigns it.
     */
    public VM viewModel;

    /**
     * The simple name of the runtime subclass, not of this base class.
     */
    public final String TAG = getClass().getSimpleName();

    private DB dataBinding;

    public abstract int getResourceLayout();

    public abstract Class<VM> createViewModel();

    public abstract void initView();

    public abstract void bindViewModel();

    /**
     * Called back by the host during onAttach; factory must be set here before onCreate reads it.
     */
    public void inject(ViewModelFactory factory, ISchedulerProvider schedule) {
        this.factory = factory;
        this.schedule = schedule;
    }

    public DB getDataBinding() {
        return dataBinding;
    }

    /**
     * The host activity must implement Navigators, or the cast below throws ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((Navigators) requireActivity()).fragmentRequestInject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keyed by the class from createViewModel and scoped to this fragment. After a
        // configuration change the stored instance is returned and the factory is not called
        // again.
        viewModel = new ViewModelProvider(this, factory).get(createViewModel());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Replaced on every onCreateView, so getDataBinding returns null before the first view and
        // the latest binding after it.
        dataBinding = DataBindingUtil.inflate(inflater, getResourceLayout(), container, false);
        // Layouts without a viewModel variable ignore this.
        dataBinding.setVariable(1, viewModel);
        // Tying the binding to the view lifecycle rather than the fragment's stops its observers
        // when the view is destroyed while the fragment lives on.
        dataBinding.setLifecycleOwner(getViewLifecycleOwner());
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so the listeners set in bindViewModel can use the views and
        // adapters initView prepared.
        initView();
        bindViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((Navigators) requireActivity()).onFragmentResumed(this);
    }

    /**
     * Same as the overload below, with no extras.
     */
    public void showActivity(Class<?> clz) {
        showActivity(clz, null);
    }

    /** Started from the fragment with request code 1000, so its own onActivityResult sees the result. */
    public void showActivity(Class<?> clz, @Nullable Bundle bundle) {
        Intent intent = new Intent(requireContext(), clz);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
    }

    public void tapAndCheckInternet(View view, Function1<? super View, Unit> action) {
        // Forwards to the Kotlin extension so Java subclasses can call it as a plain method.
        ViewExKt.tapAndCheckInternet(view, action);
    }
}
