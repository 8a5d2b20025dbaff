/*
 * Backs the parameter table shown in the properties of a Java stored procedure, with five columns
 * per RoutineParameter: mode, Java name, SQL name, Java type and qualified SQL type. Adding does
 * nothing, while changing opens a MapView dialog on the selected parameter and then refreshes the
 * table and comment box from the result.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class ParamGUISpPropJava extends AParameterGUI {

	public ParamGUISpPropJava(Composite parent, int style, Object theObject, int theOS, String lang, int mode, RoutineParameterUtil paramUtil, ConnectionInfo connectionInfo) {
		super(parent, style, theObject, theOS, lang, mode, paramUtil, connectionInfo);
	}
	
	protected void addButtonEvent() {
		// not present in the properties GUI on stored procedures.
	}

	/**
	 * With no row selected the index is -1 and falls back to row 0, so vParameter must hold at
	 * least one parameter. The comment box, table and selection are updated only after open
	 * returns, and the selection moves to the row the dialog reports rather than to selectionRow.
	 */
	protected void changeButtonEvent() {
		selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow < 0)
			selectionRow = 0;
		RoutineParameter param = (RoutineParameter) vParameter
				.get(selectionRow);
		param.setNewParameter(false);
		// call MapView
		MapView mapDialog = new MapView(vParameter, param,
				selectionRow, paramGUI.getShell(), mode, theOS, theObject,
				lang, this);
		mapDialog.open();
		// set the comment
		txtComment.setText(param.getComment());
		// set the changed param at the partTable
     	partTable.refresh();
		// set selection to the dialog's actual row
		partTable.getTable().select(mapDialog.getActualRow());
	}

	/**
	 * Must equal the lengths of the heading and weight arrays and cover indices 0 to 4 of
	 * provideColumnText.
	 */
	protected int getTableColumnCount() {
		return 5;
	}

	protected String[] getTableHeadings() {
		return new String[] {
				RoutinesMessages.SP_CREATE_SUMMARY_COLUMN_PARAMETERMODE,
				RoutinesMessages.SP_CREATE_PARAMETERS_JAVANAME,
				RoutinesMessages.SP_CREATE_PARAMETERS_SQLNAME,
				RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE,
				RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE};
	}

	protected int[] getTableColumnWeights() {
		return new int[] { 1, 2, 2, 2, 2 };
	}

	public int[] getButtonOrder(){
	    // only the button at index 1 is shown for the SP properties.
	    int[] newOrder = { 1 };
	    return newOrder;
	}

	/**
	 * Any index past 4 yields an empty string.
	 */
	protected String provideColumnText(Object element, int columnIndex) {
		RoutineParameter parm = (RoutineParameter) element;

		if (columnIndex == 0) {
			return parm.getModeText();
		} else if (columnIndex == 1) {
			return parm.getJavaName();
		} else if (columnIndex == 2) {
			return parm.getSqlName();
		} else if (columnIndex == 3) {
			return parm.getJavaTypeName();
		} else if (columnIndex == 4) {
			return parm.getQualifiedSQLTypeName();
		} else {
		  return "";
		}
	}

	protected Image provideColumnImage(Object element, int columnIndex) {
		return null;
	}
	

}
