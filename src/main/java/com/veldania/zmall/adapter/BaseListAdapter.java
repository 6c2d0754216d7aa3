/*
 * Base ListView adapter that owns its own copy of the data list and recycles row views through a
 * holder stored in the view tag, which caches child lookups. Subclasses supply only the layout and
 * the per-row binding. Each mutator changes the list and then calls notifyDataSetChanged so the
 * list redraws. The two request helpers queue Volley requests through RequestQueueHelper together
 * with this adapter.
 */
package com.veldania.zmall.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.veldania.zmall.http.volley.GsonRequest;
import com.veldania.zmall.net.RequestQueueHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseListAdapter<T> extends BaseAdapter {

  protected Context context;

  protected List<T> items;// 数据源

  public BaseListAdapter(Context context, List<T> items) {
    this.context = context;
    // Copies the caller's list, or starts empty on null, so adding or removing on either list
    // doesn't affect the other; the elements themselves are shared.
    this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
  }

  /**
   * Returns the live internal list, not a copy; changing it directly skips notifyDataSetChanged.
   */
  public List<T> getItems() {
    return items;
  }

  public abstract int getLayoutId();

  public abstract View fillView(int position, View v, ViewHolder perHolder);

  /**
   * Get the number of data in ListView.
   *
   * @return the number of data in ListView
   */
  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    // position超过listView的全部条目时，直接返回null,防止数组越界
    return (position >= items.size()) ? null : items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so they shift when items are inserted or removed.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View rowView = convertView;
    ViewHolder perItemHolder;

    if (convertView == null) {

      rowView = View.inflate(context, getLayoutId(), null);
      perItemHolder = new ViewHolder(rowView);
      rowView.setTag(perItemHolder);

    } else {// 复用convertView及其内部的组件
      // A recycled view must have been inflated by this method, because its tag is cast to
      // ViewHolder.
      perItemHolder = (ViewHolder) convertView.getTag();
    }
    return fillView(position, rowView, perItemHolder);
  }

  public class ViewHolder {

    private SparseArray<View> views;
    private View itemView;

    public ViewHolder(View itemView) {
      views = new SparseArray<>();
      this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
      // Each id is looked up once per row view and then served from the cache; an id that isn't
      // found stores null and is searched again on the next call.
      View v = views.get(id);
      if (v == null) {
        v = itemView.findViewById(id);
        views.put(id, v);
      }
      return (T) v;
    }
  }

  public void addItems(List<T> items) {
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void removeItem(T item) {
    this.items.remove(item);
    notifyDataSetChanged();
  }

  public void removeItemAt(int position) {
    this.items.remove(position);
    notifyDataSetChanged();
  }

  public void clearItems() {
    this.items.clear();
    notifyDataSetChanged();
  }

  public void replaceItems(List<T> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  protected void addToQueue(Request request){
    RequestQueueHelper.addRequest(request, this);
  }

  protected void sendRequest(int method, String url, Class clazz, Map<String, String> params,
                             Response.Listener listener, Response.ErrorListener errorListener) {
    GsonRequest request = new GsonRequest(method, url, clazz, params, listener, errorListener);
    RequestQueueHelper.addRequest(request.build(), this);
  }
}
