/*
 * Shows the comments of one item in a one-column list and posts new ones. onCreateView binds the
 * views, injects itemService, builds the adapter and loads comments for currentItem, so
 * currentItem must be set before the view is created. Loading parses a JSON array into the
 * adapter, scrolls to the last comment and posts the count on EventBus. Posting is a click
 * listener that reads the parent fragment's edtComment, sends the text and, on a 200 response,
 * posts a string event that onMessageEvent answers by reloading while the fragment is resumed.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ItemDetail.Tab;

import ZenleNix.Listener.NetworkAsyncListener;
import ZenleNix.Utilities.ArrayConvert;
import ZenleNix.Utilities.JsonConvert;
import ZenleNix.View.FragmentPattern;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import peltetra.modsforminecraft.mastermods.mcpeaddons.DependencyInjection.MineCraftApp;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Detail.Adapter.CommentAdapter;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Login.LoginActivity;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Item;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.ItemComment;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models.Response;
import peltetra.modsforminecraft.mastermods.mcpeaddons.R;
import peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface.IItemService;

public class TabCommentFragment extends FragmentPattern {
    /**
     * This must be set before onCreateView, which loads comments for it at once, and before any
     * comment event arrives, since onMessageEvent reads its id.
     */
    public Item currentItem;

    /**
     * Built in the constructor; getCommentAction hands it out to be set on a view, and
     * setCommentAction replaces it.
     */
    View.OnClickListener CommentAction;

    public View.OnClickListener getCommentAction() {
        return CommentAction;
    }

    public void setCommentAction(View.OnClickListener commentAction) {
        CommentAction = commentAction;
    }

    public TabCommentFragment() {
        SetupCommentAction();
    }
    @BindView(R.id.rcComment)
    RecyclerView recyclerView;
    CommentAdapter adapter;

    @Inject
    IItemService itemService;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_comment, container, false);
        ButterKnife.bind(this, view);
        ((MineCraftApp) getActivity().getApplication()).getGeneralComponent().Inject(this);
        // These run after the injection above, because LoadComment calls itemService and fills the
        // adapter that setupAdapter creates.
        setupAdapter();
        LoadComment();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is registered only between onResume and onPause, so comment events posted
        // while the tab is paused cause no reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    // ACTION: posts the detail's comment box for the signed-in user; the tab reloads on success
    void SetupCommentAction()
    {
        CommentAction = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no signed-in user the login screen opens, and the typed text stays in the
                // box because it is read only after this check.
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // The input box is in the parent fragment's view, so this needs a parent fragment
                // whose view has already been created.
                EditText edtComment = getParentFragment().getView().findViewById(R.id.edtComment);
                String comment = edtComment.getText().toString();
                // The box is cleared before the blank check, so input of only whitespace is
                // dropped without any request.
                edtComment.setText("");
                if (comment.trim().equals("")) {
                    return;
                }
                itemService.Comment(getActivity(), currentItem, user.getUid(), comment, new NetworkAsyncListener() {
                    @Override
                    public void OnSuccess(String result) {
                        // The reply is read as a JSON array whose first Response holds the status
                        // code, and only code 200 sends the reload event.
                        if (JsonConvert.getArray(result, Response[].class)[0].getResponseCode() == 200) {
                            // The event text carries the item id, so only tabs showing this item
                            // reload; for example, id 42 gives "Update Comment42".
                            EventBus.getDefault().post("Update Comment" + currentItem.getItemId());
                        }
                    }

                    @Override
                    public void OnError(String result) { }
                });
            }
        };
    }

    void setupAdapter()
    {
        // The adapter starts with no data source, and LoadComment supplies the list once the
        // response arrives.
        adapter = new CommentAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        // A vertical grid with one column lays the comments out as a plain list.
        recyclerView.setLayoutManager(
                new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
    }

    void LoadComment() {
        itemService.LoadItemComment(getActivity(), currentItem, new NetworkAsyncListener() {
            @Override
            public void OnSuccess(String result) {
                ItemComment[] list = JsonConvert.getArray(result, ItemComment[].class);
                adapter.setDataSource(ArrayConvert.toObjectArray(list));
                // Jumps to the last comment in the order the response returned them.
                recyclerView.scrollToPosition(list.length - 1);
                Map<String, Object> eventObject = new HashMap<>();
                // The count goes out as a Map keyed UPDATE_TITLE, which is separate from the
                // String events this fragment listens for.
                eventObject.put("UPDATE_TITLE", list.length);
                EventBus.getDefault().post(eventObject);
            }
            @Override
            public void OnError(String result) { }
        });
    }

    @Subscribe
    public void onMessageEvent(String message)
    {
        // Only the event for currentItem matches, so comments posted for other items leave this
        // tab alone.
        if(message.equals("Update Comment" + currentItem.getItemId()))
        {
            LoadComment();
        }
    }
}
