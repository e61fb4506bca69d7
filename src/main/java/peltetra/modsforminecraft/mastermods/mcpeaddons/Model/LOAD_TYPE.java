package peltetra.modsforminecraft.mastermods.mcpeaddons.Model;

/**
 * Which items a list loads: all of a type, or its most popular.
 */
public enum LOAD_TYPE {
    ALL,
    POPULAR
}
