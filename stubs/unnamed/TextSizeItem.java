/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Any listener of a list model's data changes. */
public interface TextSizeItem {
}
