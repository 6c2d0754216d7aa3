/*
 * Base for app fragments that inflates the subclass layout, binds optional toolbar and progress
 * views, and reports page start and end to the analytics agent. It sends network requests through
 * RequestQueueHelper, passing the fragment itself, and passes the same fragment again on destroy.
 * Subclasses supply the layout id and may override the menu icon or title, the menu click, the
 * HTTP method, the request parameters and the error listener.
 */
package com.veldania.zmall.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.android.volley.Request;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.veldania.zmall.componet.ProgressBarHelper;
import com.veldania.zmall.http.volley.GsonRequest;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.net.RequestQueueHelper;

import java.util.Collections;
import java.util.Map;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends android.support.v4.app.Fragment implements ProgressBarHelper.ProgressBarClickListener {

    /**
     * Set to the host activity in onAttach, so it is null until the fragment is attached.
     */
    public Context context;

    @InjectView(R.id.toolbar)
    @Optional
    protected Toolbar mToolbar;

    @InjectView(R.id.toolbar_title)
    @Optional
    TextView mToolbarTitle;

    @InjectView(R.id.pb_helper)
    @Optional
    public
    ProgressBarHelper mPbHelper;
    /**
     * This field is not read here; subclasses choose the HTTP method through getMethod().
     */
    protected int method = Request.Method.GET;

    protected abstract int getContentViewResId();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end both use the runtime class name, so each subclass reports as its
        // own page and the two calls pair up.
        MobclickAgent.onPageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied here.
        View view = inflater.inflate(getContentViewResId(), null);
        ButterKnife.inject(this, view);
        // The progress helper is optional and stays null when the layout lacks it, so its click
        // listener is set only when the helper is present.
        if (mPbHelper != null) {
            mPbHelper.setProgressBarClickListener(this);
        }

        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected are not called for
        // this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes this fragment, the same object that each executeRequest gives to add, so requests
        // started here are paired with this cancel.
        RequestQueueHelper.cancel(this);
    }

    protected void executeRequest(Request request) {
        RequestQueueHelper.add(request, this);
    }

    protected void executeRequest(int method, String url, Class clazz, Map<String, String> params, Response.Listener listener, Response.ErrorListener errorListener) {
        RequestQueueHelper.add(new GsonRequest(method, url, clazz, params, listener, errorListener).build(), this);
    }

    protected void executeRequest(String url, Class cls, Response.Listener listener, Response.ErrorListener errorListener) {
        executeRequest(Request.Method.GET, url, cls, null, listener, errorListener);
    }

    /**
     * This is the default error handler; subclasses may override it, as the page-list base does.
     */
    protected Response.ErrorListener errorListener() {
        return new FragmentErrorListener(this);
    }

    //设置标题
    protected void setTitle(String title) {
        mToolbarTitle.setText(title);
    }

    protected Map<String, String> getParamMap() {
        return Collections.emptyMap();
    }

    protected int getMethod() {
        return Request.Method.GET;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        int icoRes = getMenuIco();
        int titleRes = getMenuTitle();
        // The icon wins when both are set, so a non-zero icon means the title is ignored. The menu
        // must contain action_menu, because findItem returns null otherwise.
        if (icoRes != 0 || titleRes != 0) {

            MenuItem menuItem = menu.findItem(R.id.action_menu);
            if (icoRes != 0) {
                menuItem.setIcon(icoRes);
            } else {
                menuItem.setTitle(titleRes);
            }
            menuItem.setVisible(true);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_menu:
                onMenuIcoClick(itemId);
                break;
        }
        // The result always comes from the superclass, even after onMenuIcoClick has handled the
        // item.
        return super.onOptionsItemSelected(item);
    }

    protected int getMenuIco() {
        return 0;
    }

    protected int getMenuTitle() {
        return 0;
    }

    protected void onMenuIcoClick(int itemId) {

    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void refreshLoginStatus() {

    }
}
