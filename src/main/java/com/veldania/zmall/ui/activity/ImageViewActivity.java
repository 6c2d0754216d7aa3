/*
 * Shows a swipeable set of images. start packs an array of URLs and a starting index into the
 * intent. onCreate builds a pager whose adapter makes one ContainerFragment per URL, shows the
 * total count and jumps to the index. save looks up the URL of the visible page and gives it to
 * SaveImageTask. That task copies the image loader's disk-cached file through FileUtil on a
 * background thread and shows a toast with the outcome on the main thread. imageUrls is the shared
 * state read by the adapter, the count and save.
 */
package com.veldania.zmall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.veldania.zmall.mygj.R;
import com.veldania.zmall.ui.fragment.comment.ContainerFragment;
import com.veldania.zmall.ui.view.ImagePageTransformer;
import com.veldania.zmall.ui.view.ViewPagerFixed;
import com.veldania.zmall.util.FileUtil;
import com.veldania.zmall.util.ImageSaveHelper;
import com.veldania.zmall.util.KeyboardUtil;

import java.io.File;
import java.util.HashMap;

/**
 * 查看大图的Activity
 */
public class ImageViewActivity extends BaseActivity {

    public static final String IMAGE_URL_EXTRA = "image_url";
    public static final String IMAGE_URL_INDEX_EXTRA = "image_url_index";
    /**
     * Converted to pixels by KeyboardUtil.dpToPx and used as the pager's top padding.
     */
    private static final int PADDING_DP = 25;
    @InjectView(R.id.position)
    TextView mPosition;
    @InjectView(R.id.sum)
    TextView mSum;
    @InjectView(R.id.pager)
    ViewPagerFixed mPager;
    /**
     * Precondition: the URL extra must be present, because onCreate and getCount read its length
     * without a check.
     */
    private String[] imageUrls;
    private int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.view_big_image);
        imageUrls = getIntent().getStringArrayExtra(IMAGE_URL_EXTRA);
        // Defaults to page 0 when no index was passed. ViewPager clamps an out-of-range index into
        // 0..count-1.
        currentIndex = getIntent().getIntExtra(IMAGE_URL_INDEX_EXTRA, 0);
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(adapter);
        mPager.setOnPageChangeListener(new ImagePageChangeListener(this));
        // Keeps at most one page on each side of the visible one attached.
        mPager.setOffscreenPageLimit(1);
        mPager.setPageTransformer(true, new ImagePageTransformer());

        mPager.setPadding(0, KeyboardUtil.dpToPx(context, PADDING_DP), 0, 0);


        mSum.setText(String.valueOf(imageUrls.length));
        mPager.setCurrentItem(currentIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imageview;
    }

    public static void start(Context context, String[] imageUrls, int index) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra(IMAGE_URL_EXTRA, imageUrls);
        intent.putExtra(IMAGE_URL_INDEX_EXTRA, index);
        context.startActivity(intent);
    }

    private class ImagePagerAdapter extends FragmentPagerAdapter {
        /**
         * Maps a position to the fragment for it, so getItem hands back the same instance instead
         * of building a new ContainerFragment each time.
         */
        private HashMap<Integer, ContainerFragment> fragmentCache = new HashMap<Integer, ContainerFragment>();

        public ImagePagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ContainerFragment containerFragment = fragmentCache.get(position);
            if (containerFragment == null) {
                // Each page gets only its own URL, indexed by the pager position, which stays in
                // 0..imageUrls.length-1.
                containerFragment = ContainerFragment.newInstance(imageUrls[position]);
                fragmentCache.put(position, containerFragment);
            }
            return containerFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object instanceof Fragment) {
                // The cast holds because getItem only ever produces ContainerFragment pages.
                fragmentCache.put(position, (ContainerFragment) object);
            }
        }

        @Override
        public int getCount() {
            return imageUrls.length;
        }
    }

    public void save(View v) {
        SaveImageTask saveImageTask = new SaveImageTask();
        // Saves the image of the visible page only. The task receives a one-element array holding
        // that URL.
        ImageSaveHelper.execute(saveImageTask, new String[]{imageUrls[mPager.getCurrentItem()]});
    }

    public class SaveImageTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            // Runs off the main thread and returns the outcome of saveImage.
            return saveImage(params);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // Runs on the main thread, so the toast can be shown here.
            onSaveResult(aBoolean);
        }

        /**
         * Only urls[0] is used. An image that is shown but not yet written to the disk cache
         * yields false.
         */
        protected Boolean saveImage(String... urls) {
            File cachedFile = DiskCacheUtils.findInCache(urls[0],
                    ImageLoader.getInstance().getDiskCache());
            // 图片尚未缓存到磁盘时无法保存
            if (cachedFile == null) {
                return false;
            }
            return FileUtil.saveImage(cachedFile.getPath());
        }

        protected void onSaveResult(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
