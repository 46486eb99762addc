/*
 * Binds each OtherApps in the list to an other_app_item row. onCreateViewHolder inflates the row
 * and caches its app_name view. onBindViewHolder sets the name and attaches a click listener that
 * starts an ACTION_VIEW intent for the link through the stored context. The list is kept as given,
 * not copied, so the item count and each bind follow whatever the caller's list holds at that
 * moment.
 */
package com.torvivan.tamilakbrbirbal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvivan.Model.OtherApps;

import java.util.List;

/**
 * One cell per app showing its name; a tap opens the app's link. The context is the application's,
 * so the link is opened in a new task.
 */
public class OtherAppsAdapter extends RecyclerView.Adapter<OtherAppsAdapter.ViewHolder> {

  Context context;
  List<OtherApps> apps;

  public OtherAppsAdapter(Context context, List<OtherApps> apps) {
    this.context = context;
    this.apps = apps;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    return new ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.other_app_item, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // The app is captured as final, so the listener opens the link of the item bound here. A
    // recycled holder gets a new listener on its next bind.
    final OtherApps app = apps.get(position);
    holder.name.setText(app.getName());
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
    });
  }

  @Override
  public int getItemCount() {
    return apps.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    TextView name;

    ViewHolder(View itemView) {
      super(itemView);
      name = itemView.findViewById(R.id.app_name);
    }
  }
}
