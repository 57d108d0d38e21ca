/*
 * Builds the Fresco image pipeline config on top of an OkHttp-backed builder, with downsampling
 * turned on. It caps the bitmap memory cache at MemoryConfig.cacheSize and puts the main disk
 * cache under the app's cache directory. The built config is stored in a static field, so every
 * caller shares one instance.
 */
package com.ralmebex.cache;

import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.squareup.okhttp.OkHttpClient;

public class FrescoConfig {

    private static ImagePipelineConfig config;

    public static ImagePipelineConfig createImagePipelineConfig(Context context) {
        // The config is built only on the first call. Later calls return the stored object and
        // ignore their context argument.
        if (config == null) {
            ImagePipelineConfig.Builder builder = OkHttpImagePipelineConfigFactory.newBuilder(context, new OkHttpClient());
            configureCaches(builder, context);
            builder.setDownsampleEnabled(true);

            config = builder.build();
        }
        return config;
    }

    private static void configureCaches(ImagePipelineConfig.Builder builder, Context context) {

        // Only total byte size limits this cache. The cache and its eviction queue are each capped
        // at a quarter of the heap, and entry counts and single-entry size are left unbounded.
        final MemoryCacheParams params = new MemoryCacheParams(
                MemoryConfig.cacheSize, // Max total size of elements in the cache
                Integer.MAX_VALUE,                     // Max entries in the cache
                MemoryConfig.cacheSize, // Max total size of elements in eviction queue
                Integer.MAX_VALUE,                     // Max length of eviction queue
                Integer.MAX_VALUE);                    // Max cache entry size

        // The supplier returns the same fixed params object on every get. The memory limits
        // therefore never change while the process runs.
        Supplier<MemoryCacheParams> supplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return memoryCacheParams();
            }

            public MemoryCacheParams memoryCacheParams() {
                return params;
            }
        };

        // The disk cache lives in a folder named imagepipeline_cache inside the application cache
        // directory. It is capped at 41943040 bytes, which is 40 × 1024 × 1024.
        builder.setBitmapMemoryCacheParamsSupplier(supplier)
                .setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
                        .setBaseDirectoryPath(context.getApplicationContext().getCacheDir())
                        .setBaseDirectoryName("imagepipeline_cache")
                        .setMaxCacheSize(41943040L)
                        .build());
    }
}
