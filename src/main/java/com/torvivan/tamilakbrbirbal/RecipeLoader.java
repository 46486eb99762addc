/*
 * getItems returns a fixed-size list backed by titles, so add or remove throws and a set writes
 * through to the array.
 */
package com.torvivan.tamilakbrbirbal;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * Gives the story list its items: the titles it is handed, in their order.
 */
public class RecipeLoader {

	String[] titles;

	public RecipeLoader(Context context, String[] titles) {
		this.titles = titles;
	}

	public List<String> getItems() {
		return Arrays.asList(titles);
	}
}
