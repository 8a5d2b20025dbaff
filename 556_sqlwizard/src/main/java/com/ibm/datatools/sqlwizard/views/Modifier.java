package com.ibm.datatools.sqlwizard.views;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class implements the ICellModifier interface makes modifications to data
 * elements properties in the model but doesn't perform the viewer(s) updating.
 * The viewers updating of the data attached to the viewer will be performed
 * from modify() method of the respective Table element class. This class
 * is shared by all the tables.
 *
 */
public class Modifier implements ICellModifier {

	/**
	 * Values of the latest modify call, read by the deferred update on the UI thread.
	 */
	protected Object currentData;
	protected Object currentProperty;
	protected Object currentValue;

	public Modifier() {

	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(java.lang.Object, java.lang.String)
	 */
	public boolean canModify(Object element, String property) {
		// Every cell reports editable; a column without a cell editor still cannot be edited.
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
	 */
	public Object getValue(Object element, String property) {
		return element;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void modify(Object element, String property, Object value) {
		// The viewer passes the TableItem, not the row element, so the row data is taken from it.
		TableItem item = (TableItem) element;
		currentData = item.getData();
		currentProperty = property;
		currentValue = value;

		// Reference comparison: only the very same object counts as unchanged.
		if (currentValue == currentData) // Un-changed value
		{
			return;
		}

		// The element update runs later on the UI thread, after the cell editor has finished. Only
		// the four listed element types are updated; other row data is ignored.
		Display.getCurrent().asyncExec(new Runnable() {
			public void run() {
				if (currentData instanceof ColumnTableElement) {
					((ColumnTableElement) currentData).modify(currentProperty, currentValue);
				}
				else if (currentData instanceof FromTableElement) {
					((FromTableElement) currentData).modify(currentProperty, currentValue);
				}
				else if (currentData instanceof ValuesTableElement) {
					((ValuesTableElement) currentData).modify(currentProperty, currentValue);
				}
				else if (currentData instanceof OrderTableElement) {
					((OrderTableElement) currentData).modify(currentProperty, currentValue);
				}
			}
		});
	}
}
