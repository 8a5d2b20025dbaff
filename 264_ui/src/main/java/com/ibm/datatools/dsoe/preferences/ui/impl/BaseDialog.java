/*
 * Extends TrayDialog to make the dialog resizable, set a title in configureShell, optionally
 * relabel the OK button, and hold a result object. open creates the shell if it does not exist
 * yet, then asks initDialog. If initDialog returns false, open returns Window.CANCEL without
 * showing the dialog.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Base class for dialogs that allows customisation of the OK button label
 */
public class BaseDialog extends TrayDialog

{

	private String title;

	private String okLabelText = null;

	/**
	 * Null until a subclass or caller assigns it. getResult returns whatever was stored last.
	 */
	protected Object result;

	protected boolean isResizable()

	{

		return true;

	}

	protected BaseDialog(Shell parentShell, String title)

	{

		super(parentShell);

		this.title = title;

	}

	public int open()

	{

		if (getShell() == null)

			create();

		// Runs after create(), so subclasses can check the built widgets before the dialog is
		// shown.
		if (initDialog())

			return super.open();

		else

			return Window.CANCEL;

	}

	protected boolean initDialog()

	{

		return true;

	}

	protected void configureShell(Shell shell)

	{

		super.configureShell(shell);

		if (title != null)

			shell.setText(title);

	}

	protected Button getOkButton()

	{

		return getButton(IDialogConstants.OK_ID);

	}

	protected Button createButton(Composite parent, int id, String label, boolean defaultButton)

	{

		// Takes effect only if okLabelText is set before the buttons are created, that is, before
		// create or open.
		if (id == IDialogConstants.OK_ID && okLabelText != null)

			return super.createButton(parent, id, okLabelText, defaultButton);

		else

			return super.createButton(parent, id, label, defaultButton);

	}

	public String getTitle()

	{

		return title;

	}

	/**
	 * The new title reaches the shell only through configureShell, which runs when the shell is
	 * created.
	 */
	public void setTitle(String title)

	{

		this.title = title;

	}

	public String getOkLabelText()

	{

		return okLabelText;

	}

	public void setOkLabelText(String okLabelText)

	{

		this.okLabelText = okLabelText;

	}

	/**
	 * Returns the result object of the dialog
	 */

	public Object getResult()

	{

		return result;

	}

	/**
	 * Sets the result object of the dialog
	 */

	public void setResult(Object result)

	{

		this.result = result;

	}

}
