/*
 * Shows the parameters of a PL/SQL routine as a two-column table of name and qualified type, and
 * lets the user add or edit them through a MapView dialog. Both button handlers work on the shared
 * vParameter list and the current table selection. On OK they upper-case unquoted names, sync the
 * comment field and reselect the row the dialog reports. The type definition comes from
 * PLSQLUtility for the connection profile, and the heading of the type column depends on mode.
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

public class ParamGUIUdfPLSQLDB2 extends AParameterGUI {
	public ParamGUIUdfPLSQLDB2() {

		super();
	}
    
	/**
	 * Both non-default constructors pass every argument to AParameterGUI unchanged; they differ
	 * only in taking a ConnectionInfo or an IConnectionProfile.
	 */
	public ParamGUIUdfPLSQLDB2(Composite parent, int style, Object aObj, int os, String lang, int mode, RoutineParameterUtil spParams, ConnectionInfo connectionInfo) {
		super(parent, style, aObj, os, lang, mode, spParams, connectionInfo);
	}

    /**
     * Create a new instance.
     * 
     * @param parent The parent composite.
     * @param style The style bits.
     * @param aObj The object.
     * @param OS The OS.
     * @param language The language.
     * @param mode The mode.
     * @param spParams The routine parameters.
     * @param connectionProfile The connection profile.
     */
	public ParamGUIUdfPLSQLDB2(Composite parent, int style, Object aObj, int OS, 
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
		// typeDBDef, which addButtonEvent hands to each new RoutineParameter, is taken from
		// PLSQLUtility's PL/SQL definition for this profile.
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
		// The new parameter gets dbDef and typeDBDef, language "PL/SQL" and object type 7, the
		// same type changeButtonEvent sets on edited parameters.
		rSpP = new RoutineParameter(dbDef, typeDBDef, "PL/SQL", 7);
		rSpP.setNewParameter(true);

		selectionRow = partTable.getTable().getSelectionIndex();
		// SWT reports -1 when no row is selected, so the insert position falls back to row 0.
		if (selectionRow < 0)
			selectionRow = 0;

		// A known database version is passed to MapView in preference to theOS.
		if (dbversion != null)
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this);
		else
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);

		if (dialog.open() == Window.OK) {
			// Names not starting with a double quote are upper-cased, so myParam becomes MYPARAM,
			// while a quoted name keeps its case.
			if((rSpP.getSqlName() != null) && (rSpP.getSqlName().charAt(0) != '\"')) {
				rSpP.setSqlName(rSpP.getSqlName().toUpperCase());
			}
			// The dialog reports where the parameter ended up, so that row is selected instead of
			// selectionRow.
			partTable.getTable().select(dialog.getActualRow());
			txtComment.setText(rSpP.getComment());
			// Any OK counts as a change, since a parameter was added.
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

		// The same -1 fallback applies, so row 0 is edited when nothing is selected.
		selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow < 0)
			selectionRow = 0;

		// The list's own object is handed to the dialog, so the values read from rSpP afterwards
		// are the ones the list holds.
		rSpP = (RoutineParameter) vParameter.get(selectionRow);
		rSpP.setLanguage("PL/SQL");

		rSpP.setObjectType(7);	
		rSpP.setNewParameter(false);

		// A description of the parameter is saved before the dialog and compared afterwards to
		// decide whether the table must be refreshed.
		String strParamOrig = rSpP.describeParameter(isSP);
		if (dbversion != null)
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this);
		else
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);

		if (dialog.open() == Window.OK) {
			// A changed comment on its own marks the edit as a change and updates the text field.
			if (!txtComment.getText().equals(rSpP.getComment())) {
				txtComment.setText(rSpP.getComment());
				isChanged = true;
			}
			// Upper-casing runs before the new description is built, so the comparison sees the
			// name as it will be stored.
			if((rSpP.getSqlName() != null) && (rSpP.getSqlName().charAt(0) != '\"')) {
				rSpP.setSqlName(rSpP.getSqlName().toUpperCase());
			}
			String strParam = rSpP.describeParameter(isSP);
			// Only a differing description refreshes the table and moves the selection to the
			// dialog's row.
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
		// This count must agree with the two headings, the two weights and the two cases in
		// provideColumnText.
		return 2;
	}

	/**
	 * @return java.lang.String[]
	 */
	protected String[] getTableHeadings() {

		// Mode 0 labels the type column as the PL/SQL type; any other mode uses the data type
		// heading.
		return new String[] {PLSQLMessages.PARAMETER_TABLE_COLUMN_NAME, mode == 0 ? PLSQLMessages.PARAMETER_TABLE_COLUMN_TYPE_PLSQL : PLSQLMessages.PARAMETER_TABLE_COLUMN_TYPE_DATA};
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
		// Any column index other than 0 or 1 yields an empty cell.
		return "";
	}

	/**
	 * @return int[]
	 */
	protected int[] getTableColumnWeights() {
		// Equal weights give the name and type columns the same share of the width.
		return new int[] { 1, 1};
	}

	/**
	 * @param col int
	 * @return org.eclipse.swt.graphics.Image
	 */
	protected Image provideColumnImage(Object element, int col) {
		// No column shows an image.
		return null;
	}
}
