/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

interface TouchHandler {
    boolean onTap(PointerEvent event);

    void flush(Canvas canvas);
}
