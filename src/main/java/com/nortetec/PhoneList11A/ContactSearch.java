package com.nortetec.PhoneList11A;

/**
 * List model over the phone database. For types 0 and 1, a background worker fills sortIndex with
 * matching rows; for other types, a query only moves the selection to a prefix match.
 */
public final class ContactSearch implements unnamed.ListDataModel, Runnable
{
	private int selectedIndex = -1;

	int count;

	private boolean fastMode;
	private ListView listener;
	PhoneDatabase database;

	private unnamed.ListenerList listeners = new unnamed.ListenerList();
	private unnamed.ListenerList selectionListeners = new unnamed.ListenerList();

	private String lastQuery = "";
	private boolean filtering;
	private ShortArray sortIndex;
	private String pendingQuery = "";

	private Thread worker;
	private boolean queryChanged;
	private boolean waiting;

	public ContactSearch( boolean fastMode )
	{
		super();

		this.fastMode = fastMode;

		// Get the current database object
		database = PhoneList.getDatabase();

		// Set the search level
		database.setLevel( 16 );

		// Create an array to hold the sort index entries
		this.sortIndex = new ShortArray( database.getRecordCount() / 6 );

		if ( this.fastMode )
		{
			database.setSearchValue( 0 );
		}

		this.count = database.getResultCount();
	}

	/**
	 * The worker keeps running only while it is the thread stored in worker. Replacing worker ends
	 * the old thread after its current pass.
	 */
	final void start( ListView listener )
	{
		this.listener = listener;

		worker = new Thread(this);
		worker.start();
	}

	/**
	 * While filtering, visible rows map through sortIndex. Rows outside count or past the database
	 * result count give null.
	 */
	public final Object getItem(int index)
	{
		// Return null for entries beyond the end of the list.
		if ( index < 0 )
		{
			return null;
		}

		if ( index >= count )
		{
			return null;
		}

		int value = index;
		if ( this.filtering && this.sortIndex!=null )
		{
			value = this.sortIndex.getShort( index );
		}

		if ( value >= database.getResultCount() )
		{
			return null;
		}

		return database.getListing( value );
	}


	/**
	 * Sets mode 1, 2 or 3 from the database type. Type 3 shows the email above the name and type 2
	 * the alternate phone above it. Other types show the name, with the zip in place of the
	 * secondary name for type 1.
	 */
	final void fillItem( int index, UpdateInfo info )
	{
		int dbType = PhoneList.getDatabase().getCurrentType();

		info.mode = 1;
		if ( dbType == 2 )
		{
			info.mode = 2;
		}
		else if ( dbType == 3 )
		{
			info.mode = 3;
		}

		/* Retrieve the contact, or return blank line. */
		ContactRecord c = (ContactRecord)getItem( index );
		if ( c==null )
		{
			info.primary = "";
			info.secondary = "";
			return;
		}

		String name;
		if (c.secondaryName.length() > 0)
			name = c.primaryName + ", " + c.secondaryName;
		else
			name = c.primaryName;

		if ( dbType == 3 )
		{
			info.primary = c.email;
			info.secondary = name;
		}
		else if ( dbType == 2 )
		{
			info.primary = c.altPhone;
			info.secondary = name;
		}
		else
		{
			String name2 = c.secondaryName;
			if ( dbType == 1 && c.zip.length()>0 )
				name2 = c.zip;

			info.primary = "";

			if (name2.length() > 0)
				info.primary = c.primaryName + ", " + name2;
			else
				info.primary = c.primaryName;

			info.secondary = c.altPhone;
		}
	}

	public final int getCount()
	{
		return this.count;
	}

	public final int getSelectedIndex()
	{
		return this.selectedIndex;
	}

	/** Get the selected index value, converting from raw result index
	 *  to selected record. */
	public final int getVisibleSelectedIndex()
	{
		int value = this.selectedIndex;

		if ( this.filtering && this.sortIndex!=null && value >= 0 )
		{
			value = this.sortIndex.getShort( value );
		}

		if ( value >= database.getResultCount() )
		{
			value = -1;
		}

		return value;
	}

	/**
	 * Values at or above count, or below -1, become -1. Listeners are notified even when the index
	 * is unchanged.
	 */
	public final void setSelectedIndex( int index )
	{
		{
			int previousIndex = this.selectedIndex;

			this.selectedIndex = index;

			if ( this.selectedIndex >= count
					|| this.selectedIndex < -1 )
			{
				this.selectedIndex = -1;
			}

			this.selectionListeners.fireSelection( previousIndex, this.selectedIndex );
		}

	}

	/** Keeps only the given change listener; null leaves none. */
	final void setChangeListener(unnamed.DataChangedListener listener)
	{
		this.listeners = new unnamed.ListenerList();
		this.listeners.addChange(listener);
	}

	public final void addChangeListener(unnamed.TextSizeItem listener)
	{
		this.listeners.addChange(listener);
	}

	public final void removeChangeListener(unnamed.TextSizeItem listener)
	{
		this.listeners.removeChange(listener);
	}

	public final void addSelectionListener(unnamed.SelectionListener listener)
	{
		this.selectionListeners.addSelection(listener);
	}

	public final void removeSelectionListener(unnamed.SelectionListener listener)
	{
		this.selectionListeners.removeSelection(listener);
	}

	/**
	 * Queries are lowercased, and a repeat of the last query returns false without any work.
	 */
	protected final boolean onSearchText( unnamed.TextEvent event )
	{
		String text = event.getText().toLowerCase();

		// If the text hasn't changed, ignore repeat events
		if ( this.lastQuery.equals( text ) ) return false;

		// Store the length of the text
		int length = text.length();

		this.lastQuery = text;

		// Clear the filtering state
		this.filtering = false;

		int dbType = database.getCurrentType();
		
		//Do quick prefix search for the other list types
		if ( dbType != 0
			  && dbType != 1 )
		{
			//Prefix search the database
			boolean[] match = new boolean[1];
			match[0] = false;
			int[] pos = new int[1];
			pos[0] = 0;

			filtering = false;

			pendingQuery = text;

			/* Do a search for the current match. */
			database.searchPrefix(pendingQuery, pos, match);

			if (match[ 0 ])
			{
				listener.setSelectedIndex( pos[ 0 ] );
			}
		}
		else
		{
			/* Post changes to query to background "worker" in
			 * order to prevent input buffer from freezing up. */
			synchronized( this )
			{
				queryChanged = true;
				pendingQuery = text;

				/* Note: only one thread at a time should be inside this block. */
				if ( worker == null || !worker.isAlive() )
				{
					System.out.println( "Warning: Dead Thread" );

					waiting = false;

					worker = new Thread( this );

					worker.start();
				}
				else if ( waiting )
				{
					waiting = false;
					notify();
				}
			}
		}

		return true;
	}

	/** Background search worker. */
	public final void run()
	{
		boolean delay = true;

		int[] sourceIndex = new int[ 1 ];

		DeferredScroll scroller = new DeferredScroll();

		ListView listView = listener;

		Thread thread = Thread.currentThread();
		while ( thread == worker )
		{
			// Flags are cleared before pendingQuery is read, so a query posted after this point
			// sets queryChanged again and is not lost.
			synchronized( this )
			{
				//Clear indicator queryChanged
				queryChanged = false;
				waiting = false;
			}

			String searchStr = pendingQuery;

			sourceIndex[ 0 ] = 0;
			int currentIndex = 0;

			// An empty query shows the whole unfiltered result list and selects row 0.
			boolean fastMode = (searchStr.length()==0);

			/* Mark the filtering flag before we begin. */
			if ( fastMode )
			{
				synchronized( this )
				{
					this.filtering = false;
					this.count = this.database.getResultCount();
					this.setSelectedIndex( 0 );
				}

				/* Proceed to next stage of post-processing.  */
				if ( ! delay )
				{
					scroller.start( this.listeners );
				}
				else
				{
					delay = false;
				}
			}
			else
			{
				count = 0;

				filtering = true;

				// A typed query always redraws, even on the first pass.
				delay = false;
				scroller.start( this.listeners );

				long time = System.currentTimeMillis();

				do
				{
					/* Find a matching range of indexes. */
					int[] startRange     = new int[2];
					startRange[0] = 0;
					startRange[1] = 0xFFFF;
					boolean rsrc = this.database.findRange( searchStr, startRange );
					
					int startIndex = startRange[0];
					int finalIndex = startRange[1];

					boolean shortMatch = false;
					
					int n = searchStr.length();
					int altStartIndex = 0;
					int altFinalIndex = 0xFFFF;

					if ( n > 1 )
					{
						String searchStr2 = searchStr.substring( 1 );

						int[] startRange2 = new int[2];
						startRange2[ 0 ] = 0;
						startRange2[ 1 ] = 0xFFFF;
						shortMatch = this.database.findRange( searchStr2, startRange2 );
						altStartIndex = startRange2[0];
						altFinalIndex = startRange2[1];
					}

					boolean hasMore;
					if ( rsrc || shortMatch )
					{
						boolean singleRange = false;

						if ( !shortMatch )
						{
							singleRange = true;
						}
						else if ( !rsrc )
						{
							startIndex = altStartIndex;
							finalIndex = altFinalIndex;
							singleRange = true;
						}
						else if ( altStartIndex < startIndex )
						{
							/* Search the earlier range first. */
							int startIndex2 = startIndex;
							int finalIndex2 = finalIndex;

							startIndex = altStartIndex;
							finalIndex = altFinalIndex;

							altStartIndex = startIndex2;
							altFinalIndex = finalIndex2;
						}

						/* With only one range, the second range is the same one. */
						if ( singleRange )
						{
							altStartIndex = startIndex;
							altFinalIndex = finalIndex;
						}

						int matchCount = 0;

						int dir = 0;

						/* Find the position of the next matching entry. */
						while ( true )
						{
							boolean stepped = false;

							if ( sourceIndex[0] > altFinalIndex )
							{
								/* The target was not found, so set hasMore to false. */
								hasMore = false;
								break;
							}

							if ( sourceIndex[0] < startIndex )
							{
								sourceIndex[0] = startIndex-1;
							}

							if ( sourceIndex[0] < altStartIndex && sourceIndex[0] > finalIndex )
							{
								sourceIndex[0] = altStartIndex-1;
							}

							// A result of 0 means the step succeeded. Stepping starts with
							// direction 0 and uses 1 from then on.
							stepped = ( this.database.stepIndex( sourceIndex, dir, (short) 1 ) == 0 );

							if ( stepped )
							{
								if ( this.database.matchesEntry(sourceIndex[0], searchStr) )
									matchCount++;

								if ( dir == 0 )
								{
									dir = 1;
								}

								if ( matchCount != 1 ) continue;
							}

							hasMore = stepped;
							break;
						}
					}
					else
					{
						hasMore = false;
					}

					if ( !hasMore )
						break;

					this.sortIndex.setShort( sourceIndex[0], currentIndex );
					// The next pass resumes one past this match, so each entry is added at most
					// once.
					sourceIndex[0]++;
					currentIndex++;

					// count grows with each match, so rows appear one at a time as they are found.
					this.count = currentIndex;

					// The first match is selected here too, as the redraw may run before it is found.
					if ( currentIndex == 1 )
					{
						this.setSelectedIndex( 0 );
					}

					listView.updateRow(this.count - 1, true);

				} while ( ! queryChanged
						  && this.filtering );
			}

			synchronized( this )
			{
				// Waits only if no query arrived since the flags were cleared; otherwise it loops
				// straight to the new one.
				if ( queryChanged )
				{
					continue;
				}

				try
				{
					waiting = true;
					this.wait();
				}
				catch ( InterruptedException ex )
				{
					// Ignore interruption and check the loop condition again
				}
			}
		}
	}
}
