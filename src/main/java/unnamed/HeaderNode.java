package unnamed;

/**
 * A node that a NodeVisitor visits; no code reads a member of it.
 */
public class HeaderNode {
}
