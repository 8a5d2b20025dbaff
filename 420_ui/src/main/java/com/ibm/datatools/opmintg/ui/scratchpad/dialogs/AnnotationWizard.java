package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import com.ibm.datatools.opmintg.ui.IAManager;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.wizard.Wizard;

/**
 *  
 * The AnnotationWizard collects SQL Annotations
 *  
 */
public class AnnotationWizard extends Wizard {
	// The annotation page.
	protected AnnotationPage annotationPage;

	// User supplied property value
	protected List<String> parmValues;

	/**
	 * Constructor.
	 */
	public AnnotationWizard(List<String> stmtList, DatabaseDefinition dbDef) {
		// dbDef is accepted but not used.
		setWindowTitle(IAManager.AnnoDialog_Text);
		this.annotationPage = new AnnotationPage(stmtList);
		addPage(this.annotationPage);
	}

	/**
	 * Sets the value markers to be used for the wizard pages.
	 * 
	 * @param valueMarkers
	 *            the value markers
	 */
	public void setValueMarkers(List<String> valueMarkers) {
		this.parmValues = valueMarkers;
	}

	/**
	 * Returns the value markers previously set on the wizard.
	 * 
	 */
	public List<String> getParameterMarkers() {
		return parmValues;
	}

	/*
	 * (non-Javadoc) Method declared on IWizard.
	 */
	public boolean performFinish() {
		// Finish always succeeds; callers read the annotations from getAnnotationPage()
		// afterwards.
		return true;
	}

	public AnnotationPage getAnnotationPage() {
		return annotationPage;
	}

}
