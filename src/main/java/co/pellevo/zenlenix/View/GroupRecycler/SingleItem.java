/*
 * Mutable value holding one title string, which SingleAdapter reads to fill a row.
 */
package co.pellevo.zenlenix.View.GroupRecycler;

public class SingleItem {
    String Title;

    public SingleItem(String title){
        this.Title = title;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
