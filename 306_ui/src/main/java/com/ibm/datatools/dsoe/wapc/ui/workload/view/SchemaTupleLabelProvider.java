/*
 * Shows a SchemaTuple in two table columns, with the source in column 0 and the target in column
 * 1.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import com.ibm.datatools.dsoe.wapc.common.api.SchemaTuple;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class SchemaTupleLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object arg0, int arg1) {
		return null;
	}

	public String getColumnText(Object obj, int column) {
		if (obj instanceof SchemaTuple) {
			SchemaTuple st = (SchemaTuple) obj;
			if (column == 0)
				return st.getSource();
			else if (column == 1)
				return st.getTarget();
		}
		// Any other column, or an object that is not a SchemaTuple, gives null text.
		return null;
	}

}
