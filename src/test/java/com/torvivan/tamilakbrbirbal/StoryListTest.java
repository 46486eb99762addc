/*
 * Robolectric tests of the story list RecipeList_Activity and of Recipe_Details. They cover row
 * count and numbering, the intent a tap sends, the interstitial that holds back every third tap,
 * its release on destroy, saving favourites, and the sample-size helper. The static helpers, which
 * FavouritesTest also uses, idle the main looper after each build or tap so that posted ad and
 * database callbacks run before the next check.
 */
package com.torvivan.tamilakbrbirbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StoryListTest {

  static Recipe_Details openStory(Intent intent) {
    Recipe_Details story = Robolectric.buildActivity(Recipe_Details.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return story;
  }

  static RecipeList_Activity openList() {
    RecipeList_Activity list = Robolectric.buildActivity(RecipeList_Activity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return list;
  }

  /**
   * Idling after the click lets a pending ad dismissal finish, so the intent the tap started, if
   * any, is recorded before it is read.
   */
  static Intent tap(RecipeList_Activity list, int position) {
    shadowOf((ListView) list.findViewById(R.id.listview)).performItemClick(position);
    shadowOf(Looper.getMainLooper()).idle();
    return shadowOf(list).getNextStartedActivity();
  }

  /** Saves the story at a position as a favourite through its action-bar item. */
  static void saveFavourite(int position) {
    // A fresh list each call keeps its tap count at one, so no interstitial holds the story back.
    // Item 0 is the only item Recipe_Details adds.
    Recipe_Details story = openStory(tap(openList(), position));
    MenuBuilder menu = (MenuBuilder) shadowOf(story).getOptionsMenu();
    menu.performItemAction(menu.getItem(0), 0);
  }

  @Test
  public void listShowsFiftyNumberedRowsAndATapOpensTheStory() {
    RecipeList_Activity list = openList();
    ListView listView = list.findViewById(R.id.listview);
    // Row 4 must read "5)", since the numbering is one-based, and must show the title the adapter
    // holds at 4.
    assertEquals(50, listView.getAdapter().getCount());
    android.view.View row = listView.getAdapter().getView(4, null, listView);
    assertEquals("5)", ((TextView) row.findViewById(R.id.list_numb)).getText().toString());
    assertEquals(listView.getItemAtPosition(4), ((TextView) row.findViewById(R.id.list_txt)).getText().toString());

    Intent intent = tap(list, 4);
    assertEquals(Recipe_Details.class.getName(), intent.getComponent().getClassName());
    assertEquals(4, intent.getIntExtra("pos", -1));
    Recipe_Details story = openStory(intent);
    assertEquals(listView.getItemAtPosition(4), story.getActionBar().getTitle());
    assertEquals(R.raw.s5, shadowOf(((ImageView) story.findViewById(R.id.imgvw)).getDrawable()).getCreatedFromResId());
  }

  @Test
  public void theThirdTapShowsTheInterstitialAndItsDismissalOpensTheTappedStory() {
    RecipeList_Activity list = openList();
    tap(list, 0);
    tap(list, 1);
    ListView listView = list.findViewById(R.id.listview);
    // Taps on 0 and 1, then 7, make 7 the third tap. performItemClick does not idle, so the ad's
    // posted shown and dismissed calls are still pending and no story has started.
    shadowOf(listView).performItemClick(7);
    assertNull(shadowOf(list).getNextStartedActivity());
    // Idling runs the dismissal, which must open story 7 with its title as lstval.
    shadowOf(Looper.getMainLooper()).idle();
    Intent intent = shadowOf(list).getNextStartedActivity();
    assertEquals(7, intent.getIntExtra("pos", -1));
    assertEquals(listView.getItemAtPosition(7), intent.getStringExtra("lstval"));
  }

  @Test
  public void aThirdTapWhileTheNextAdLoadsOpensTheStoryAndTheCountStartsAgain() {
    RecipeList_Activity list = openList();
    ListView listView = list.findViewById(R.id.listview);
    tap(list, 0);
    tap(list, 1);
    // Click 2 is the third tap and shows the ad. Clicks 3 and 4 restart the count. Click 5 is the
    // next third tap while no ad is ready yet, so it must open its story at once.
    for (int i = 2; i < 6; i++) {
      shadowOf(listView).performItemClick(i);
    }
    assertEquals(5, shadowOf(list).getNextStartedActivity().getIntExtra("pos", -1));
    shadowOf(Looper.getMainLooper()).idle();
    tap(list, 6);
    tap(list, 7);
    // Drops any intents still queued from earlier clicks, so the null check sees only what tap 8
    // started.
    shadowOf(list).clearNextStartedActivities();
    shadowOf(listView).performItemClick(8);
    assertNull(shadowOf(list).getNextStartedActivity());
  }

  @Test
  public void closingTheListReleasesItsInterstitial() {
    ActivityController<RecipeList_Activity> controller = Robolectric.buildActivity(RecipeList_Activity.class).setup();
    // setup loads the interstitial, and destroy must leave it no longer ready.
    assertTrue(controller.get().interstitial.isReady());
    controller.destroy();
    assertFalse(controller.get().interstitial.isReady());
  }

  @Test
  public void savedStoriesAreListedAsFavourites() {
    // Saving 9 twice must still give two rows, because the key is the position and the second save
    // overwrites the first.
    saveFavourite(4);
    saveFavourite(9);
    saveFavourite(9);
    FavouriteRecipe favourites = Robolectric.buildActivity(FavouriteRecipe.class).setup().get();
    assertEquals(2, ((ListView) favourites.findViewById(R.id.listview)).getAdapter().getCount());
  }

  @Test
  public void sampleSizeHalvesWhileBothSidesStayAboveTheRequest() {
    RecipeList_Activity list = openList();
    BitmapFactory.Options options = new BitmapFactory.Options();
    // With 400x300 against 70x70, size 2 gives 200x150 and size 4 gives 100x75, both above 70.
    // Size 8 would give 50x37, so the result is 4; at 60x60 no halving fits, so the result is 1.
    options.outWidth = 400;
    options.outHeight = 300;
    assertEquals(4, list.adapter.calculateInSampleSize(options, 70, 70));
    options.outWidth = 60;
    options.outHeight = 60;
    assertEquals(1, list.adapter.calculateInSampleSize(options, 70, 70));
  }
}
