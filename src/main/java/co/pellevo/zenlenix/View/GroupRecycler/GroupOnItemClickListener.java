package co.pellevo.zenlenix.View.GroupRecycler;

/**
 * Receives a click on an inner item: groupPosition is the outer row, and position is the row
 * inside that group.
 */
public interface GroupOnItemClickListener {
    public void OnGroupItemClick(int groupPosition, int position);
}
