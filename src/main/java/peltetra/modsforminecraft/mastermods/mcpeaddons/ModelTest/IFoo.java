/*
 * Declares the single getXY action, which Foo implements by logging its two values.
 */
package peltetra.modsforminecraft.mastermods.mcpeaddons.ModelTest;

public interface IFoo {
    void getXY();
}
