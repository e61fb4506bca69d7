package peltetra.modsforminecraft.mastermods.mcpeaddons.Network.Models;

/**
 * A comment on a news; the same fields as a comment on an item.
 */
public class NewsComment extends ItemComment {
}
