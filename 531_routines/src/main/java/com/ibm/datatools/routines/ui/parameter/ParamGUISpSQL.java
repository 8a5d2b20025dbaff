/*
 * Backs the editable parameter table for an SQL stored procedure, with mode, SQL name and
 * qualified SQL type columns. Add and change both open a MapView dialog with the shared parameter
 * list, the selected row and this GUI, then refresh the table, the selection and the comment box
 * after the dialog returns; add passes a fresh parameter, change the selected one.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class ParamGUISpSQL extends AParameterGUI {

	public ParamGUISpSQL(Composite parent, int style, Object theObject, int theOS, String lang, int mode, RoutineParameterUtil paramUtil, ConnectionInfo connectionInfo) {
		super(parent, style, theObject, theOS, lang, mode, paramUtil, connectionInfo);
	}
	
	/**
	 * The new parameter is built from the database definition of the connectionInfo field, so that
	 * field must be set, and it is flagged as new. With no selection the row falls back from -1 to
	 * 0.
	 */
	protected void addButtonEvent() {
		DatabaseDefinition dbDefinition  = connectionInfo.getDatabaseDefinition();	
		RoutineParameter param = new RoutineParameter(dbDefinition);
		param.setNewParameter(true);
		selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow < 0){
		  selectionRow = 0;
		}
		// call MapView
		MapView mapDialog = new MapView(vParameter, param,
				selectionRow, paramGUI.getShell(), mode, theOS, theObject,
				lang, this);
		mapDialog.open();
		partTable.refresh();
		partTable.getTable().select( mapDialog.getActualRow() );
		txtComment.setText( param.getComment() );
	}


	/**
	 * Falls back to row 0 when nothing is selected, so vParameter must not be empty; the chosen
	 * parameter is flagged as existing before the dialog opens.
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
	 * Must agree with the three headings, the three weights and indices 0 to 2 of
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
	

}
