package com.ibm.datatools.common.ui.diagnoser.handler;

import org.eclipse.jface.preference.PreferencePage;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;

/**
 * Shows the first fault of a property or preference page's controls as the page's error message;
 * the page is valid only while there is none.
 */
public class PropertyPageDiagnosisHandler extends DiagnosisHandler {

	private final PreferencePage page;

	public PropertyPageDiagnosisHandler(PreferencePage page) {
		this.page = page;
	}

	protected void show(String message, boolean valid) {
		page.setErrorMessage(message);
		page.setValid(valid);
	}
}
