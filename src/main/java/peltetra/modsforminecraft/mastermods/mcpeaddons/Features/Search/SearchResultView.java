/*
 * Holds the five widgets of the search result layout that SearchResultFragment drives: the
 * category and filter spinners, the count text, the list and the progress bar.
 * SearchResultView_ViewBinding assigns these fields directly, so they must stay non-private.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.Search;

import ZenleNix.View.ViewPattern;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import peltetra.modsforminecraft.mastermods.mcpeaddons.R;

public class SearchResultView extends ViewPattern {

    @BindView(R.id.spCategory)
    Spinner spCategory;
    @BindView(R.id.spFilter)
    Spinner spFilter;
    @BindView(R.id.txtResultCount)
    TextView txtResultCount;
    @BindView(R.id.rcSearchResult)
    RecyclerView rcSearchResult;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    public SearchResultView(View view) {
        super(view);
    }
}
