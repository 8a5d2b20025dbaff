/*
 * Decides whether host variable values must be asked for and, if so, runs a blocking
 * ParameterWizard dialog, recording whether the user confirmed and which vector came back. Callers
 * set the variables, earlier variables, database definition and annotation flag first, then call
 * showParameterDialog and read getContinueExecution or the wizard.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import com.ibm.datatools.sqlxeditor.execute.ParameterWizardDialog;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * Assists the user in specifying values for any parameter
 * markers that may exist in the sql statements to be executed.
 */

public class ParameterMarkers  {

	protected String sqlStatement;
	protected boolean continueExecution;
    protected Vector<SQLXVariable> variableVector;//This is the list used for this initial round.
	protected Vector<SQLXVariable> valueMarkers = new Vector<>();//These are the variables the user typed in
	protected List<String> stmtList;
	protected Vector<SQLXVariable> existingVars = new Vector<>();//These are the variables the user used last
	protected DatabaseDefinition dbDef;
	protected boolean showAnnotationPage = false;
	protected ParameterWizard wizard = null;



	/**
	 * Execution continues by default; only a cancelled dialog turns it off.
	 */
	public ParameterMarkers(List<String> stmtList) {
		  this.stmtList = stmtList;
		  continueExecution = true;
		}

	public boolean getContinueExecution() {
		return continueExecution;
	}
 
	public Vector<SQLXVariable> getParmMarkers() {
		return variableVector;
	}
	//The definition must be set before calling the dialog.
	public void setDatabaseDefinition(DatabaseDefinition dbDef) {
		this.dbDef = dbDef;
	}
 
	public void setParameters(List<SQLXVariable> variableList) {
	    variableVector = new Vector<>();
	    if(variableList != null ) {
	      variableVector.addAll(variableList);
	    }
	  }
	
	/**
	 * setParameters must run first, since variableVector is only created there.
	 */
	public void showParameterDialog() {
		boolean showDialog = false;
		for (int i = 0; i < variableVector.size(); i++ ) {
		  SQLXVariable thisVar = variableVector.get(i); 
		  // Mode 4 variables need no value; if all are mode 4, or the list is empty, no dialog
		  // opens and earlier results stay as they were.
		  if (thisVar.getMode() != 4) {
		    showDialog = true;
		    break;
		  }
		}
		
		if(showDialog) {
		  if( !showAnnotationPage )
		    wizard = new ParameterWizard(variableVector, existingVars, dbDef);
		  else
		    wizard = new ParameterWizard(variableVector, existingVars, dbDef, stmtList);
		  // Results from an earlier run are dropped before the dialog opens.
		  valueMarkers = new Vector<>();
		  ParameterWizardDialog wizardDialog = new ParameterWizardDialog(Display.getCurrent().getActiveShell(), wizard);
		  wizardDialog.setBlockOnOpen(true);
		  wizardDialog.create();
		  // open blocks until the dialog closes; on OK valueMarkers takes whatever vector the page
		  // last handed the wizard.
		  int result = wizardDialog.open();
		  if(result == Window.OK) {
		    continueExecution = true;
		    valueMarkers = wizard.getParameterMarkers();
		  }
		  else
		    continueExecution = false;
		}
	}
 
	/**
	 * Appends, so repeated calls accumulate entries, duplicates included.
	 */
	public void setExistingVariables(List<SQLXVariable> variableList) {
	    if(variableList != null ) {
	      existingVars.addAll(variableList);
	    }
	  }
	  
	  public void setShowAnnotationPage(boolean showAnnotationPage) {
	    this.showAnnotationPage = showAnnotationPage;
	  }
	  
	  public AnnotationPage getAnnotationPage() {
	    // Null until a wizard has been created, or when it was built without an annotation page.
	    if( wizard != null )
	      return wizard.getAnnotationPage();
	    return null;
	  }
	  
	  public ParameterWizard getParameterWizard() {
	    return wizard;
	  }
}
