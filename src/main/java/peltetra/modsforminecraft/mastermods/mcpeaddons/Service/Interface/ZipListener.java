/*
 * Single-method callback that signals completion, with no result or error argument.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.Service.Interface;

public interface ZipListener {
    void onCompleted();
}
