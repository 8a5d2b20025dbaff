/*
 * Backs a read-only two-column parameter table for an SQL user-defined function's properties,
 * showing each RoutineParameter's SQL name and qualified SQL type. No add or change handling is
 * defined here, and setButtonState hides the buttons at indices 0 through 4.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class ParamGUIUdfPropSQL extends AParameterGUI {

	public ParamGUIUdfPropSQL(Composite parent, int style, Object theObject, int theOS, String lang, int mode, RoutineParameterUtil paramUtil, ConnectionInfo connectionInfo) {
		super(parent, style, theObject, theOS, lang, mode, paramUtil,connectionInfo);
	}
	
	/**
	 * Must match the two headings, the two equal weights and indices 0 and 1 of provideColumnText.
	 */
	protected int getTableColumnCount() {
		return 2;
	}

	protected String[] getTableHeadings() {
		return new String[] {
			    RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
			    RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE};
	}

	protected int[] getTableColumnWeights() {
		return new int[] { 1, 1 };
	}

	/**
	 * Any index other than 0 or 1 yields an empty string.
	 */
	protected String provideColumnText(Object element, int columnIndex) {
		RoutineParameter parm = (RoutineParameter) element;

		if (columnIndex == 0) {
			return parm.getSqlName();
		} else if (columnIndex == 1) {
			return parm.getQualifiedSQLTypeName();
		} else {
		  return "";
		}
	}

	/**
	 * No column shows an icon.
	 */
	protected Image provideColumnImage(Object element, int columnIndex) {
		return null;
	}

	// hide all buttons
	protected void setButtonState() {
		// Each button lookup is null-checked, so a missing index is skipped rather than failing.
		Button btn = getButton(0);
		if (btn!=null) {
			btn.setVisible(false);
		}
		
		btn = getButton(1);
		if (btn!=null) {
			btn.setVisible(false);
		}
		
		btn = getButton(2);
		if ( btn != null) {
			btn.setVisible(false);
		}
		
		btn = getButton(3);
		if ( btn != null) {
			btn.setVisible(false);
		}
		
		btn = getButton(4);
		if ( btn != null) {
			btn.setVisible(false);
		}
	}



}
