package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * Editable parameter table for creating an SQL user-defined function, with columns for name and
 * SQL type only.
 */
public class ParamGUIUdfSQL extends AParameterGUI {

	public ParamGUIUdfSQL(Composite parent, int style, Object theObject, int theOS, String lang, int mode, RoutineParameterUtil paramUtil, ConnectionInfo connectionInfo) {
		super(parent, style, theObject, theOS, lang, mode, paramUtil, connectionInfo);
	}

	protected void addButtonEvent() {
		// The new parameter is built from the database definition of this panel's connection.
		DatabaseDefinition dbDefinition  = getConnectionInfo().getDatabaseDefinition();	
		RoutineParameter param = new RoutineParameter(dbDefinition);
		param.setNewParameter(true);
		// With no selection the dialog is given row 0 as its position.
		selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow < 0){
		  selectionRow = 0;
		}
		// call MapView
		MapView mapDialog = new MapView(vParameter, param, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);
		// The table is refreshed before the selection moves to getActualRow(), so that the
		// selected row is one the table already shows.
		mapDialog.open();
		// set the changed param at the partTable
		partTable.refresh();
		// set selection to the dialog's actual row
		partTable.getTable().select( mapDialog.getActualRow() );
		// put the comment in the comment text box
		txtComment.setText( param.getComment() );
	}

	/**
	 * With no selection the first parameter is edited. This expects vParameter to hold at least
	 * one entry.
	 */
	protected void changeButtonEvent() {
		//	set selectionRow;
		selectionRow = partTable.getTable().getSelectionIndex();
		// check if any row is selected
		if (selectionRow < 0) {
			selectionRow = 0;
		}
		// get selected parameter
		RoutineParameter param = (RoutineParameter) vParameter
				.get(selectionRow);
		// Flagged as existing, unlike addButtonEvent(), which passes true.
		param.setNewParameter(false);

		// call MapView
		MapView mapDialog = new MapView(vParameter, param, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);
		// The comment box is updated from the edited parameter only after the dialog closes.
		mapDialog.open();

		// set the comment
		txtComment.setText(param.getComment());

		// set the changed param at the partTable
     	partTable.refresh();
		// set selection to the dialog's actual row
		partTable.getTable().select( mapDialog.getActualRow() );
	}
	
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

	protected Image provideColumnImage(Object element, int columnIndex) {
		return null;
	}
}
