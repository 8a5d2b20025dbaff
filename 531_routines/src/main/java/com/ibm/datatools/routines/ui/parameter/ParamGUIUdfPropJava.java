/*
 * Backs a read-only parameter table for a Java user-defined function's properties, listing each
 * RoutineParameter's Java name, SQL name, Java type and qualified SQL type with no mode column.
 * The add and change actions do nothing, and setButtonState hides the buttons at indices 0 through
 * 4.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class ParamGUIUdfPropJava extends AParameterGUI {

	public ParamGUIUdfPropJava(Composite parent, int style, Object theObject, int theOS, String lang, int mode, RoutineParameterUtil paramUtil, ConnectionInfo connectionInfo) {
		super(parent, style, theObject, theOS, lang, mode, paramUtil, connectionInfo);
	}
	
	protected void addButtonEvent() {
		// not present in the properties GUI on user-defined functions.
	}

	protected void changeButtonEvent() {

	}

	/**
	 * Must match the four headings, the four weights and indices 0 to 3 of provideColumnText.
	 */
	protected int getTableColumnCount() {
		return 4;
	}

	protected String[] getTableHeadings() {
		return new String[] {
				RoutinesMessages.SP_CREATE_PARAMETERS_JAVANAME,
				RoutinesMessages.SP_CREATE_PARAMETERS_SQLNAME,
				RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE,
				RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE };
	}

	/**
	 * All four columns share equal weight.
	 */
	protected int[] getTableColumnWeights() {
		return new int[] { 1, 1, 1, 1 };
	}

	/**
	 * Index 0 is the Java name here, not the mode as in the stored-procedure tables, and any index
	 * past 3 gives an empty string.
	 */
	protected String provideColumnText(Object element, int columnIndex) {
		RoutineParameter parm = (RoutineParameter) element;

		if (columnIndex == 0) {
			return parm.getJavaName();
		} else if (columnIndex == 1) {
			return parm.getSqlName();
		} else if (columnIndex == 2) {
			return parm.getJavaTypeName();
		} else if (columnIndex == 3){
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
		// Each lookup is null-checked, so an index without a button is skipped.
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
