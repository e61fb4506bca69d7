/*
 * Shows a list of RewardInfo winners, one row per entry, each with the user name, the reward text,
 * a country flag and an alternating background. onCreateViewHolder inflates layout_winner_item
 * into a WinnerViewHolder. onBindViewHolder then fills that holder from the entry at the same
 * position in the data source.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Rotate;

import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.View.GroupRecycler.SingleAdapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mukesh.countrypicker.Country;
import com.mukesh.countrypicker.CountryPicker;

import java.util.ArrayList;

import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.RewardInfo;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class TheWinnerdAdapter extends SingleAdapter {

    public TheWinnerdAdapter(Context context, ArrayList<Object> dataSource) {
        super(context, dataSource);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_winner_item,parent,false);
        return new WinnerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WinnerViewHolder winnerViewHolder=(WinnerViewHolder)holder;
        // A CountryPicker with an empty listener is built on every bind only to look up countries
        // by name; no dialog is shown.
        CountryPicker picker = new CountryPicker.Builder().with(getContext()).listener(selectedCountry -> {
        }).build(); // Without country dialog
        if(onItemClickListener != null){
            // The click callback captures the bind-time position, and that is the value
            // onItemClick receives.
            winnerViewHolder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(view,position));
        }

        // The data source must hold RewardInfo objects; any other type fails on the casts below
        // with a ClassCastException.
        ArrayList<Object> dataSource=ArrayConvert.toArrayList(getDataSource());
        winnerViewHolder.txtUserName.setText(((RewardInfo)dataSource.get(position)).getUserName());
        winnerViewHolder.txtGift.setText(((RewardInfo)dataSource.get(position)).getResourceMeaning());

        Country country;
        Drawable drawable;
        String countryName=((RewardInfo)dataSource.get(position)).getNationName();
        // A null or empty nation name shows the "United States" flag, so a winner whose nation
        // name is "" looks the same as one from the United States.
        if(countryName==null || countryName.equals("")) {
            country=picker.getCountryByName("United States");
            drawable = getContext().getResources().getDrawable(country.getFlag());
            winnerViewHolder.imgCountry.setImageDrawable(drawable);
        }
        else {
            // A name the picker does not know falls back to the "United States" flag too.
            country=picker.getCountryByName(countryName);
            if (country == null) country = picker.getCountryByName("United States");
            drawable = getContext().getResources().getDrawable(country.getFlag());
            winnerViewHolder.imgCountry.setImageDrawable(drawable);
        }

        // Rows alternate by position parity: rows 0, 2 and 4 get colorPrimary, and rows 1, 3 and 5
        // get colorPrimaryDark.
        if(position%2==0)
            winnerViewHolder.itemView.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.colorPrimary)));
        else
            winnerViewHolder.itemView.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.colorPrimaryDark)));

    }
}
