/*
 * Displays one saved story, taking everything from the launching intent's extras: the title goes
 * in the action bar, the text goes in a TextView, and a picture is found by its resource name in
 * the raw folder. A MoPub banner is set up at creation. It loads at once if the SDK is already
 * initialized, and otherwise loads after initialization finishes, through createInitListener. The
 * share menu item offers a plain-text link to the app. Leaving with Back deletes a Shared_Images
 * folder from external storage.
 */
package com.torvivan.adapters;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.GooglePlayServicesInterstitial;
import com.mopub.mobileads.MoPubView;
import com.torvivan.tamilakbrbirbal.R;

import java.io.File;

public class Recipe extends Activity {

  String krutiName,title,imagePos;
  
  MoPubView adView;
  
  TextView krutiView;
  
  ImageView imageView;
  
  SharedPreferences sahityaPrefs, krutiPrefs;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    
    sahityaPrefs = getSharedPreferences("Sahitya", Context.MODE_PRIVATE);
    sahityaPrefs.edit();
    krutiPrefs = getSharedPreferences("Kruti", Context.MODE_PRIVATE);
    krutiPrefs.edit();
    setContentView(R.layout.favsahitykruti);

    Bundle localExtras = new Bundle() ;

    // Request non-personalized ads
    localExtras.putString("npa", "1") ;  

    
    MobileAds.initialize(this,new OnInitializationCompleteListener() {
      
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
      }
    );
    
    
    SdkConfiguration sdkConfiguration;
    
    // The banner string resource serves as the SDK initialization id and as the view's ad unit id.
    // Both Google mediation adapters receive the same extras bundle.
    sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.banner))
        .withMediationSettings(

            new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(localExtras) ,
            new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(localExtras)
        )
        .build();

    adView = findViewById(R.id.adview);
    adView.setAdUnitId(getString(R.string.banner));
    // Any exception from the initialization check falls through to initializing the SDK, so the
    // banner still loads from the listener callback.
    try {
      if (MoPub.isSdkInitialized()) {
        adView.loadAd();
      } else {
        MoPub.initializeSdk(this, sdkConfiguration, createInitListener()) ;
      }
    } catch (Exception ex) {
      MoPub.initializeSdk(this, sdkConfiguration, createInitListener()) ;
    }

    krutiView = findViewById(R.id.txtkruti);
    imageView = findViewById(R.id.imgvw);
    // The launching intent must carry extras. FavouriteRecipe sends kruti, value and ipos, which
    // become the body text, the action bar title and the image resource name.
    final Bundle extras = getIntent().getExtras();
    extras.getString("sahitya");
    krutiName = extras.getString("kruti");
    title = extras.getString("value");
    imagePos = extras.getString("ipos");
    
    
    ActionBar bar = getActionBar();
    bar.setTitle(title);


    krutiView.setText(krutiName);
    // getIdentifier returns 0 when no raw resource has the name held in imagePos.
    imageView.setImageResource(getResources().getIdentifier(imagePos,"raw", getPackageName()));
    
  }
  @Override
  public boolean onCreateOptionsMenu(Menu menu) 
  {        
    // Inflate menu resource file.
    getMenuInflater().inflate(R.menu.main, menu);

    // Locate MenuItem with ShareActionProvider
    MenuItem item = menu.findItem(R.id.action_share);

    // Fetch and store ShareActionProvider
    ShareActionProvider sap = (ShareActionProvider) item.getActionProvider();
    
    // The share intent is built once, when the menu is created, and its text is the same whatever
    // story is shown.
    sap.setShareIntent(createShareIntent());     
    // Return true to display menu
    return true;        
  }
  
  private Intent createShareIntent() {
    Intent mainContent = new Intent(Intent.ACTION_SEND);
    mainContent.putExtra(Intent.EXTRA_TEXT,
        "Hey check out my app at: "
            + "https://play.google.com/store/apps/details?id=com.example.tamilakbrbirbal&hl=en");
    mainContent.setType("text/plain");
    return mainContent;
  }
  
  /**
   * Children are deleted depth-first before their directory, because File.delete fails on a
   * directory that still has entries.
   */
  private void deleteRecursive(File fileOrDirectory) {
    if (fileOrDirectory.isDirectory())
      for (File child : fileOrDirectory.listFiles())
        deleteRecursive(child);

    fileOrDirectory.delete();
  }
  
  @Override
  public void onBackPressed() {
      super.onBackPressed();
      // Remove the folder of shared images
      String path = Environment.getExternalStorageDirectory().toString();
      File folder = new File(path + "/Shared_Images");
      deleteRecursive(folder);
  }

  @Override
  protected void onDestroy() {
    // The banner view is destroyed here, matching its setup in onCreate.
    adView.destroy();
    super.onDestroy();
  }
  private SdkInitializationListener createInitListener() {
    return new SdkInitializationListener() {
      @Override
      public void onInitializationFinished() {
        adView.loadAd();
      }
    };
  }
}
