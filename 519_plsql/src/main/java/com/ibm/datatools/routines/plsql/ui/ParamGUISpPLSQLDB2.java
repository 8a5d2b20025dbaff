package com.ibm.datatools.routines.plsql.ui;

import com.ibm.datatools.plsql.core.util.PLSQLUtility;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.plsql.PLSQLMessages;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.MapView;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * Parameter table for a PL/SQL stored procedure. It shows three columns: mode, name and type.
 */
public class ParamGUISpPLSQLDB2 extends AParameterGUI {
	public ParamGUISpPLSQLDB2() {

		super();
	}
	
	/**
	 * @param parent org.eclipse.swt.widgets.Composite
	 * @param style int
	 * @param aObj java.lang.Object
	 * @param os int
	 * @param lang java.lang.String
	 * @param mode int
	 * @param spParams The routine parameters.
	 * @param connectionInfo The connection info.
	 */
	public ParamGUISpPLSQLDB2(Composite parent, int style, Object aObj, int os, String lang, int mode, RoutineParameterUtil spParams, ConnectionInfo connectionInfo) {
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
	public ParamGUISpPLSQLDB2(Composite parent, int style, Object aObj, int OS, 
	                           String language, int mode, 
	                           RoutineParameterUtil spParams,
	                           IConnectionProfile connectionProfile) {
	    super(parent, style, aObj, OS, language, mode, spParams, connectionProfile);
	}

    /* (non-Javadoc)
     * @see com.ibm.datatools.routines.ui.parameter.AParameterGUI#getDatabaseDefinitionForTypes(org.eclipse.datatools.connectivity.IConnectionProfile)
     */
    protected DatabaseDefinition getDatabaseDefinitionForTypes(
                                     IConnectionProfile connectionProfile) {
        // Types offered for parameters come from the PL/SQL database definition for this profile,
        // not from the connection's own definition.
        return PLSQLUtility.getPLSQLDatabaseDefinition(connectionProfile);
    }

	/**
	 * Opens the dialog for a new parameter.
	 * @return boolean - true if changed.
	 */
	protected boolean addButtonEvent() {
		boolean isChanged = false;
		MapView dialog;
		RoutineParameter rSpP;
		// Object type 5 is the one used by both stored-procedure editors. The
		// user-defined-function editors use 7 instead.
		rSpP = new RoutineParameter(dbDef, typeDBDef, "PL/SQL", 5);
		rSpP.setNewParameter(true);

		// With no row selected, getSelectionIndex returns -1. Clamping to 0 gives MapView a valid
		// position even when the table is empty.
		selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow < 0)
			selectionRow = 0;

		// MapView is given the database version when one is known, and the OS code only as a
		// fallback.
		if (dbversion != null)
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this);
		else
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);

		if (dialog.open() == Window.OK) {
			// A name not starting with a double quote is an ordinary identifier and is stored in
			// upper case, so "id" becomes "ID". Quoted names keep their case. An empty name would
			// throw here at charAt(0).
			if((rSpP.getSqlName() != null) && (rSpP.getSqlName().charAt(0) != '\"')) {
				rSpP.setSqlName(rSpP.getSqlName().toUpperCase());
			}
			// The dialog may have put the parameter at a row other than selectionRow, so the row
			// it reports is the one selected.
			partTable.getTable().select(dialog.getActualRow());
			txtComment.setText(rSpP.getComment());
			isChanged = true;
		}
		return isChanged;
	}
	
	/**
	 * Opens the dialog for the selected parameter.
	 * @return boolean - true if changed.
	 */
	protected boolean changeButtonEvent() {
		boolean isChanged = false;
		MapView dialog;
		RoutineParameter rSpP;

		// Unlike add, this reads vParameter.get(0) when nothing is selected. It therefore needs at
		// least one parameter in the list.
		selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow < 0)
			selectionRow = 0;

		rSpP = (RoutineParameter) vParameter.get(selectionRow);
		// Language and object type are reset on the existing parameter before editing, so the
		// dialog treats it as a PL/SQL procedure parameter.
		rSpP.setLanguage("PL/SQL");
		rSpP.setObjectType(5);	
		rSpP.setNewParameter(false);

		// This snapshot is taken before the dialog edits rSpP in place, and it is the only way to
		// detect a change afterward.
		String strParamOrig = rSpP.describeParameter(isSP);
		if (dbversion != null)
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this);
		else
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);

		if (dialog.open() == Window.OK) {
			// A comment change alone counts as a change but does not refresh the table, because
			// the comment is not one of its columns.
			if (!txtComment.getText().equals(rSpP.getComment())) {
				txtComment.setText(rSpP.getComment());
				isChanged = true;
			}
			// Upper-casing happens before the second describeParameter call, so a case-only rename
			// of an unquoted name compares as a change.
			if((rSpP.getSqlName() != null) && (rSpP.getSqlName().charAt(0) != '\"')) {
				rSpP.setSqlName(rSpP.getSqlName().toUpperCase());
			}
			String strParam = rSpP.describeParameter(isSP);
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
		return 3;
	}

	/**
	 * @return java.lang.String[]
	 */
	protected String[] getTableHeadings() {

		// In mode 0 the type column carries the PL/SQL type heading. In every other mode it
		// carries the data type heading.
		return new String[] {PLSQLMessages.PARAMETER_TABLE_COLUMN_MODE, PLSQLMessages.PARAMETER_TABLE_COLUMN_NAME, mode == 0 ? PLSQLMessages.PARAMETER_TABLE_COLUMN_TYPE_PLSQL : PLSQLMessages.PARAMETER_TABLE_COLUMN_TYPE_DATA};
	}

	/**
	 * @param col int
	 * @return java.lang.String
	 */
	protected String provideColumnText(Object element, int col) {
		// Columns follow getTableHeadings: 0 is mode, 1 is name, 2 is type. Any other index gives
		// an empty string.
		RoutineParameter param = (RoutineParameter) element;
		if (col==0)
			return param.getModeText();
		else if (col==1)
			return param.getSqlName();
		else if (col==2)
			return getQualifiedSQLTypeName(param);
		return "";
	}

	/**
	 * @return int[]
	 */
	protected int[] getTableColumnWeights() {
		// The name and type columns each get twice the width share of the mode column.
		return new int[] {1, 2, 2};
	}

	/**
	 * @param col int
	 * @return org.eclipse.swt.graphics.Image
	 */
	protected Image provideColumnImage(Object element, int col) {
		return null;
	}

}
