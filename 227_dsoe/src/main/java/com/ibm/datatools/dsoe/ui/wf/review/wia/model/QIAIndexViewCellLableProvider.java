/*
 * Supplies the cell values and tooltips for an index review table, on top of
 * IndexViewCellLableProvider. For UIIndex rows, getColumnObject maps each column property name to
 * a value; some columns depend on the type of the index's source object, and some on the RunMode
 * given at construction. Any other property is read by BeanUtils, with the parent provider applied
 * to the source object as fallback. UITable rows show only their full name in column 0,
 * CommonIndex rows go straight to the parent, and anything else gets a single space.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia.model;

import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexType;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;

public class QIAIndexViewCellLableProvider extends IndexViewCellLableProvider {
	
	/**
	 * Switches the ignore/Disabled column between a Boolean and an image, and gates the
	 * not-available size text.
	 */
	private RunMode mode;

	public QIAIndexViewCellLableProvider(String[] colProps, RunMode mode) {
		super(colProps);
		this.mode = mode;
	}

	@Override
	public Object getColumnObject(Object element, int columnIndex) {
		if (element instanceof UIIndex) {
			// Appending "" turns a null property into the string "null", so the equals checks
			// below do not throw on it.
			String colProp = colProps[columnIndex] + "";
			UIIndex index = (UIIndex) element;
			Object scrObj = index.getSource();
			if (colProp.equals("Dpsi")) {
				// Y only when the index type is exactly "D"; every other type gives N.
				return index.getIndexType().equals("D")?"Y":"N";
			}
			if ("IxType".equals(colProp)) {
				return index.getIndexType();
			}
			else if (colProp.equals("IncludeKeys")) {
				return index.getIncludeColsDesp();
			}
			else if ("index".equals(colProp)) {
				return OSCUIMessages.QIA_TAB_FEATURE_NAME_INDEX;
			}
			else if ("Action".equals(colProp)) {
				// Only a WIAModifiedIndex source gives the alter label and only a
				// WIADropExistingIndex gives drop; a null or any other source shows create.
				if (scrObj == null) {
					return OSCUIMessages.CREATEDB_DLG_CREATE;
				} else if (scrObj instanceof WIARecommendedIndex) {
					return OSCUIMessages.CREATEDB_DLG_CREATE;
				} else if (scrObj instanceof WIAModifiedIndex) {
					return OSCUIMessages.WORKLOAD_IATAB_RECOMMENDATION_TABLE_ALTER_LABEL;
				} else if (scrObj instanceof WIADropExistingIndex) {
					return OSCUIMessages.WIA_TABLE_COL_DROP;
				} else {
					return OSCUIMessages.CREATEDB_DLG_CREATE;
				}
			}
			else if ("definedBy".equals(colProp)) {
				if (index.getType() == UIIndexType.RECOMMEND) {
					return OSCUIMessages.QIA_TAB_TITLE_INDEX_ADVISOR;
				} else {
					return index.getCreator();
				}
			}
			else if (mode.isWhatifInvoke() && "sizeInMB".equals(colProp) && UIIndexType.CUSOTMIZE == index.getType() && index.getSource() == null) {
				return OSCUIMessages.QIA_TAB_FEATURE_ESTIMATED_DESK_SAPCE_NOT_AVAILABLE;
			}
			else if ("ignore".equals(colProp) || "Disabled".equals(colProp)) {
				// In what-if result mode the value is a Boolean: the existing index's disabled
				// flag, or false for any other source. Other modes show the disable-status image.
				if (mode.isWhatifResult()) {
					if (scrObj != null && scrObj instanceof WIAExistingIndex) {
						return ((WIAExistingIndex) scrObj).isDisabled();
					} else {
						return false;
					}
				}
				else {
					return index.getDisableStatus().getImage();
				}
			}
			else if (colProp.equals("Keys")) {
				return index.getColsDesp();
			}
			// Any other property is read reflectively from the UIIndex. A null result retries the
			// parent provider with the source object at the same column index.
			Object ret = BeanUtils.getExpressValue(element, colProp);
			if (ret == null)
				ret = super.getColumnObject(scrObj, columnIndex);
			return ret;
		} else if (element instanceof UITable) {
			switch (columnIndex) {
			case 0:
				return ((UITable) element).getFullName();
			default:
				return " ";
			}
		} else if (element instanceof CommonIndex) {
			return super.getColumnObject(element, columnIndex);
		}
		return " ";
	}

	@Override
	public String getToolTipText(Object element) {
		if (element instanceof UIIndex) {
			UIIndex idx = (UIIndex) element;
			// Recommended indexes take the parent's tooltip for their source object; others get
			// one built from the UIIndex. Non-UIIndex elements get no tooltip.
			if (idx.getType() == UIIndexType.RECOMMEND) {
				return super.getToolTipText(((UIIndex) element).getSource());
			} else {
				return GUIUtil.buildTooltip(idx);
			}
		}
		return null;
	}

}
