/*
 * Shows Navigation menu items in a RecyclerView and forwards a row click, or a long press on the
 * row's icon, to a ClickListener as the adapter position. Items whose menu type is "session" show
 * an agenda checkbox icon, which is checked when a MyAgendaRealm record with the same pageID
 * exists. Each item's background, highlight and text colors are used when they contain "#".
 * Otherwise the highlight and text fall back to the "mainColor" preference, and the background is
 * removed. setFilter refills the list given to the constructor in place.
 */
package com.melrimex.allergan.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrimex.allergan.R;
import com.melrimex.allergan.helper.ClickListener;
import com.melrimex.allergan.helper.FontManager;
import com.melrimex.allergan.models.Navigation;
import com.melrimex.allergan.models.Realm.MyAgendaRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NavigationLinearAdapter extends RecyclerView.Adapter<NavigationLinearAdapter.MyViewHolder> {
    private List<Navigation> navList;
    private Context mCtxt;
    final SharedPreferences sharedPreferences;
    private final ClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener, View.OnLongClickListener  {
        public TextView title, subtitle;
        public Button icon;
        public ImageView profileImage,highlightImage;
        /**
         * Held weakly, so a holder does not keep the listener alive. get() returns null once the
         * listener has been collected.
         */
        private WeakReference<ClickListener> listenerRef;

        public MyViewHolder(View view, ClickListener listener) {
            super(view);
            listenerRef = new WeakReference<>(listener);
            title = (TextView) view.findViewById(R.id.title);
            subtitle = (TextView) view.findViewById(R.id.subtitle);
            icon = (Button) view.findViewById(R.id.icon);
            profileImage = (ImageView) view.findViewById(R.id.profileImage);
            highlightImage = (ImageView) view.findViewById(R.id.highlightImage);
            // A click anywhere on the row goes to onClick, but only the icon reacts to a long
            // press.
            itemView.setOnClickListener(this);
            icon.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Passes the current adapter position, then rebinds every row so that any change the
            // listener made to items or agenda records is redrawn.
            listenerRef.get().onPositionClicked(getAdapterPosition());
            notifyDataSetChanged();
        }

        @Override
        public boolean onLongClick(View view) {
            listenerRef.get().onLongClicked(getAdapterPosition());
            // Returning true consumes the long press, so Android does not also deliver a click for
            // it.
            return true;
        }
    }

    public NavigationLinearAdapter(List<Navigation> navList, Context ctxt,ClickListener listener) {
        this.navList = navList;
        mCtxt = ctxt;
        sharedPreferences = ctxt.getSharedPreferences("releaseInfo",Context.MODE_PRIVATE);
        this.listener = listener;

    }

    @Override
    public NavigationLinearAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_list_row, parent, false);

        // Every holder gets the same listener that was passed to the adapter's constructor.
        return new NavigationLinearAdapter.MyViewHolder(itemView,listener);
    }

    @Override
    public void onBindViewHolder(NavigationLinearAdapter.MyViewHolder holder, int position) {
        final Navigation navigation = navList.get(position);

        // The icon is reset to the unchecked light glyph in the regular font on every bind. The
        // session check below upgrades it, so a recycled row never shows a stale checkmark.
        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_addagenda_unchecked_light));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-regular-400.ttf"));
        holder.icon.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.title.setText(navigation.getItemTitle());
        holder.subtitle.setText(navigation.getItemSubTitle());

        // An empty subtitle is hidden and the title gets 30 px above and below. Otherwise the
        // title and subtitle split the vertical padding, keeping 30 px at the outer edges.
        if(navigation.getItemSubTitle().length()<1){
            holder.subtitle.setVisibility(View.GONE);
            holder.title.setPadding(15,30,10,30);
        }
        else{
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.title.setPadding(15,30,1,5);
            holder.subtitle.setPadding(15,5,10,30);
        }
        // A background string containing "#" is parsed as a color. Otherwise the row has no
        // background, also when it is recycled from a colored item.
        if(navigation.getItemBG().contains("#")){
            holder.itemView.setBackgroundColor(Color.parseColor(navigation.getItemBG()));
        }else{
            holder.itemView.setBackground(null);
        }

        // The type compare ignores case, so "Session" and "SESSION" also show the icon. All other
        // types hide it.
        if(!navigation.getMenuItemType().equalsIgnoreCase("session")){
            holder.icon.setVisibility(View.GONE);
        }else{
            holder.icon.setVisibility(View.VISIBLE);
            // Runs a Realm query for the item's pageID on each bind. Any match, whatever the
            // count, shows the checked solid icon. The results are only read before the Realm is
            // closed.
            Realm realm = Realm.getDefaultInstance();
            RealmResults<MyAgendaRealm> result = realm.where(MyAgendaRealm.class).equalTo("pageID",navigation.getPageID()).findAll();
            if(result.size()>0){
                holder.icon.setText(mCtxt.getResources().getString(R.string.icon_addagenda_checked_solid));
                holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-solid-900.ttf"));
            }
            realm.close();
        }

        // Only the visibility of the profile image depends on the item's image field. No image is
        // loaded into it here.
        if (navigation.getItemImage().length() < 1) {
            holder.profileImage.setVisibility(View.GONE);
        } else {
            holder.profileImage.setVisibility(View.VISIBLE);
        }
        // A reuse identifier containing "#" is used as the highlight color. Any other value falls
        // back to mainColor.
        if (navigation.getReuseIdentifier().contains("#")) {
            holder.highlightImage.setBackgroundColor(Color.parseColor(navigation.getReuseIdentifier()));
        }else{
            holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor",mCtxt.getResources().getString(R.color.colorPrimary))));
        }
        // An item color containing "#" sets both title and subtitle. Any other value makes both
        // use mainColor.
        if(navigation.getItemColor().contains("#")){
            holder.title.setTextColor(Color.parseColor(navigation.getItemColor()));
            holder.subtitle.setTextColor(Color.parseColor(navigation.getItemColor()));
        }else{
            holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
            holder.subtitle.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        }
    }

    @Override
    public int getItemCount() {
        return navList.size();
    }

    // filter
    public void setFilter(ArrayList<Navigation> newList) {
        // Clears and then copies, so newList must not be navList itself, or the list would end up
        // empty.
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }
}
