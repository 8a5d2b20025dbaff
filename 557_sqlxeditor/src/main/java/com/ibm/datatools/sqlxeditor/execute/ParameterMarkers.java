package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * <p>
 * This class is responsible for bringing up the parameter marker page in the
 * wizard.
 * </p>
 * 
 *
 */
public class ParameterMarkers {

	/**
	 * Hold SQL Statements.
	 *
	 */
	String sqlStatement;
	
	/**
	 * Flag for the execution.
	 *
	 */
	boolean continueExecution;
	
	/**
	 * Vector of variables.
	 *
	 */
	Vector<SQLXVariable> variableVector;
	
	/**
	 * Vector of Values.
	 *
	 */
	Vector<SQLXVariable> valueMarkers = new Vector<SQLXVariable>();
	
	/**
	 * List of SQL Statements.
	 *
	 */
	List<String> stmtList;
	
	
	Vector<SQLXVariable> existingVars = new Vector<SQLXVariable>();
	
	
	DatabaseDefinition dbDef;

	public ParameterMarkers(List<String> stmtList) {
		this.stmtList = stmtList;
		// Execution goes ahead by default; only a cancelled dialog turns this off.
		continueExecution=true;
	}

	public boolean getContinueExecution() {
		return continueExecution;
	}
	
	public Vector<SQLXVariable> getParmMarkers() {
		return variableVector;
	}

	/**
	 * Set Database Definition.
	 * 
	 * @param dbDef
	 *            DatabaseDefinition
	 */
	public void setDatabaseDefinition(DatabaseDefinition dbDef) {
		this.dbDef = dbDef;
	}

	public void setParameters(List<SQLXVariable> variableList) {
		variableVector = new Vector<SQLXVariable>();
		if (variableList != null) {
			variableVector.addAll(variableList);
		}
	}
	
	public void showParameterDialog()
	{
		// The input page is not presented if all of the parameters have mode 4
		boolean showDialog=false;

		// variableVector must be set through setParameters first, or this throws a
		// NullPointerException.
		for (int i = 0; i < variableVector.size(); i++) {
			SQLXVariable thisVar = variableVector.get(i);
			if (thisVar.getMode() != 4) {
				showDialog=true;
				break;
			}
		}
		// When every parameter has mode 4 no dialog is shown and valueMarkers keeps its earlier
		// contents.
		if (showDialog)
		{
			ParameterWizard wizard = new ParameterWizard(variableVector, existingVars, dbDef );
			valueMarkers = new Vector<SQLXVariable>();
			final ParameterWizardDialog wizardDialog = new ParameterWizardDialog(
					Display.getCurrent().getActiveShell(), wizard);
			wizardDialog.setBlockOnOpen(true);
			wizardDialog.create();
			// Blocks until the dialog closes because setBlockOnOpen(true) was called.
			int result = wizardDialog.open();
			if (result == Window.OK) {
				continueExecution=true;
				// Holds the vector the page passed through performOk, which is the same
				// variableVector object.
				valueMarkers = wizard.getParameterMarkers();
			} else {
				continueExecution = false;
			}
			
		}
	}

	public void setExistingVariables(List<SQLXVariable> variableList) {
		if (variableList != null) {
			// Calls accumulate; existing variables are appended, never replaced.
			existingVars.addAll(variableList);
		}
	}

}
