/*
 * Shows one parent category's blurbs in four tabbed lists and lets the user add a new blurb.
 * onCreate reads the category from the intent, wires the buttons and lists, then calls
 * refreshBlurbs. refreshBlurbs calls RatingsService.getTopMessages with the shared BlurbCollection
 * on a background thread and posts setBlurbs back through the handler. Each list pages in more
 * blurbs through its own loader, which also writes the grown list back into the collection. A
 * click stores the row index in selectedBlurb, and getSelectedBlurb maps the clicked list to its
 * category and reads the blurb from the collection. Adding sanitizes the text and posts it off the
 * UI thread under a progress dialog, then refreshes on success.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.client.RatingsService;

/**
 * Activity with four tabbed blurb lists (top, daily, recent, yours) for one parent category, plus
 * adding new blurbs through a dialog.
 */
public class Pickup extends PickupApp {
	/**
	 * One widget per tab, bound in onCreate; setBlurbs fills them, and the click listener tells
	 * them apart by identity.
	 */
	private BlurbListWidget topListView;
	private BlurbListWidget dailyListView;
	private BlurbListWidget recentListView;
	private BlurbListWidget myListView;

	/**
	 * Builds the pager for one list: the inner loader asks RatingsService for the page after
	 * nextRequest in the list's own category under parentCategory and hands it to the receiver.
	 * The anonymous override around ThreadBLWrapper swaps in its own receiver so the result can
	 * also be copied into blurbs.
	 */
	private BlurbLoaderUtils.IBlurbLoader createLoaderForList(
			final BlurbListWidget pickupList) {
		return new BlurbLoaderUtils.ThreadBLWrapper(new BlurbLoaderUtils.IBlurbLoader() {
			
			@Override
			public void loadMoreBlurbs(final BlurbLoaderUtils.BlurbReceiver blurbReceiver, final String nextRequest) {
				// The category is read from the list's current blurb list at each request, so the
				// list must already hold one; the long value is narrowed to int for the service
				// call.
				Ratings.BlurbList result =
						RatingsService.getMessages(
								props, (int) pickupList.getBlurbList().getCategory(), nextRequest, parentCategory);
				
				blurbReceiver.newBlurbList(result);
			}
		}) {
			@Override
			public void loadMoreBlurbs(final BlurbLoaderUtils.BlurbReceiver blurbReceiver, final String nextRequest) {
				// The caller's receiver runs first so the list is updated, and only then is its
				// blurb list copied into the collection.
				super.loadMoreBlurbs(new BlurbLoaderUtils.BlurbReceiver() {
					public void newBlurbList(Ratings.BlurbList result) {
						blurbReceiver.newBlurbList(result);
						// Stores the list's current blurb list, the new page added, back into the
						// shared collection so later lookups by category see what was loaded.
						if (pickupList.getBlurbList() != null)
							blurbs.put(pickupList.getBlurbList());
					}
				}, nextRequest);
			}
		};
	}
	/**
	 * Created with the activity on the UI thread, so runnables posted to it from worker threads
	 * run on the UI thread and may touch the views.
	 */
	private Handler handler = new Handler();

	/**
	 * Sent with every fetch and add; onCreate replaces it with the intent's "category" extra when
	 * one is present.
	 */
	private String parentCategory = "pickup";

	/**
	 * Shared by the UI thread and the loader and refresh threads; setBlurbs and getSelectedBlurb
	 * read lists from it by the BlurbCollection constants.
	 */
	private volatile BlurbCollection blurbs = new BlurbCollection();

	/** Message shown after a blurb was added. */
	protected String getMessageAfterBlurbWasAdded() {
		return getString(R.string.added_pickup_line);
	}

	/** Dialog id used when adding a new blurb. */
	private final static int NEW_LINE_DIALOG = 2;

	/** Dialog ids for the blurb lists. */
	private final static int VOTE_MY_DIALOG = 3;
	/**
	 * These ids and NEW_LINE_DIALOG all sit above PickupApp's PROGRESS_DIALOG, which is 1, so
	 * super.onCreateDialog returns null for them.
	 */
	private final static int VOTE_TOP_DIALOG = 4;
	private final static int VOTE_DAILY_DIALOG = 5;
	private final static int VOTE_RECENT_DIALOG = 6;

	/**  Add button text. */
	protected String getAddButton() {
		return getString(R.string.add_pickup_line);
	}

	/** Prompt string for adding new blurb. */
	protected String getAddBlurbMessage() {
		return getString(R.string.add_your_pickup_line);
	}

	/** Sanitize user input. */
	protected String sanitizeText(String text) {
		// collapse double newlines first.
		text = text.replaceAll("\n\n", "\n");
		// pos is the first newline, and the loop advances end over up to three more, so end lands
		// on the fourth newline, or -1 when there are fewer. The single replaceAll pass turns
		// three newlines into two, so blank lines can remain.
		final int pos = text.indexOf('\n');
		int end = pos;
		// find the fourth newline; all later newlines become spaces.
		for (int i = 0; i < 3 && end != -1; i++) {
			end = text.indexOf('\n', end + 1);
		}

		// Example: "a\nb\nc\nd\ne\nf" keeps "a\nb\nc\nd", and the rest "\ne\nf" becomes " e f",
		// giving four lines: "a\nb\nc\nd e f".
		if (end != -1) {
			return text.substring(0, end) +
			text.substring(end).replaceAll("\n", " ");
		}
		return text;
	}

	/**
	 * Results from BlurbDetailsActivity, started with request code 0, are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** Reloads all blurbs and updates the lists. */
	protected void refreshBlurbs() {
		// Loads off the UI thread, at the start as on a refresh or an add; the lists are updated
		// when the handler posts back.
		new Thread() {
			public void run() {
				// Receives the shared collection; setBlurbs then reads the lists back out of it.
				RatingsService.getTopMessages(props, parentCategory, blurbs);
				handler.post(new Runnable() {

					@Override
					public void run() {
						setBlurbs();
					}
				});
			}
		}.start();
	}

	/**
	 * Fills each list from its category; getSelectedBlurb must use the same mapping.
	 */
	private void setBlurbs() {
		// Only reached through the handler, so the views are touched on the UI thread.
		topListView.setBlurbs(blurbs.get(BlurbCollection.ALL_TIME));
		myListView.setBlurbs(blurbs.get(BlurbCollection.MINE));
		dailyListView.setBlurbs(blurbs.get(BlurbCollection.TODAY));
		recentListView.setBlurbs(blurbs.get(BlurbCollection.RECENT));
	}

	/** Dialog creation. */
	@Override
	protected Dialog onCreateDialog(int which) {

		// PickupApp builds PROGRESS_DIALOG and returns null for every other id, so only ids it
		// leaves to us reach the switch below.
		Dialog dialog = super.onCreateDialog(which);
		if (dialog != null)
			return dialog;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		switch (which) {

		case NEW_LINE_DIALOG: {
			// The listener captures this field and clears it after a successful add; Android keeps
			// a created dialog, so the same field is reused the next time the dialog is shown.
			final EditText text = new EditText(this);
			text.setSingleLine(false);
			text.setMinLines(5);
			text.setMaxLines(5);
			text.setWidth(300);

			DialogInterface.OnClickListener clicklistener = new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					// Sanitized on the UI thread before the worker starts, so the thread only sees
					// the final string.
					final String newLine = sanitizeText(text.getText().toString());

					showDialog(PROGRESS_DIALOG);

					new Thread() {
						public void run() {
							// Runs on the worker thread; false makes the UI show the not-connected
							// message instead.
							final boolean result = RatingsService.addMessage(props, newLine, parentCategory);
							handler.post(new Runnable() {
								public void run() {
									// Unlike dismissDialog, this passes when the screen was turned and
									// this activity is gone.
									removeDialog(PROGRESS_DIALOG);
									if (result) {
										Toast.makeText(Pickup.this, getMessageAfterBlurbWasAdded(), Toast.LENGTH_SHORT).show();
										// Reloads every list so the new blurb can show up, then
										// empties the field for the next add.
										refreshBlurbs();
										text.setText("");
									} else {
										Toast.makeText(Pickup.this, getString(R.string.error_not_connected), Toast.LENGTH_SHORT).show();
									}
								}
							});
						}
					}.start();
				}
			};

			dialog = builder.setTitle(getAddButton())
			.setView(text)
			.setNegativeButton(getString(R.string.cancel), null)
			.setPositiveButton(getString(R.string.ok), clicklistener)
			.setIcon(android.R.drawable.ic_menu_add)
			.create();
			break;
		}

		default:
			// Any id other than NEW_LINE_DIALOG that the base class did not build, including the
			// vote ids, lands here.
			throw new IllegalArgumentException("Unknown dialog " + which);

		}

		return dialog;
	}

	/** Index of the selected blurb. */
	private int selectedBlurb;

	/**
	 * Maps a vote dialog id to its list's category, matching setBlurbs, and returns the blurb at
	 * selectedBlurb. It returns null when that list is not loaded or the index is past its end;
	 * with five blurbs loaded, index 5 gives null.
	 */
	private Ratings.Blurb getSelectedBlurb(int which) {
		// Unknown dialog ids fall through to ALL_TIME, the top list.
		int type = BlurbCollection.ALL_TIME;

		switch (which) {
		case VOTE_TOP_DIALOG:
			type = BlurbCollection.ALL_TIME;
			break;

		case VOTE_MY_DIALOG:
			type = BlurbCollection.MINE;
			break;

		case VOTE_DAILY_DIALOG:
			type = BlurbCollection.TODAY;
			break;

		case VOTE_RECENT_DIALOG:
			type = BlurbCollection.RECENT;
			break;
		}

		if (blurbs.get(type) == null || blurbs.get(type).getListCount() <= selectedBlurb) {
			return null;
		}

		return blurbs.get(type).getList(selectedBlurb);
	}

	/** On Create */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A restored state carries "showToast" false from onSaveInstanceState, so the reminder
		// toast shows only on a fresh start.
		boolean showInitialHelpToast = true;
		if (savedInstanceState != null)
			showInitialHelpToast = savedInstanceState.getBoolean("showToast", true);

		// With a "category" extra the activity shows that category under the given title and skips
		// the reminder; without it the title bar is removed.
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("category")) {
			setTitle(getIntent().getExtras().getString("title"));
			parentCategory = getIntent().getExtras().getString("category");
			showInitialHelpToast = false;
		} else {
			// Must come before setContentView, as Android requires for window features.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.main);

		TabHost tabHost = createTabs();

		// The add, profile and favorites buttons sit inside the tab host's layout, so they are
		// looked up through it.
		final Button add = (Button) tabHost.findViewById(R.id.add);
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(NEW_LINE_DIALOG);
			}
		});

		final Button editProfile = (Button) tabHost.findViewById(R.id.profile);
		editProfile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Pickup.this, EditProfile.class);
				startActivity(intent);
			}
		});

		final Button viewFavorites = (Button) tabHost.findViewById(R.id.favorites);
		viewFavorites.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Pickup.this, BlurbListActivity.class);
				intent.putExtra("view_favorites", true);
				intent.putExtra("title", getString(R.string.your_favorites));
				startActivity(intent);
			}
		});

		topListView = (BlurbListWidget) findViewById(R.id.ListView01);
		// One listener for all four lists; the AdapterView is compared by identity to pick the
		// list, with the top list as the default.
		AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View v, int which, long id) {
				selectedBlurb = which;
				int dialog = VOTE_TOP_DIALOG;
				if (av == myListView)
					dialog = VOTE_MY_DIALOG;
				else if (av == dailyListView)
					dialog = VOTE_DAILY_DIALOG;
				else if (av == recentListView)
					dialog = VOTE_RECENT_DIALOG;

				// A blurb with a URL opens in a viewing app; any other goes to
				// BlurbDetailsActivity as the bytes from toByteArray.
				Ratings.Blurb b = getSelectedBlurb(dialog);
				if (b != null) {
					if (b.hasUrl()) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(b.getUrl()));
						startActivity(intent);
					} else {
						Intent intent = new Intent(Pickup.this, BlurbDetailsActivity.class);
						intent.putExtra("blurb", b.toByteArray());
						startActivityForResult(intent, 0);
					}
				}
			}
		};
		topListView.setOnItemClickListener(clickListener);
		// Each list gets its own loader so that its pages come from its own category.
		topListView.setBlurbLoader(createLoaderForList(topListView));

		dailyListView = (BlurbListWidget) findViewById(R.id.ListView02);
		dailyListView.setOnItemClickListener(clickListener);
		dailyListView.setBlurbLoader(createLoaderForList(dailyListView));

		recentListView = (BlurbListWidget) findViewById(R.id.ListView03);
		recentListView.setOnItemClickListener(clickListener);
		recentListView.setBlurbLoader(createLoaderForList(recentListView));

		myListView = (BlurbListWidget) findViewById(R.id.ListView04);
		myListView.setOnItemClickListener(clickListener);
		myListView.setBlurbLoader(createLoaderForList(myListView));

		// Runs only after all four list fields are set, because setBlurbs, posted when loading
		// ends, dereferences every one.
		refreshBlurbs();

		if (showInitialHelpToast)
			Toast.makeText(this, getString(R.string.add_pickup_reminder), Toast.LENGTH_LONG).show();
	}

	/**
	 * Tab contents are the ids that onCreate binds: ListView01 for top, ListView02 for daily,
	 * ListView03 for recent, and LinearLayout02 for the fourth tab.
	 */
	protected TabHost createTabs() {
		TabHost tabHost = (TabHost) findViewById(R.id.tabhost);
		tabHost.setup();

		tabHost.addTab(tabHost.newTabSpec("top")
				.setIndicator(getString(R.string.tab_pickup_top),
						getResources().getDrawable(android.R.drawable.btn_star_big_on))
						.setContent(R.id.ListView01));

		tabHost.addTab(tabHost.newTabSpec("daily")
				.setIndicator(getString(R.string.tab_pickup_daily))
				.setContent(R.id.ListView02));

		tabHost.addTab(tabHost.newTabSpec("recent")
				.setIndicator(getString(R.string.tab_pickup_recent))
				.setContent(R.id.ListView03));

		tabHost.addTab(tabHost.newTabSpec("your")
				.setIndicator(getString(R.string.tab_pickup_your))
				.setContent(R.id.LinearLayout02));
		return tabHost;
	}

	/** Adds the "Refresh" and "Add your pickup line" menu items. */
	@Override
	protected void addExtraMenuItems(int firstId, Menu menu) {
		// Ids firstId and firstId + 1 must match offsets 0 and 1 in selectMenuItem.
		final MenuItem refresh = menu.add(Menu.NONE, firstId, Menu.NONE, getString(R.string.refresh));
		refresh.setIcon(android.R.drawable.ic_menu_rotate);

		final MenuItem add = menu.add(Menu.NONE, firstId + 1, Menu.NONE, getAddBlurbMessage());
		add.setIcon(android.R.drawable.ic_menu_add);
	}

	/** Refresh and add methods. */
	@Override
	protected void selectMenuItem(int first, int id) {
		// Offset from the first id: 0 refreshes, 1 opens the new-line dialog, and any other offset
		// is ignored.
		switch (id - first) {

		case 0:
			refreshBlurbs();
			break;

		case 1:
			showDialog(NEW_LINE_DIALOG);
			break;

		default:
			break;
		}
	}

	/** Called just before blurb dialog is shown. */
	@Override
	protected void onPrepareDialog(int which, Dialog dialog) {
		super.onPrepareDialog(which, dialog);

		switch (which) {
		case VOTE_TOP_DIALOG:
		case VOTE_MY_DIALOG:
		case VOTE_DAILY_DIALOG:
		case VOTE_RECENT_DIALOG:
			// Expects the vote dialog layout to hold a preview TextView; when no blurb is found,
			// it keeps its previous text.
			TextView text = (TextView) dialog.findViewById(R.id.preview);

			Ratings.Blurb b = getSelectedBlurb(which);
			if (b != null)
				text.setText(b.getContents());
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// don't show the toast again when the state is restored.
		outState.putBoolean("showToast", false);
	}
}
