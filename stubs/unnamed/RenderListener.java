/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

interface RenderListener {
    void flush(Canvas canvas);
}
