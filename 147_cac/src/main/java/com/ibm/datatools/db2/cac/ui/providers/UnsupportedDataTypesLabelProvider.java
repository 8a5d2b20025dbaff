/*
 * Supplies table cell text for rows held as Vectors, using the column index as the Vector
 * position, with no cell images.
 */
package com.ibm.datatools.db2.cac.ui.providers;

import java.util.Vector;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class UnsupportedDataTypesLabelProvider extends LabelProvider implements
ITableLabelProvider {
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		try {
			if (element instanceof Vector) {
				// For a row ["a","b"], column 1 shows "b".
				return (String) ((Vector) element).get(columnIndex);
			} 
		} catch (Exception e) {
			e.toString();
		}

		// Non-Vector rows, out-of-range columns and non-String entries end up here as an empty
		// cell.
		return new String();
	}}
