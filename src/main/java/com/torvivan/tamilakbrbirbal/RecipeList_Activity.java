/*
 * Shows a scrollable list of story titles, each with a number and an icon, and opens a details
 * screen for the tapped story while showing a banner and an occasional full-screen interstitial
 * ad. onCreate sets up the ad SDKs and builds the title and audio resource arrays. It also stores
 * a letter preference and passes the titles and an icon TypedArray to the inner adapter. Most taps
 * pass the row position, its title and the whole audio array to Recipe_Details, but every third
 * tap first tries the interstitial and then opens the screen from the ad's dismissal callback. The
 * ad objects held in fields are loaded by the SDK init listener and released in onDestroy.
 */
package com.torvivan.tamilakbrbirbal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.GooglePlayServicesInterstitial;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.torvivan.adapters.Information;

import java.util.List;

public class RecipeList_Activity extends Activity {

	ListView listView;
	List<String> items;
	RecipeLoader recipeLoader;
	/**
	 * Nothing in this class assigns index, so it keeps the int default of 0 unless set from
	 * outside, and onCreate takes the branch that sets up the icon array.
	 */
	int index;
	RecipeAdapter adapter;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	/**
	 * Icon array handed to the adapter, which reads it for every row; it is only assigned inside
	 * the index == 0 branch of onCreate.
	 */
	TypedArray iconArray;
	TypedArray letterIcons;
	MoPubInterstitial interstitial;
	MoPubView bannerView;
	/**
	 * Counts list taps since the last interstitial attempt; between taps it stays in the range 0
	 * to 2, because it is reset on reaching 3.
	 */
	int clickCount;
	/**
	 * Kept as a field so the interstitial's dismissal callback can reinitialize the SDK with the
	 * same configuration, which reloads both ads through createSdkListener.
	 */
	SdkConfiguration interstitialConfig;

	/**
	 * Each call builds a new listener that loads the banner and the interstitial once SDK
	 * initialization finishes, so bannerView and interstitial must be assigned before any
	 * initializeSdk call that uses it; onCreate creates both first.
	 */
	private SdkInitializationListener createSdkListener() {
		return new SdkInitializationListener() {
			@Override
			public void onInitializationFinished() {
				bannerView.loadAd();
				interstitial.load();
			}
		};
	}
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		// One extras bundle, carrying npa set to 1, is reused in the banner and interstitial
		// mediation settings of both configurations below.
		Bundle singleConsentBundle = new Bundle();
		singleConsentBundle.putString("npa", "1");
		// The Google ads SDK is started with an empty completion callback; nothing here waits for
		// it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		// The two configurations differ only in the ad unit id they are built with, the banner
		// string or the interstitial string.
		SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.banner)).withMediationSettings(new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(singleConsentBundle), new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(singleConsentBundle)).build();
		interstitialConfig = new SdkConfiguration.Builder(getString(R.string.interstitial)).withMediationSettings(new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(singleConsentBundle), new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(singleConsentBundle)).build();

		bannerView = findViewById(R.id.adview);
		bannerView.setAdUnitId(getString(R.string.banner));
		interstitial = new MoPubInterstitial(this, getString(R.string.interstitial));

		// The first initialization uses the interstitial configuration. If the SDK then reports
		// itself initialized, the banner loads directly. Otherwise, or if the check throws, a
		// second initialization with the banner configuration is requested, and its listener loads
		// both ads.
		MoPub.initializeSdk(this, interstitialConfig, createSdkListener());
		try {
			if (MoPub.isSdkInitialized()) {
				bannerView.loadAd();
			} else {
				MoPub.initializeSdk(this, sdkConfiguration, createSdkListener());
			}
		} catch (Exception e) {
			MoPub.initializeSdk(this, sdkConfiguration, createSdkListener());

		}

		// Audio resources for the list rows; the details screen gets the whole array plus the
		// tapped row position, so entry order here must follow storyTitles, and both hold 50
		// entries.
		final int[] mp3 = {R.raw.s2,R.raw.s2,R.raw.s2,R.raw.s2,R.raw.s5,R.raw.s6,
				R.raw.s7,R.raw.s8,R.raw.s9,R.raw.s10,R.raw.s11,R.raw.s12,R.raw.s13,
				R.raw.s14,R.raw.s15,R.raw.s16,R.raw.s17,R.raw.s18,R.raw.s19,R.raw.s20,
				R.raw.s21,R.raw.s22,R.raw.s23,R.raw.s24,R.raw.s25,R.raw.s26,R.raw.s27,R.raw.s28,R.raw.s29,R.raw.s29,R.raw.s31,R.raw.s32,R.raw.s33,R.raw.s34,R.raw.s34,R.raw.s36,R.raw.s37,R.raw.s38,R.raw.s39,R.raw.s39,R.raw.s41,R.raw.s42,R.raw.s42,R.raw.s44,R.raw.s45,R.raw.s45,R.raw.s47,R.raw.s48,R.raw.s49,R.raw.s49};
		// Passed to RecipeLoader, whose getItems list becomes the adapter's data and so sets what
		// each row position shows.
		String[] storyTitles = {"\u0b8e\u0bb2\u0bcd\u0bb2\u0bbe\u0bae\u0bcd \u0ba8\u0ba9\u0bcd\u0bae\u0bc8\u0b95\u0bcd\u0b95\u0bc7",
				"\u0b8e\u0bb2\u0bbf\u0baf\u0bbf\u0ba9\u0bcd \u0baa\u0b9a\u0bbf",
				"\u0b95\u0bbf\u0ba3\u0bb1\u0bcd\u0bb1\u0bbf\u0bb2\u0bcd \u0bb5\u0bbf\u0bb4\u0bc1\u0ba8\u0bcd\u0ba4 \u0ba8\u0bb0\u0bbf",
				"\u0b95\u0bc1\u0bb0\u0b99\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b92\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bc8\u0baf\u0bb1\u0bcd\u0bb1 \u0baa\u0bc2\u0ba9\u0bc8\u0b95\u0bb3",
				"\u0b95\u0bc8\u0bae\u0bc7\u0bb2\u0bcd \u0baa\u0bb2\u0ba9\u0bcd \u0b95\u0bbf\u0b9f\u0bc8\u0ba4\u0bcd\u0ba4\u0ba4\u0bc1",
				"\u0b95\u0bca\u0b95\u0bcd\u0b95\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b8e\u0ba4\u0bcd\u0ba4\u0ba9\u0bc8 \u0b95\u0bbe\u0bb2\u0bcd\u0b95\u0bb3\u0bcd?",
				"\u0ba4\u0bbe\u0baf\u0bcd \u0b92\u0b9f\u0bcd\u0b9f\u0b95\u0bae\u0bc1\u0bae\u0bcd, \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf \u0b92\u0b9f\u0bcd\u0b9f\u0b95\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bcd \u0b95\u0bc7\u0bb3\u0bcd\u0bb5\u0bbf\u0baf\u0bc1\u0bae\u0bcd",
				"\u0b86\u0ba8\u0bcd\u0ba4\u0bc8 \u0baa\u0bc6\u0bb1\u0bcd\u0bb1 \u0b9a\u0bbe\u0baa\u0bae\u0bcd",
				"\u0ba4\u0bc2\u0b99\u0bcd\u0b95\u0bc1 \u0bae\u0bc2\u0b9e\u0bcd\u0b9a\u0bbf \u0bb5\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0baf\u0bbe\u0bb0\u0bcd",
				"\u0ba4\u0bc2\u0ba3\u0bcd\u0b9f\u0bbf\u0bb2\u0bcd \u0bae\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0baf \u0bae\u0bc0\u0ba9\u0bc1\u0bae\u0bcd, \u0ba4\u0bb5\u0bb3\u0bc8\u0baf\u0bc1\u0bcd",
				"\u0ba4\u0bca\u0bb2\u0bc8\u0ba8\u0bcd\u0ba4 \u0bae\u0bc2\u0b95\u0bcd\u0b95",
				"\u0ba8\u0bb0\u0bbf\u0baf\u0bbf\u0ba9\u0bcd \u0ba4\u0ba8\u0bcd\u0ba4\u0bbf\u0bb0\u0bae\u0bcd",
				"\u0ba8\u0bc7\u0bb0\u0bcd\u0bae\u0bc8\u0baf\u0bbe\u0ba9 \u0baa\u0bbf\u0b9a\u0bcd\u0b9a\u0bc8\u0b95\u0bcd\u0b95\u0bbe\u0bb0\u0bb0\u0bcd",
				"\u0baa\u0b9e\u0bcd\u0b9a\u0bb5\u0bb0\u0bcd\u0ba3 \u0b95\u0bbf\u0bb3\u0bbf",
				"\u0baa\u0bbf\u0b9a\u0bcd\u0b9a\u0bc8\u0b95\u0bcd\u0b95\u0bbe\u0bb0\u0ba9\u0bc1\u0bae\u0bcd \u0ba4\u0b99\u0bcd\u0b95 \u0ba8\u0bbe\u0ba3\u0baf\u0bae\u0bc1\u0bae\u0bcd",
				"\u0baa\u0bc1\u0bb3\u0bcd\u0bb3\u0bbf\u0bae\u0bbe\u0ba9\u0bcd\u0b95\u0bb3",
				"\u0baa\u0bc2\u0ba9\u0bc8\u0baf\u0bc1\u0bae\u0bcd \u0b8e\u0bb2\u0bbf\u0baf\u0bc1\u0bae\u0bcd",
				"\u0bae\u0bc1\u0b9f\u0bcd\u0b9f\u0bbe\u0bb3\u0bcd\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0bb5\u0bc0\u0ba3\u0bcd \u0b89\u0baa\u0ba4\u0bc7\u0b9a\u0bae\u0bcd",
				"\u0baa\u0bc2\u0ba9\u0bc8\u0baf\u0bc8\u0baa\u0bcd \u0baa\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc1 \u0baa\u0baf\u0ba8\u0bcd\u0ba4 \u0b8e\u0bb2\u0bbf\u0b95\u0bb3\u0bcd",
				"\u0bb5\u0bb2\u0bcd\u0bb2\u0bb5\u0bb0\u0bcd \u0baf\u0bbe\u0bb0\u0bcd?",
				"\u0ba8\u0bb0\u0bbf\u0baf\u0bbf\u0b9f\u0bae\u0bcd \u0b8f\u0bae\u0bbe\u0ba8\u0bcd\u0ba4 \u0b93\u0ba8\u0bbe\u0baf\u0bcd",
				"\u0bb5\u0bbe\u0baf\u0bcd\u0bae\u0bc8\u0baf\u0bc7 \u0bb5\u0bc6\u0bb2\u0bcd\u0bb2\u0bc1\u0bae\u0bcd",
				"\u0baa\u0bbe\u0b9a\u0bae\u0bc1\u0bb3\u0bcd\u0bb3 \u0b9a\u0bbf\u0bb1\u0bc1\u0bb5\u0ba9\u0bcd",
				"\u0bb5\u0bbf\u0baf\u0bbe\u0baa\u0bbe\u0bb0\u0bbf\u0baf\u0bbf\u0ba9\u0bcd \u0b95\u0ba4\u0bc8",
				"\u0b85\u0ba9\u0bcd\u0baa\u0bbf\u0ba9\u0bcd \u0bae\u0ba4\u0bbf\u0baa\u0bcd\u0baa\u0bc1",
				"\u0b95\u0bbe\u0b95\u0bcd\u0b95\u0bbe \u0b8f\u0ba9\u0bcd \u0b95\u0bb1\u0bc1\u0baa\u0bcd\u0baa\u0bbe\u0b9a\u0bcd\u0b9a\u0bc1?",
				"\u0b95\u0bb4\u0bc1\u0b95\u0bbf\u0ba9\u0bcd \u0ba8\u0ba9\u0bcd\u0bb1\u0bbf\u0baf\u0bc1\u0ba3\u0bb0\u0bcd\u0b9a\u0bcd\u0b9a\u0bbf\u0baf\u0bc1\u0bae\u0bcd, \u0ba8\u0bb0\u0bbf\u0baf\u0bc1\u0bae",
				"\u0b9a\u0bbf\u0b99\u0bcd\u0b95\u0bae\u0bc1\u0bae\u0bcd \u0b95\u0bb4\u0bc1\u0ba4\u0bc8\u0baa\u0bcd\u0baa\u0bc1\u0bb2\u0bbf\u0baf\u0bbf\u0ba9\u0bcd \u0baa\u0b99\u0bcd\u0b95\u0bc1\u0bae\u0bcd",
				"\u0bae\u0b95\u0bbe \u0b95\u0b9e\u0bcd\u0b9a\u0ba9\u0bbf\u0ba9\u0bcd \u0b95\u0ba4\u0bc8",
				"\u0baa\u0bb1\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b95\u0bc1\u0ba4\u0bbf\u0bb0\u0bc8",
				"\u0bae\u0bc1\u0b9f\u0bcd\u0b9f\u0bbe\u0bb3\u0bcd \u0ba4\u0bb5\u0bb3\u0bc8\u0baf\u0bc1\u0bae\u0bcd, \u0baa\u0bc1\u0ba4\u0bcd\u0ba4\u0bbf\u0b9a\u0bbe\u0bb2\u0bbf \u0ba4\u0bb5\u0bb3\u0bc8\u0baf\u0bc1\u0bae\u0bcd",
				"\u0b86\u0b9a\u0bc8\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b8e\u0bb2\u0bcd\u0bb2\u0bc8 \u0b89\u0ba3\u0bcd\u0b9f\u0bc1!",
				"\u0bae\u0ba9\u0ba4\u0bbf\u0bb2\u0bcd \u0b8e\u0bb4\u0bc1\u0bae\u0bcd \u0b95\u0bc1\u0bb1\u0bc8 ",
				"\u0ba4\u0bc1\u0ba3\u0bbf\u0b9a\u0bcd\u0b9a\u0bb2\u0bbe\u0ba9 \u0b9a\u0bbf\u0bb1\u0bc1\u0bb5\u0ba9\u0bcd",
				"\u0b95\u0bbe\u0b95\u0bcd\u0b95\u0bbe \u0b95\u0ba4\u0bc8",
				"\u0b87\u0bb0\u0ba3\u0bcd\u0b9f\u0bc1 \u0ba4\u0bc7\u0bb5\u0ba4\u0bc8\u0b95\u0bb3\u0bcd!",
				"\u0b85\u0bae\u0bcd\u0bae\u0bbe \u0b9a\u0bca\u0bb2\u0bcd \u0b95\u0bc7\u0bb3\u0bcd! ",
				"\u0ba8\u0ba3\u0bcd\u0baa\u0b95\u0bb2\u0bcd \u0ba4\u0bc2\u0b95\u0bcd\u0b95\u0bae\u0bcd",
				"\u0bb5\u0bc7\u0b9f\u0bcd\u0b9f\u0bc8 \u0ba8\u0bbe\u0baf\u0bcd",
				"\u0bae\u0bc1\u0ba9\u0bbf\u0bb5\u0bb0\u0bcd \u0b95\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0baf \u0bb5\u0bb4\u0bbf",
				"\u0bae\u0bc1\u0b9f\u0bcd\u0b9f\u0bbe\u0bb3\u0bcd \u0ba4\u0bb5\u0bb3\u0bc8\u0baf\u0bc1\u0bae\u0bcd, \u0baa\u0bc1\u0ba4\u0bcd\u0ba4\u0bbf\u0b9a\u0bbe\u0bb2\u0bbf \u0ba4\u0bb5\u0bb3\u0bc8\u0baf\u0bc1\u0bae\u0bcd",
				"\u0b86\u0b9a\u0bc8\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0b8e\u0bb2\u0bcd\u0bb2\u0bc8 \u0b89\u0ba3\u0bcd\u0b9f\u0bc1!",
				"\u0bae\u0ba9\u0ba4\u0bbf\u0bb2\u0bcd \u0b8e\u0bb4\u0bc1\u0bae\u0bcd \u0b95\u0bc1\u0bb1\u0bc8",
				"\u0ba4\u0bc1\u0ba3\u0bbf\u0b9a\u0bcd\u0b9a\u0bb2\u0bbe\u0ba9 \u0b9a\u0bbf\u0bb1\u0bc1\u0bb5\u0ba9\u0bcd",
				"\u0b95\u0bbe\u0b95\u0bcd\u0b95\u0bbe \u0b95\u0ba4\u0bc8",
				"\u0b87\u0bb0\u0ba3\u0bcd\u0b9f\u0bc1 \u0ba4\u0bc7\u0bb5\u0ba4\u0bc8\u0b95\u0bb3\u0bcd! ",
				"\u0b85\u0bae\u0bcd\u0bae\u0bbe \u0b9a\u0bca\u0bb2\u0bcd \u0b95\u0bc7\u0bb3\u0bcd!",
				"\u0ba8\u0ba3\u0bcd\u0baa\u0b95\u0bb2\u0bcd \u0ba4\u0bc2\u0b95\u0bcd\u0b95\u0bae\u0bcd",
				"\u0bb5\u0bc7\u0b9f\u0bcd\u0b9f\u0bc8 \u0ba8\u0bbe\u0baf\u0bcd",
				"\u0bae\u0bc1\u0ba9\u0bbf\u0bb5\u0bb0\u0bcd \u0b95\u0bbe\u0b9f\u0bcd\u0b9f\u0bbf\u0baf \u0bb5\u0bb4\u0bbf"};
		// Private preference file where the letter key is written; commit() below writes
		// synchronously, before the list is built.
		prefs = getSharedPreferences("ImageLetter", Context.MODE_PRIVATE);
		editor = prefs.edit();

		listView = findViewById(R.id.listview);


		getActionBar();


		Log.d("Index Value:", String.valueOf(index));


		recipeLoader = new RecipeLoader(this, storyTitles);

		// Stores letter a and loads the arr0 icon array the adapter depends on; if this branch
		// were skipped, iconArray would stay null.
		if (index == 0) {

			editor.putString("Letter", "a");
			editor.commit();
			letterIcons = getResources().obtainTypedArray(
					R.array.arr0);
			letterIcons.getDrawable(0);

			iconArray=letterIcons;


		}

		items = recipeLoader.getItems();

		// The adapter keeps the same items and iconArray references it is given;
		// listView.getItemAtPosition later returns these title strings through the adapter's
		// getItem.
		adapter = new RecipeAdapter(RecipeList_Activity.this, items, iconArray);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override

			public void onItemClick(AdapterView<?> parent, View view,
									final int position, long id) {
				// The counter is reset on every third click, whether or not an ad was ready.
				clickCount++;

				// every third click tries to show the interstitial first
				if(clickCount == 3){
					clickCount = 0;
					// With no interstitial loaded, the tap opens the details screen at once, so a
					// missing ad does not hold the user back.
					if (interstitial.isReady()) {
						interstitial.show();
					} else {
						// The adapter's getItem returns the title String, so this cast holds;
						// lstpos and pos both carry the same row position.
						String lstval = (String) listView.getItemAtPosition(position);
						Intent intent = new Intent(RecipeList_Activity.this,
								Recipe_Details.class);
						intent.putExtra("selectedMp3", mp3);
						intent.putExtra("lstpos", position);
						intent.putExtra("pos", position);
						intent.putExtra("lstval", lstval);
						startActivity(intent);
					}

					// The listener is registered after show() and replaced on each third tap, so a
					// dismissal opens the row captured by the latest third tap; it is set even
					// when no ad was shown.
					interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
						@Override
						public void onInterstitialLoaded(MoPubInterstitial interstitial) {

						}

						@Override
						public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {

						}

						@Override
						public void onInterstitialShown(MoPubInterstitial interstitial) {

						}

						@Override
						public void onInterstitialClicked(MoPubInterstitial interstitial) {

						}

						@Override
						public void onInterstitialDismissed(MoPubInterstitial interstitial) {
							// For a tap that showed an ad, the details screen opens only once the
							// ad closes. Reinitializing the SDK afterwards runs createSdkListener
							// again, so the banner and the next interstitial reload.
							String lstval = (String) listView.getItemAtPosition(position);
							Intent intent = new Intent(RecipeList_Activity.this,
									Recipe_Details.class);
							intent.putExtra("selectedMp3", mp3);
							intent.putExtra("lstpos", position);
							intent.putExtra("pos", position);
							intent.putExtra("lstval", lstval);
							startActivity(intent);
							MoPub.initializeSdk(RecipeList_Activity.this, interstitialConfig, createSdkListener());
						}
					});

				}else {
					// The first and second tap of each cycle go straight to the details screen
					// with the same extras as the ad paths.
					String lstval = (String) listView.getItemAtPosition(position);
					Intent intent = new Intent(RecipeList_Activity.this,
							Recipe_Details.class);
					intent.putExtra("selectedMp3", mp3);
					intent.putExtra("lstpos", position);
					intent.putExtra("pos", position);
					intent.putExtra("lstval", lstval);
					startActivity(intent);
				}


			}

		});

	}

	@Override
	protected void onDestroy() {
		// Both ad objects are released before the activity itself is torn down.
		bannerView.destroy();
		interstitial.destroy();
		super.onDestroy();
	}


	/**
	 * Binds each title to a numbered row with a downsampled icon taken from the TypedArray at the
	 * same position.
	 */
	public class RecipeAdapter extends BaseAdapter {

		Context context;
		List<String> items;
		TypedArray icons;
		LayoutInflater inflater;

		public RecipeAdapter(Context context, List<String> items,
							 TypedArray icons) {
			super();
			this.context = context;
			this.items = items;
			this.icons = icons;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Returns a power of two no larger than needed to keep both halved dimensions above the
		 * target. Example: a 400 by 400 image with a 70 by 70 target gives halves of 200. 200 > 70
		 * gives 2, 100 > 70 gives 4, and 50 stops the loop, so it returns 4 and decodes 100 by
		 * 100. It returns 1 when the image is not larger than the target.
		 */
		public int calculateInSampleSize(BitmapFactory.Options options,
										 int reqWidth, int reqHeight) {

			int height = options.outHeight;
			int width = options.outWidth;
			int inSampleSize = 1;

			if (( height > reqHeight)|| (width > reqWidth)) {

				int halfHeight = options.outHeight / 2;
				int halfWidth = options.outWidth / 2;

				while (((halfHeight / inSampleSize) > reqHeight)
						&& ((halfWidth / inSampleSize) > reqWidth)) {
					inSampleSize *= 2;
				}
			}
			return inSampleSize;
		}

		/**
		 * Decodes in two passes. The first, with inJustDecodeBounds, fills only outWidth and
		 * outHeight, without allocating pixels. The second decodes the real bitmap at the computed
		 * sample size, so a large source never gets loaded at full resolution.
		 */
		public Bitmap decodeSampledBitmap(Resources res, int id, int reqWidth,
										  int reqHeight) {

			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inJustDecodeBounds = true;

			BitmapFactory.decodeResource(res, id, option);
			option.inSampleSize = calculateInSampleSize(option, reqWidth,
					reqHeight);
			option.inJustDecodeBounds = false;

			return BitmapFactory.decodeResource(res, id, option);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Holder pattern: new rows look up their three child views once and keep them in the
			// tag, while recycled rows read them back from the tag.
			ViewHolder viewHolder = new ViewHolder();
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.listview_item, null,
						true);
				viewHolder.title = convertView
						.findViewById(R.id.list_txt);

				viewHolder.number = convertView
						.findViewById(R.id.list_numb);

				viewHolder.image = convertView
						.findViewById(R.id.list_img);

				convertView.setTag(viewHolder);
			}

			else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.title.setText(items.get(position));
			// Row numbers are 1-based, so position 0 shows 1).
			viewHolder.number.setText((position + 1) + ")");


			// The icon is decoded again on every bind, scaled down toward 70 by 70; icons must
			// have an entry for each position the list can show.
			Bitmap b = decodeSampledBitmap(context.getResources(),
					icons.getResourceId(position, 0), 70, 70);
			viewHolder.image.setImageBitmap(b);

			return convertView;

		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id, since titles have no separate key.
			return position;
		}

		/**
		 * Holds the title, number and icon views of one row so that rebinding skips findViewById.
		 */
		private class ViewHolder {
			protected TextView title;
			protected TextView number;
			protected ImageView image;

		}

	}
	/**
	 * Opens the favourites screen and returns true, so the click counts as handled.
	 */
	MenuItem.OnMenuItemClickListener favouriteListener = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			Intent	intent = new Intent(getApplication(),
					FavouriteRecipe.class);
			startActivity(intent);
			return true;
		}
	};

	/**
	 * Opens the information screen but returns false, so this listener does not report the click
	 * as consumed.
	 */
	MenuItem.OnMenuItemClickListener infoListener= new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			Intent intent = new Intent(RecipeList_Activity.this,
					Information.class);
			startActivity(intent);
			return false;
		}
	};
	/**
	 * Adds two icon-only items with empty titles, each shown in the action bar when there is room
	 * and each wired to its own listener above; returning the superclass result lets the menu be
	 * displayed.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("").setIcon(R.drawable.fav).setOnMenuItemClickListener(
				favouriteListener).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

		menu.add("").setIcon(R.drawable.info).setOnMenuItemClickListener(infoListener).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return super.onCreateOptionsMenu(menu);
	}
}
