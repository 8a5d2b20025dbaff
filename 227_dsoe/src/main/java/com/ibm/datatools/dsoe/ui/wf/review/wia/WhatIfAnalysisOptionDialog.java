/*
 * Dialog that edits what-if analysis options kept in a Properties object supplied by the caller.
 * The option controls come from a WorkloadIndexAdvisorDialog that is loaded from those properties
 * when the dialog area is built. Validation results from the shared ValidationManager enable or
 * disable OK. Only OK writes the updated values back into the same Properties object, so the
 * caller sees them in place after the dialog closes.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.preferences.ui.impl.WorkloadIndexAdvisorDialog;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefValueChangeManager;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class WhatIfAnalysisOptionDialog extends TitleAreaDialog
{

	/**
	 * Handed to the option part so its validation events reach the listener added in
	 * createDialogArea.
	 */
	protected ValidationManager vm = new ValidationManager();

	private WorkloadIndexAdvisorDialog part;

	Properties wiaProperties;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 */
	public WhatIfAnalysisOptionDialog(Shell parentShell, Properties wiaProperties)
	{
		super(parentShell);
		setShellStyle(SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
		this.wiaProperties = wiaProperties;
	}

	/**
	 * Create control method.
	 */
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		createOptionArea(container);

		vm.addValidationListner(new ValidationListner()
		{
			public void validateOccured(ValidationEvent vd)
			{
				WhatIfAnalysisOptionDialog.this.setEnabled(vd.valid);
			}
		});

		applyDialogFont(parent);

		// Attaches the z/OS change-constraints help topic to the dialog area.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.wia_rev_db2_zos_chng_cnstrnts");

		return container;
	}

	protected void setEnabled(boolean enabled)
	{
		Button button = getButton(IDialogConstants.OK_ID);
		// JFace builds the dialog area before the button bar, so validation during construction
		// finds no OK button and is skipped.
		if (button != null)
			button.setEnabled(enabled);

	}

	private void createOptionArea(Composite parent)
	{

	
		part = new WorkloadIndexAdvisorDialog(true, true);
		part.createContents(parent, vm, false, new PrefValueChangeManager(),false);

		init();

		setMessage(OSCUIMessages.WORKLOAD_IATAB_WHATIF_ANALYSIS_OPTIONS_DIALOG_DESC);
	}

	public void init()
	{
		part.loadWhatIf(this.wiaProperties);
	}

	protected void okPressed()
	{
		// putAll overwrites keys the part returns and adds new ones; keys it does not return keep
		// their old values.
		this.wiaProperties.putAll(part.getUpdatedWIAProps4WhatIf());
		super.okPressed();
	}

	/**
	 * Configure the shell.
	 */
	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.WORKLOAD_IATAB_WHATIF_ANALYSIS_OPTIONS_DIALOG_TITLE);
	}
}
