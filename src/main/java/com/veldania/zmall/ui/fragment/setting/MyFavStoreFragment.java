/*
 * Shows the user's favourite stores as a paged list from MY_FAV_STORE_LIST, parsed as a ShopList
 * and drawn by a MyFavStoreListAdapter. The list reloads on every resume, and tapping a row opens
 * that shop in StoreActivity. A long press opens a context menu. Its remove item posts to
 * REMOVE_FAV_STORE with the username, and MyFavStoreRemoveListener drops the row at the saved
 * position once the server answers with status 200.
 */
package com.veldania.zmall.ui.fragment.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.android.volley.Request;
import com.veldania.zmall.adapter.BaseListAdapter;
import com.veldania.zmall.adapter.MyFavStoreListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.ShopList;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.bean.Store;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.StoreActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

import java.util.HashMap;
import java.util.Map;

public class MyFavStoreFragment extends BasePageListFragment<ShopList> {


	
	private UserInfo userInfo; // 用户数据
	private String userId;
	private String userName;

	public static MyFavStoreFragment newInstance() {
		MyFavStoreFragment fragment = new MyFavStoreFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取用户信息
		userInfo = AppControler.getInstance().getUserInfo();
		// A null user info from AppControler would throw here, so the screen needs a signed-in
		// user when it is created.
		userId = userInfo.getUserId();
		userName = userInfo.getUserName();
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		reload();
	}
	
	@Override
	protected BaseListAdapter createAdapter() {
		return new MyFavStoreListAdapter(context, items);
	}
	@Override
	protected void onDataLoaded(ShopList shopList) {
		items = shopList.getBody();
	}
	@Override
	protected String getUrl(int page) {
		// The page slot is filled from the inherited currentPage field rather than from the page
		// argument.
		return String.format(ApiUrls.MY_FAV_STORE_LIST, currentPage);
	}
	@Override
	protected Class getBeanClass() {
		return ShopList.class;
	}
	@Override
	public void onItemClick(AbsListView parent, View view, int position, long id) {
		Store store = (Store)parent.getItemAtPosition(position);
		// The shop id from the tapped Store is handed to StoreActivity, started from the hosting
		// activity.
		StoreActivity.launchForShop(getActivity(), store.getShop_id());
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu,v,menuInfo);
    	menu.setHeaderTitle( "删除店铺" ) ;
		// Uses groups 2 and 3, different from the goods screen; the handler below checks the group.
		menu.add(2, 1, 0, R.string.remove) ;
        menu.add(3, 2, 0, R.string.cancel) ;
	}

	@Override
	public boolean onContextItemSelected(android.view.MenuItem item){
		// Items from other groups, such as the goods screen's groups 0 and 1, return false so
		// another fragment can handle them.
		if(item.getGroupId()!=2){
			return false;
		}
		switch(item.getItemId()){
		case 1:
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			int selectedPosition = info.position;
			// 通过position获得当前adapter的中的item数据
			final Store store = (Store)getAdapter().getItem(selectedPosition);
			
			String url = String.format(ApiUrls.REMOVE_FAV_STORE, store.getShop_id());
			// The row position is passed to the listener, which removes that same row only after a
			// status 200 reply.
			executeRequest(Request.Method.POST, url, StatusMessage.class, getParamMap(), new MyFavStoreRemoveListener(this, selectedPosition),
					errorListener());
			return true;
		case 2:
			return false;
		}
		return false;
	
	}

	@Override
	protected Map<String,String> getParamMap() {
		// The username is read fresh from AppControler on each call and sent as the username form
		// field.
		String userName = AppControler.getInstance().getUserInfo().getUserName();
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", userName);
		return params;
	}
}
