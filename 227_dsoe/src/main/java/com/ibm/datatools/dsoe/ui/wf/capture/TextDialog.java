/*
 * Edits one string in a small modal, resizable dialog with OK and Cancel buttons. The starting
 * text is shown in a multi-line field. OK copies the edited text back, so getText returns the new
 * value only after OK and the original value otherwise. When noEmpty is set, the dialog listens
 * for edits and disables OK whenever the field becomes empty.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TextDialog extends Dialog implements ModifyListener {
	private Text textArea;
	private String title;
	/**
	 * This holds the original text until okPressed replaces it with the field's content.
	 */
	private String text; // returned

	private boolean noEmptyLimitation;

	public TextDialog(Shell parentShell, String title, String originalText,
			boolean noEmpty) {
		super(parentShell);
		this.setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);

		this.title = title;
		this.text = originalText;
		this.noEmptyLimitation = noEmpty;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

	private Composite createComposite(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new FillLayout());

		this.textArea = new Text(top, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.BORDER);
		textArea.setText(text);

		// The listener is attached only in no-empty mode, so without it the dialog accepts an
		// empty result.
		if (noEmptyLimitation)
			textArea.addModifyListener(this);

		FontPropertyChangeListener
				.regist(JFaceResources.DIALOG_FONT, top);
		FontPropertyChangeListener.regist(JFaceResources.TEXT_FONT, textArea);

		return top;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(title);
		shell.setSize(300, 200);
	}

	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}


	@Override
	protected void okPressed() {
		// The text is read before super.okPressed closes the dialog and disposes the widget, after
		// which textArea can no longer be read.
		this.text = textArea.getText();
		super.okPressed();
	}

	public String getText() {
		return text;
	}

	public void modifyText(ModifyEvent e) {
		// This runs on each edit. For example, deleting the last character leaves "", which
		// disables OK, and typing one character enables it again.
		if (textArea.getText() == null || textArea.getText().equals(""))
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		else
			getButton(IDialogConstants.OK_ID).setEnabled(true);
	}
}
