package com.nortetec.PhoneList11A;

import javax.microedition.lcdui.Canvas;

import unnamed.Container;
import unnamed.DataChangedListener;
import unnamed.DisplayManager;
import unnamed.GridLayout;
import unnamed.Style;
import unnamed.TextField;
import unnamed.UIManager;

// shows the list of contacts
public final class ListView
    extends Container
    implements DataChangedListener
{
    private ContactSearch model;

    /**
     * Full-list index of the first shown row. setWindowStart keeps it on a page boundary, but
     * dragging moves it one row at a time.
     */
    private int windowStart;
    private int visibleRows;
    private boolean initialized;
    private GridLayout container;
    private ContactRow[] rows;

    private boolean suppressKey;
    private int lastPointerY;
    private boolean dragStarted;
    private boolean swapped;

    ListView()
    {
        setUIID( "List" );
        setPreferredHeight( DisplayManager.getInstance().getDisplayHeight() );
    }

    protected final void initComponent()
    {
        super.initComponent();

        // already done
        if ( initialized )
        {
             return;
        }
        // Set before the layout work, so every later call returns at once.
        initialized = true;
        model.setChangeListener( this );

        // as many rows as "Label" lines fit in the height
        Style row = UIManager.getInstance().getComponentStyle( "Label" );
        int rowHeight = row.getFont().getHeight()
            + row.getPadding( 2 )
            + row.getMargin( 2 );
        // With a height of 118 and a row height of 20, (118 + 2) / 20 gives 6 rows.
        visibleRows = ( getHeight() + 2 ) / rowHeight;
        // At least one row, so setWindowStart never divides by zero.
        visibleRows = Math.max( visibleRows, 1 );

        container = new GridLayout( visibleRows, 1 );
        setLayout( container );
        rows = new ContactRow[visibleRows];
        for ( int i = 0; i < visibleRows; i++ )
        {
            rows [ i] = new ContactRow( this );
            this.addComponent( rows [ i] );
         }

        // window starts at the page holding the selected row
        setWindowStart( model.getSelectedIndex());
        updateAllRows( false );
    }

    protected final void deinitialize()
    {
        super.deinitialize();
    }

    protected final boolean isInitialized()
    {
        return initialized ;
    }

    protected final boolean isDragging()
    {
        return dragStarted ;
    }

    final void setModel( ContactSearch newModel )
    {
        // The old model is detached first, so it no longer reports changes to this view.
        if ( model != null )
        {
            model.setChangeListener( null );
        }
        model = newModel;
        if ( model != null )
        {
            // Before initComponent has run, visibleRows is 0 and this loop does nothing.
            updateAllRows( false );    
            model.setChangeListener( this );
        }
    }

    final void selectIndex( int index )
    {
        setSelectedIndex( index );
    }

    // set the selected index, -1 if outside 0 .. count - 1,
    // and repaint or scroll the rows if needed
    final void setSelectedIndex( int index )
    {
        if ( index < 0 ||
           index >= model.getCount())
        {
            index = -1;
        }
        // The old index is read before the change, so its highlight can be cleared.
        int currentIndex = model.getSelectedIndex();
        model.setSelectedIndex( index );
        // Deselecting (-1) only updates the model and repaints nothing.
        if ( index >= 0 )   // anything selected
        {
            if ( initialized )
            {
               repaintRow( currentIndex ); // clear highlight
               if ( !isRowVisible( index ))
               {
                   setWindowStart( index );
                   updateAllRows( true );
               }
               else
               {
                   repaintRow( index );    // highlight
               }
            }
        }
    }

    // True if the specified full-list index is currently visible.
    private boolean isRowVisible( int index )
    {
        return index >= windowStart && index < windowStart + visibleRows;
    }

    private void setWindowStart( int start )
    {
        // Rounds down to a page boundary: with 6 rows, start 14 gives 12. Since Java division
        // truncates, -1 gives 0.
        windowStart = ( start / visibleRows ) * visibleRows;
    }

    // updates the highlight and repaints the row
    private void repaintRow( int row )
    {
        // Only rows inside the window have a ContactRow to update.
        if ( !isRowVisible( row )) return;
        rows[ row - windowStart ].setHighlighted ( row == model.getSelectedIndex());
        rows[ row - windowStart ].repaint();
    }

    final void updateRow( int row, boolean paint )
    {
        if ( !isRowVisible( row )) return;

        // Rows past the end get rowIndex -1, and fillItem is still called for them.
        rows[ row - windowStart ].rowIndex = (row < model.getCount()) ? row : -1;
        model.fillItem( row, rows[ row - windowStart ].columns );
        if ( swapped )
        {
            // the two texts trade columns, and modes 1 and 2 trade column widths
            UpdateInfo columns = rows[ row - windowStart ].columns;
            String left = columns.primary;
            columns.primary = columns.secondary;
            columns.secondary = left;
            columns.mode = 3 - columns.mode;
        }
        rows[ row - windowStart ].setHighlighted ( row == model.getSelectedIndex());
        if ( paint )
        {
            repaintRow( row );
        }
    }

    // switches every row's two columns and redraws
    final void toggleView()
    {
        swapped = !swapped;
        updateAllRows( true );
    }

    final void refresh()
    {
        updateAllRows( false );
    }

    private void updateAllRows( boolean fixedPointSize )
    {
        for ( int index = windowStart; index < windowStart + visibleRows; index++ )
        {
            updateRow( index, fixedPointSize );
        }
    }

    public final void keyReleased( int keyCode )
    {
        // Skips exactly one call after keyRepeated() has already handled the key.
        if ( suppressKey )
        {
            suppressKey = false;
            return;
        }

        int actionCode = DisplayManager.getInstance().getGameAction( keyCode );
        int selected = model.getSelectedIndex();
        if ( actionCode == Canvas.DOWN )
        {
            // can't select past last record
            if ( selected < model.getCount() - 1 )
            {
                selected++;
                this.setSelectedIndex( selected );   // scrolls to present if needed
                (( MainScreen )getComponentForm()).updateAd( getVisibleSelectedIndex() );
                this.repaint();
            }
        }
        else if ( actionCode == Canvas.UP )
        {
            // UP at index 0, or with nothing selected (-1), calls refreshFirstList instead of
            // moving.
            if ( selected >  0 )
            {
                selected--;
                this.setSelectedIndex( selected );
                (( MainScreen )getComponentForm()).updateAd( getVisibleSelectedIndex() );
                this.repaint();
            }
            else
            {
                (( MainScreen )getComponentForm()).refreshFirstList();
            }
        }
        else if ( actionCode == Canvas.FIRE
                && selected >= 0)
        {
            selectCurrent();
        }
    }

    // handles the key and ignores the next call to keyReleased()
    public final void keyRepeated( int keyCode )
    {
        // Cleared first, so a suppression still pending cannot swallow this key.
        suppressKey = false;
        keyReleased( keyCode );
        suppressKey = true;
    }

    protected final void selectCurrent()
    {
        (( MainScreen )getComponentForm()).selectCurrent();
    }

    protected final boolean onSearchText( TextField field )
    {
        if ( model == null )
        {
            return false;
        }
        return model.onSearchText( field );
    }

    public final int getVisibleSelectedIndex()
    {
        return model.getVisibleSelectedIndex();
    }

    /**
     * Type 0 redraws every row and moves the selection back to 0. Any other type redraws only the
     * given row.
     */
    public final void dataChanged( int type, int index )
    {
        if ( type == 0 )
        {
            updateAllRows( true );
            setSelectedIndex( 0 );
        }
        else
        {
            updateRow( index, true );
        }
    }

    // reloads the model's count from its database
    final void syncModel()
    {
        // Assigned directly; no rows are redrawn here.
        model.count = model.database.getResultCount();
    }

    public final void pointerReleased( int x, int y )
    {
        // The next pointerDragged() call only records its y as the start of a drag.
        dragStarted  =  false;
        super.pointerReleased( x, y );
    }

    public final void pointerDragged( int x, int y )
    {
        super.pointerDragged( x, y );
        if ( !dragStarted )
        {
            lastPointerY= y;
            dragStarted = true;
            return;
        }
        // With a row height of 20, a 25-pixel drag scrolls one row and restarts measuring from
        // there. A 60-pixel drag still moves only one row per call.
        int delta = y - lastPointerY;
        // scroll one row once the drag covers a row's height
        if ( Math.abs( delta ) < rows[0].getHeight() )
        {
            return;
        }
        lastPointerY = y; // new start
        if ( delta < 0 )
        {
            // An upward drag advances the window. With 20 entries and 6 rows it stops at
            // windowStart 14.
            if ( ( windowStart + visibleRows ) < model.getCount())
            {
                windowStart++;
            }
        }
        else
        {
            if ( windowStart > 0 )
            {
                windowStart--;
            }
        }
        // After dragging, windowStart may be off a page boundary until setWindowStart snaps it
        // back.
        updateAllRows( true );
    }
}
