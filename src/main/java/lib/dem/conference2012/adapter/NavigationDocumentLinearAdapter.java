/*
 * Binds a list of Documents to RecyclerView rows. Items with a negative abstract id use a header
 * layout tinted with the "mainColor" preference at half opacity, and all other items use the
 * regular row. Each bind sets the title and author, a rounded icon loaded from the local data
 * path, and colours taken from "mainColor", falling back to colorPrimary. The star button's click
 * handler stores a MyDocumentsRealm record in the default Realm, and setFilter swaps the list
 * contents in place.
 */
package lib.dem.conference2012.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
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

import java.util.ArrayList;
import java.util.List;

import lib.dem.conference2012.R;
import lib.dem.conference2012.helper.FontManager;
import lib.dem.conference2012.models.Documents;
import lib.dem.conference2012.models.Realm.MyDocumentsRealm;

public class NavigationDocumentLinearAdapter extends RecyclerView.Adapter<NavigationDocumentLinearAdapter.MyViewHolder> {
    
     /**
      * The list is kept as given rather than copied, so setFilter also changes the caller's list.
      */
     private List<Documents> navList;
     private Context mCtxt;
     
     /**
      * Mode 0 is MODE_PRIVATE; this is the same "releaseInfo" file that SplashScreen writes.
      */
     final SharedPreferences sharedPreferences ;
    /**
     * Both row layouts must contain all five ids, because onBindViewHolder uses every field for
     * headers and regular rows alike.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, subtitle;

        public Button icon;
        public ImageView profileImage, highlightImage;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            subtitle = (TextView) view.findViewById(R.id.subtitle);
            icon = (Button) view.findViewById(R.id.icon);
            profileImage = (ImageView) view.findViewById(R.id.profileImage);
            highlightImage = (ImageView) view.findViewById(R.id.highlightImage);
           
        }
    }


    public NavigationDocumentLinearAdapter(List<Documents> navList, Context ctxt) {
        this.navList = navList;
        this.mCtxt = ctxt;
        this.sharedPreferences = this.mCtxt.getSharedPreferences("releaseInfo", 0);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if(viewType == 1){
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_list_row_header, parent, false);
        // Color.parseColor throws IllegalArgumentException on text it cannot read, so "mainColor"
        // must hold a form such as "#RRGGBB".
        itemView.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", this.mCtxt.getResources().getString(R.color.colorPrimary))));
        itemView.setAlpha(0.5f);
        }else{
         itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navigation_list_row, parent, false);
        }
       

        return new MyViewHolder(itemView);
    }
    
    @Override
    public int getItemViewType(int position){
        // A negative id marks a header: -1 gives type 1, while 0 or 7 gives type 2.
        if(navList.get(position).getAbstractID() < 0){
        return 1; 
        }else{
          return 2;  
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Documents doc = navList.get(position);
        holder.title.setText(doc.getAbstractTitle());
        holder.subtitle.setText(doc.getAbstractAuthor());
        // With no author, the title gets equal top and bottom padding of 30 px; otherwise that
        // space is split between title and subtitle.
        if(holder.subtitle.getText().length() < 1 ){
            holder.subtitle.setVisibility(View.GONE);
            holder.title.setPadding(15, 30, 10, 30);
        }else{
            holder.subtitle.setVisibility(View.VISIBLE);
            holder.title.setPadding(15, 30, 10, 5);
            holder.subtitle.setPadding(15, 5, 10, 30);
        }
        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_star_light));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-regular-400.ttf"));
        // The star is hidden again on each bind, so a recycled row never keeps a visible icon.
        holder.icon.setVisibility(View.GONE);
        
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // The Realm instance is closed in finally, so it is released even if the
                // transaction throws.
                Realm realm = Realm.getDefaultInstance();
                
                try {
                        // Load data in a single transaction.
                    realm.beginTransaction();
                    realm.insertOrUpdate(new MyDocumentsRealm(doc.getAbstractID(),"",doc.getEventID()));
                    realm.commitTransaction();
                         
                         // The solid star is set only after the commit succeeds; bind resets it to
                         // the light glyph.
                         holder.icon.setText(mCtxt.getResources().getString(R.string.icon_star_solid));
                         holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-solid-900.ttf"));
                         
                        } finally {

                            realm.close();
                            Log.e("Constraints", "run: mydocuments added");
                    }
            }
        });
        
       
        // An empty icon path hides the image. Otherwise the file path is dataPath + "/" + the icon
        // with "/uploads/" removed, for example "/data/app" and "/uploads/a.png" give
        // "/data/app/a.png".
        if(doc.getAbstractIcon().length() < 1){
            holder.profileImage.setVisibility(View.GONE);
        }else{
        
            holder.profileImage.setVisibility(View.VISIBLE);
            RoundedBitmapDrawable draw = null;
   
            draw = RoundedBitmapDrawableFactory.create(mCtxt.getResources(), sharedPreferences.getString("dataPath","")+"/"+doc.getAbstractIcon().replace("/uploads/",""));
        
        

        // The radius is in pixels, and the image is also sized below, so the corners round it
        // toward a circle.
        draw.setCornerRadius(60.0f);

        holder.profileImage.setImageDrawable(draw);
        final DisplayMetrics displayMetrics = mCtxt.getResources().getDisplayMetrics();
        // The image becomes a square of 20% of the screen width, for example 216 px on a 1080 px
        // wide screen.
        holder.profileImage.getLayoutParams().height = (int)(displayMetrics.widthPixels * 0.2);
        holder.profileImage.getLayoutParams().width = (int)(displayMetrics.widthPixels * 0.2); 
        
        }
        
        
         // The highlight bar, title and subtitle all share the same "mainColor" value.
         holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary)))); 
        holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary)))); 
         holder.subtitle.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
         
        
    }

    @Override
    public int getItemCount() {
        return navList.size();
    }
    
    
    /**
     * The held list is cleared before the copy, so newList must be a different list object from
     * the one the adapter holds.
     */
    public void setFilter(ArrayList<Documents> newList){
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }
    
}
