/*
 * Supplies column texts for a tree of tables with their lost indexes. A table row fills only
 * column 0 with its name. An index row fills columns 0 to 4 with a fixed label, its name, its
 * columns, its formatted size and its lost reason. No element gets an image.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIWIAIndex;
import com.ibm.datatools.dsoe.ui.model.UIWIATable;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;

import org.eclipse.swt.graphics.Image;

public class WIALostIndexLabelProvider extends AbstractWIAExistingIndexLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof UIWIATable) {
			UIWIATable uiTable = (UIWIATable) element;
			switch (columnIndex) {
			case 0:
				return uiTable.getName();
			default:
				break;
			}
		} else if (element instanceof UIWIAIndex)

		{
			UIWIAIndex uiIndex = (UIWIAIndex) element;
			switch (columnIndex) {
			case 0:
				return OSCUIMessages.REPORT_PAGE_APG_INDEX;
			case 1:
				return uiIndex.getName();

			case 2:
				return uiIndex.getNewIndexColumns();
			case 3:
				// The size is formatted by the preferred decimal format, then the message suffix
				// is appended.
				return SQLUtil.getPrefDecimalFormat(uiIndex.getSize())+OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_19;
			case 4:
				// The lost reason must be non-null, since name() is called on it.
				return uiIndex.getLostReason().name();
			default:
				break;
			}
		}
		// Other element types, and columns outside each row's handled range, get null text.
		return null;
	}

}
