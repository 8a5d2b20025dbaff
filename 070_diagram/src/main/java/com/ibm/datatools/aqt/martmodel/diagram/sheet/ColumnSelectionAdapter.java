/*
 * Sorts a property-sheet table by the clicked column header, then refreshes both the table viewer
 * and its owning property section.
 */
package com.ibm.datatools.aqt.martmodel.diagram.sheet;

import com.ibm.datatools.aqt.martmodel.diagram.utilities.TableViewSorter;

import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractModelerPropertySection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

public class ColumnSelectionAdapter  extends SelectionAdapter{


	protected int mColIndex;
	protected TableViewer tableViewerInProp;
	protected AbstractModelerPropertySection page;
	

	
	public ColumnSelectionAdapter(int colIndex, TableViewer tSecondLocVals,
			AbstractModelerPropertySection page) {
		mColIndex = colIndex;
		tableViewerInProp = tSecondLocVals;
		this.page = page;
	}


	/**
	 * The viewer's sorter must be a TableViewSorter or the cast throws; refreshing the viewer
	 * after doSort redraws rows in the new order.
	 */
	public void widgetSelected(SelectionEvent e) {

		((TableViewSorter)tableViewerInProp.getSorter()).doSort(tableViewerInProp.getTable(), mColIndex);
		tableViewerInProp.refresh();
		page.refresh();
	}
}
