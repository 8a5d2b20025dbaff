/*
 * Backs the parameter table of the Java user-defined function wizard, showing SQL name, Java type
 * and qualified SQL type for each RoutineParameter. Add and change open a MapView dialog with the
 * shared list, the selected row and this GUI, then refresh the table, move the selection to the
 * row the dialog reports and copy the parameter's comment into the comment box.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class ParamGUIUdfWizardJava extends AParameterGUI {

	public ParamGUIUdfWizardJava(Composite parent, int style, Object theObject, int theOS, String lang, int mode, RoutineParameterUtil paramUtil, ConnectionInfo connectionInfo) {
		super(parent, style, theObject, theOS, lang, mode, paramUtil,connectionInfo);
	}

	/**
	 * Unlike the other add paths, the database definition comes from the connection info that
	 * DatabaseResolver finds for theObject, so theObject must be a DB2Routine or the cast fails.
	 * The new parameter is flagged as new, and with no selection the row falls back from -1 to 0.
	 */
	protected void addButtonEvent() {
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo((DB2Routine) theObject);
		DatabaseDefinition dbDefinition  = conInfo.getDatabaseDefinition();	
		RoutineParameter param = new RoutineParameter(dbDefinition);
		param.setNewParameter(true);
		selectionRow = partTable.getTable().getSelectionIndex(); // get the selected row in the Table
		if (selectionRow < 0){
		  selectionRow = 0;
		}
		// call MapView
		MapView mapDialog = new MapView(vParameter,param,selectionRow,paramGUI.getShell(), mode, theOS, theObject, lang, this);
		mapDialog.open();
		partTable.refresh();
		partTable.getTable().select( mapDialog.getActualRow() );
		// set the comment
		txtComment.setText( param.getComment() );
	}

	/**
	 * Falls back to row 0 when nothing is selected, so vParameter must hold at least one
	 * parameter; the parameter is flagged as existing before the dialog opens.
	 */
	protected void changeButtonEvent() {
		selectionRow = partTable.getTable().getSelectionIndex();	
		if (selectionRow < 0)
			selectionRow = 0;
		
		RoutineParameter param = (RoutineParameter) vParameter.get(selectionRow);
		param.setNewParameter(false);
		   
		// call MapView
		MapView mapDialog = new MapView(vParameter, param,selectionRow,paramGUI.getShell(),mode,theOS,theObject,lang, this);
		mapDialog.open();

		// set the comment
		txtComment.setText(param.getComment());

		// set the changed param at the partTable
     	partTable.refresh();
		// set selection to the dialog's actual row
		partTable.getTable().select(mapDialog.getActualRow());
	}
	
	/**
	 * Must match the three headings, the three weights and indices 0 to 2 of provideColumnText.
	 */
	protected int getTableColumnCount() {
		return 3;
	}

	protected String[] getTableHeadings() {
		return new String[] {
				RoutinesMessages.MQ_COLUMN_PAGE_HEADING_COLUMN,
				RoutinesMessages.SP_CREATE_PARAMETERS_JAVATYPE,
				RoutinesMessages.MQ_COLUMN_PAGE_HEADING_DATA_TYPE
			 };
	}

	protected int[] getTableColumnWeights() {
		return new int[] { 1, 1, 1 };
	}

	protected String provideColumnText(Object element, int columnIndex) {
		RoutineParameter parm = (RoutineParameter) element;

		if (columnIndex == 0) {
			return parm.getSqlName();
		} else if (columnIndex == 1) {
			return parm.getJavaTypeName();
		} else if (columnIndex == 2){
			return parm.getQualifiedSQLTypeName();
		} else {
		  return "";
		}
	}

	protected Image provideColumnImage(Object element, int columnIndex) {
		return null;
	}
}
