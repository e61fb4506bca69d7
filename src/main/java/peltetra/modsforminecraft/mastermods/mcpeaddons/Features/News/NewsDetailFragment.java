/*
 * Shows one news item, which the caller must set in newsItem before the view is created. It fills
 * in the title and thumbnail at once, then sends two POST requests: one for the HTML content,
 * which is loaded into the web view, and one for the comment list, whose length is written on the
 * comment button. The comment button swaps in a comment fragment for the same news and keeps this
 * screen on the back stack. Both requests go through post, which sends a single form field over
 * the injected request queue.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News;

import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Home.MainActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.Comment.NewsCommentFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.MyStringRequest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.API.Api;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.NewsComment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.NewsItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

/**
 * One news: its title, image and HTML content, and a button with its comment count that opens the
 * comments.
 */
public class NewsDetailFragment extends FragmentPattern {
    /**
     * Public static handle to the fragment whose view was created last. It is replaced each time
     * onCreateView runs and is not cleared anywhere in this class.
     */
    public static NewsDetailFragment newsDetailFragment;

    @Inject
    IVolleyService volleyService;

    /**
     * Must be set before onCreateView runs, which reads its title, thumbnail url, content id and
     * news id.
     */
    public NewsItem newsItem;
    Button btnComment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        ((MainActivity) getContext()).setBackIcon();
        newsDetailFragment = this;
        ((TextView) view.findViewById(R.id.news_title)).setText(newsItem.getNewsTitle());
        Glide.with(getContext()).load(newsItem.getNewsThumbUrl()).asBitmap().placeholder(R.drawable.default_image).fitCenter()
                .into((ImageView) view.findViewById(R.id.thumbnail));
        final WebView webView = view.findViewById(R.id.web_content);
        btnComment = view.findViewById(R.id.btn_comment);
        // Opens the comments of the same news item. It replaces the content container and adds the
        // step to the back stack, so Back returns to this detail.
        btnComment.setOnClickListener(v -> {
            NewsCommentFragment newsCommentFragment = new NewsCommentFragment();
            newsCommentFragment.setData(newsItem);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, newsCommentFragment).addToBackStack(null).commit();
        });
        // Both requests use volleyService, so they rely on the injection done above. Their
        // listeners run later on the main thread, after this method has returned the view.
        post(Api.GET_HTML_CONTENT, "news_content_id", newsItem.getNewsContentId(),
                html -> webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null));
        // The count is the length of the parsed NewsComment array. For example, a reply holding
        // three comments sets the button to the comments label followed by " (3)".
        post(Api.GET_NEWS_COMMENT, "news_id", newsItem.getNewsId(),
                comments -> changeBtnCommentCount(JsonConvert.getArray(comments, NewsComment[].class).length));
        return view;
    }

    /**
     * Sends one form field, key=value, by POST. The listener gets the raw response string. On an
     * error only a line is printed and the listener is not called.
     */
    void post(String url, final String key, final String value, com.android.volley.Response.Listener<String> listener) {
        volleyService.getRequestQueue(getContext()).add(new MyStringRequest(Request.Method.POST, url, listener,
                error -> System.out.println("Error")) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(key, value);
                return params;
            }
        });
    }

    public void changeBtnCommentCount(int count) {
        btnComment.setText(getString(R.string.comments) + " (" + count + ")");
    }
}
