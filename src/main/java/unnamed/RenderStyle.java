package unnamed;

/** How a map configuration is drawn; its users read no members. */
public class RenderStyle {
}
