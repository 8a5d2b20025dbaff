/*
 * Builds the list text for a key column candidate as its name and its fully qualified data type in
 * braces. It gives no image, keeps no listeners, and no property change causes a relabel.
 */
package com.ibm.datatools.bigsql.ui.properties.table.columnMapping;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class KeyListLabelProvider implements ILabelProvider {
	/**
	 * Label returned for a null element.
	 */
	private static String EMPTY_STRING = "";
	
	@Override
	public Image getImage(Object element) {

		return null;
	}

	@Override
	public String getText(Object element) {
		Column theColumn = (Column) element;
		// A column called ROWKEY whose type text is VARCHAR(20) becomes "ROWKEY - {VARCHAR(20)}",
		// and a null name is appended as "null".
		if(theColumn!=null)
			return new StringBuilder().append(theColumn.getName()).append(" - {").append(PropertyUtil.getFullyQualifiedDataType(theColumn)).append("}").toString();
		else
			return EMPTY_STRING;
	}

	@Override
	public void addListener(ILabelProviderListener listener) {

		
	}

	@Override
	public void dispose() {
	

	}

	@Override
	public boolean isLabelProperty(Object element, String property) {

		// False means property changes never trigger a relabel of an element.
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {

		
	}

}
