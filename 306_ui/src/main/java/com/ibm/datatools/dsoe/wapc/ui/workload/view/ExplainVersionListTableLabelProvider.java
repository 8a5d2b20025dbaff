/*
 * Table label provider for explain-information rows. Columns 1 and 2 show the formatted start and
 * stop times, and column 3 shows the version type of the row's domain.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import com.ibm.datatools.dsoe.wapc.ui.util.MessageTool;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.ExplainInformation;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

class ExplainVersionListTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object arg0, int arg1) {
		return null;
	}

	public String getColumnText(Object obj, int column) {
		// Column 0, any unlisted column, and rows that are not ExplainInformation all yield an
		// empty string.
		String s = "";
		if (obj instanceof ExplainInformation) {
			ExplainInformation ei = (ExplainInformation) obj;
			switch (column) {
			case 1:
				s = MessageTool.getDateString(ei.getStartTime());
				break;
			case 2:
				s = MessageTool.getDateString(ei.getStopTime());
				break;
			case 3:
				s = MessageTool.getExplainVersionType(ei.getDomain().getType());
				break;
			default:
				;

			}
		}
		return s;
	}
}
