/*
 * A two-column grid of buttons, one per sound in the store, where touching a button plays its
 * sound and increments the matching slot of a counts array shared with the caller. The adapter
 * reads the count and button labels from the store on demand and builds a fresh button for each
 * request.
 */
package com.appspot.swisscodemonkeys.chuck;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import com.appspot.swisscodemonkeys.common.SoundStore;

public class SoundboardView extends GridView {
  SoundStore soundStore;
  int[] counts;

  public SoundboardView(SoundStore soundStore, Context context) {
    super(context);

    this.soundStore = soundStore;

    setAdapter(new ButtonListAdapter(context));
    setPadding(10, 10, 10, 10);
    setVerticalSpacing(2);
    setHorizontalSpacing(4);
    setColumnWidth(140);
    setNumColumns(2);
  }

  /**
   * Keeps the caller's array itself, so increments here are visible to the caller.
   */
  public void setCounts(int[] counts) {
    this.counts = counts;
  }

  private class ButtonListAdapter extends BaseAdapter {
    Context context;

    public ButtonListAdapter(Context context) {

      this.context = context;
    }

    public int getCount() {
      return soundStore.getCount();
    }

    public Object getItem(int position) {
      // Item and id are both just the position, which indexes the store and the counts array
      // alike.
      return position;
    }

    public long getItemId(int position) {
      return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
      // A new button every call; convertView is not reused.
      Button b = new Button(context);
      StateListDrawable slDraw = new StateListDrawable();
      // StateListDrawable picks the first matching state, so the empty catch-all set has to be
      // added after the pressed state.
      slDraw.addState(new int[] { android.R.attr.state_pressed }, parent.getContext().getResources().getDrawable(R.drawable.button));
      slDraw.addState(new int[] {}, context.getResources().getDrawable(R.drawable.lightbutton));
      b.setBackgroundDrawable(slDraw);

      b.setText((String) soundStore.getItem(position));
      b.setLayoutParams(new AbsListView.LayoutParams(136,50));
      b.setPadding(5,5,5,5);

      b.setOnTouchListener(new OnTouchListener() {
          public boolean onTouch(View v, MotionEvent event) {
            // Counts and plays on touch down rather than on release; returning false lets the
            // button still handle the touch and show its pressed state.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
              // Skips counting while no array has been set or when the position is beyond it, but
              // the sound still plays.
              if (counts != null && position < counts.length) counts[position]++;
              soundStore.playSound(position);
            }
            return false;
          }
        });
      return b;
    }
  }

}
