/*
 * Checks that a thread added through RatingsService under a parent is listed by getCategories for
 * that parent and not for another.
 */
package com.appspot.swisscodemonkeys.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.appspot.swisscodemonkeys.client.RatingsService;
import com.appspot.swisscodemonkeys.pickup.Pickup;
import com.appspot.swisscodemonkeys.pickup.Ratings.Category;
import com.appspot.swisscodemonkeys.pickup.Ratings.CategoryList;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RatingsServiceTest extends StandInTestBase {
  @Test
  public void aThreadAddedUnderAParentIsListedThere() {
    // create() alone runs SCMApp.onCreate, which makes the props the requests need.
    AppProperties props = Robolectric.buildActivity(Pickup.class).create().get().props;
    // addThread returns true once the server has taken the thread.
    assertTrue(RatingsService.addThread(props, "Openers", "What is your best opener?", "pickup"));
    CategoryList categories = RatingsService.getCategories(props, "pickup");
    assertEquals(1, categories.getCategoryCount());
    Category thread = categories.getCategory(0);
    assertEquals("Openers", thread.getTitle());
    assertEquals("What is your best opener?", thread.getLastBlurb().getContents());
    assertEquals(0, RatingsService.getCategories(props, "norris").getCategoryCount());
  }
}
