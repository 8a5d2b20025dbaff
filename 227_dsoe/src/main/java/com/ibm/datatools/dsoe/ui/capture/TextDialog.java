/*
 * Modal, resizable dialog that shows a multi-line text area seeded with a given string and returns
 * the edited text through getText once OK is pressed. When noEmptyLimitation is set, the dialog
 * listens to its own text area and enables OK only while the text is non-empty. Cancel leaves the
 * stored text as it was passed to the constructor.
 */
package com.ibm.datatools.dsoe.ui.capture;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TextDialog extends Dialog implements ModifyListener
{

	private Text textArea;

	private String title;

	/**
	 * Starts as the original text and is overwritten only in okPressed.
	 */
	private String text;

	private boolean noEmptyLimitation;

	public TextDialog(Shell parentShell, String title, String originalText, boolean noEmptyLimitation)
	{
		super(parentShell);
		setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
		this.title = title;
		this.text = originalText;
		this.noEmptyLimitation = noEmptyLimitation;
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		return createComposite(container);
	}

	private Composite createComposite(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new FillLayout());

		textArea = new Text(top, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		textArea.setText(text);
		// The dialog registers itself as listener only when the flag is set, so otherwise OK stays
		// enabled for empty text.
		if (noEmptyLimitation)
			textArea.addModifyListener(this);

		applyDialogFont(parent);
		return top;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(title);
		// Fixed starting size; the RESIZE style lets the user enlarge it.
		shell.setSize(300, 200);
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	protected void okPressed()
	{
		// Read before super.okPressed closes the dialog and disposes the widget.
		text = textArea.getText();
		super.okPressed();
	}

	public String getText()
	{
		return text;
	}

	public void modifyText(ModifyEvent e)
	{
		// Runs on every edit; OK is the Dialog constant, the same id used for the button made in
		// createButtonsForButtonBar.
		if (textArea.getText() != null && !textArea.getText().equals("")) //$NON-NLS-1$
			getButton(OK).setEnabled(true);
		else
			getButton(OK).setEnabled(false);
	}
}
