/*
 * Runs a full-screen splash with a blinking play button and a four-column grid of other apps read
 * from Firebase. Tapping either the play button or the newView view opens RecipeList_Activity and
 * finishes this screen. The value listener stays attached, so the grid's list is refilled from the
 * TamilAkbarBirbal/OtherApp node whenever that node's data changes.
 */
package com.torvivan.tamilakbrbirbal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.torvivan.Model.OtherApps;

import java.util.ArrayList;
import java.util.List;

public class DispMenu extends AppCompatActivity {
 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  setContentView(R.layout.activity_splash);
  Button playButton = findViewById(R.id.ply);
  View img_shared = findViewById(R.id.newView);
  img_shared.setOnClickListener(new View.OnClickListener() {

   @Override
   public void onClick(View arg0) {
    startActivity(new Intent(DispMenu.this, RecipeList_Activity.class));
    // finish takes the splash off the back stack, so pressing Back in the list does not return
    // here.
    finish();

   }
  });
  // Alpha goes from fully opaque to transparent. With REVERSE and one second per pass, one
  // fade-out plus fade-in takes two seconds.
  Animation anims = new AlphaAnimation(1.0f, 0.0f);
  anims.setDuration(1000); // duration - one second
  anims.setInterpolator(new LinearInterpolator()); // do not alter animation rate
  anims.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
  anims.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
  playButton.startAnimation(anims);

  playButton.setOnClickListener(new View.OnClickListener() {

   @Override
   public void onClick(View arg0) {
    startActivity(new Intent(DispMenu.this, RecipeList_Activity.class));
    finish();

   }
  });
  recyclerView = findViewById(R.id.rv);
  recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
  recyclerView.setHasFixedSize(true);
  // addValueEventListener fires once with the current data and again on each later change. Each
  // call replaces the list contents.
  databaseRef = FirebaseDatabase.getInstance().getReference("TamilAkbarBirbal/OtherApp");
  databaseRef.addValueEventListener(new ValueEventListener() {
   @Override
   public void onDataChange(DataSnapshot snapshot) {

    // The list is emptied, then each child is decoded into OtherApps and appended. The adapter is
    // rebuilt after every append, so the grid ends up showing the whole list after the last child.
    otherApps.clear();
    for (DataSnapshot postSnapshot : snapshot.getChildren()) {
     OtherApps data = postSnapshot.getValue(OtherApps.class);
     otherApps.add(data);
     recyclerView.setAdapter(new OtherAppsAdapter(getApplicationContext(), otherApps));
    }


   }

   @Override
   public void onCancelled(DatabaseError databaseError) {
    // Read failures are only printed to standard output, and the grid keeps whatever list it last
    // showed.
    System.out.println("Failed to load Data." + databaseError.getMessage());
   }
  });


 }

 RecyclerView recyclerView;
 DatabaseReference databaseRef;
 /**
  * The listener and the adapter share this list, and clearing then refilling it keeps it the
  * single source for the grid.
  */
 List < OtherApps > otherApps = new ArrayList < > ();


}
