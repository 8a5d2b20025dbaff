package com.ibm.datatools.deployment.manager.ui.editor.util;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * Shows the diagnosis of an editor page's fields in the page's form heading (an error message, or
 * none when the page is valid).
 */
public class FormPageDiagnosisHandler extends DiagnosisHandler {
	private final FormPage page;

	public FormPageDiagnosisHandler(FormPage page) {
		this.page = page;
	}

	protected void show(String message, boolean valid) {
		if (page.getManagedForm() == null) {
			return;
		}
		page.getManagedForm().getForm().setMessage(valid ? null : message, valid ? IMessageProvider.NONE : IMessageProvider.ERROR);
	}
}
