/*
 * Callback that both adapters' scroll listeners invoke when the list nears its end.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem.DataList;

public interface OnLoadMoreListener {
    void onLoadMore();
}
