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
 * Parameter table for a PL/SQL stored procedure on Oracle. It shows mode, name and type, and the
 * type heading is always the PL/SQL one.
 */
public class ParamGUISpPLSQLOracle extends AParameterGUI {
	public ParamGUISpPLSQLOracle() {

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
	public ParamGUISpPLSQLOracle(Composite parent, int style, Object aObj, int os, String lang, int mode, RoutineParameterUtil spParams, ConnectionInfo connectionInfo) {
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
	public ParamGUISpPLSQLOracle(Composite parent, int style, Object aObj, int OS, 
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
		// No dbDef is passed here. Only the type definition is given, with object type 5 for
		// procedures.
		rSpP = new RoutineParameter(typeDBDef, "PL/SQL", 5);
		rSpP.setNewParameter(true);

		// A missing selection (-1) becomes 0, so MapView always receives a valid index.
		selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow < 0)
			selectionRow = 0;

		// The database version, when present, takes precedence over the OS code.
		if (dbversion != null)
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this);
		else
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);

		if (dialog.open() == Window.OK) {
			// Unquoted names are upper-cased, so "p1" becomes "P1". Names starting with a double
			// quote keep their case. An empty name would throw at charAt(0).
			if((rSpP.getSqlName() != null) && (rSpP.getSqlName().charAt(0) != '\"')) {
				rSpP.setSqlName(rSpP.getSqlName().toUpperCase());
			}
			// The row the dialog reports is selected, since it may differ from selectionRow.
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

		// If nothing is selected, the first parameter is edited. This requires vParameter to be
		// non-empty.
		selectionRow = partTable.getTable().getSelectionIndex();
		if (selectionRow < 0)
			selectionRow = 0;

		rSpP = (RoutineParameter) vParameter.get(selectionRow);
		rSpP.setLanguage("PL/SQL");
		rSpP.setObjectType(5);	
		rSpP.setNewParameter(false);

		// The description is captured before the dialog changes rSpP in place. It is compared
		// afterward to decide whether to refresh.
		String strParamOrig = rSpP.describeParameter(isSP);

		if (dbversion != null)
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, dbversion, theObject, lang, this);
		else
			dialog = new MapView(vParameter, rSpP, selectionRow, paramGUI.getShell(), mode, theOS, theObject, lang, this);

		if (dialog.open() == Window.OK) {
			// The comment is kept in sync separately, because it is not shown in any table column.
			if (!txtComment.getText().equals(rSpP.getComment())) {
				txtComment.setText(rSpP.getComment());
				isChanged = true;
			}
			// The name is normalised before the comparison, so upper-casing alone is reported as a
			// change.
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
		return new String[] {PLSQLMessages.PARAMETER_TABLE_COLUMN_MODE, 
                             PLSQLMessages.PARAMETER_TABLE_COLUMN_NAME,
                             PLSQLMessages.PARAMETER_TABLE_COLUMN_TYPE_PLSQL};
	}

	/**
	 * @param col int
	 * @return java.lang.String
	 */
	protected String provideColumnText(Object element, int col) {
		// Column index 0 is mode, 1 is name, 2 is type. Anything else renders as empty.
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
