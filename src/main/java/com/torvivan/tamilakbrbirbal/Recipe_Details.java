/*
 * onCreate reads selectedMp3, pos and lstval from the launching intent's extras and shows lstval
 * twice, as the action-bar title and as the txtkruti text. onCreateOptionsMenu adds one untitled
 * item with the fav icon that runs saveListener. saveListener reads those same fields, so the
 * screen must have been created before the item is tapped. The Images file stores the resource
 * entry name, not the numeric id.
 */
package com.torvivan.tamilakbrbirbal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one story: its title in the action bar and its picture, selectedMp3[pos]. The favourites
 * item saves it under the story's position in the Favourite, Kruti and Images files, so saving it
 * again overwrites.
 */
public class Recipe_Details extends Activity {

	int[] selectedMp3;
	int pos;
	String lstval;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favsahitykruti);
		Bundle extras = getIntent().getExtras();
		// The extras must be present and pos must index selectedMp3, or onCreate throws before
		// anything is shown.
		selectedMp3 = extras.getIntArray("selectedMp3");
		pos = extras.getInt("pos");
		lstval = extras.getString("lstval");

		getActionBar().setTitle(lstval);
		((TextView) findViewById(R.id.txtkruti)).setText(lstval);
		((ImageView) findViewById(R.id.imgvw)).setImageResource(selectedMp3[pos]);
	}

	MenuItem.OnMenuItemClickListener saveListener = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Story 9 gives the key "9" in all three files, so one key finds its title, its text
			// and its picture name.
			String key = String.valueOf(pos);
			getSharedPreferences("Favourite", Context.MODE_PRIVATE).edit().putString(key, lstval).commit();
			getSharedPreferences("Kruti", Context.MODE_PRIVATE).edit().putString(key, lstval).commit();
			getSharedPreferences("Images", Context.MODE_PRIVATE).edit()
					.putString(key, getResources().getResourceEntryName(selectedMp3[pos])).commit();
			return true;
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("").setIcon(R.drawable.fav).setOnMenuItemClickListener(saveListener)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}
}
