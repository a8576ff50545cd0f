/*
 * Background service that starts posting a notification every five seconds on one start and stops
 * on the next. onStart toggles a Timer: with none present it schedules checkForUpdate at a fixed
 * rate, otherwise it cancels the timer and clears it. checkForUpdate builds a notification whose
 * tap opens Pickup and posts it through the manager fetched in onCreate. onDestroy cancels any
 * timer still running.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class UpdateService extends Service {

	private NotificationManager notificationManager;
	/**
	 * Never changes, so each notify replaces the notification posted before it instead of adding
	 * another.
	 */
	private int notificationId = 0;
	
	private Timer timer;
	/**
	 * A TimerTask can be scheduled only once, so each start that schedules makes a new task.
	 */
	private TimerTask task;

	/**
	 * Runs on the Timer's own thread, not the main thread.
	 */
	private void checkForUpdate() {
		
		Log.i("", "run run run");
  
		CharSequence from = "Dana wrote on your wall";
		CharSequence title = "I really like your jokes. Very funny! Keep up the good work";
		Notification notification = new Notification(R.drawable.icon, title, System.currentTimeMillis());

		Context context = getApplicationContext();
		Intent notificationIntent = new Intent(context, Pickup.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

		notification.setLatestEventInfo(context, from, title, contentIntent);
		
		notification.defaults = Notification.DEFAULT_ALL;
		
        // notificationManager is set in onCreate, which the system calls before onStart.
        notificationManager.notify(notificationId, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.i("", "onBind");
		// Returning null means clients cannot bind; the service is used only by starting it.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		Log.i("", "creating service");
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		
		Log.i("", "starting service");
		
		if (timer == null) {
			timer = new Timer("UpdateTimer");
			task = new TimerTask() {
				@Override
				public void run() {
					checkForUpdate();
				}
			};
			// First run at once, then every 5000 ms.
			timer.scheduleAtFixedRate(task, 0, 5000);
		} else {
			timer.cancel();
			timer= null;
		}
	}	
	
	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
	
	
}
