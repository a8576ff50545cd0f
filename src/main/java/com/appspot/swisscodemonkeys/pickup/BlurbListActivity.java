/*
 * Shows a paged list of blurbs: either the current user's favorites or the messages from the
 * author of a referring blurb, chosen by the view_favorites and blurb intent extras. onCreate
 * reads the extras, hands loader to the BlurbListWidget and calls reload, which asks for the first
 * page with an empty token. The loader is wrapped in ThreadBLWrapper, and its inner loadMoreBlurbs
 * stores each fetched page in blurbList and passes it to the widget, which appends it. Tapping a
 * row opens BlurbDetailsActivity with that blurb's protobuf bytes.
 */
package com.appspot.swisscodemonkeys.pickup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.BlurbLoaderUtils.BlurbReceiver;
import com.appspot.swisscodemonkeys.pickup.Ratings.Blurb;
import com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList;
import com.google.protobuf.InvalidProtocolBufferException;

public class BlurbListActivity extends PickupApp {
  /**
   * False unless the view_favorites extra sets it; it decides which service call the loader makes.
   */
  private boolean                                  viewFavorites = false;
  private Blurb                                    referringBlurb;
  /**
   * Holds only the most recently fetched page, not the full list the widget shows.
   */
  private BlurbList                                blurbList;

  /**
   * The loader reads viewFavorites and referringBlurb each time it runs, so onCreate must set them
   * before reload is called.
   */
  private BlurbLoaderUtils.IBlurbLoader loader        =
                                                          new BlurbLoaderUtils.ThreadBLWrapper(
                                                              new BlurbLoaderUtils.IBlurbLoader() {

                                                                public void loadMoreBlurbs(
                                                                    BlurbReceiver receiver,
                                                                    String next) {
                                                                  // viewFavorites selects the current user's
                                                                  // favorites; otherwise messages from the author of
                                                                  // referringBlurb, which is null when no blurb
                                                                  // extra was parsed.
                                                                  if (viewFavorites) {
                                                                    blurbList =
                                                                        RatingsService.getFavorites(
                                                                            props, next);
                                                                    // A null page is passed on as well; once the widget
                                                                    // has blurbs, it takes null as the end of the list.
                                                                    receiver.newBlurbList(blurbList);
                                                                  } else {
                                                                      
                                                                    blurbList =
                                                                      RatingsService.getMessagesFromUser(
                                                                          props,
                                                                          referringBlurb,
                                                                          next);
                                                                    receiver.newBlurbList(blurbList);
                                                                  }
                                                                }

                                                              });

  /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    Bundle data = getIntent().getExtras();
    if (data != null && data.containsKey("blurb")) {
      byte[] blurbBytes = data.getByteArray("blurb");
      try {
        // Bytes that fail to parse leave referringBlurb null, and the loader passes that null to
        // the service.
        referringBlurb = Blurb.parseFrom(blurbBytes);
      } catch (InvalidProtocolBufferException e) {
      }
    }

    if (data != null && data.containsKey("view_favorites")) {
      viewFavorites = data.getBoolean("view_favorites");
    }

    if (data != null && data.containsKey("title")) {
      setTitle(getIntent().getExtras().getString("title"));
    }

    // The layout must be set before findViewById below can find the list.
    setContentView(R.layout.blurb_list);

    BlurbListWidget list = (BlurbListWidget)findViewById(R.id.ListView01);
    OnItemClickListener clickListener = new OnItemClickListener() {
      public void onItemClick(AdapterView<?> av, View v, int position, long id) {
        // The widget holds all loaded pages, not only the last one
        BlurbList blurbs = ((BlurbListWidget)av).getBlurbList();
        if (blurbs == null || position >= blurbs.getListCount()) {
          // The "loading" row has no blurb behind it
          return;
        }
        Intent intent = new Intent(BlurbListActivity.this, BlurbDetailsActivity.class);
        // The position indexes the merged list held by the widget, so later pages resolve to the
        // right blurb.
        intent.putExtra("blurb", blurbs.getList(position).toByteArray());
        startActivity(intent);
      }
    };
    list.setOnItemClickListener(clickListener);
    // The loader must be set before reload, which calls it directly.
    list.setBlurbLoader(loader);
    // Starts from an empty page token; the widget asks for later pages as the user scrolls near
    // the end.
    list.reload();
  }
}
