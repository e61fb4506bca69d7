/*
 * Receives a tap as the group row position and the item position within that row.
 */
package ZenleNix.View.GroupRecycler;

public interface GroupOnItemClickListener {
    public void OnGroupItemClick(int parentPosition, int childPosition);
}
