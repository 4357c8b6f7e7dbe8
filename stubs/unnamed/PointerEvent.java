/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

interface PointerEvent {
    boolean isPressed();

    int getCoordinate();
}
