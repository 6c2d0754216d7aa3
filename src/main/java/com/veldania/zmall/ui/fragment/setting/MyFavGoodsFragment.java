/*
 * Shows the user's favourite goods as a paged list from MY_FAV_GOODS_LIST, parsed as a GoodList
 * and drawn by a MyFavGoodsListAdapter. The list reloads on every resume, and tapping a row opens
 * the goods detail page with a share icon. A long press opens a context menu. Its remove item
 * posts to REMOVE_FAV_GOODS with the username, and MyFavGoodsRemoveListener then drops the row at
 * the saved position once the server answers with status 200.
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
import com.veldania.zmall.adapter.MyFavGoodsListAdapter;
import com.veldania.zmall.api.ApiUrls;
import com.veldania.zmall.application.AppControler;
import com.veldania.zmall.bean.GoodList;
import com.veldania.zmall.bean.Goods;
import com.veldania.zmall.bean.StatusMessage;
import com.veldania.zmall.bean.UserInfo;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.activity.WebViewActivity;
import com.veldania.zmall.ui.fragment.BasePageListFragment;

import java.util.HashMap;
import java.util.Map;

public class MyFavGoodsFragment extends BasePageListFragment<GoodList> {
	private UserInfo userInfo; // 用户数据
	private String userId;
	private String userName;

	public static MyFavGoodsFragment newInstance() {
		MyFavGoodsFragment fragment = new MyFavGoodsFragment();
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
		return new MyFavGoodsListAdapter(context, items);
	}

	@Override
	protected void onDataLoaded(GoodList goodList) {
		items = goodList.getBody();
	}

	@Override
	protected String getUrl(int page) {
		// The page slot is filled from the inherited currentPage field rather than from the page
		// argument.
		return String.format(ApiUrls.MY_FAV_GOODS_LIST, currentPage);
	}

	@Override
	protected Class getBeanClass() {
		return GoodList.class;
	}

	@Override
	public void onItemClick(AbsListView parent, View view, int position, long id) {
		Goods goods = (Goods)parent.getItemAtPosition(position);
		// The goods id fills GOODS_DETAIL, and the web view gets a share menu icon.
		WebViewActivity.startWithMenuIcon(context, String.format(ApiUrls.GOODS_DETAIL, goods.getGd_id()),
			R.drawable.icon_share);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu,v,menuInfo);
    	menu.setHeaderTitle( "删除商品" ) ;
		// Remove is in group 0 with id 1, and cancel is in group 1 with id 2; the store screen
		// uses groups 2 and 3, so the two menus never share a group.
		menu.add(0, 1, 0, R.string.remove) ;
        menu.add(1, 2, 0, R.string.cancel) ;
	}

	// only items from this fragment's menu group are handled here
	@Override
	public boolean onContextItemSelected(android.view.MenuItem item){
		// Android offers a chosen context item to each fragment in turn until one returns true, so
		// the group check keeps this screen from acting on the store screen's menu.
		if(item.getGroupId()==0){
			switch(item.getItemId()){
			case 1:
				AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
				int selectedPosition = info.position;
				// 通过position获得当前adapter的中的item数据
				final Goods goods = (Goods)getAdapter().getItem(selectedPosition);
				
				String url = String.format(ApiUrls.REMOVE_FAV_GOODS, goods.getGd_id());
				// The row position is passed to the listener, which removes that same row only
				// after the server confirms the removal.
				executeRequest(Request.Method.POST, url, StatusMessage.class, getParamMap(), new MyFavGoodsRemoveListener(this, selectedPosition),
						errorListener());
				return true;
			case 2:
				return false;
			}
	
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
