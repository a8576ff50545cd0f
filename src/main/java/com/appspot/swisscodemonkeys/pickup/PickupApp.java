/*
 * Base activity for the pickup screens: it fills the SCMApp hooks with empty or fixed values and
 * builds the shared progress dialog. Subclasses call super.onCreateDialog first and handle any id
 * for which it returns null.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.view.Menu;

import com.appspot.swisscodemonkeys.common.SCMApp;

public abstract class PickupApp extends SCMApp {

	@Override
	protected String getExtraInfo() {
		return "";
	}

	@Override
	protected void writePreferences(SharedPreferences.Editor prefs) {
	}

	@Override
	protected void readPreferences(SharedPreferences prefs) {
	}

	/**
	 * PROGRESS_DIALOG takes id 1, so subclass dialog ids start at 2, as Pickup's NEW_LINE_DIALOG
	 * does.
	 */
	protected static final int PICKUP_NUM_DIALOGS = 1;
	protected final static int PROGRESS_DIALOG = 1;

	@Override
	protected void addExtraMenuItems(int firstId, Menu menu) {
	}

	@Override
	protected String getExtraEmailLine() { return "Yeah baby!"; }

	@Override
	protected void selectMenuItem(int first, int id) {
	}

	@Override
	protected Dialog onCreateDialog(int which) {
		Dialog dialog;
		switch (which) {
		case PROGRESS_DIALOG:
			ProgressDialog progress = new ProgressDialog(this);
			progress.setMessage(getString(R.string.please_wait));
			progress.setIndeterminate(true);
			// Cancelable, so the user can back out while a request is running; Pickup removes it
			// when the request returns.
			progress.setCancelable(true);
			dialog = progress;
			break;

		default:
			dialog = null;
		}
		return dialog;
	}
	
}
