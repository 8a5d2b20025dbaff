package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.naming.ui.editors.GlossaryTableCursor;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * This is a UI control that builds upon the org.eclipse.jface.viewers.TableViewer class.
 * It does not override any significant functionality of TableViewer other than
 * telling the cursor which row and column to point to after a refresh.
 *
 */
public class ModelTableViewer extends TableViewer 
{
	private GlossaryTableCursor cursor;
	
	/**
	 *	Instantiates the ModelTableViewer by calling its super constructor.
	 * 
	 *	@param table
	 */	
	public ModelTableViewer(Table table) {
		super(table);
	}

	/**
	 *	Instantiates the ModelTableViewer by calling its super constructor and setting the cursor.
	 * 
	 *	@param cursor - afterRefresh the cursor will setSelection on the current provider selection
	 */	
	public ModelTableViewer(Table table, GlossaryTableCursor cursor) 
	{
		this(table);
		this.cursor = cursor;
	}

	/**
	 *	Overrides the refresh method by setting the selection back on the current selection in
	 *	the table and moving the cursor to the selected row.
	 *
	 */		
	public void refresh()
	{
		super.refresh();
		
		Table table = getTable();
		
		// The selection is checked for null before any row is selected.
		StructuredSelection selection = (StructuredSelection)getSelection();

		// if we are not set up for it, let the refresh go through
		if(selection==null)
		{
			return;
		}
		
		// When the viewer is not pointing to anything, select the first item
		int index = table.getSelectionIndex();
		
		// An empty table has nothing to select, so the refresh ends here.
		if(index==-1&&table.getItemCount()==0)
		{
			return;
		}
		if(index==-1)
		{
			// When rows exist but none is selected, the first row is selected so that the cursor
			// always has a target row.
			table.select(0);
		}
		
		if(cursor==null)
		{
			return;
		}
		
		// The selection is read again because selecting row 0 may have changed it.
		selection = (StructuredSelection)getSelection();
		cursor.redraw();
		
		// Nothing to do if the cursor is already on the selected row
		TableItem currentRow = table.getItem(table.getSelectionIndex());
		if(currentRow.equals(cursor.getRow()))
		{
			return;
		}

		// If there is a selection, move the cursor to it
		if(getSelection()!=null&&!getSelection().isEmpty())
		{
			// The cast assumes the viewer holds only SQLObject elements. The cursor goes to column
			// 0 without firing selection events.
			SQLObject obj = (SQLObject)selection.getFirstElement();
			cursor.setSelection(obj, 0, false);
		}
	}

	public void setCursor( GlossaryTableCursor cursor )
	{
		this.cursor = cursor;
		
	}
}
