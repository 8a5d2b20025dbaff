/*
 * Turns each member into cell text for a two-column table: column 0 shows the attribute name, or
 * the expression when no attribute is set; column 1 shows the attribute's data type.
 */
package com.ibm.datatools.logical.ui.properties.inversionEntry;

import com.ibm.db.models.logical.InversionEntryMember;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class InversionEntryMemberTableViewerLabelProvider extends LabelProvider
		implements ITableLabelProvider {

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int index) {
		InversionEntryMember member = (InversionEntryMember) element;
		String text = "";
		switch (index) {
		case 0:
			if (member.getAttribute() != null)
				text = member.getAttribute().getName();
			else if (member.getExpression() != null)
				text = member.getExpression();
			break;
		case 1:
			// Members without an attribute leave column 1 empty, as does any index other than 0 or
			// 1.
			if (member.getAttribute() != null)
				text = member.getAttribute().getDataType();
			break;
		}
		return text;
	}

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

}
