/*
 * One page of an image viewer. newInstance stores the image address in the fragment's arguments.
 * onCreateView builds a bare ImageView and hands it, with that address, to Universal Image Loader,
 * which fills the view when the image arrives.
 */
package com.veldania.zmall.ui.fragment.comment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.veldania.zmall.mygj.R;

/**
 * One page of the big-image viewer. The image goes through the disk cache, from where the viewer
 * saves it.
 */
public class ContainerFragment extends Fragment {

    private static final String IMAGE_URL = "image_url";

    public static ContainerFragment newInstance(String imageUrl) {
        ContainerFragment fragment = new ContainerFragment();
        Bundle args = new Bundle();
        // Kept in the arguments rather than in a field, so the address survives the fragment being
        // recreated.
        args.putString(IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        // FIT_CENTER shows the whole image scaled inside the view, keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // ic_default stands in both while the image loads and when loading fails; caching in
        // memory and on disk avoids refetching an image already shown.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_default).showImageOnFail(R.drawable.ic_default).build();
        ImageLoader.getInstance().displayImage(getArguments().getString(IMAGE_URL), imageView, options);
        return imageView;
    }
}
