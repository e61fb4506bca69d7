package peltetra.modsforminecraft.mastermods.mcpeaddons.Model;

/**
 * The signed-in user as the authentication service keeps it.
 */
public class User {
}
