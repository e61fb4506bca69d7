/*
 * Shows news items as swipeable pages, each with a thumbnail loaded by Glide and a title, and
 * opens the detail screen through the injected service when a page is tapped. The list-taking
 * constructor stores the list, reports its full size and gets the service injected from the
 * application's component. The number of pages shown is kept apart from the list in mSize, so
 * addItem and removeItem change only what the pager sees. display swaps a fragment into the
 * hosting activity.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.HomePage.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.NewsItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoNewsDetailService;

public class NewsPagerAdapter extends PagerAdapter {

    @Inject
    IGoNewsDetailService goNewsDetailService;

    /**
     * Page count reported to the pager, kept between 0 and the list's size by addItem and
     * removeItem; the list itself is never trimmed.
     */
    private int mSize;
    private final Random random = new Random();
    Context context;
    List<NewsItem> list = new ArrayList<>();

    public NewsPagerAdapter(Context c, ArrayList<NewsItem> list){
        this.list = list;
        this.mSize = list.size();
        context = c;
        // Injection runs only with a non-null context, and the application context must be a
        // MineCraftApp or the cast throws; without it goNewsDetailService stays null.
        if (context!=null)
            ((MineCraftApp)context.getApplicationContext()).getGeneralComponent().Inject(this);
    }
    /**
     * Reports no pages, since there is no list, context or injected detail service to show them.
     */
    public NewsPagerAdapter() {
        this.mSize = list.size();
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a plain identity check is
        // enough here.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated without a parent, then added to the container below with full-size
        // layout params.
        View itemView = View.inflate(context, R.layout.layout_viewpager, null);
        ImageView img = itemView.findViewById(R.id.imgNews);
        TextView title = itemView.findViewById(R.id.txtTitNews);
        Glide.with(context).load(list.get(position).getNewsThumbUrl()).asBitmap().fitCenter().into(img);
        title.setText(list.get(position).getNewsTitle());
        container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured position picks the item at tap time, so the list must still hold
                // that index then.
                goNewsDetailService.goNewsDetailItem(context,list.get(position));
            }
        });
        return itemView;
    }

    public void display(Fragment fragment) {
        // Needs a context that is a FragmentActivity with a view of id content; the back stack
        // entry lets Back undo the swap.
        FragmentTransaction transition = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
        transition.replace(R.id.content, fragment);
        transition.addToBackStack(null);
        transition.commit();
    }

    /**
     * Only the reported count changes here, not the list, and it never passes the list's size.
     * notifyDataSetChanged makes the pager query getCount again.
     */
    public void addItem() {
        this.mSize = Math.min(mSize + 1, list.size());
        notifyDataSetChanged();
    }

    public void removeItem() {
        this.mSize--;
        // Clamps at zero, so for example a count of 0 goes to -1 and back to 0 rather than going
        // negative.
        mSize = mSize < 0 ? 0 : mSize;
        notifyDataSetChanged();
    }

}
