/*
 * Shows and posts comments for one news item, which the host hands in through setData.
 * onCreateView binds the views, injects the volley and authentication services, then builds the
 * list and starts loadComment. loadComment posts the news id to the server, reverses the returned
 * comments, gives them to the adapter and scrolls to the last row. It also pushes the comment
 * count to the shared NewsDetailFragment instance. The send button checks login, posts the typed
 * text with the user's id, and reloads the whole list when the server answers 200.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.Comment;

import ZenleNix.Process.ProgressAsyncTask;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.News.NewsDetailFragment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Model.MyStringRequest;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.NewsComment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.NewsItem;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IAuthenticationService;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IVolleyService;

public class NewsCommentFragment extends FragmentPattern
{
    @Inject
    IVolleyService volleyService;
    @Inject
    IAuthenticationService authenticationService;

    NewsCommentAdapter adapter;

    @BindView(R.id.rcComment) RecyclerView rcComment;
    @BindView(R.id.edtComment) EditText edtComment;

    /**
     * Holds the rows last given to the adapter; it has not been filled until the first load
     * returns.
     */
    ArrayList arrayList;
    Boolean isLogin=false;

    /**
     * Must be a NewsItem, because both requests cast it to read the news id.
     */
    public Object item;
    /**
     * The array from the latest load; reversing the list view of it in loadComment also reverses
     * this array in place.
     */
    NewsComment[] itemComments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.fragment_news_comment,container,false);
        // Binding comes before setupView, which uses rcComment straight away.
        ButterKnife.bind(this,view);
        ((MineCraftApp)getActivity().getApplication()).getGeneralComponent().Inject(this);
        // Runs after binding and injection, since setupView touches rcComment and loadComment uses
        // volleyService.
        setupView();
        return view;
    }

    private void setupView(){

        // On first creation arrayList has not been filled yet; the rows arrive later through
        // setDataSource in loadComment.
        adapter=new NewsCommentAdapter(getContext(),volleyService,arrayList);
        rcComment.setAdapter(adapter);

        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) itemDecoration).setDrawable(getContext().getResources().getDrawable(R.drawable.decoration));

        rcComment.addItemDecoration(itemDecoration);
        // Tells the RecyclerView that its own size does not change when the adapter's contents
        // change.
        rcComment.setHasFixedSize(true);

        //Setup layout manager - Grid - 1 item per row
        rcComment.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));

        loadComment();
    }

    public void loadComment(){
        new ProgressAsyncTask(getContext()){
            @Override
            public void onDoing() {
                MyStringRequest stringRequest = new MyStringRequest(Request.Method.POST, "https://mcpe-server.example/mine-craft-sv/index.php/news/get_news_comment",
                        new Response.Listener<String>()
                        {
                            @Override
                            public void onResponse(String response) {
                                // The response is a JSON array parsed into NewsComment objects.
                                itemComments = JsonConvert.getArray(response,NewsComment[].class);
                                // The count is the number of comments returned, so it is capped by
                                // the limit_amount sent below.
                                NewsDetailFragment.newsDetailFragment.changeBtnCommentCount(itemComments.length);
                                List<NewsComment> newsComments= Arrays.asList(itemComments);
                                // Server order is reversed: for an array [a, b, c] the rows read
                                // c, b, a, and the scroll below lands on a, the first item the
                                // server sent.
                                Collections.reverse(newsComments);
                                arrayList = ArrayConvert.toArrayList
                                        (newsComments);
                                adapter.setDataSource(arrayList);
                                // The scroll to the last index keeps the view at the end of the
                                // list after each reload.
                                rcComment.scrollToPosition(adapter.getDataSource().size()-1);

                            }
                        },
                        new Response.ErrorListener()
                        {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failed load only prints, so the list keeps the rows it already
                                // had.
                                System.out.println("Error");
                            }
                        }
                ){
                    // These pairs go out as the POST's form fields; item is read when the request
                    // is built, not when loadComment is called.
                    protected Map<String, String> getParams(){
                        Map<String, String>  params = new HashMap<String, String>();
                        params.put("news_id", ((NewsItem)item).getNewsId());
                        // Asks the server for at most 50 comments.
                        params.put("limit_amount", "50");
                        return params;
                    }
                };
                volleyService.getRequestQueue(getContext()).add(stringRequest);
            }

            @Override
            public void onTaskComplete(Void result) {

            }
        }.execute();
    }


    @OnClick(R.id.btnSendComment)
    public void sendComment(){
        authenticationService.CheckAuthState(getActivity());
        // Comment runs only when isLogin reports true after the auth check; otherwise nothing is
        // sent and the typed text stays.
        if(authenticationService.isLogin())
            Comment();
    }

    private void Comment(){
        // Final so that getParams in the request below can capture it.
        final String comment=edtComment.getText().toString();
        // The field is cleared before the blank check, so text made only of spaces is discarded as
        // well.
        edtComment.setText("");

        // Trimming means text made only of whitespace never produces a request.
        if(!comment.trim().equals("")){

            new ProgressAsyncTask(getContext()){
                @Override
                public void onDoing() {
                    MyStringRequest stringRequest = new MyStringRequest(Request.Method.POST, "https://mcpe-server.example/mine-craft-sv/index.php/news/create_news_comment",
                            new Response.Listener<String>()
                            {
                                @Override
                                public void onResponse(String response) {
                                    peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Response[] responses = JsonConvert.getArray(response,peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Response[].class);
                                    // Only a 200 in the first element of the reply triggers a full
                                    // reload, which shows the new comment and updates the count.
                                    if(responses[0].getResponseCode()==200){
                                        loadComment();
                                    }
                                }
                            },
                            new Response.ErrorListener()
                            {

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    System.out.println("Error");
                                }
                            }
                    ){
                        protected Map<String, String> getParams(){
                            Map<String, String>  params = new HashMap<String, String>();
                            params.put("news_id", ((NewsItem)item).getNewsId());
                            // The author id is the uid of the Firebase user held by the
                            // authentication service.
                            params.put("user_id", authenticationService.getFireBaseUser().getUid());
                            params.put("comment_message", comment);
                            return params;
                        }
                    };
                    volleyService.getRequestQueue(getContext()).add(stringRequest);
                }

                @Override
                public void onTaskComplete(Void result) {

                }
            }.execute();
        }

    }

    /**
     * Must be called before the view is created, because onCreateView ends in loadComment, which
     * reads item.
     */
    public void setData(Object item){
        this.item=item;
    }
}
