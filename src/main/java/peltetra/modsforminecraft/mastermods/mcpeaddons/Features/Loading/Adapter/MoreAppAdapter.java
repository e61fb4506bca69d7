package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Model.MoreAppItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.Convert;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyViewHolder> {
    private Activity mActivity;
    private List<MoreAppItem> data = new ArrayList<>();

    public MoreAppAdapter(Activity mActivity, List<MoreAppItem> data) {
        this.mActivity = mActivity;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // With a null parent, the layout_* attributes on the item layout's root are not applied by
        // the RecyclerView.
        view = View.inflate(mActivity, R.layout.more_app_item, null);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MoreAppItem _item = getItem(position);
        if (_item != null) {


            holder.txtName.setText(_item.getName());


            Glide.with(mActivity).load(_item.getImg()).crossFade().into(holder.imgIconApp);
        }
        // This runs on every bind of a recycled holder; the isTablet value is fixed for a given
        // device configuration, so every cell ends up the same size.
        if(mActivity.getResources().getBoolean(R.bool.isTablet)){
            // The cast requires the icon's parent in more_app_item to be a LinearLayout; any other
            // parent type would throw ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imgIconApp.getLayoutParams();
            params.width = (int)Convert.convertDpToPixel(60f);
            params.height = (int)Convert.convertDpToPixel(60f);
            holder.imgIconApp.setLayoutParams(params);

            holder.txtName.setTextSize(16);
        }

        holder.itemView.setOnClickListener((View v) -> {
            // "http" also matches "https" values. The Facebook check runs first, so a URL
            // containing both hosts goes to Facebook.
            if(_item.getPackageName().startsWith("http")){
                if(_item.getPackageName().contains("facebook.com")){
                    Utils.openFacebookURL(mActivity,_item.getPackageName());
                }
                else if(_item.getPackageName().contains("youtube.com")){
                    Utils.openYouTubeURL(mActivity,_item.getPackageName());
                }
                else{
                    try {
                        Uri uri = Uri.parse(_item.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        mActivity.startActivity(goToMarket);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
            else {
                // This returns null when the package is not installed or has no launcher activity,
                // which sends control to the store branch.
                Intent launchIntent = mActivity.getPackageManager().getLaunchIntentForPackage(_item.getPackageName());
                try {
                    if (launchIntent != null) {
                        mActivity.startActivity(launchIntent);//null pointer check in case package name was not found
                    } else {
                        // The market: scheme needs a store app. Without one, startActivity throws
                        // ActivityNotFoundException, and the catch below falls back to the web
                        // page.
                        launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + _item.getPackageName()));
                        mActivity.startActivity(launchIntent);

                    }
                } catch (Exception anfe) {
                    anfe.printStackTrace();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + _item.getPackageName()));
                    mActivity.startActivity(browserIntent);
                }


            }


        });
    }

    @Override
    public int getItemCount() {
        // data must be non-null, since the count comes straight from the list passed in.
        return data.size();
    }

    public MoreAppItem getItem(int position) {
        return data.get(position);
    }


    public List<MoreAppItem> getData() {
        return data;
    }

    public void setData(List<MoreAppItem> data) {
        // Only the reference is replaced; the RecyclerView is not notified, so callers must
        // trigger a notify call for the grid to refresh.
        this.data = data;
    }




    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView imgIconApp;

        public MyViewHolder(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_name);
            imgIconApp = view.findViewById(R.id.img_icon);
        }
    }
}
