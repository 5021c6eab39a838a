package lib.dem.conference2012.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.DisplayMetrics;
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
import lib.dem.conference2012.models.Realm.MyChatRealm;
import lib.dem.conference2012.models.User;

/**
 * Lists users for chat. Rows with a negative id are headers (view type 1) and all others are
 * normal rows (type 2). Colours come from mainColor or altColor in releaseInfo, falling back to
 * the colour resources.
 */
public class NavigationChatLinearAdapter extends RecyclerView.Adapter<NavigationChatLinearAdapter.MyViewHolder> {
    
     private List<User> navList;
     private Context mCtxt;
     
     final SharedPreferences sharedPreferences ;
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


    public NavigationChatLinearAdapter(List<User> navList, Context ctxt) {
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
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a stored
        // mainColor must be in "#RRGGBB" or "#AARRGGBB" form. Headers draw that colour at half
        // opacity.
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
        if(navList.get(position).getId() < 0){
        return 1; 
        }else{
          return 2;  
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        
        final User user = navList.get(position);
        // Company rows show the company name with only the job title under it. Person rows show
        // "First Last" with the job title and the company on two lines.
        if(user.getUserSort().equalsIgnoreCase("company")){
         holder.title.setText(user.getCompany());
         
        }else{
           holder.title.setText(String.valueOf(user.getFirstName()+" "+user.getLastName())); 
        }
        
        if(user.getUserSort().equalsIgnoreCase("company")){
        holder.subtitle.setText(user.getJobTitle());
        }else{
        holder.subtitle.setText(String.valueOf(user.getJobTitle()+"\n"+user.getCompany()));
        }
        // Person rows never take the hidden branch, because the "\n" alone gives the subtitle a
        // length of 1. The padding keeps 30px above and below the row whether one text line or two
        // are shown.
        if(holder.subtitle.getText().length() < 1 ){
            holder.subtitle.setVisibility(View.GONE);
            holder.title.setPadding(15, 30, 10, 30);
        }else{
            holder.title.setPadding(15, 30, 10, 5);
            holder.subtitle.setPadding(15, 5, 10, 30);
        }
        
        holder.icon.setText(mCtxt.getResources().getString(R.string.icon_comments_solid));
        holder.icon.setTextColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary))));
        holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-regular-400.ttf"));
        // The chat icon shows only for positive ids with registration status 1. Unread messages
        // are matched on displayUser "<chatPrefix>-<id>@<chatDomain>" with messageRead 0. For
        // example, id 42 gives "<chatPrefix>-42@<chatDomain>". Any match switches the icon to the
        // accent colour and the solid font.
        if(user.getId() > 0 && user.getRegistrationStatus() == 1){
        holder.icon.setVisibility(View.VISIBLE);
        // A Realm instance is opened on every bind. Only the size of the result is read, and that
        // happens before realm.close().
        Realm realm = Realm.getDefaultInstance();
        ArrayList<MyChatRealm> messages = new ArrayList<MyChatRealm>(realm.where(MyChatRealm.class).equalTo("displayUser",mCtxt.getString(R.string.chatPrefix)+"-"+user.getId()+"@"+mCtxt.getString(R.string.chatDomain)).equalTo("messageRead",0).findAll());
        if(messages.size() > 0){
        holder.icon.setTextColor(mCtxt.getResources().getColor(R.color.colorAccent));
         holder.icon.setTypeface(FontManager.getTypeface(mCtxt, "fonts/fa-solid-900.ttf"));
        }
        realm.close();
        }else{
         holder.icon.setVisibility(View.GONE);   
        }
        
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if(user.getPictureURL().length() < 1){
            holder.profileImage.setVisibility(View.GONE);
        }else{
        
            RoundedBitmapDrawable draw = null;
   
            // The path is dataPath plus "/" plus the URL with "/uploads/" removed. For example,
            // "/uploads/p/a.jpg" becomes "<dataPath>/p/a.jpg". The image is then made square at
            // 20% of the screen width, so 216px on a 1080px-wide screen.
            draw = RoundedBitmapDrawableFactory.create(mCtxt.getResources(), sharedPreferences.getString("dataPath","")+"/"+user.getPictureURL().replace("/uploads/",""));
        
        

        draw.setCornerRadius(60.0f);

        holder.profileImage.setImageDrawable(draw);
        final DisplayMetrics displayMetrics = mCtxt.getResources().getDisplayMetrics();
        holder.profileImage.getLayoutParams().height = (int)(displayMetrics.widthPixels * 0.2);
        holder.profileImage.getLayoutParams().width = (int)(displayMetrics.widthPixels * 0.2); 
        
        }
        
        // A reuse identifier containing "#" is treated as a colour string. Any other value falls
        // back to mainColor.
        if(user.getReuseIdentifier().contains("#")){
         holder.highlightImage.setBackgroundColor(Color.parseColor(user.getReuseIdentifier())); 
         }else{
            holder.highlightImage.setBackgroundColor(Color.parseColor(sharedPreferences.getString("mainColor", mCtxt.getResources().getString(R.color.colorPrimary)))); 
         }
         
         // Header rows colour only the title, using altColor. Other rows colour both title and
         // subtitle with mainColor.
         if(user.getId() < 0){
            holder.title.setTextColor(Color.parseColor(sharedPreferences.getString("altColor", mCtxt.getResources().getString(R.color.background)))); 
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
     * This replaces the contents of the list passed to the constructor, which the caller also
     * holds. If newList is that same list, clear() empties it first and the adapter ends up empty.
     */
    public void setFilter(ArrayList<User> newList){
        navList.clear();
        navList.addAll(newList);
        notifyDataSetChanged();
    }
    
}
