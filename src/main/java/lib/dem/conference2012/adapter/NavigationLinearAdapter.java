/*
 * Binds Navigation items to RecyclerView rows and forwards taps on a row, and long presses on its
 * icon, to a ClickListener by adapter position. A click triggers a full refresh, and each bind
 * reads its state again, including an agenda query in the default Realm for items of type
 * "session". Per-item background, bar and text colours are used when their strings contain "#";
 * otherwise the bar and text fall back to the "mainColor" preference or colorPrimary. setFilter
 * replaces the list contents in place and refreshes.
 */
package lib.dem.conference2012.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.ClickListener;
import lib.dem.conference2012.helper.FontManager;
import lib.dem.conference2012.models.Navigation;
import lib.dem.conference2012.models.Realm.MyAgendaRealm;

public class NavigationLinearAdapter extends RecyclerView.Adapter<NavigationLinearAdapter.MyViewHolder> {
    
     /**
      * The list is kept as given rather than copied, so setFilter changes the caller's list as
      * well.
      */
     private List<Navigation> navList;
     private Context mCtxt;
    final SharedPreferences sharedPreferences ;
     /**
      * Passed to each holder, which holds it only through a weak reference.
      */
     private final ClickListener listener;
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * A weak reference means the holders do not keep the listener alive on their own.
         */
        private WeakReference<ClickListener> listenerRef;
        public TextView title, subtitle;

        public Button icon;
        public ImageView profileImage, highlightImage;

        public MyViewHolder(View view, ClickListener listener) {
            super(view);
            listenerRef = new WeakReference<>(listener);
            title = (TextView) view.findViewById(R.id.title);
            subtitle = (TextView) view.findViewById(R.id.subtitle);
            icon = (Button) view.findViewById(R.id.icon);
            profileImage = (ImageView) view.findViewById(R.id.profileImage);
            highlightImage = (ImageView) view.findViewById(R.id.highlightImage);
            // A click anywhere on the row is handled, but a long press only on the icon button.
            itemView.setOnClickListener(this);
            icon.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is forwarded as is, and RecyclerView reports NO_POSITION (-1) while
            // layout is pending. The full refresh that follows rebinds every row, so each row
            // reads its agenda state from Realm again.
            listenerRef.get().onPositionClicked(getAdapterPosition());
            notifyDataSetChanged();

        }

        @Override
        public boolean onLongClick(View view) {
            listenerRef.get().onLongClicked(getAdapterPosition());
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }


    public NavigationLinearAdapter(List<Navigation> navList, Context ctxt, ClickListener listener) {
        this.navList = navList;
        this.mCtxt = ctxt;
        this.sharedPreferences = this.mCtxt.getSharedPreferences("releaseInfo", 0);
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_list_row, parent, false);
        
       

        // Every item uses the same row layout, whatever its view type.
        return new MyViewHolder(itemView, listener);
    }
    
 

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Navigation navigation = navList.get(position);
        // Holders are recycled, so each bind first resets the icon to the unchecked light glyph;
        // the solid state is applied below only when it fits.
        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_addagenda_unchecked_light));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-regular-400.ttf"));
        holder.icon.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary)))); 
       
        holder.title.setText(navigation.getItemTitle());
        holder.subtitle.setText(navigation.getItemSubTitle());
        // The padding rules match the document adapter: 30 px above and below the title when there
        // is no subtitle.
        if(navigation.getItemSubTitle().length() < 1 ){
            holder.subtitle.setVisibility(View.GONE);
            holder.title.setPadding(15, 30, 10, 30);
        }else{
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.title.setPadding(15, 30, 1, 5);
            holder.subtitle.setPadding(15, 5, 10, 30);
        }
            // itemBG is applied only when it contains "#". Otherwise the row has no background,
            // also when it is recycled from a coloured item.
            if(navigation.getItemBG().contains("#")){
                holder.itemView.setBackgroundColor(Color.parseColor(navigation.getItemBG())); 
            }else{
                holder.itemView.setBackground(null);
            }
      
      // The type is compared ignoring case, so "Session" and "SESSION" also show the agenda icon.
      if(!navigation.getMenuItemType().equalsIgnoreCase("session")){
         holder.icon.setVisibility(View.GONE);   
      }else{
          holder.icon.setVisibility(View.VISIBLE);
          Realm realm = Realm.getDefaultInstance();
        // Any MyAgendaRealm entry with the same pageID counts as added; only the number of matches
        // is used.
        ArrayList<MyAgendaRealm> myAgenda = new ArrayList<MyAgendaRealm>(realm.where(MyAgendaRealm.class).equalTo("pageID",navigation.getPageID()).findAll());
        if(myAgenda.size() > 0){
        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_addagenda_checked_solid));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-solid-900.ttf"));
        
        }
        // The Realm is closed on every session bind, whether or not a match was found.
        realm.close();
          
      }
        
        if(navigation.getItemImage().length() < 1){
            holder.profileImage.setVisibility(View.GONE);
        }else{
        
            holder.profileImage.setVisibility(View.VISIBLE);
            RoundedBitmapDrawable draw = null;
   
            // For example, dataPath "/data/app" and image "/uploads/b.jpg" give "/data/app/b.jpg";
            // an empty dataPath gives "/b.jpg".
            draw = RoundedBitmapDrawableFactory.create(mCtxt.getResources(), sharedPreferences.getString("dataPath","")+"/"+navigation.getItemImage().replace("/uploads/",""));
        
        

        draw.setCornerRadius(60.0f);

        holder.profileImage.setImageDrawable(draw);
        
        
        }
        // The reuse identifier serves as the bar colour when it holds "#", for example "#FF0000"
        // gives a red bar; anything else falls back to mainColor.
        if(navigation.getReuseIdentifier().contains("#")){
         holder.highlightImage.setBackgroundColor(Color.parseColor(navigation.getReuseIdentifier())); 
         }else{
            holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary)))); 
         }
        
         // One item colour applies to both title and subtitle; without a "#" both use mainColor.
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
    
    
    /**
     * The held list is cleared before the copy, so newList must not be that same list object.
     */
    public void setFilter(ArrayList<Navigation> newList){
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }
    
}
