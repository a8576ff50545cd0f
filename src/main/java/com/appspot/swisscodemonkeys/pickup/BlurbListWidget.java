package com.appspot.swisscodemonkeys.pickup;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.appspot.swisscodemonkeys.pickup.BlurbLoaderUtils.BlurbReceiver;
import com.appspot.swisscodemonkeys.pickup.BlurbLoaderUtils.IBlurbLoader;
import com.appspot.swisscodemonkeys.pickup.Ratings.Blurb;
import com.appspot.swisscodemonkeys.pickup.Ratings.BlurbList;

import java.text.DateFormat;
import java.util.Date;

/**
 * A {@link ListView} showing blurbs, which lazily loads more blurbs while scrolling.
 */
public class BlurbListWidget extends ListView implements BlurbReceiver {

  /** List of blurbs for this list */
  protected BlurbList                         blurbList        = null;

  /** True if we should load more blurbs */
  protected boolean                           hasMoreLines     = true;

  /** True while lines are being loaded */
  protected boolean                           loadingInProgress = false;

  /** Optional header view to display at top of list */
  protected View headerView = null;

  /** Loader for performing loading the blurbs */
  protected IBlurbLoader loader = null;

  protected BaseAdapter adapter = new BaseAdapter() {

    @Override
    public int getCount() {
      // Plus 1 for "loading" and 1 for the header
      return (blurbList != null ? blurbList.getListCount() : 0) + (hasMoreLines ? 1 : 0) +
             (headerView != null ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
      // Positions past the blurbs return the position as a string; the header offset is not
      // applied here.
      return (blurbList == null || position >= blurbList.getListCount() ? ("" + position)
                                                                       : blurbList
                                                                           .getList(position));
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View v = convertView;
      if (headerView != null) {
        if (position == 0) {
          return headerView;
        }
        // Shifts the position past the header so it indexes blurbList directly.
        position--;
      }

      // Reaching here needs blurbList to be non-null; setBlurbs installs this adapter only after
      // assigning it.
      if (position >= blurbList.getListCount()) {
        TextView tv = new TextView(getContext());
        tv.setText(getResources().getString(R.string.loading_more));
        tv.setPadding(10, 10, 10, 20);
        tv.setTextSize(25);
        v = tv;
      } else {
        Blurb data = blurbList.getList(position);

        // Must create new view for AdsView
        if (data.hasColor()) {
          AdsView adsView = new AdsView(parent.getContext());
          LayoutInflater inflater = LayoutInflater.from(parent.getContext());
          adsView.addView(inflater.inflate(R.layout.rating_item_layout, parent, false));
          v = adsView;
        } else {
          // A recycled view is reused only if it is a plain row; loading rows, ad rows and the
          // header are replaced.
          if (v == null || v instanceof TextView || v instanceof AdsView ||
              v == headerView) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v = inflater.inflate(R.layout.rating_item_layout, parent, false);
          }
        }

        if (data.hasColor()) {
          v.setBackgroundColor(data.getColor());
        }
        TextView text = (TextView)v.findViewById(R.id.TextView01);
        text.setText(data.getContents());
        if (data.hasTextColor()) {
          text.setTextColor(data.getTextColor());
        }
        RatingBar rating = (RatingBar)v.findViewById(R.id.RatingBar01);
        rating.setRating(data.getAverageRating());
        TextView votes = (TextView)v.findViewById(R.id.TextView02);
        votes.setText(getResources().getString(R.string.votes, data.getRatings()));
        if (data.hasTextColor()) {
          votes.setTextColor(data.getTextColor());
        }
        TextView nickname = (TextView)v.findViewById(R.id.nickname);
        String info = getBlurbAuthorInfo(getResources(), data);
        nickname.setText(info);
        if (data.hasTextColor()) {
          nickname.setTextColor(data.getTextColor());
        }
      }
      return v;
    }
  };
  
  /**
   * Scroll event handler for determining when to load more lines
   */
  protected OnScrollListener scrollListener = new OnScrollListener() {
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
      // loadingInProgress stops the repeated scroll callbacks from requesting the same page twice;
      // it is cleared in newBlurbList.
      if (!loadingInProgress &&
          hasMoreLines &&
          blurbList != null &&
          loader != null &&
          (firstVisibleItem + visibleItemCount) >= blurbList.getListCount()) {
        loadingInProgress = true;
        loader.loadMoreBlurbs(BlurbListWidget.this, blurbList.getNext());
      }
    }
  };

  /**
   * Trivial layout for list rows which include ads
   */
  private static class AdsView extends FrameLayout {
    public AdsView(Context context) {
      super(context);
    }
  }

  /**
   * Creates a new {@link BlurbListWidget} instance
   */
  public BlurbListWidget(Context context) {
    super(context);
    init(context);
  }

  /**
   * Creates a new {@link BlurbListWidget} instance
   */
  public BlurbListWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  /**
   * Shows a "loading" placeholder and registers the {@link #scrollListener}
   */
  private void init(Context context) {
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
        android.R.layout.simple_list_item_1);
    adapter.add(getResources().getString(R.string.loading));
    setAdapter(adapter);

    setOnScrollListener(scrollListener);
  }

  /**
   * Sets whether this {@link ListView} has more old items to lazy-load.
   */
  public void setHasMore(boolean hasMore) {
    this.hasMoreLines = hasMore;
  }

  /**
   * Sets a generic loader to lazy load more blurb lists
   */
  public void setBlurbLoader(IBlurbLoader loader) {
    this.loader = loader;
  }

  /**
   * Sets the lines to show in this {@link ListView}
   */
  public void setBlurbs(final BlurbList lines) {
    blurbList = lines;

    // An absent or empty next token means no more pages.
    setHasMore(blurbList.hasNext() && blurbList.getNext().length() != 0);
    // Swapping in the adapter again replaces the ArrayAdapter placeholder and refreshes the rows.
    setAdapter(adapter);
  }
  
  /**
   * Called when the loader has fetched more blurbs; appends them to the list.
   */
  public void newBlurbList(BlurbList blurbList) {
    loadingInProgress = false;
    addBlurbs(blurbList);
  }

  /**
   * Adds all given blurbs to the existing blurbs. This is assumed to be appended to the
   * list.
   * 
   * @param blurbs to add
   */
  public void addBlurbs(BlurbList blurbs) {
    if (blurbs != null) {
      if (this.blurbList == null) {
        // Nothing loaded yet, take the blurbs as they are
        setBlurbs(blurbs);
      } else {
        // We merge everything together, assuming all unique blurbs
        BlurbList newBlurbList =
            BlurbList.newBuilder(this.blurbList)
              .addAllList(blurbs.getListList()).setNext(blurbs.getNext()).build();

        // If no more to load or current is empty, we're done.
        if (newBlurbList.getListCount() == 0 || "".equals(newBlurbList.getNext())) {
          setHasMore(false);
        }
        setBlurbs(newBlurbList);
      }
    } else if (this.blurbList != null) {
      // Nothing found
      setHasMore(false);
      // A null page stops loading but keeps the rows already shown; a null first page leaves the
      // placeholder in place.
      setBlurbs(this.blurbList);
    }
  }
  
  public BlurbList getBlurbList() {
    return blurbList;
  }

  public static String getBlurbAuthorInfo(Resources r, Blurb data) {
    // Age in seconds since the blurb was generated, which is taken to be in epoch seconds.
    int t = (int)((System.currentTimeMillis() / 1000) - data.getGenerationTime());
    Log.i("", "" + data.getGenerationTime());
    String when;
    if (t < 3600) {
      // Minutes
      when = r.getString(R.string.time_minutes, t / 60);
    } else if (t < 60 * 60 * 24) {
      // Hours
      when = r.getString(R.string.time_hours_minutes, t / 60 / 60, t % (60 * 60) / 60);
    } else if (t < 60 * 60 * 24 * 2) {
      // Days
      when = r.getString(R.string.time_days_hours, t / 60 / 60 / 24, t % (60 * 60 * 24) / 3600);
    } else if (t < 60 * 60 * 24 * 7) {
      // Days
      when = r.getString(R.string.time_days, t / 60 / 60 / 24);
    } else {
      // Date
      DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
      // Generation time is in seconds, so it is scaled to milliseconds for Date.
      when = dateFormat.format(new Date(data.getGenerationTime() * 1000L));
    }

    if (data.hasNickname()) {
      return r.getString(R.string.author_info, data.getNickname(), when);
    }
    return when;
  }

  /**
   * @return the headerView
   */
  public View getHeaderView() {
    return headerView;
  }

  /**
   * Allows a non-scrolling header view to be displayed interleaved with the list row views of
   * the {@link ListView}
   * 
   * @param headerView the headerView to set
   */
  public void setHeaderView(View headerView) {
    this.headerView = headerView;
  }
  
  /**
   * Discards the current blurbs and loads the first page again
   */
  public void reload() {
    blurbList = null;
    // Marked as loading so scrolling cannot start a second load before the first page returns;
    // loader must already be set.
    loadingInProgress = true;
    loader.loadMoreBlurbs(BlurbListWidget.this, "");
  }

}
