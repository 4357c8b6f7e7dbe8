/*
 * Builds a single-choice dialog from items added in order, lets the user pick one radio button and
 * returns the chosen item. addItem calls must come before chooseItem; the form field is set only
 * while chooseItem runs, and onSelect uses it to close the dialog as soon as any button is
 * selected.
 */
package com.nortetec.PhoneList11A;

import java.util.Vector;

public final class ContactChooser implements unnamed.SelectListener
{
	private Vector items;

	String title;
	private int selectedItem;

	private unnamed.DialogScreen form;

	ContactChooser()
	{
		this.items = new Vector();

		this.selectedItem = -1;
	}

	public final void addItem(unnamed.ChoiceItem item, boolean selected)
	{
		this.items.addElement( item );

		if ( selected )
		{
			// The last item added with selected true wins.
			this.selectedItem = this.items.size()-1;
		}
	}

	final unnamed.ChoiceItem chooseItem()
	{
		form = new unnamed.DialogScreen(title);

		form.setLayout( new unnamed.BoxLayout(2) );

		unnamed.RadioGroup rg = new unnamed.RadioGroup();

		int count = items.size();

		for ( int i=0; i < count; i++ )
		{
			unnamed.ChoiceItem item = (unnamed.ChoiceItem)items.elementAt( i );

			// Add the option to the form
			unnamed.RadioButton cb = new unnamed.RadioButton( " " + item.getLabel() );

			cb.setChecked( i==selectedItem );
			rg.add( cb );
			cb.setSelectListener( this );

			form.addItem( cb );

			if ( i==selectedItem )
				form.setFocus( cb );
		}

		form.showModal("South", true);
		int selIdx = -1;
		selIdx = rg.getSelectedIndex();

		form = null;

		// A negative group index, meaning nothing was chosen, yields null.
		if ( selIdx >= 0 && selIdx < count )
			return (unnamed.ChoiceItem)items.elementAt( selIdx );
		else
			return null;
	}

	public final void onSelect(CommandEvent e)
	{
		// Close the form if a sub-item is selected
		form.close( 0 );
	}
}
