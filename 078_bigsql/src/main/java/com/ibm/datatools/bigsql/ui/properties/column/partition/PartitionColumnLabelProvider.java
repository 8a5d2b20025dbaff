/*
 * Labels each entry in the partition column picker as the column's name followed by its fully
 * qualified data type in braces. It shows no icon, and listeners are neither stored nor notified.
 */
package com.ibm.datatools.bigsql.ui.properties.column.partition;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for the partition column selection dialog
 */
public class PartitionColumnLabelProvider implements ILabelProvider {
	
	private static String			EMPTY_STRING	= "";	//$NON-NLS-1$

	public Image getImage(Object element) {
		return null;
	}

	public String getText(Object element) {

		Column theColumn = (Column)element;
		if(theColumn != null){
			// Example: a column named YEAR whose type text from PropertyUtil is T shows as "YEAR -
			// {T}"; a null name appears as "null" through String.valueOf.
			return new StringBuilder(String.valueOf(theColumn.getName())).append(" - {").append(PropertyUtil.getFullyQualifiedDataType(theColumn)).append("}").toString();
		} else {
			// A null element gets an empty label.
			return EMPTY_STRING;
		}
	}

	public void addListener(ILabelProviderListener listener) {

	}

	public void dispose() {

	}

	public boolean isLabelProperty(Object element, String property) {

		return false;
	}

	public void removeListener(ILabelProviderListener listener) {

	}
}
