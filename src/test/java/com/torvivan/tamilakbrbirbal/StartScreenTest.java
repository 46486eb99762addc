/*
 * Robolectric tests of the launcher screen DispMenu. Play and the picture must each open the story
 * list and finish the screen. The other-apps data must fill a four-column grid whose cells open
 * their links, and a database file that cannot be read must only print the failure. Each test sets
 * the firebase.database.file property before launch and clears it afterwards.
 */
package com.torvivan.tamilakbrbirbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

  /**
   * Builds DispMenu with the package's launch intent, then idles the main looper so that callbacks
   * posted during setup, such as the database listener's, have run before any check.
   */
  private DispMenu launch() {
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    DispMenu activity = (DispMenu) Robolectric.buildActivity(DispMenu.class, launcher).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void launcherStartsFullScreenAndPlayOrPictureOpensTheList() {
    DispMenu activity = launch();
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    Button play = activity.findViewById(R.id.ply);
    assertEquals("Play", play.getText().toString());
    assertEquals(Animation.INFINITE, play.getAnimation().getRepeatCount());

    play.performClick();
    assertEquals(RecipeList_Activity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());

    // A fresh launch is needed because the first screen has already finished.
    DispMenu second = launch();
    second.findViewById(R.id.newView).performClick();
    assertEquals(RecipeList_Activity.class.getName(),
        shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    assertTrue(second.isFinishing());
  }

  @Test
  public void otherAppsFillTheGridAndATapOpensTheLink() throws Exception {
    File database = File.createTempFile("database", ".json");
    try (FileWriter writer = new FileWriter(database)) {
      // Nests three apps under TamilAkbarBirbal/OtherApp, each with the name and link fields that
      // OtherApps declares.
      writer.write("{\"TamilAkbarBirbal\":{\"OtherApp\":{"
          + "\"a\":{\"name\":\"One\",\"link\":\"https://example.com/one\"},"
          + "\"b\":{\"name\":\"Two\",\"link\":\"https://example.com/two\"},"
          + "\"c\":{\"name\":\"Three\",\"link\":\"https://example.com/three\"}}}}");
    }
    // Set before launch, because the database reference reads the file when the listener is added
    // during setup.
    System.setProperty("firebase.database.file", database.getPath());
    try {
      DispMenu activity = launch();
      RecyclerView grid = activity.findViewById(R.id.rv);
      assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
      assertEquals(3, grid.getAdapter().getItemCount());
      // Measuring and laying out lets the grid bind its cells; without this,
      // findViewHolderForAdapterPosition returns null.
      grid.measure(1000, 1000);
      grid.layout(0, 0, 1000, 1000);
      String[] names = {"One", "Two", "Three"};
      for (int i = 0; i < 3; i++) {
        assertEquals(names[i], ((TextView) grid.findViewHolderForAdapterPosition(i).itemView
            .findViewById(R.id.app_name)).getText().toString());
      }

      // Cell 1 holds Two, so its link and no other must be the one opened.
      grid.findViewHolderForAdapterPosition(1).itemView.performClick();
      Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, opened.getAction());
      assertEquals("https://example.com/two", opened.getDataString());
    } finally {
      // Cleared in finally so that a later test does not read this file.
      System.clearProperty("firebase.database.file");
    }
  }

  @Test
  public void unreadableDatabasePrintsTheFailureAndTheScreenStillWorks() {
    // A path to no file makes the Scanner throw FileNotFoundException, which reaches onCancelled
    // and must be printed by the screen.
    System.setProperty("firebase.database.file", "/no/such/database.json");
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is captured with autoflush so the printed text is in the buffer when it is
    // checked; it is restored in finally.
    System.setOut(new PrintStream(printed, true));
    try {
      DispMenu activity = launch();
      assertTrue(printed.toString().contains("Failed to load Data.java.io.FileNotFoundException"));
      // No adapter is set when loading fails, yet Play must still work.
      assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
      activity.findViewById(R.id.ply).performClick();
      assertTrue(activity.isFinishing());
    } finally {
      System.setOut(out);
      System.clearProperty("firebase.database.file");
    }
  }
}
