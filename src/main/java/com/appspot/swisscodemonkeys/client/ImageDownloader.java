/*
 * Loads images from web addresses into views, showing a cached bitmap right away when one is still
 * held. Otherwise the view joins a per-address waiting list, and only the first request for an
 * address posts a download to a shared background thread. A successful download is decoded, cached
 * and applied on the UI thread to every view waiting on that address, and then the waiting list is
 * dropped. On failure the list is dropped without touching the views.
 */
package com.appspot.swisscodemonkeys.client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ImageDownloader {
    private static final int CACHE_SIZE = 100;

    /**
     * Waiting views keyed by address; every read and write locks this map, since the UI thread and
     * the download thread both change it.
     */
    static Map<String, List<ImageView>> inProgress =
        new HashMap<String, List<ImageView>>();
    static Cache<Bitmap> cache = new Cache<Bitmap>(CACHE_SIZE);

    private static HandlerThread thread;
    
    public static void downloadImage(final ImageView image, final String url) {
        Bitmap b = cache.get(url);
        if (b != null) {
            image.setImageBitmap(b);
            return;
        }
        
        synchronized (inProgress) {
            List<ImageView> list = inProgress.get(url);
            if (list != null) {
                list.add(image);
                return;
            }
            list = new ArrayList<ImageView>();
            list.add(image);
            inProgress.put(url, list);
        }
        
        // Created once on first use; all downloads then run one after another on this single
        // thread's looper.
        if (thread == null) {
            thread = new HandlerThread("ImageDownload");
            thread.start();
        }
        Handler handler = new Handler(thread.getLooper());
        // Only the first requester shows this frame; views that join an existing waiting list keep
        // their current image until the bitmap arrives.
        image.setImageResource(android.R.drawable.picture_frame);
        handler.post(new Runnable() {
            public void run() {
                DefaultHttpClient client = new DefaultHttpClient();
                HttpGet get = new HttpGet(url);
                try {
                    HttpResponse response = client.execute(get);
                    InputStream inp = response.getEntity().getContent();
                    final Bitmap bitmap = BitmapFactory.decodeStream(inp);
                    inp.close();
                    // The view's post runs the block on the UI thread, where setting bitmaps on
                    // views is allowed.
                    image.post(new Runnable() {
                        public void run() {
                            cache.put(url, bitmap);
                            synchronized (inProgress) {
                                List<ImageView> list = inProgress.get(url);
                                for (ImageView image : list) {
                                    image.setImageBitmap(bitmap);
                                }
                                inProgress.remove(url);
                            }
                        }
                    });
                } catch (Exception ioException) {
                    ioException.printStackTrace();
                    // A later request for the address downloads it again.
                    synchronized (inProgress) {
                        inProgress.remove(url);
                    }
                } finally {
                    client.getConnectionManager().shutdown();
                }
            }
        });
    }
}
