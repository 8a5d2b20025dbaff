/*
 * Backs a read-only parameter table for an SQL stored procedure's properties, showing mode, SQL
 * name and qualified SQL type for each RoutineParameter. Both the add and change actions do
 * nothing, and setButtonState hides the buttons at indices 0 through 4.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class ParamGUISpPropSQL extends AParameterGUI {

	public ParamGUISpPropSQL(Composite parent, int style, Object theObject, int theOS, String lang, int mode, RoutineParameterUtil paramUtil, ConnectionInfo connectionInfo) {
		super(parent, style, theObject, theOS, lang, mode, paramUtil, connectionInfo);
	}
	
	protected void addButtonEvent() {
		// not present in the properties GUI on stored procedures.
	}

	/**
	 * Left empty, so a change request makes no edit; setButtonState hides the buttons as well.
	 */
	protected void changeButtonEvent() {

	}

	/**
	 * Kept in step with the three headings, the three weights and indices 0 to 2 of
	 * provideColumnText.
	 */
	protected int getTableColumnCount() {
		return 3;
	}

	protected String[] getTableHeadings() {
		return new String[] {
				RoutinesMessages.SP_CREATE_SUMMARY_COLUMN_PARAMETERMODE,
			    RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
			    RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE};
	}

	protected int[] getTableColumnWeights() {
		return new int[] { 1, 2, 2 };
	}

	/**
	 * Column index follows heading order, and an index past 2 gives an empty string.
	 */
	protected String provideColumnText(Object element, int columnIndex) {
		RoutineParameter parm = (RoutineParameter) element;

		if (columnIndex == 0) {
			return parm.getModeText();
		} else if (columnIndex == 1) {
			return parm.getSqlName();
		} else if (columnIndex == 2) {
			return parm.getQualifiedSQLTypeName();
		} else {
		  return "";
		}
	}

	protected Image provideColumnImage(Object element, int columnIndex) {
		return null;
	}
	
	// hide all buttons
	protected void setButtonState() {
		// Each lookup is null-checked, so an index with no button is skipped instead of failing.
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
