package com.ibm.datatools.common.ui.diagnoser.handler;

import org.eclipse.jface.wizard.WizardPage;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;

/**
 * Shows the first fault of a wizard page's controls as the page's error message; the page is
 * complete only while there is none.
 */
public class WizardPageDiagnosisHandler extends DiagnosisHandler {

	private final WizardPage page;
	/** Whether the page's completion is being set (its wizard's buttons, updated then, may ask the page again). */
	private boolean completing;

	public WizardPageDiagnosisHandler(WizardPage page) {
		this.page = page;
	}

	protected void show(String message, boolean valid) {
		page.setErrorMessage(message);
		if (!completing) {
			completing = true;
			try {
				page.setPageComplete(valid);
			} finally {
				completing = false;
			}
		}
	}
}
