/*
 * Labels join index member columns with the index-relative column name followed by the column's
 * fully qualified data type in braces, and shows no image.
 */
package com.ibm.datatools.oracle.ui.properties.index;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.oracle.util.OracleUtil;
import com.ibm.db.models.oracle.OracleIndex;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class OracleJoinIndexMemberLabelProvider implements ILabelProvider {

	private static String EMPTY_STRING = "";	
	private OracleIndex m_index;
	
	public OracleJoinIndexMemberLabelProvider (OracleIndex index) {
		m_index = index;
	}
	
	public Image getImage(Object element) {
		return null;
	}

	/**
	 * For a column name N and a type text T the label is "N - {T}"; a null element gives the empty
	 * string.
	 */
	public String getText(Object element) {
		Column theColumn = (Column)element;
		if (theColumn != null) {			
			String columnName = OracleUtil.getIndexRelativeColumnName(m_index, theColumn, false);
			return columnName + " - {" + 
			    PropertyUtil.getFullyQualifiedDataType(theColumn) + "}";
		}
		return EMPTY_STRING;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	/**
	 * Returns false for every property, so no property change calls for a new label.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}
}
