/*
 * Callback that receives the clicked item's position and its object.
 */
package ZenleNix.Listener;

public interface AdapterOnItemClick{
    void OnClick(int position, Object object);
}
