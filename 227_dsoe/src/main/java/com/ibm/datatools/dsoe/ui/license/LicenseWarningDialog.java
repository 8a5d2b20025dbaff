/*
 * Shows a warning with one OK button about a feature the current license does not cover, using
 * either the standard message or one the caller supplies.
 */
package com.ibm.datatools.dsoe.ui.license;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class LicenseWarningDialog extends MessageDialog {

	private COMPONENT component;

	public LicenseWarningDialog(Shell parentShell, String dialogTitle,
			Image dialogTitleImage, String dialogMessage, int dialogImageType,
			String[] dialogButtonLabels, int defaultIndex) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage,
				dialogImageType, dialogButtonLabels, defaultIndex);
	}

	/**
	 * Parents the dialog on GUIUtil's shell with no title image and makes OK (index 0) the
	 * default. Because JFace windows block on open by default, the call returns only after the
	 * user dismisses it.
	 */
	public static void openWarning(COMPONENT component) {
		LicenseWarningDialog dialog = new LicenseWarningDialog(
				GUIUtil.getShell(),
				OSCUIMessages.DIALOG_WARNING,
				null,
				OSCUIMessages.CONNECTIONPROVIDER4WCC_NONE_LICENSED_FEATURE,
				MessageDialog.WARNING,
				new String[] { IDialogConstants.OK_LABEL }, 0);
		dialog.setComponent(component);
		dialog.open();
	}
	
	/**
	 * Same as the one-argument form, but shows message in place of the standard unlicensed-feature
	 * text.
	 */
	public static void openWarning(COMPONENT component, String message) {
		LicenseWarningDialog dialog = new LicenseWarningDialog(
				GUIUtil.getShell(),
				OSCUIMessages.DIALOG_WARNING,
				null,
				message,
				MessageDialog.WARNING,
				new String[] { IDialogConstants.OK_LABEL }, 0);
		dialog.setComponent(component);
		dialog.open();
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		// Adds an empty composite that grabs horizontal space below the message.
		Composite top = new Composite(parent, SWT.NONE);

		top.setLayout(new GridLayout());
		top.setLayoutData(GUIUtil.createGrabHorizon());
		return top;
	}

	@Override
	public boolean close() {
		return super.close();
	}

	public void setComponent(COMPONENT component) {
		this.component = component;
	}

}
