/*
 * Runs a blurb loader on a background thread and hands its result back on the thread that built
 * the wrapper. For each request, ThreadBLWrapper starts a new thread, lets the wrapped loader
 * deliver into a one-slot queue, waits for it, then posts the list to the receiver through its
 * Handler; an interrupt posts null instead.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.os.Handler;

import java.util.concurrent.ArrayBlockingQueue;

public class BlurbLoaderUtils {
	public interface BlurbReceiver {
		void newBlurbList(Ratings.BlurbList blurbList);
		}
	public interface IBlurbLoader {
		void loadMoreBlurbs(BlurbReceiver r, String next);
	}
	
	public static class ThreadBLWrapper implements IBlurbLoader {
		/**
		 * Bound to the looper of the thread that constructs the wrapper, so receivers are called
		 * on that thread.
		 */
		final Handler handler = new Handler();
		IBlurbLoader delegate;
		
		public ThreadBLWrapper(IBlurbLoader loader) {
			delegate = loader;
		}
		
		@Override
		public void loadMoreBlurbs(final BlurbReceiver r, final String next) {		
			new Thread() {@Override public void run() {
				final ArrayBlockingQueue<Ratings.BlurbList> storage = new ArrayBlockingQueue<Ratings.BlurbList>(1);
				delegate.loadMoreBlurbs(new BlurbReceiver() { public void newBlurbList(Ratings.BlurbList blurbList) {
					storage.add(blurbList); }}, next);
				try {
					// Blocks only the worker thread, whether the delegate calls back at once or
					// later from another thread.
					final Ratings.BlurbList result = storage.take();
					handler.post(new Runnable() { public void run() { r.newBlurbList(result);}});
					} 
				catch (InterruptedException e) {
					handler.post(new Runnable() { public void run() { r.newBlurbList(null); }});
					}
				}}.start();
			}
		}
}
