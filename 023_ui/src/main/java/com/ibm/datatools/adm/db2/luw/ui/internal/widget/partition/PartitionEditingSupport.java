package com.ibm.datatools.adm.db2.luw.ui.internal.widget.partition;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.Partition;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;

/**
 * This is the editing support for the selection checkbox.
 */
public class PartitionEditingSupport extends EditingSupport {
	
	/**
	 * Static method to identify the java file.
	 * 
	 * @return the string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
	

	private CellEditor cellEditor;
	private TreeViewer viewer;
	private PartitionWidget widget;

	/**
	 * Create a new PartitionEditingSupport.
	 * @param viewer The ColumnViewer for this EditingSupport.
	 * @param widget The partition widget notified of selection changes.
	 */
	public PartitionEditingSupport(ColumnViewer viewer, PartitionWidget widget) {
		super(viewer);
		// The cast requires a TreeViewer; the checkbox editor is created on its Tree.
		this.viewer = (TreeViewer)viewer;
		this.widget = widget;
		// One editor is shared by all rows, because getCellEditor returns it for every element.
		cellEditor = new CheckboxCellEditor(this.viewer.getTree(), SWT.CHECK);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#canEdit(java.lang.Object)
	 */
	protected boolean canEdit(Object element) {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#getCellEditor(java.lang.Object)
	 */
	protected CellEditor getCellEditor(Object element) {
		return cellEditor;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#getValue(java.lang.Object)
	 */
	protected Object getValue(Object element) {
		if(element instanceof Partition) {
			Partition part = (Partition) element;
			return part.getOperateOn();
		}
		// Non-partition elements get an empty string; setValue ignores anything that is not a
		// Boolean, so such rows never change.
		return "";
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.EditingSupport#setValue(java.lang.Object, java.lang.Object)
	 */
	protected void setValue(Object element, Object value) {
		if(element instanceof Partition) {
			Partition part = (Partition) element;
			if(value instanceof Boolean) {
				boolean bValue = (Boolean) value;				
				// The change goes through the widget rather than setting the flag directly, so the
				// widget's own selection handling runs. The UI is then refreshed to show the new
				// state.
				widget.selectPart(part, bValue);
				widget.refreshUI();
			}
		}
	}
}
