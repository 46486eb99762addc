/*
 * Lists the stories the user saved as favourites and lets each be opened, shared or deleted. At
 * creation it reads three preference files, Images, Kruti and Favourite, into key and value lists,
 * and a row at a given position uses the entries at that same index in each list. A plain tap
 * opens Recipe with that row's text, title and image name. A long tap records the position and
 * opens a context menu, whose delete action removes the entry from all three files and every list.
 * A MoPub banner is set up the same way as in Recipe.
 */
package com.torvivan.tamilakbrbirbal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.GooglePlayServicesBanner;
import com.mopub.mobileads.GooglePlayServicesInterstitial;
import com.mopub.mobileads.MoPubView;
import com.torvivan.adapters.Recipe;

import java.util.ArrayList;
import java.util.Map;

@SuppressWarnings("deprecation")
public class FavouriteRecipe extends Activity
{
  ListView listView;
  /**
   * Six lists are filled in onCreate: the keys and values of the Favourite, Kruti and Images
   * files, each in the order its getAll map iterates.
   */
  ArrayList < String > favouriteTitles;
  ArrayList < String > favouriteKeys;
  ArrayList < String > krutiKeys;
  ArrayList < String > imageKeys;
  ArrayList < String > krutiValues;
  ArrayList < String > imageValues;
  FavouriteAdapter adapter;
  /**
   * The long-click handler sets this and deleteFavourite reads it. It holds the row the context
   * menu acts on.
   */
  private int selectedPosition;
  SharedPreferences favouritePrefs, sahityaPrefs, krutiPrefs, imagesPrefs;
  /**
   * krutiEditor and imagesEditor are created once in onCreate and reused for every deletion, while
   * deleteFavourite creates favouriteEditor anew each time.
   */
  Editor favouriteEditor, krutiEditor, imagesEditor;
  MoPubView adView;


  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.list_activity);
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

    sdkConfiguration = new SdkConfiguration.Builder(getString(R.string.banner))
        .withMediationSettings(

            new GooglePlayServicesBanner.GooglePlayServicesMediationSettings(localExtras) ,
            new GooglePlayServicesInterstitial.GooglePlayServicesMediationSettings(localExtras)
        )
        .build();

    adView = findViewById(R.id.adview);
    adView.setAdUnitId(getString(R.string.banner));
    // As in Recipe, any failure in the initialization check leads to initializing the SDK, which
    // then loads the banner in its callback.
    try {
      if (MoPub.isSdkInitialized()) {
        adView.loadAd();
      } else {
        MoPub.initializeSdk(this, sdkConfiguration, createInitListener()) ;
      }
    } catch (Exception ex) {
      MoPub.initializeSdk(this, sdkConfiguration, createInitListener()) ;
    }



    listView = findViewById(R.id.listview);
    favouriteTitles = new ArrayList < String > ();
    krutiKeys = new ArrayList < String > ();
    favouriteKeys = new ArrayList < String > ();
    imageKeys = new ArrayList < String > ();
    krutiValues = new ArrayList < String > ();
    imageValues = new ArrayList < String > ();
    imagesPrefs = getSharedPreferences("Images", Context.MODE_PRIVATE);
    imagesEditor = imagesPrefs.edit();
    favouritePrefs = getSharedPreferences("Favourite", Context.MODE_PRIVATE);
    sahityaPrefs = getSharedPreferences("Sahitya", Context.MODE_PRIVATE);
    sahityaPrefs.edit();
    krutiPrefs = getSharedPreferences("Kruti", Context.MODE_PRIVATE);
    krutiEditor = krutiPrefs.edit();
    // getAll returns each file as a map. Every value is stored in its toString form, and each
    // image value is also written to the error log under the tag "image values:".
    Map < String, ? > images = imagesPrefs.getAll();

    for (Map.Entry < String, ? > entry: images.entrySet()) {
      imageKeys.add(entry.getKey());
      imageValues.add(entry.getValue().toString());

      Log.e("image values:", entry.getValue().toString());
    }
    Map < String, ? > kruti = krutiPrefs.getAll();
    for (Map.Entry < String, ? > kentry: kruti.entrySet()) {
      krutiKeys.add(kentry.getKey());
      krutiValues.add(kentry.getValue().toString());
    }
    Map < String, ? > favourite = favouritePrefs.getAll();
    for (Map.Entry < String, ? > fentry: favourite.entrySet()) {
      favouriteKeys.add(fentry.getKey());
      favouriteTitles.add(fentry.getValue().toString());
    }
    // The adapter keeps references to these same list objects, not copies. Removals from
    // favouriteTitles and imageValues therefore show after notifyDataSetChanged.
    adapter = new FavouriteAdapter(this, favouriteTitles, imageValues);
    listView.setAdapter(adapter);
    // The empty message depends only on the Kruti file, so it appears when that file has no
    // entries.
    if (kruti.isEmpty()) {

      Toast.makeText(FavouriteRecipe.this, "No Favorite Items", Toast.LENGTH_LONG).show();
    }

    // Listening to single list item on click
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      public void onItemClick(AdapterView<?> parent, View view,
                              int position, long id) {
        Log.d("Fav List", favouriteTitles.get(position));
        Log.d("FavList Postion", String.valueOf(position));
        Intent fav = new Intent(FavouriteRecipe.this, Recipe.class);
        // The tapped position indexes krutiValues and imageValues as well as favouriteTitles,
        // taking each file's entry at that index.
        fav.putExtra("kruti", krutiValues.get(position));
        fav.putExtra("value", favouriteTitles.get(position));
        fav.putExtra("ipos", imageValues.get(position));
        startActivity(fav);
      }

    });
    // Listening to single list item on long click
    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
    {

      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view,
                                     int position, long id) {
        // Registering the list for a context menu on each long tap lets openContextMenu show the
        // menu. Returning false reports the long click as not consumed.
        selectedPosition = position;
        registerForContextMenu(listView);
        openContextMenu(listView);
        return false;
      }

    });
  }

  @Override
  protected void onDestroy() {
    adView.destroy();
    super.onDestroy();
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v,
                                  ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    MenuInflater mi = getMenuInflater();
    mi.inflate(R.menu.contextmenu, menu);
    menu.setHeaderTitle("Select Actions");

  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    // Delete and share both end by returning true, share through the break to the final return.
    // Other ids go to the superclass.
    switch (item.getItemId())
    {
      case R.id.delete_action:
        deleteFavourite();
        return true;
      case R.id.action_share:
        shareApp();
        break;
      default:
        return super.onContextItemSelected(item);
    }
    return true;

  }

  private SdkInitializationListener createInitListener() {
    return new SdkInitializationListener() {
      @Override
      public void onInitializationFinished() {
        adView.loadAd();
      }
    };
  }

  private void shareApp() {
    Intent i = new Intent();
    i.setAction(Intent.ACTION_SEND);
    // Starts the send action directly with a plain-text message naming the app and its store
    // listing.
    i.putExtra(Intent.EXTRA_TEXT, "Tamil Akbar Birbal Stories:" + "https://play.google.com/store/apps/details?id=com.example.tamilakbrbirbal");
    i.setType("text/plain");
    startActivity(i);
  }



  /**
   * Removes the entry at one index from all three preference files and from every in-memory list,
   * so that the lists stay paired by index. commit writes each file synchronously.
   */
  private void deleteFavourite() {
    // Removals are staged in all three files before any commit. The three commits are independent
    // because each writes a separate file.
    favouriteEditor = favouritePrefs.edit();
    favouriteEditor.remove(favouriteKeys.get(selectedPosition));
    imagesEditor.remove(imageKeys.get(selectedPosition));
    krutiEditor.remove(krutiKeys.get(selectedPosition));
    favouriteEditor.commit();
    krutiEditor.commit();
    imagesEditor.commit();
    // The in-memory removals run after the commits. All six lists shrink by one at the same index,
    // so later positions still match across lists.
    favouriteTitles.remove(selectedPosition);
    favouriteKeys.remove(selectedPosition);
    krutiKeys.remove(selectedPosition);
    krutiValues.remove(selectedPosition);
    imageKeys.remove(selectedPosition);
    imageValues.remove(selectedPosition);
    adapter.notifyDataSetChanged();
    listView.invalidateViews();
  }
  /**
   * Adapts the caller's title and image-name lists to rows. The row count is the number of titles,
   * and the item id is simply the position.
   */
  public class FavouriteAdapter extends BaseAdapter
  {
    ArrayList < String > titles;
    ArrayList < String > imageNames;
    Context context;
    Integer ctr = 0;
    private LayoutInflater inflater = null;
    Resources resources;

    public FavouriteAdapter(Context context, ArrayList < String > titles,
                            ArrayList < String > imageNames) {
      this.context = context;
      this.titles = titles;
      this.imageNames = imageNames;
      resources = context.getResources();
      inflater = (LayoutInflater) context
          .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }



    public int getCount() {
      return titles.size();
    }

    public Object getItem(int position) {
      return titles.get(position);
    }

    public long getItemId(int position) {
      return position;
    }

    public class ViewHolder
    {
      TextView text;
      ImageView image;
    }

    /**
     * Inflates a fresh row on each call and sets the title from titles. The image background is
     * the raw resource named by the matching entry in imageNames, and getIdentifier yields 0 if no
     * such resource exists.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder = new ViewHolder();
      View vi = inflater.inflate(R.layout.listview_item, null);
      holder.text = vi.findViewById(R.id.list_txt);
      holder.image = vi.findViewById(R.id.list_img);
      holder.text.setText(titles.get(position));
      Integer resId = resources.getIdentifier(imageNames.get(position),
          "raw", context.getPackageName());
      holder.image.setBackgroundResource(resId);

      return vi;
    }
  }
}
