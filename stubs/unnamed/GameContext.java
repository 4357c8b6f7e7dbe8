/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** What a TileRenderer paints for: the component, which hosts it. */
interface GameContext {
    Form getScreen();

    void setSize(Size size);

    TileInfo getDefaultTileInfo();

    boolean isTextureCacheEnabled();
}
