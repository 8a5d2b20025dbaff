package com.ibm.datatools.server.profile.framework.ui.editor.util;

import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisHandler;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Shows the diagnosis of an editor page's fields in the page's form heading (as the wizard page
 * handler does in the wizard's message area).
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
		ScrolledForm form = page.getManagedForm().getForm();
		if (form != null && !form.isDisposed()) {
			form.setMessage(message, message == null ? IMessageProvider.NONE : IMessageProvider.ERROR);
		}
	}
}
