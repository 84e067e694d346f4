package com.alvotia.core;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class WallpaperCollector implements Hook {
    public final FeatureFlags2 provider;

    static {
        CoreUtils.buildTag(WallpaperCollector.class);
    }

    public WallpaperCollector(Context applicationContext, FeatureFlags2 provider) {
        CoreUtils.setApplicationContext(applicationContext);
        this.provider = provider;
    }

    public KeyValuePair2 captureWallpaperInfo() {
        String wallpaperBitmapHash = null;
        Integer wallpaperId = null;
        if (this.provider.isExperimental()) {
            try {
                WallpaperManager manager = WallpaperManager.getInstance(CoreUtils.appContext);
                if (manager != null) {
                    Drawable drawable = manager.getDrawable();
                    if (drawable != null) {
                        Bitmap bitmap = null;
                        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap() != null) {
                            bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), 50, 50, false);
                        }
                        if (bitmap != null) {
                            wallpaperBitmapHash = SdkUtils.bitmapHash(bitmap);
                        }
                    }
                    manager.forgetLoadedWallpaper();
                }
            } catch (Exception e) {
                wallpaperBitmapHash = null;
            }
        }
        if (ApiLevels.isWallpaperIdAvailable()) {
            try {
                WallpaperManager manager2 = WallpaperManager.getInstance(CoreUtils.appContext);
                if (manager2 != null) {
                    wallpaperId = Integer.valueOf(manager2.getWallpaperId(1));
                }
            } catch (Exception e) {
                wallpaperId = null;
            }
        }
        return new KeyValuePair2(wallpaperBitmapHash, wallpaperId);
    }
}
