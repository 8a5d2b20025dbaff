package com.ibm.datatools.adm.db2.luw.ui.internal.widget.checkboxlist;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.checkboxlistmodel.CheckBoxListItem;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;

/**
 * Enables a cell in a column viewer to be edited using an editor. 
 */
public class CheckBoxListEditingSupport extends EditingSupport{

	private CellEditor cellEditor;
	private TreeViewer viewer;
	private CheckBoxListWidget widget;
	
	/**
	 * Returns the copyright notice.
	 * @return copyright text
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
	}

	/**
	 * Constructor.
	 * @param viewer
	 * @param widget
	 */
	public CheckBoxListEditingSupport(ColumnViewer viewer, CheckBoxListWidget widget) {
		
		super(viewer);
		// The viewer must be a TreeViewer, or this cast throws ClassCastException.
		this.viewer = (TreeViewer) viewer;
		this.widget = widget;
		// The editor is created once on the viewer's tree and reused for every row.
		cellEditor = new CheckboxCellEditor(this.viewer.getTree(), SWT.CHECK);
	}
	
	/**
	 * Determines if a cell value can be edited or not.
	 * @param element
	 * @return true
	 */
	protected boolean canEdit(Object element) {
		return true;  
	}
	
	/**
	 * Returns the cell editor.
	 * @param element
	 * @return cellEditor
	 */
	protected CellEditor getCellEditor(Object element) {
		return cellEditor;  
	}
	
	/**
	 * Returns the current value associated checkbox cell.
	 * @param element
	 * @return item.getOperateOn() if sucessfull or empty
	 */
	protected Object getValue(Object element) {
        // Anything other than a CheckBoxListItem yields an empty string in place of a Boolean.
        if (element instanceof CheckBoxListItem) {
        	CheckBoxListItem item = (CheckBoxListItem) element;
			return item.getOperateOn();
		}
		return "";
	}
	
	/**
	 * Sets a value to the value of the checkbox cell.
	 * @param element, value
	 */
	protected void setValue(Object element, Object value) {
        if (element instanceof CheckBoxListItem) {
            CheckBoxListItem item = (CheckBoxListItem) element;
            // Values that are not Boolean are ignored, so the item and the display stay unchanged.
            if (value instanceof Boolean) {
            	boolean bValue = ((Boolean) value).booleanValue();
                widget.selectCheckBoxListItem(item, bValue);
                // The change goes through the widget so that its own selection handling runs
                // before the display is refreshed.
                widget.refreshUI();
            }
        }
	}

}
