/*
 * One-method callback that FragmentListItem registers on its list adapter through
 * setAdapterLoadListener.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Features.ListItem;

public interface AdapterLoadListener
{
    public void onLoadFinish();
}
