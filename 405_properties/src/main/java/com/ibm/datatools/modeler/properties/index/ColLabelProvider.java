package com.ibm.datatools.modeler.properties.index;

import com.ibm.datatools.modeler.properties.common.PropertyUtil;

import org.eclipse.datatools.modelbase.sql.constraints.IndexExpression;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of an index's key members in a table of three columns: the member (its column's name,
 * or its expression where it has one), its sort order and its column's data type.
 */
public class ColLabelProvider extends LabelProvider implements ITableLabelProvider {

	public String getColumnText(Object element, int columnIndex) {
		IndexMember member = (IndexMember) element;
		switch (columnIndex) {
		case 0:
			IndexExpression exp = member.getExpression();
			if (exp != null && exp.getSql() != null && exp.getSql().length() != 0)
				return exp.getSql();
			return member.getColumn() == null || member.getColumn().getName() == null ? "" : member.getColumn().getName(); //$NON-NLS-1$
		case 1:
			return member.getIncrementType() == null ? "" : member.getIncrementType().getName(); //$NON-NLS-1$
		case 2:
			return member.getColumn() == null ? "" : PropertyUtil.getCompleteDataType(member.getColumn()); //$NON-NLS-1$
		default:
			return ""; //$NON-NLS-1$
		}
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}
}
