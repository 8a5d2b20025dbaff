package com.ibm.datatools.adm.expertassistant.ui.quickfix;

import java.util.Iterator;

import org.eclipse.jface.wizard.Wizard;

/**
 * This class is the implementation of a wizard used to house Expert Assistant
 * QuickFix wizard pages.
 * 
 */
public class ExpertAssistantQuickFixWizard extends Wizard {

	private ExpertAssistantQuickFix quickFix;

	/**
	 * Constructor for this class.
	 * 
	 * @param quickFix
	 *            The ExpertAssistantQuickFix to display.
	 */
	public ExpertAssistantQuickFixWizard(ExpertAssistantQuickFix quickFix) {
		super();
		this.quickFix = quickFix;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		super.addPages();
		addPage(new ExpertAssistantQuickFixWizardPage(quickFix));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.wizard.Wizard#performFinish()
	 */
	public boolean performFinish() {
		// Finish applies every resolution in list order, not only the one selected on the page. A
		// resolution with an empty object list makes no change. The wizard always reports
		// completion.
		Iterator<ExpertAssistantQuickFixResolution> itr = quickFix
				.getResolutions().iterator();
		while (itr.hasNext()) {
			ExpertAssistantQuickFixResolution resolution = itr.next();
			resolution.applyFix();
		}
		return true;
	}
}
