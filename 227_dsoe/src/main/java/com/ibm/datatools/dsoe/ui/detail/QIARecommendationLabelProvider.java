/*
 * Gives the column text for a recommended-index row: column 0 is the fixed index feature label,
 * column 1 the index name, column 2 its column description, and any other column null.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIIndex;

public class QIARecommendationLabelProvider extends
		AbstractQIARecommendationLabelProvider {

	protected String getColumnText(UIIndex index, int columnIndex) {
		String result = null;
		switch (columnIndex) {
		case 0:
			result = OSCUIMessages.QIA_TAB_FEATURE_NAME_INDEX;
			break;
		case 1:
			result = index.getName();
			break;
		case 2:
			result = index.getColsDesp();
			break;
		}
		return result;
	}
}
