/*
 * Lazily created singleton that hands out ad views. Each get call builds a fresh SplashAd,
 * BannerAd or BannerView around the given context, so nothing is cached except the factory itself.
 */
package com.veldania.juli.factory;

import android.content.Context;

import com.veldania.juli.advert.BannerAd;
import com.veldania.juli.advert.BannerView;
import com.veldania.juli.advert.SplashAd;

/**
 * 广告工厂类
 */
public class AdvertFactory {

    private static AdvertFactory advertFactory;

    private AdvertFactory() {
    }

    public static AdvertFactory getInstance() {
        // The inner null check lets a thread that waited on the lock reuse a factory created
        // meanwhile.
        if (advertFactory == null) {
            synchronized (AdvertFactory.class) {
                if (advertFactory == null) {
                    advertFactory = new AdvertFactory();
                }
            }

        }
        return advertFactory;
    }

    public SplashAd getSplashAd(Context context) {
        return new SplashAd(context);
    }

    public BannerAd getBannerAd(Context context) {
        return new BannerAd(context);
    }

    public BannerView getBannerView(Context context) {
        return new BannerView(context);
    }
}
