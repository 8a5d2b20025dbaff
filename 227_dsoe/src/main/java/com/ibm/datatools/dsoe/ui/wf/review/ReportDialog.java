/*
 * Ties each of its three buttons directly to the return code of open(). buttonPressed stores the
 * pressed ID and closes, in place of Dialog's usual OK and cancel handling.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks which workload summary report of a DB2 for z/OS workload to generate: open() returns
 * NORMAL_REPORT (10) for the full report, SHORT_REPORT (11) for the short one, the cancel code
 * otherwise (ReviewWorkloadSummaryReportView generates nothing then).
 */
public class ReportDialog extends Dialog
{
	/**
	 * Values 10 and 11 stay clear of IDialogConstants.OK_ID (0) and CANCEL_ID (1), so the caller
	 * can tell all three outcomes apart.
	 */
	public static final int NORMAL_REPORT = 10;

	public static final int SHORT_REPORT = 11;

	public ReportDialog(Shell parentShell)
	{
		super(parentShell);
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.REVIEW_WORKLOAD_SUMMARY_REPORT_DIALOG_TITLE);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);
		Label label = new Label(composite, SWT.WRAP);
		label.setText(OSCUIMessages.REVIEW_WORKLOAD_SUMMARY_REPORT_DIALOG_MESSAGE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Converts the minimum message width from dialog units to pixels, which gives the wrapping
		// label a width to wrap at.
		data.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH);
		label.setLayoutData(data);
		return composite;
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		// The full report is the default button, so pressing Enter chooses it.
		createButton(parent, NORMAL_REPORT, OSCUIMessages.REVIEW_WORKLOAD_SUMMARY_REPORT_DIALOG_NORMAL, true);
		createButton(parent, SHORT_REPORT, OSCUIMessages.REVIEW_WORKLOAD_SUMMARY_REPORT_DIALOG_SHORT, false);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	protected void buttonPressed(int buttonId)
	{
		// Closing the window from its title bar does not pass through here; Window's own close
		// handling returns CANCEL.
		setReturnCode(buttonId);
		close();
	}
}
