// Stand-in for Fresco's com.facebook.imagepipeline.backends.okhttp.OkHttpImagePipelineConfigFactory
// (imagepipeline-okhttp is not served): an ImagePipelineConfig builder whose network fetches go through
// the given OkHttp 2 client. Its buffers are Java memory, as the host (Robolectric) has no Fresco native code.
package com.facebook.imagepipeline.backends.okhttp;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

public class OkHttpImagePipelineConfigFactory {

    public static ImagePipelineConfig.Builder newBuilder(Context context, OkHttpClient okHttpClient) {
        // Fresco's own factory sets only the network fetcher; the memory chunk type in this stub
        // is set in addition.
        return ImagePipelineConfig.newBuilder(context)
                .setNetworkFetcher(new OkHttpNetworkFetcher(okHttpClient))
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
    }

    static class OkHttpNetworkFetcher extends BaseNetworkFetcher<FetchState> {

        private final OkHttpClient client;

        OkHttpNetworkFetcher(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
            // A plain FetchState here, where Fresco's fetcher keeps a state that records fetch
            // timings, so no timing extras are reported.
            return new FetchState(consumer, context);
        }

        @Override
        public void fetch(FetchState fetchState, NetworkFetcher.Callback callback) {
            Request request = new Request.Builder()
                    .cacheControl(new CacheControl.Builder().noStore().build())
                    .url(fetchState.getUri().toString())
                    .get()
                    .build();
            Call call = client.newCall(request);
            fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
                @Override
                public void onCancellationRequested() {
                    // This stub cancels on whichever thread asks, while Fresco's fetcher moves a
                    // cancel requested on the main thread to an executor.
                    call.cancel();
                }
            });
            call.enqueue(new com.squareup.okhttp.Callback() {
                @Override
                public void onResponse(Response response) throws IOException {
                    ResponseBody body = response.body();
                    try {
                        if (!response.isSuccessful()) {
                            fail(call, new IOException("Unexpected HTTP code " + response), callback);
                            return;
                        }
                        callback.onResponse(body.byteStream(), (int) Math.max(body.contentLength(), 0));
                    } catch (Exception e) {
                        fail(call, e, callback);
                    } finally {
                        body.close();
                    }
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    fail(call, e, callback);
                }
            });
        }

        private static void fail(Call call, Exception e, NetworkFetcher.Callback callback) {
            if (call.isCanceled()) {
                callback.onCancellation();
            } else {
                callback.onFailure(e);
            }
        }
    }
}
