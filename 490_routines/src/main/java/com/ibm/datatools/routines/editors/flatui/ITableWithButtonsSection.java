package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.jface.viewers.ISelectionChangedListener;

/**
 * A section of a forms page that contains a table and related buttons 
 * for the table.
 *
 */
public interface ITableWithButtonsSection extends IFlatPageSection {
	
	public void addSelChngLstToTblVwr(ISelectionChangedListener selChngLst);
	
	/**
	 * Selects all rows of the table.
	 * selectAll corresponds to the Global Action Select All.
	 */
	public abstract void selectAll();
	
	/**
	 * This method checks if the table has an active cell editor, 
	 * and finishes the table editing.
	 */
	public void finishTableEditing();
}
