package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.wizard.Wizard;

/**
 * 
 * <p>This class is responsible for bringing up Parameter Wizard Dialog which has parameter marker page. This looks
 *  similar to the JDBC table.</p>
 * 
 *
 */
public class ParameterWizard extends Wizard {

	/**
	 * Input page for the wizard.
	 *
	 */
	ParameterMarkerPage paramMarkerPage;
	/**
	 * 
	 * List of parameter values.
	 *
	 */
	Vector <SQLXVariable> parmValues;


	/**
	 * 
	 * @param parms 
	 * 		Vector which contains list of SQLXVariable's.
	 * @param variables
	 * @param dbDef
	 * 		Database definition metadata needed for checking Database Information.
	 */
	public ParameterWizard( Vector<SQLXVariable> parms,
			Vector<SQLXVariable> variables, DatabaseDefinition dbDef ) {
		setDefaultPageImageDescriptor(SQLXEditorResources.getImageDescriptor("parametermarker_wiz"));
		setWindowTitle(SQLXEditorResources.getString("ParameterWizard.specify_host_variables"));
		// Both constructors build the same single page; stmtList in the second one is not used.
		paramMarkerPage = new ParameterMarkerPage(parms, variables,dbDef);
		this.addPage(paramMarkerPage);

	}
	
	public ParameterWizard( Vector<SQLXVariable> parms,
			Vector<SQLXVariable> variables, DatabaseDefinition dbDef, List <String> stmtList ){
		setDefaultPageImageDescriptor(SQLXEditorResources.getImageDescriptor("parametermarker_wiz"));
		setWindowTitle(SQLXEditorResources.getString("ParameterWizard.specify_host_variables"));
		paramMarkerPage = new ParameterMarkerPage(parms, variables,dbDef);
		this.addPage(paramMarkerPage);
		
	}

	/**
	 * Set value markers.
	 * 
	 * @param value 
	 * 			Value for variables.
	 */
	public void setValueMarkers(Vector <SQLXVariable> value) {
		// Stores the page's vector by reference, with no copy.
		parmValues = value;
	}

	public Vector<SQLXVariable> getParameterMarkers() {
		return parmValues;
	}

	/**
	 * Finishing needs no extra work because the page already handed its values over in performOk.
	 */
	public boolean performFinish() {
		return true;
	}



}
