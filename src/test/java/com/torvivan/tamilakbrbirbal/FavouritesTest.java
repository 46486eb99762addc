/*
 * Robolectric tests of the favourites screen FavouriteRecipe, the Recipe screen its rows open, and
 * the story list's options menu. Favourites are first made the way a user makes them, through
 * StoryListTest.saveFavourite. Rows are then clicked, long-pressed and deleted. The tests check
 * the intents started, the views of the opened screen, the Favourite, Kruti and Images preference
 * files, and that pressing back clears Shared_Images on external storage.
 */
package com.torvivan.tamilakbrbirbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.torvivan.adapters.Information;
import com.torvivan.adapters.Recipe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

  /**
   * setup runs create through resume, so the list is already filled from the preference files when
   * this returns.
   */
  private static FavouriteRecipe openFavourites() {
    return Robolectric.buildActivity(FavouriteRecipe.class).setup().get();
  }

  /**
   * Returns the intent that the row click started, or null when it started none.
   */
  private static Intent tap(FavouriteRecipe favourites, int position) {
    shadowOf((ListView) favourites.findViewById(R.id.listview)).performItemClick(position);
    return shadowOf(favourites).getNextStartedActivity();
  }

  @Test
  public void aFavouriteOpensWithItsTitleTextAndPictureAndBackRemovesSharedImages() throws Exception {
    // Position 5 is saved, and opening it must carry ipos s6 and show R.raw.s6, so the saved row
    // and its picture stay paired.
    StoryListTest.saveFavourite(5);
    Intent intent = tap(openFavourites(), 0);
    assertEquals(Recipe.class.getName(), intent.getComponent().getClassName());
    assertEquals("s6", intent.getStringExtra("ipos"));

    Recipe recipe = Robolectric.buildActivity(Recipe.class, intent).setup().get();
    assertEquals(intent.getStringExtra("value"), recipe.getActionBar().getTitle());
    assertEquals(intent.getStringExtra("kruti"), ((TextView) recipe.findViewById(R.id.txtkruti)).getText().toString());
    assertEquals(R.raw.s6, shadowOf(((ImageView) recipe.findViewById(R.id.imgvw)).getDrawable()).getCreatedFromResId());
    // onCreateOptionsMenu is called on a fresh MenuBuilder, so the share item's provider can be
    // checked without showing an action bar.
    MenuBuilder menu = new MenuBuilder(recipe);
    assertTrue(recipe.onCreateOptionsMenu(menu));
    assertTrue(menu.findItem(R.id.action_share).getActionProvider() instanceof ShareActionProvider);

    // A nested folder and a file inside Shared_Images check that back removes the whole tree, not
    // only an empty folder.
    File shared = new File(Environment.getExternalStorageDirectory(), "Shared_Images");
    assertTrue(new File(shared, "inner").mkdirs());
    assertTrue(new File(shared, "picture.png").createNewFile());
    recipe.onBackPressed();
    assertFalse(shared.exists());
    assertTrue(recipe.isFinishing());
  }

  @Test
  public void twoDeletesAtTheTopLeaveTheThirdEverywhereAndShareSendsTheLink() {
    StoryListTest.saveFavourite(4);
    StoryListTest.saveFavourite(5);
    StoryListTest.saveFavourite(6);
    FavouriteRecipe favourites = openFavourites();
    ListView listView = favourites.findViewById(R.id.listview);
    // The third row's intent is kept before any delete. After two deletes at position 0, it is
    // compared with the single row that is left.
    Intent third = tap(favourites, 2);
    for (int i = 0; i < 2; i++) {
      listView.getOnItemLongClickListener().onItemLongClick(listView, null, 0, 0);
      assertTrue(favourites.onContextItemSelected(new RoboMenuItem(R.id.delete_action)));
    }
    assertEquals(1, listView.getAdapter().getCount());
    // All three files must drop to one entry, so a delete has to remove the same key from each of
    // them.
    for (String file : new String[] {"Favourite", "Kruti", "Images"}) {
      assertEquals(1, favourites.getSharedPreferences(file, Context.MODE_PRIVATE).getAll().size());
    }
    Intent left = tap(favourites, 0);
    assertEquals(third.getStringExtra("value"), left.getStringExtra("value"));
    assertEquals(third.getStringExtra("kruti"), left.getStringExtra("kruti"));
    assertEquals(third.getStringExtra("ipos"), left.getStringExtra("ipos"));
    // A freshly opened screen must also show one row, which shows the deletes reached the
    // preference files and not only the adapter.
    assertEquals(1, openFavourites().listView.getAdapter().getCount());

    assertTrue(favourites.onContextItemSelected(new RoboMenuItem(R.id.action_share)));
    Intent share = shadowOf(favourites).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("text/plain", share.getType());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
  }

  @Test
  public void noFavouritesShowsTheToast() {
    openFavourites();
    assertEquals("No Favorite Items", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void listItemsOpenTheFavouritesAndTheInfoScreenWithItsLinks() {
    RecipeList_Activity list = StoryListTest.openList();
    // Item 0 must open FavouriteRecipe and item 1 must open Information. The first intent is read
    // from the application's record and the second from the list activity's record.
    MenuBuilder menu = (MenuBuilder) shadowOf(list).getOptionsMenu();
    menu.performItemAction(menu.getItem(0), 0);
    assertEquals(FavouriteRecipe.class.getName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    menu.performItemAction(menu.getItem(1), 0);
    Intent intent = shadowOf(list).getNextStartedActivity();
    assertEquals(Information.class.getName(), intent.getComponent().getClassName());

    Information info = Robolectric.buildActivity(Information.class, intent).setup().get();
    String[] links = {"https://play.google.com/store/apps/developer?id=Example+Studio", "http://www.sample-studio.example/"};
    int[] views = {R.id.applink, R.id.weblink};
    // applink and weblink must each be clickable through LinkMovementMethod, and each must carry
    // its expected address as its first URLSpan.
    for (int i = 0; i < 2; i++) {
      TextView link = info.findViewById(views[i]);
      assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
      Spanned text = (Spanned) link.getText();
      assertEquals(links[i], text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
    }
  }
}
