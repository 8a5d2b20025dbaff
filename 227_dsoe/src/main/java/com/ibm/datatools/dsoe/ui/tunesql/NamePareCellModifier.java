package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * The creator and name cells of a table pair row (a String[] of two) edited in place; an empty value is ignored. Used by the objects page of the query environment capture wizard and the
 * environment capture review.
 */
public class NamePareCellModifier implements ICellModifier {

	public boolean canModify(Object element, String property) {
		return true;
	}

	public Object getValue(Object element, String property) {
		if (element != null && element instanceof String[]) {
			if (property.equals(OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_CREATOR))
				return ((String[]) element)[0];
			else if (property.equals(OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_NAME))
				return ((String[]) element)[1];
			else
				return "";
		}

		return "";
	}

	public void modify(Object element, String property, Object value) {
		// An empty value is ignored, so a cell can never be cleared by editing. The row's
		// String[] is changed in place and the item text is refreshed from it.
		if (element == null || !(element instanceof TableItem) || value.equals(""))
			return;
		TableItem item = (TableItem) element;
		String data[] = (String[]) item.getData();
		if (property.equals(OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_CREATOR))
			data[0] = value.toString();
		if (property.equals(OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_NAME))
			data[1] = value.toString();
		item.setData(data);
		item.setText(data);
	}

}
