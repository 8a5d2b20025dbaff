/*
 * Wizard that hosts one ParameterMarkerPage, plus an AnnotationPage over the statement list when
 * built with the four-argument constructor. It holds the variable vector the marker page hands
 * over in performOk, and a flag set when the user finishes.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.wizard.Wizard;

public class ParameterWizard extends Wizard  {

	protected ParameterMarkerPage paramMarkerPage;
	protected Vector<SQLXVariable> parmValues;
	protected AnnotationPage annotationPage;
	protected boolean continueExecution = false;
    
    public ParameterWizard(Vector<SQLXVariable> parms, Vector<SQLXVariable> variables, DatabaseDefinition dbDef) {
      setDefaultPageImageDescriptor(SQLXEditorResources.getImageDescriptor("parametermarker_wiz"));
      setWindowTitle(SQLXEditorResources.getString("ParameterWizard.specify_host_variables"));
	  paramMarkerPage = new ParameterMarkerPage(parms, variables, dbDef);
	  addPage(paramMarkerPage);
	}
 
    public ParameterWizard(Vector<SQLXVariable> parms, Vector<SQLXVariable> variables, DatabaseDefinition dbDef, List<String> stmtList) {
      setDefaultPageImageDescriptor(SQLXEditorResources.getImageDescriptor("parametermarker_wiz"));
      setWindowTitle(SQLXEditorResources.getString("ParameterWizard.specify_host_variables"));
	  paramMarkerPage = new ParameterMarkerPage(parms, variables, dbDef);
	  addPage(paramMarkerPage);
	  annotationPage = new AnnotationPage();
	  annotationPage.init(stmtList);
	  addPage(annotationPage);
	  // The annotation page's title replaces the title set above.
	  setWindowTitle(annotationPage.getWindowTitle());
	}
    
   
	public void setValueMarkers(Vector<SQLXVariable> v) {
		parmValues = v;
	}
	
	public Vector<SQLXVariable> getParameterMarkers() {
		return parmValues;
	}

	/**
	 * Finishing only sets the flag; values reach parmValues through setValueMarkers from the
	 * marker page.
	 */
	public boolean performFinish() {
		continueExecution = true;
		return true;
	}
	
	/**
	 * Null when the three-argument constructor was used.
	 */
	public AnnotationPage getAnnotationPage() {
	  return annotationPage;
	}
	
	public boolean getContinueExecution() {
	  return continueExecution;
	}
}
