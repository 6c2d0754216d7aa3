/*
 * Shows the shopping cart as a web page inside WebviewFragment and reloads it on each resume, but
 * only when the user is logged in. The toolbar gets a rubbish-bin item wired to
 * ClearCartMenuItemListener, which runs a delete script in the same web view. A back arrow is
 * added only when the host is a CommonActivity. URIs the page hands over through dispatchUri are
 * forwarded to the host activity, which onAttach requires to implement ActivityCallback.
 */
package com.veldania.zmall.ui.fragment.home;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.callback.ActivityCallback;
import com.veldania.zmall.componet.WebViewClientImpl;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.CommonActivity;

public class ShoppingCartFragment extends WebviewFragment implements WebViewClientImpl.FragmentCallback {

    private ActivityCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The menu must be inflated before findItem below; otherwise findItem returns null and
        // setIcon would throw.
        mToolbar.inflateMenu(R.menu.menu_main);
        Activity activity = (Activity) context;
        if (activity instanceof CommonActivity) {
            mToolbar.setNavigationIcon(R.drawable.icon_back);

            mToolbar.setNavigationOnClickListener(new BackClickListener(this, activity));
        }

        MenuItem menuItem = mToolbar.getMenu().findItem(R.id.action_menu);
        menuItem.setIcon(R.drawable.button_rubbish);
        menuItem.setVisible(true);
        mToolbar.setOnMenuItemClickListener(new ClearCartMenuItemListener(this));

        setTitle("购物车");
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_scart;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void dispatchUri(Uri uri) {
        // Between onDetach and the next onAttach the listener is null, so any URI that arrives
        // then is dropped.
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement ActivityCallback fails at once with a
            // ClassCastException that names the activity.
            listener = (ActivityCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user gets no load, so the web view keeps whatever it last showed.
        if (AppControler.getInstance().isLoggedIn(context)) {
            mWebview.loadUrl(ApiUrls.SHOPPING_CART);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
