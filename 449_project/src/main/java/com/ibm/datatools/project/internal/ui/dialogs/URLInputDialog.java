package com.ibm.datatools.project.internal.ui.dialogs;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

import com.ibm.datatools.project.internal.ui.util.ResourceLoader;

/**
 * Asks for the URL to attach to a model object, and whether a file path is kept relative to the
 * model file.
 */
public class URLInputDialog extends InputDialog {

	private Button relativeButton;
	private boolean relative;

	public URLInputDialog(Shell parentShell) {
		super(parentShell, ResourceLoader.DATATOOLS_PROJECT_UI_ADD_URL, ResourceLoader.DATATOOLS_PROJECT_UI_URL, "", null); //$NON-NLS-1$
	}

	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		relativeButton = new Button(composite, SWT.CHECK);
		relativeButton.setText(ResourceLoader.DATATOOLS_PROJECT_UI_URL_RELATIVE);
		return composite;
	}

	protected void okPressed() {
		relative = relativeButton.getSelection();
		super.okPressed();
	}

	/**
	 * Whether a file path is to be stored relative to the model file.
	 */
	public boolean isRelative() {
		return relative;
	}
}
