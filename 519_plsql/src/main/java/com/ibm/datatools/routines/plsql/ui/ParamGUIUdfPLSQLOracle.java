/*
 * Lists a PL/SQL routine's parameters in a two-column table of name and qualified type, and adds
 * or edits them through a MapView dialog. The add and change handlers take the selected row of the
 * shared vParameter list, open the dialog, and on OK upper-case unquoted names, update the comment
 * field and select the row the dialog returns. Types come from the PL/SQL database definition that
 * PLSQLUtility gives for the connection profile. The type column always carries the PL/SQL type
 * heading.
 */
package com.ibm.datatools.routines.plsql.ui;

import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.plsql.PLSQLMessages;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.MapView;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class ParamGUIUdfPLSQLOracle extends AParameterGUI {
	public ParamGUIUdfPLSQLOracle() {

		super();
	}
    
	/**
	 * This constructor and the next forward all arguments to AParameterGUI; one takes a
	 * ConnectionInfo, the other an IConnectionProfile.
	 */
	public ParamGUIUdfPLSQLOracle(Composite parent, int style, Object aObj, int os, String lang, int mode, RoutineParameterUtil spParams, ConnectionInfo connectionInfo) {
		super(parent, style, aObj, os, lang, mode, spParams, connectionInfo);
	}

    public ParamGUIUdfPLSQLOracle(Composite parent, int style, Object aObj, int OS, 
	                           String language, int mode, 
	                           RoutineParameterUtil spParams,
	                           IConnectionProfile connectionProfile) {
	    super(parent, style, aObj, OS, language, mode, spParams, connectionProfile);
	}

	/**
	 * Method initDatabaseDefinition.
	 * @param connectionProfile The connection profile. 
	 */
	protected void initDatabaseDefinition(IConnectionProfile connectionProfile) {
		// Sets the inherited typeDBDef, which every new parameter in addButtonEvent is built with.
		typeDBDef = PLSQLUtility.getPLSQLDatabaseDefinition(connectionProfile);
	}

	/**
	 * Opens the dialog for a new parameter.
	 * @return boolean - true if changed. 
     * @see com.ibm.datatools.routines.ui.parameter.MapView#open()
	 */
	protected boolean addButtonEvent() {
		boolean isChanged = false;
		MapView dialog;
		RoutineParameter rSpP;
		// Only typeDBDef is given here, with language "PL/SQL" and object type 7, matching what
		// changeButtonEvent stamps on edited parameters.
		rSpP = new RoutineParameter(typeDBDef, "PL/SQL", 7);
		rSpP.setNewParameter(true);

		selectionRow = partTable.getTable().getSelectionIndex();
		// With no selection SWT returns -1, so the new parameter is placed relative to row 0.
		if (selectionRow < 0)
			selectionRow = 0;

		// A non-null database version is preferred over theOS when building the dialog.
		if (dbversion != null)
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this);
		else
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);

		if (dialog.open() == Window.OK) {
			// Unquoted names are stored in upper case, for example total becomes TOTAL; a name
			// starting with a double quote is left as typed.
			if((rSpP.getSqlName() != null) && (rSpP.getSqlName().charAt(0) != '\"')) {
				rSpP.setSqlName(rSpP.getSqlName().toUpperCase());
			}
			// The row chosen by the dialog is selected, because the parameter may not sit at
			// selectionRow.
			partTable.getTable().select(dialog.getActualRow());
			txtComment.setText(rSpP.getComment());
			// Accepting the add dialog always reports a change.
			isChanged = true;
		}
		return isChanged;
	}
	
	/**
	 * Opens the dialog for the selected parameter.
     * @return boolean - <tt>true</tt> if changed.
     * @see com.ibm.datatools.routines.ui.parameter.MapView#open()
     */
	protected boolean changeButtonEvent() {
		boolean isChanged = false;
		MapView dialog;
		RoutineParameter rSpP;

		selectionRow = partTable.getTable().getSelectionIndex();
		// With nothing selected, the first parameter is the one edited.
		if (selectionRow < 0)
			selectionRow = 0;

		// The parameter object from the list is given to the dialog, so the values read from rSpP
		// afterwards are the list's own values.
		rSpP = (RoutineParameter) vParameter.get(selectionRow);
		rSpP.setLanguage("PL/SQL");

		rSpP.setObjectType(7);	
		rSpP.setNewParameter(false);

		// The description taken before the dialog is compared with the one taken after it to
		// detect edits.
		String strParamOrig = rSpP.describeParameter(isSP);
		if (dbversion != null)
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this);
		else
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);

		if (dialog.open() == Window.OK) {
			// A new comment counts as a change even if the description stays the same.
			if (!txtComment.getText().equals(rSpP.getComment())) {
				txtComment.setText(rSpP.getComment());
				isChanged = true;
			}
			// Names are normalized before the second description, so both comparisons see the
			// stored form.
			if((rSpP.getSqlName() != null) && (rSpP.getSqlName().charAt(0) != '\"')) {
				rSpP.setSqlName(rSpP.getSqlName().toUpperCase());
			}
			String strParam = rSpP.describeParameter(isSP);
			// Only a changed description refreshes the table and reselects the row from the
			// dialog.
			if (!strParam.equals(strParamOrig)) {
				partTable.refresh();
				isChanged = true;

				partTable.getTable().select(dialog.getActualRow());
			}
		}
        
		return isChanged;
	}
	
	/**
	 * @return int
	 */
	protected int getTableColumnCount() {
		// This count must match the two headings, the two weights and the columns handled in
		// provideColumnText.
		return 2;
	}

	/**
	 * @return java.lang.String[]
	 */
	protected String[] getTableHeadings() {
		// Unlike the DB2 variant, the type heading does not depend on mode.
		return new String[] {PLSQLMessages.PARAMETER_TABLE_COLUMN_NAME, 
                             PLSQLMessages.PARAMETER_TABLE_COLUMN_TYPE_PLSQL};
	}

	/**
	 * @param col int
	 * @return java.lang.String
	 */
	protected String provideColumnText(Object element, int col) {
		RoutineParameter param = (RoutineParameter) element;
		if (col==0)
			return param.getSqlName();
		else if (col==1)
			return getQualifiedSQLTypeName(param);
		// Column indexes beyond 1 render as empty text.
		return "";
	}

	/**
	 * @return int[]
	 */
	protected int[] getTableColumnWeights() {
		// The name and type columns share the width equally.
		return new int[] { 1, 1};
	}

	/**
	 * @param col int
	 * @return org.eclipse.swt.graphics.Image
	 */
	protected Image provideColumnImage(Object element, int col) {
		// No images are shown in any column.
		return null;
	}
}
