/*
 * Holds a group's title and its row list for a grouped recycler. The getter hands out the same
 * list it stores, so changes made through it alter the group.
 */
package ZenleNix.View.GroupRecycler;

import java.util.ArrayList;

/**
 * One group row: a title and the items listed under it.
 */
public class GroupItem {
    String HeaderTitle;
    ArrayList<Object> ListSingleItem;

    public GroupItem(String headerTitle, ArrayList<Object> listSingleItem) {
        HeaderTitle = headerTitle;
        ListSingleItem = listSingleItem;
    }

    public String getHeaderTitle() {
        return HeaderTitle;
    }

    public ArrayList<Object> getListSingleItem() {
        return ListSingleItem;
    }

    public void setListSingleItem(ArrayList<Object> listSingleItem) {
        ListSingleItem = listSingleItem;
    }
}
