package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.server.repl.impl.Subscription;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog that hosts a GeneratePSBDialogPage for a subscription and
 * generates the PSB when OK is pressed and the input is valid.
 */
public class GeneratePSBDialog extends ExtendedDialog
{	
	/**
	 * Shared by the page and getHelpId so both refer to the same help resource.
	 */
	private static final String DIALOG_HELP_ID = "generate_psb_description";//$NON-NLS-1$
	private GeneratePSBDialogPage page;
	private Subscription subscription;
	private Composite container;
	
	public GeneratePSBDialog(Shell parent, Subscription sub)
	{
		super(parent);
		page = null;
		container = null;
		subscription = sub;
	}
	
	/**
	 * @see Dialog.configureShell
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.GENERATE_PSB_DIALOG_TITLE);
	}
	
	/**
	 * @see Dialog.createDialogArea
	 */
	public Control createDialogArea(Composite parent)
	{	
		//Call Dialog.createDialogArea
		container = (Composite)super.createDialogArea(parent);
		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		container.setLayout(gridLayout);	
		//Set introductory label for the dialog page
		Label introLabel = new Label(container, SWT.WRAP);
		GridData introLabelGridData = new GridData(GridData.FILL, GridData.CENTER, false, false, 3, 1);
		introLabelGridData.widthHint = 350;
		introLabelGridData.heightHint = 30;
		introLabel.setLayoutData(introLabelGridData);
		introLabel.setText(Messages.GENERATE_PSB_DIALOG_DESCRIPTION);
		// Create page object and add it to the dialog area
		page = new GeneratePSBDialogPage(Messages.GENERATE_PSB_DIALOG_TITLE, GeneratePSBDialog.DIALOG_HELP_ID, subscription);
		// The page is built inside this dialog's area rather than in a wizard, so its parent is
		// set by hand.
		page.createControl(container);
		page.setVisible(true);	
		// Set the dialog as a parent for the page added to the dialog area
		page.setParent(this);
		// Perform preliminary validations to populate buttons accordingly
		page.doValidation(true);
		// Return fully built dialog container  
		return container;
	}
	
	/**
	 * @see com.ibm.datatools.cac.common.ExtendedDialog#okPressed()
	 */
	protected void okPressed()
	{
		// The dialog stays open when validation fails. Generation runs only for valid input, and
		// before the dialog closes.
		if (page.getFieldHandler().validateInput(true)) {
			if (page.needToGeneratePSB()) {
				page.generatePSB();
			}
			super.okPressed();
		}
	}
	
	/**
	 * This method returns the string constant that identifies the dialog's
	 * help resources
	 * @return String containing help id string to reference
	 */
	public String getHelpId()
	{
		return DIALOG_HELP_ID;
	}
	
}
