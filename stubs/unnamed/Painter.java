/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** Draws into a box. */
interface Painter {
    void render(Canvas canvas, Region box);
}
