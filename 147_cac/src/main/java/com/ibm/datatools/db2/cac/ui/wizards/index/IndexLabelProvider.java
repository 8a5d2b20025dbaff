package com.ibm.datatools.db2.cac.ui.wizards.index;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.LabelProvider;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

/**
 * Labels of the columns offered for an index: name and data type.
 */
public class IndexLabelProvider extends LabelProvider {

	public String getText(Object element) {
		if (element instanceof Column) {
			Column column = (Column) element;
			String name = column.getName() == null ? "" : column.getName(); //$NON-NLS-1$
			return column.getDataType() == null ? name : name + " " + PropertyUtil.getCompleteDataType(column); //$NON-NLS-1$
		}
		return super.getText(element);
	}
}
