/*
 * Paints a rectangular box from a tile style, either its own style field when set or the host's
 * default. Depending on the style's mode, it fills the box with a paint and then places a texture
 * at an edge, corner or centre, repeats it along a row, a column or a grid, stretches it to the
 * box, or draws a source region. Two caches persist between calls: a stretched copy of the texture
 * for mode 1, and a pre-rendered image for mode 8 when the host enables texture caching. When
 * built with a delegate, render does no painting of its own and only passes the canvas to the
 * listener. As a touch handler, a tap sets the host's size from the event coordinate and repaints,
 * while a pressed event unregisters this handler and clears the size.
 */
package unnamed;

/**
 * One instance serves both roles, so the same object can be registered on the screen for taps and
 * used as a painter for boxes.
 */
class TileRenderer implements TouchHandler, Painter {

    /**
     * Receives the canvas from render in the delegate branch; while null, that branch draws
     * nothing at all.
     */
    private RenderListener listener;

    private final GameContext host;
    /**
     * When non-null, render uses this style instead of asking the host for its default on every
     * call.
     */
    private TileInfo tileStyle;

    /**
     * Mode 8 image drawn at the box size; it is reused as long as the cached fields below still
     * equal the style's source position, scale and alpha and the box size.
     */
    Texture cachedTexture;
    /**
     * The texture that scaledTexture was made from, compared by identity, so a different Texture
     * object always causes a rescale even if it has the same pixels.
     */
    private Texture scaledSource;
    private Texture scaledTexture;
    /**
     * The cache key for cachedTexture is made up of these seven fields; they are written only
     * together, just before the image is rebuilt.
     */
    private int cachedSrcX;
    private int cachedSrcY;
    private int cachedWidth;
    private int cachedHeight;
    /**
     * Floats are compared with != in render, so any change in alpha or scale, however small,
     * rebuilds the cached image.
     */
    private float cachedAlpha;
    private float cachedScaleY;
    private float cachedScaleX;

    /**
     * render only tests this for null; when it is set, none of the tile painting runs.
     */
    private Painter delegate;

    /**
     * Without a delegate, render paints the box itself from the tile style.
     */
    public TileRenderer(GameContext host) {
        this.host = host;
    }

    /**
     * The body is empty, so a call on this object draws nothing and leaves the canvas unchanged.
     */
    public final void flush(Canvas artist) {
    }

    /**
     * Returns false on both paths.
     */
    public final boolean onTap(PointerEvent event) {
        if (event.isPressed() && event.isPressed()) {
            // A pressed event ends this handler's part: it removes itself from the screen, clears
            // the host size to null, and repaints so the cleared state shows.
            host.getScreen().removeHandler(this);
            host.setSize((Size) null);
            host.getScreen().repaint();
            return false;
        }

        // Both arguments of the new Size come from the same event coordinate; the repaint that
        // follows makes the change visible.
        host.setSize(new Size(event.getCoordinate(), event.getCoordinate()));
        host.getScreen().repaint();
        return false;

    }

    /**
     * With a non-null delegate, render only forwards the canvas to the listener.
     */
    public TileRenderer(GameContext host, Painter delegate) {
        this.host = host;
        this.delegate = delegate;
    }

    /**
     * The box supplies the top-left corner and the size; every position below is offset from
     * xStart and yStart.
     */
    public final void render(Canvas artist, Region box) {

        if (delegate != null) {
            if (listener != null) {
                listener.flush(artist);
            }
        } else {
            // This local shadows the field, so the rest of render reads the chosen style and never
            // the field directly.
            TileInfo tileStyle;

            if (this.tileStyle != null) {
                tileStyle = this.tileStyle;
            } else {
                tileStyle = host.getDefaultTileInfo();
            }

            final int xStart = box.getX();
            final int yStart = box.getY();
            final int boxWidth = box.getSize().getWidth();
            final int boxHeight = box.getSize().getHeight();


            // A box with zero or negative width or height gets nothing painted, not even the fill.
            if (boxWidth > 0 && boxHeight > 0) {
                Texture texture;
                if ((texture = tileStyle.getTexture()) != null) {

                    // Texture size drives the alignment arithmetic, which uses integer division;
                    // for a box at x 10 with width 101 and a texture 30 wide, centring gives 10 +
                    // 50 - 15 = 45.
                    final int width = texture.getWidth();
                    final int height = texture.getHeight();

                    // Most modes fill the box first and then draw the texture on top; modes 1 and
                    // 2 skip the fill. A mode that matches no case, such as 0 or 6, draws nothing,
                    // not even the fill.
                    switch (tileStyle.getMode()) {
                        case 5: {
                            // Alignment codes: -91 centres both ways, -92 is right edge at
                            // mid-height, -93 left edge at mid-height, -94 bottom-right corner and
                            // -95 top-right corner; any other code leaves only the fill.
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            // Place a single texture according to the alignment code.
                            switch (tileStyle.getAlignment()) {
                                // Example: box at (0, 0) sized 100 by 60 with a 20 by 20 texture
                                // gives 50 - 10 = 40 and 30 - 10 = 20, so the texture is drawn at
                                // (40, 20).
                                case -91: {
                                    artist.drawTexture(
                                            tileStyle.getTexture(),
                                            xStart +
                                            boxWidth / 2 -
                                            width / 2,
                                            yStart +
                                            boxHeight / 2 -
                                            height / 2);

                                    break;
                                }
                                case -92: {
                                    artist.drawTexture(
                                            tileStyle.getTexture(),
                                            xStart +
                                            boxWidth -
                                            width,
                                            yStart +
                                            boxHeight / 2 -
                                            height / 2);

                                    break;
                                }
                                case -93: {
                                    artist.drawTexture(
                                            tileStyle.getTexture(),
                                            xStart,
                                            yStart +
                                            boxHeight / 2 -
                                            height / 2);

                                    break;
                                }
                                case -94: {
                                    artist.drawTexture(
                                            tileStyle.getTexture(),
                                            xStart +
                                            boxWidth -
                                            width,
                                            yStart +
                                            boxHeight -
                                            height);

                                    break;
                                }
                                case -95: {
                                    artist.drawTexture(
                                            tileStyle.getTexture(),
                                            xStart +
                                            boxWidth -
                                            width,
                                            yStart);

                                    break;
                                }
                            }

                            break;
                        }
                        // Centred horizontally along the top edge.
                        case 20: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            artist.drawTexture(tileStyle.getTexture(), xStart + boxWidth /
                                    2 - width / 2, yStart);

                            break;
                        }
                        // Against the left edge, centred vertically.
                        case 22: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            artist.drawTexture(tileStyle.getTexture(), xStart, yStart +
                                    boxHeight / 2 - height / 2);

                            break;
                        }
                        // Against the right edge, centred vertically.
                        case 23: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            artist.drawTexture(tileStyle.getTexture(), xStart + boxWidth -
                                    width, yStart +
                                    boxHeight / 2 - height / 2);

                            break;
                        }
                        // Centred both ways, the same placement as alignment -91 in mode 5.
                        case 24: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            artist.drawTexture(tileStyle.getTexture(), xStart + boxWidth /
                                    2 - width / 2, yStart +
                                    boxHeight / 2 - height / 2);

                            break;
                        }
                        // Centred horizontally, with its bottom on the box's bottom edge.
                        case 21: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            artist.drawTexture(tileStyle.getTexture(), xStart + boxWidth /
                                    2 - width / 2, yStart +
                                    boxHeight - height);

                            break;
                        }
                        // Repeats the texture in a row through the vertical middle of the box.
                        case 29: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            // The <= bound allows a copy at x equal to boxWidth; for width 90 and
                            // a texture 30 wide, copies start at 0, 30, 60 and 90, the last
                            // beginning at the box's right edge.
                            for (int x = 0; x <= boxWidth;
                                 x += width) {
                                artist.drawTexture(tileStyle.getTexture(), xStart + x, yStart +
                                        boxHeight / 2 - height / 2);
                            }

                            break;
                        }
                        // Repeats the texture in a column through the horizontal centre, stepping
                        // by the texture height.
                        case 31: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            for (int y = 0; y <= boxHeight;
                                 y += height) {
                                artist.drawTexture(tileStyle.getTexture(), xStart + boxWidth / 2 -
                                        width / 2, yStart + y);
                            }

                            break;
                        }
                        // Repeats the texture in a row whose bottom sits on the box's bottom edge.
                        case 30: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            for (int x = 0; x <= boxWidth;
                                 x += width) {
                                artist.drawTexture(tileStyle.getTexture(), xStart + x, yStart +
                                        boxHeight - height);
                            }

                            break;
                        }
                        // Repeats the texture in a column against the right edge.
                        case 32: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            for (int y = 0; y <= boxHeight;
                                 y += height) {
                                artist.drawTexture(tileStyle.getTexture(), xStart + boxWidth -
                                        width, yStart + y);
                            }

                            break;
                        }
                        // Top-left corner, with no offset from the box origin.
                        case 25: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            artist.drawTexture(tileStyle.getTexture(), xStart, yStart);

                            break;
                        }
                        // Top-right corner: the texture's right edge meets the box's right edge.
                        case 26: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            artist.drawTexture(tileStyle.getTexture(), xStart +
                                    boxWidth -
                                    width, yStart);

                            break;
                        }
                        // Bottom-left corner.
                        case 27: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            artist.drawTexture(tileStyle.getTexture(), xStart, yStart +
                                    boxHeight -
                                    height);

                            break;
                        }
                        // Bottom-right corner: box 100 by 60 at the origin with a 20 by 20 texture
                        // puts it at (80, 40).
                        case 28: {
                            artist.setPaint(tileStyle.getPaint());

                            artist.fillRect(xStart, yStart, boxWidth,
                                    boxHeight, tileStyle.getFillStyle());

                            artist.drawTexture(tileStyle.getTexture(), xStart +
                                    boxWidth -
                                    width, yStart +
                                    boxHeight -
                                    height);

                            break;
                        }
                        // Stretches the texture over the whole box with no fill; when the texture
                        // already matches the box size, it is drawn as is and the cache is neither
                        // read nor changed.
                        case 1: {
                            if (width != boxWidth || height != boxHeight) {
                                // A copy scaled to the box is kept here, so the next render of the
                                // same texture at the same size skips rescaling. The style keeps
                                // its own texture, which may be the host's shared default, so
                                // every box scales from the original.
                                if (scaledSource != texture || scaledTexture.getWidth() != boxWidth
                                        || scaledTexture.getHeight() != boxHeight) {
                                    // The source is recorded together with the new copy, so the
                                    // next check can match on both the identity and the size.
                                    scaledSource = texture;
                                    scaledTexture = texture.scaled(boxWidth, boxHeight);
                                }
                                texture = scaledTexture;
                            }

                            artist.drawTexture(texture, xStart, yStart);

                            break;
                        }
                        // Tiles the texture as a grid without a fill, one column at a time; like
                        // the row loops, the <= bounds let a copy start on the right or bottom
                        // edge.
                        case 2: {
                            for (int x = 0; x <= boxWidth; x += width) {
                                for (int y = 0; y <= boxHeight; y += height) {
                                    artist.drawTexture(tileStyle.getTexture(), xStart + x, yStart + y);
                                }
                            }

                            break;
                        }
                        // Repeats the texture down the left edge over the fill.
                        case 3: {
                            {
                                artist.setPaint(tileStyle.getPaint());

                                artist.fillRect(xStart, yStart, boxWidth,
                                        boxHeight, tileStyle.getFillStyle());
                            }

                            for (int y = 0; y <= boxHeight; y += height) {
                                artist.drawTexture(tileStyle.getTexture(), xStart, yStart + y);
                            }

                            break;
                        }
                        // Repeats the texture along the top edge over the fill.
                        case 4: {
                            {
                                artist.setPaint(tileStyle.getPaint());

                                artist.fillRect(xStart, yStart, boxWidth,
                                        boxHeight, tileStyle.getFillStyle());
                            }

                            for (int x = 0; x <= boxWidth; x += width) {
                                artist.drawTexture(tileStyle.getTexture(), xStart + x, yStart);
                            }

                            break;
                        }
                    }
                } else if (tileStyle.getMode() >= 6) {
                    // Reached only when the style has no texture and its mode is 6 or higher;
                    // modes below 6 without a texture fall through to the plain fill at the end.
                    switch (tileStyle.getMode()) {
                        // Modes 6 and 7 draw from the same source position into the whole box and
                        // differ only in the final boolean passed to drawRegion.
                        case 6: {
                            artist.drawRegion(
                                    tileStyle.getSrcX(),
                                    tileStyle.getSrcY(),
                                    xStart, yStart,
                                    boxWidth, boxHeight,
                                    false
                            );

                            break;
                        }
                        case 7: {
                            artist.drawRegion(
                                    tileStyle.getSrcX(),
                                    tileStyle.getSrcY(),
                                    xStart, yStart,
                                    boxWidth, boxHeight,
                                    true
                            );

                            break;
                        }
                        // The cached path draws into an offscreen texture once and blits it on
                        // later calls; with caching off, it scales straight onto the canvas every
                        // time.
                        case 8: {
                            if (host.isTextureCacheEnabled()) {
                                // Rebuild the cached texture only when any drawing parameter changed.
                                if (cachedTexture == null || cachedSrcX != tileStyle.getSrcX() || cachedSrcY != tileStyle.getSrcY()
                                        || cachedWidth != boxWidth || cachedHeight != boxHeight ||
                                        cachedScaleX != tileStyle.getScaleX()
                                        || cachedScaleY != tileStyle.getScaleY()
                                        || cachedAlpha != tileStyle.getAlpha()) {

                                    // The key is updated before the image is rebuilt, so the next
                                    // call compares against exactly the values used here.
                                    cachedSrcX = tileStyle.getSrcX();
                                    cachedSrcY = tileStyle.getSrcY();
                                    cachedWidth = boxWidth;
                                    cachedHeight = boxHeight;
                                    cachedScaleX = tileStyle.getScaleX();
                                    cachedScaleY = tileStyle.getScaleY();
                                    cachedAlpha = tileStyle.getAlpha();

                                    // The new image is sized to the box and drawn at origin 0, 0
                                    // inside it, and the later drawTexture places it at the box
                                    // position, so moving the box alone does not cause a rebuild.
                                    cachedTexture = Texture.create(boxWidth, boxHeight);

                                    cachedTexture.getCanvas().drawScaled(
                                            tileStyle.getSrcX(), tileStyle.getSrcY(), 0, 0, boxWidth, boxHeight,
                                            tileStyle.getScaleX(),
                                            tileStyle.getScaleY(),
                                            tileStyle.getAlpha()
                                    );
                                }

                                artist.drawTexture(
                                        cachedTexture,
                                        xStart, yStart
                                );
                            } else {
                                // Uses the same arguments as the cached drawing, but aimed at the
                                // box position on the live canvas.
                                artist.drawScaled(tileStyle.getSrcX(), tileStyle.getSrcY(), xStart, yStart, boxWidth, boxHeight,
                                        tileStyle.getScaleX(), tileStyle.getScaleY(), tileStyle.getAlpha());
                            }

                            break;
                        }
                        // Any mode from 9 up without a texture gets only the paint fill.
                        default: {
                            artist.setPaint(tileStyle.getPaint());
                            artist.fillRect(xStart, yStart, boxWidth, boxHeight, tileStyle.getFillStyle());

                            break;
                        }
                    }
                } else {
                    // A mode below 6 without a texture gets only the paint fill.
                    artist.setPaint(tileStyle.getPaint());
                    artist.fillRect(xStart, yStart, boxWidth, boxHeight, tileStyle.getFillStyle());
                }
            }
        }
    }


    /**
     * Passing null stops the delegate branch of render from drawing anything.
     */
    public final void setListener(RenderListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the current {@link RenderListener}.
     *
     * @return The {@link RenderListener}, or null if none is set.
     */
    public final RenderListener getListener() {
        return listener;
    }
}
