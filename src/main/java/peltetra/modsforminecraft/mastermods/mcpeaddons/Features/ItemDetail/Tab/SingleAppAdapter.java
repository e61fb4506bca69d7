/*
 * Shows a list of MoreAppItem entries, each as a name and an icon loaded through Glide, and opens
 * the entry when its row is tapped. onCreateViewHolder inflates a row and MyViewHolder caches its
 * two views; onBindViewHolder fills them from getItem and sets a click listener. A tap reads the
 * item's package-name field either as a web address, sent to a Utils helper or a plain view
 * intent, or as an app package, which is launched if installed and otherwise opened as a store
 * page.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Loading.Model.MoreAppItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Utils.Utils;

public class SingleAppAdapter extends RecyclerView.Adapter<SingleAppAdapter.MyViewHolder> {
    private Activity mActivity;
    /**
     * The constructor and setData store the caller's list reference here, and getItemCount and
     * getItem read whichever list is current.
     */
    private List<MoreAppItem> data = new ArrayList<>();
    public SingleAppAdapter(Activity activity, List<MoreAppItem> data ) {
        mActivity = activity;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the list, without attaching, keeps the layout params of the item's root.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.single_app_item, viewGroup, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final MoreAppItem app = getItem(i);
        if(app != null){
            myViewHolder.txtName.setText(app.getName());
            // Glide.with(activity) ties the image load to the activity's lifecycle, so loads stop
            // when it is destroyed.
            Glide.with(mActivity).load(app.getImg()).crossFade().into(myViewHolder.imgIconApp);
        }

        // The listener is set again on every bind, so a recycled row opens the item it now shows
        // and not the one it showed before.
        myViewHolder.itemView.setOnClickListener(v -> {
            // A value starting with "http" is opened as a link, and any other value is taken as an
            // app package name.
            if (app.getPackageName().startsWith("http")) {
                // Links containing facebook.com or youtube.com go to their own Utils helpers, and
                // every other link gets a generic view intent.
                if(app.getPackageName().contains("facebook.com")){
                    Utils.openFacebookURL(mActivity, app.getPackageName());
                }else if(app.getPackageName().contains("youtube.com")){
                    Utils.openYouTubeURL(mActivity, app.getPackageName());
                }else{
                    Uri uri;
                    // A failed parse or launch, such as no app on the device able to handle the
                    // link, is only logged and the tap does nothing.
                    try {
                        uri = Uri.parse(app.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // find package name
                String packageName = app.getPackageName();

                // call Package Manager to get Intents
                PackageManager pm = mActivity.getPackageManager();
                // This returns null when the package is not installed or has no launcher activity,
                // and the store link below is then used.
                Intent intent = pm.getLaunchIntentForPackage(packageName);
                try {
                    if (intent == null) {
                        intent = new Intent(
                                Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=" + packageName));
                    }
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If no app handles the market scheme, startActivity throws and the same id is
                    // tried again as a web store page.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public MoreAppItem getItem(int position) {
        return data.get(position);
    }

    public List<MoreAppItem> getData() {
        return data;
    }

    /**
     * This only swaps the reference and tells the RecyclerView nothing, so rows refresh only after
     * the caller sends a change notification.
     */
    public void setData(List<MoreAppItem> data) {
        this.data = data;
    }

    /**
     * Caches the row's name and icon views so that each bind can skip findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        ImageView imgIconApp;
        public MyViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            imgIconApp = itemView.findViewById(R.id.img_icon);
        }
    }
}
