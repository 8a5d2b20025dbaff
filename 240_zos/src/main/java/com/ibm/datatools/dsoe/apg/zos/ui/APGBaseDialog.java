package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.ui.util.APGUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * The base of the access plan graph's dialogs: a resizable dialog with the given title over the
 * workbench's shell; each dialog makes its own buttons (its OK button in okButton) and fills its
 * controls in initDialog, once the dialog area and the button bar exist.
 */
public class APGBaseDialog extends Dialog
{
	private String title;

	protected Button okButton;

	protected String className = getClass().getName();

	public APGBaseDialog(String title)
	{
		super(APGUtil.getDefaultShell());
		this.title = title;
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
	}

	@Override
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		if (title != null)
			shell.setText(title);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		// the dialogs add their own buttons
	}

	@Override
	protected Control createContents(Composite parent)
	{
		Control contents = super.createContents(parent);
		initDialog();
		return contents;
	}

	protected boolean initDialog()
	{
		return true;
	}
}
