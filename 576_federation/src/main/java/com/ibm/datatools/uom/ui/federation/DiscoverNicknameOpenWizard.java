/*
 * Constructing this dialog builds, sizes and opens a separate WizardDialog for the same wizard on
 * the current display's active shell. The Finish button is relabelled with the create-nickname
 * text and the shell title is set to the menu text.
 */
package com.ibm.datatools.uom.ui.federation;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class DiscoverNicknameOpenWizard extends WizardDialog {

  public DiscoverNicknameOpenWizard(Shell parentShell,
      DiscoverNicknameWizard newWizard) {
    super(parentShell, newWizard);
    // The anonymous subclass is the dialog actually shown; the one set up by super is not opened
    // here.
    WizardDialog wizardDialog = new WizardDialog(
        Display.getCurrent().getActiveShell(), newWizard) {
      protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
        // createButtonsForButtonBar runs inside create(), so Finish is relabelled before the
        // dialog opens. setButtonLayoutData resizes the button for its new text.
        Button finishButton = getButton(IDialogConstants.FINISH_ID);
        finishButton
            .setText(ResourceLoader.DISCOVER_NICKNAME_CREATE_NICKNAME_BUTTON);        
        setButtonLayoutData(finishButton);
      }
    };
    wizardDialog.create();
    wizardDialog.getShell().setText(
        ResourceLoader.DISCOVER_NICKNAME_MENU);
    // The size is set after create(), so the fixed 620 by 500 replaces the size computed during
    // creation.
    wizardDialog.getShell().setSize(620, 500);
    wizardDialog.open();
  }
}
