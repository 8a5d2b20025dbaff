package com.ibm.datatools.cac.repl.vsam.ui.tables;

import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.cac.repl.vsam.ui.wizards.SubsSelectionPage;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

/**
 * This requests the information from the page to set the table/subscription
 * names for the VsamDataSetObject object. 
 */
public class SubCellModifier implements ICellModifier {
	protected SubsSelectionPage page;
	private String[] columnNames;
	
	
	/**
	 * Set viewer's handle and set up an array of columnNames.
	 * @param page the page containing the table
	 * @param tableViewer the viewer displaying the table
	 */
	public SubCellModifier(SubsSelectionPage page, TableViewer tableViewer) {
		// Column properties are read once here, so changing them on the viewer later is not seen
		// by this modifier.
		this.columnNames = (String[]) tableViewer.getColumnProperties();
		this.page = page;
}
	
	
	/**
	 * Retrieves data for the editor for a given property. The table and
	 * subscription name columns return the value from the VsamDataSetObject object.
	 * 
	 * @param element the VsamDataSetObject for the data being edited.
	 * @param property the column being edited.
	 */
	public Object getValue(Object element, String property) {
		Object result = null;
		
		VsamDataSetObject row = (VsamDataSetObject) element;
		// Column 1 holds the table name and column 2 the subscription name; other columns yield no
		// value.
		if (property.equals(this.columnNames[1])) {
			result = row.getTableName();
		}
		else
		if (property.equals(this.columnNames[2])) {
			result = row.getSubName();
		}
		
		// A null name is shown as an empty string so the text editor never receives null.
		if (result == null)
			return "";
		return result;
	}


	/**
	 * Updates the value for the property being edited and refreshes the row on the page.
	 * 
	 * @param element the table item for the data being edited.
	 * @param property the column being edited.
	 */
	public void modify(Object element, String property, Object value) {
		try {
			// The viewer passes a TableItem here, not the row as in getValue, so the row comes
			// from the item's data.
			TableItem item = (TableItem) element;
			VsamDataSetObject row = (VsamDataSetObject) item.getData();
			if (property.equals(this.columnNames[1])) {
				row.setTableName((String) value);
			}
			else
			if (property.equals(this.columnNames[2])) {
				row.setSubName((String) value);
			}
			
			// Only the edited property is refreshed in the row; a failure anywhere above is logged
			// and the edit dropped.
			page.updateTableRow(row, new String[] { property });
		} catch (Exception ex){
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0,ex.getMessage(), ex);
		}
	}
	
	
	/**
	 * Editing is allowed for all tables.
	 */
	public boolean canModify(Object element, String property) {
		return true;
	}
}
