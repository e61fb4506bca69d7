/*
 * Lists the newest news grouped by day. onCreateView injects the services, sets up a recycler with
 * an empty group adapter, then calls loadNews. loadNews fetches all newest news by GET, buckets
 * the items by the date part of their creation time, and hands the adapter one GroupItem per day.
 * A tap looks the item up by group and position in the adapter's current data and passes it to the
 * news detail service.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News;

import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;
import ZenleNix.View.GroupRecycler.GroupItem;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDataList.GroupNewsAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.MyStringRequest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.API.Api;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.NewsItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IGoNewsDetailService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

/**
 * The newest news, one group per day; a tap opens the news.
 */
public class NewsFragment extends FragmentPattern {
    @Inject
    IVolleyService volleyService;
    @Inject
    IGoNewsDetailService goNewsDetailService;

    RecyclerView recyclerView;
    GroupNewsAdapter groupNewsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        ((MainActivity) getContext()).setBackIcon();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list so the screen can show before the reply arrives. loadNews
        // supplies the groups later.
        groupNewsAdapter = new GroupNewsAdapter(getContext(), new ArrayList<>());
        // The tapped item is entry position in the getListSingleItem list of group groupPosition
        // in the current data source. This relies on every data element being a GroupItem.
        groupNewsAdapter.setGroupOnItemClickListener((groupPosition, position) -> goNewsDetailService.goNewsDetailItem(getActivity(),
                ((GroupItem) groupNewsAdapter.getDataSource().get(groupPosition)).getListSingleItem().get(position)));
        recyclerView.setAdapter(groupNewsAdapter);
        loadNews();
        return view;
    }

    void loadNews() {
        // A GET with no form fields. On an error only a line is printed, and the list stays as it
        // was.
        volleyService.getRequestQueue(getContext()).add(new MyStringRequest(Request.Method.GET, Api.GET_ALL_NEWEST_NEWS, response -> {
            // news of one day share a group, newest day first as the server orders them
            LinkedHashMap<String, ArrayList<Object>> days = new LinkedHashMap<>();
            // The day is the text before the first space of the creation time, so a value made of
            // a date, a space and a time yields only the date. A missing time puts the item under
            // the empty key, and a time with no space is kept whole.
            for (NewsItem newsItem : JsonConvert.getArray(response, NewsItem[].class)) {
                String day = newsItem.getNewsCreateAt() == null ? "" : newsItem.getNewsCreateAt().split(" ")[0];
                // An item whose day already has a group joins that group even when it is not next
                // to the others in the response.
                if (!days.containsKey(day)) {
                    days.put(day, new ArrayList<>());
                }
                days.get(day).add(newsItem);
            }
            ArrayList<Object> groups = new ArrayList<>();
            for (String day : days.keySet()) {
                groups.add(new GroupItem(day, days.get(day)));
            }
            // The adapter receives the groups only once they are all built.
            groupNewsAdapter.setDataSource(groups);
        }, error -> System.out.println("Error")));
    }
}
