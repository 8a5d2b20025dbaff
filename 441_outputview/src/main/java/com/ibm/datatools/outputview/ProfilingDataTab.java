package com.ibm.datatools.outputview;

import java.util.Vector;

import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Shows profiling data as a table in its own tab; columns are rebuilt from the header row each
 * time contents are set.
 */
public class ProfilingDataTab implements SelectionListener {

	protected Table reportTable;
	protected TableViewer profilingDataTable;
	protected Vector dataRows;
	protected TabFolder parentTabFolder;

	/**
	 * Returns an item that puts the Output View tables in a tab.
	 * @param  parent  TabFolder to contain profiling data tab.
	 * @return TabItem in which other tables are displayed.
	 */
	public TabItem getTab(TabFolder parent) {

		parentTabFolder = parent;
		TabItem newTab = new TabItem(parentTabFolder, SWT.NONE);
		// Set tab text and tool tip
		newTab.setText(OutputviewPlugin.getResourceString("OV_DISPLAY_PROFILING_DATA")); //$NON-NLS-1$
		newTab.setToolTipText(OutputviewPlugin.getResourceString("OV_PROFILING_DATA_TOOL_TIP")); //$NON-NLS-1$

		// The table is created on the tab folder itself, since a tab item's control must be a
		// child of its folder.
		profilingDataTable = createProfilingDataTable(parent);
		newTab.setControl(profilingDataTable.getControl());
		return newTab;
	}


	/**
	 * Create a table to display profiling data.
	 * @return A viewer of the profiling data table.
	 */
	protected TableViewer createProfilingDataTable(Composite parent) {

		reportTable =
			new Table(
				parent,
				SWT.SINGLE
					| SWT.FULL_SELECTION
					| SWT.BORDER
					| SWT.V_SCROLL
					| SWT.H_SCROLL);
		reportTable.setLinesVisible(true);
		reportTable.setHeaderVisible(true);
		reportTable.addSelectionListener(this);

		TableViewer profilingDataTable = new TableViewer(reportTable);
		profilingDataTable.setLabelProvider(new ProfilingDataTableLabelProvider());
		profilingDataTable.setContentProvider(new ProfilingDataTableContentProvider());
		// Starts with an empty row list, so getElements returns an empty array before any contents
		// are set.
		dataRows = new Vector();
		profilingDataTable.setInput(dataRows);

		return profilingDataTable;
	}
	
	/**
	 * Provide the list of profiling data rows.
	 */
	protected class ProfilingDataTableContentProvider
		implements IStructuredContentProvider {

			/* (non-Javadoc)
			 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
			 */
			public void dispose() {
				// Do nothing
			}

			/* (non-Javadoc)
			 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
			 */
			public Object[] getElements(Object collection) {

				// Any input other than a Vector yields null rather than rows.
				if (collection instanceof Vector) {
					return ((Vector) collection).toArray();
				} 
				else {
					return null;
				}
			}

			/* (non-Javadoc)
			 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
			 */
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
				// Do nothing
			}
		}


	protected class ProfilingDataTableLabelProvider
		extends LabelProvider
		implements ITableLabelProvider {

			/**
			 * Returns the text for the specified column.
			 * @param  dataRow  Array containing a profiling data row
			 * @param  columnIndex  Column to fetch text of
			 * @return String that represents the text of the column
			 */
			public String getColumnText(Object dataRow, int columnIndex) {

				// A row is an Object array indexed by column; an index past the row's length
				// throws, so every data row must be at least as long as the header row.
				if (dataRow instanceof Object[]) {
					Object[] row = (Object[]) dataRow;
					// Null cells show as blank rather than the text "null".
					if (row[columnIndex] == null) {
						return ""; //$NON-NLS-1$
					}
					return row[columnIndex].toString();
				} 
				else {
					return ""; //$NON-NLS-1$
				}
			}

			/* (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
			 */
			public Image getColumnImage(Object outputItem, int columnIndex) {
				return null;
			}
		}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent event) {
		// Do nothing
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent event) {
		// Do nothing
	}

	/**
	 * Clears the data rows and removes the table columns.
	 */
	public void clearContents() {
		if (dataRows != null) {
			dataRows.clear();
		}
		removeReportTableColumns();
	}
	
	/**
	 * Refresh the table.
	 */
	public void refresh(){
		
		// Throws if called before getTab has created the viewer.
		profilingDataTable.refresh();
		
	}	
	/**
	 * Set the table contents (array of rows, the first row holds the column names).
	 * @param  contents  Object to populate the table.
	 */
	public void setContents(Object contents) {
		if (contents != null) {

			removeReportTableColumns();
			// Contents must be an Object[][] whose first row holds the column names; any other
			// type throws ClassCastException.
			Object[][] dataTable = (Object[][]) contents;
			if (dataRows == null) {
				dataRows = new Vector();
			}
			else {
				dataRows.clear();
			}
			// Starts at 1 because row 0 is the header and is used only for column names.
			for (int i = 1; i < dataTable.length; i++) {
				dataRows.add(dataTable[i]);
			}

			TableLayout layout = new TableLayout();
			// Throws if the array is empty, since row 0 is read unconditionally.
			int numColumns = dataTable[0].length;

			// Create the columns in the new table
			for (int i = 0; i < numColumns; i++) {
				TableColumn column = new TableColumn(reportTable, SWT.NULL);
				// Header cells must be Strings, or the cast throws.
				column.setText((String) dataTable[0][i]);
				// Every column gets a fixed 80-pixel width that the user can resize.
				layout.addColumnData(new ColumnPixelData(80, true));
				column.pack();
			}

			reportTable.setLayout(layout);

			// Create the viewer for the table if it does not exist yet
			if (profilingDataTable == null) {
				profilingDataTable = new TableViewer(reportTable);
				profilingDataTable.setLabelProvider(new ProfilingDataTableLabelProvider());
				profilingDataTable.setContentProvider(new ProfilingDataTableContentProvider());
			}
			profilingDataTable.setInput(dataRows);

			// Refresh the table contents
			profilingDataTable.refresh();
			profilingDataTable.getTable().layout(true);
		}
		else {
			// Null contents only empty the rows; the old columns stay and no refresh is done here.
			if (dataRows != null) {
				dataRows.clear();
			}
		}
	}

	/**
	 * Removes all the columns from the report table. We
	 * need to do this in order to recreate the columns using
	 * the column names of the new contents.
	 */
	protected void removeReportTableColumns() {
		// Columns are disposed one by one so setContents can recreate them from new header names.
		TableColumn[] columns = reportTable.getColumns();
		int count = reportTable.getColumnCount();
		for (int i = 0; i < count; i++) {
			columns[i].dispose();
		}
	}
}
