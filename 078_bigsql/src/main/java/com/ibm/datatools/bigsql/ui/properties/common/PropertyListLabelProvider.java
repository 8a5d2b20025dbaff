/*
 * Supplies the text for each cell of the property table from a string-to-string map entry and
 * shows no images.
 */
package com.ibm.datatools.bigsql.ui.properties.common;

import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class PropertyListLabelProvider extends LabelProvider implements ITableLabelProvider {
	
	private PropertyList propertyList = null;
	
	public PropertyListLabelProvider(PropertyList propertyList) {
		this.propertyList = propertyList;
	}

	public String getColumnText(Object element, int colIndex) {

		String label = "";
		// The column index is turned into its label through the list's column names, and that
		// label is then matched against the key and value labels. A value is shown only up to its
		// first newline, so a value of a, newline, b displays as a. A null key or value, or an
		// element that is not an entry, leaves the cell empty.
		String property = (String)propertyList.getColumnNames().get(colIndex);
		String temp = "";

		try {
		
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl) element;
			if (property.equals(PropertyList.COLUMN_LABELS[propertyList.KEY_COLUMN_INDEX]))
			{
				temp = entry.getTypedKey();
				if (temp != null)
					label = temp;
			} 
			else if (property.equals(PropertyList.COLUMN_LABELS[propertyList.VALUE_COLUMN_INDEX]))
			{
				temp = entry.getTypedValue();
				if (temp != null) {
					// Only the first line of a multi-line value is shown
					int ii;
					ii = temp.indexOf("\n");
					if (ii >= 0) {
						label = temp.substring(0, ii);
					} else {
						label = temp;
					}
				}		
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return label;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

}
