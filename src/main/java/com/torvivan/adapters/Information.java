/*
 * Shows an info screen whose two text views each hold one HTML link that opens when tapped.
 */
package com.torvivan.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torvivan.tamilakbrbirbal.R;

public class Information extends Activity
{
	String applinkHtml,weblinkHtml;
	TextView applinkView,weblinkView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipe_info);
		applinkView = findViewById(R.id.applink);
		weblinkView = findViewById(R.id.weblink);
		
		applinkHtml = "<a href='https://play.google.com/store/apps/developer?id=Example+Studio'> Click Here</a>";
		weblinkHtml = "<a href='http://www.sample-studio.example/'>Click Here</a>";
		applinkView.setClickable(true);
		// LinkMovementMethod is what makes the anchor in the Spanned text respond to taps. Without
		// it, setText would only render the link as styled text.
		applinkView.setMovementMethod(LinkMovementMethod.getInstance());
		// Html.fromHtml turns the anchor markup into a Spanned that carries a URL span for the
		// link target.
		applinkView.setText(Html.fromHtml(applinkHtml));
		weblinkView.setClickable(true);
		weblinkView.setMovementMethod(LinkMovementMethod.getInstance());
		weblinkView.setText(Html.fromHtml(weblinkHtml));
		
	}
}
