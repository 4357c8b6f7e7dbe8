/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

interface TouchHandler {
    boolean onTap();

    void flush(Canvas canvas);
}
