package com.ibm.datatools.project.ui.rda.extensions.wizards.export.optim;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard built around one selected model object, which both pages read.
 */
public class ExportToOptimWizard extends Wizard {
	private EObject	m_selection;
	
	public ExportToOptimWizard(Object selection){
		setWindowTitle("Export to Optim");
		// The cast throws if the selection is not an EObject.
		m_selection = (EObject)selection;
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages() {
		addPage(new ExportToOptimSourceWizardPage());
		addPage(new ExportToOptimTargetWizardPage());
	}

	/**
	 * This method is called when 'Finish' button is pressed in
	 * the wizard.
	 */
	
	public boolean performFinish() {
		boolean status = true;

		return status;
	}
	
	public EObject getSelection() {
		return m_selection;
	}
}
