/*
 * Opens the add-accelerator wizard for one selected database, accelerator category or accelerator.
 * The selection is first reduced to an accelerator category: a database is swapped for its
 * category from the accelerator root, and an accelerator for its parent. When the category reports
 * no stored procedures, a non-virtual request becomes a virtual one after the user agrees. The
 * wizard runs in a dialog whose Finish button reads OK.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AcceleratorRoot;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.wizards.AddAcceleratorWizard;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

 public class AddAcceleratorAction extends ObjectListActionProvider {
    /**
     * Picks the icon and the wizard's starting mode; run may still switch a single run to virtual.
     */
    private final boolean mVirtual;

    public AddAcceleratorAction() {
        this(DSEMessages.AddAcceleratorAction_ActionName, false);
    }

    public AddAcceleratorAction(String text) {
        this(text, false);
    }

    public AddAcceleratorAction(String text, boolean virtual) {
        super(text);

        if (virtual)
            setImageDescriptor(ImageProvider.getImageDescriptor("add-virtual-accelerator-v3"));
        else
            setImageDescriptor(ImageProvider.getImageDescriptor("AddAccelerators-16"));

        setEnabled(false);
        mVirtual = virtual;
    }

    protected boolean updateSelection(IStructuredSelection theSelection) {
        // Adds a single-element rule to whatever the base class requires, so selecting two
        // databases leaves the action unusable.
        return super.updateSelection(theSelection) && theSelection.size() == 1;
    }

    public void run() {
        IStructuredSelection sel = getStructuredSelection();

        if (sel.isEmpty())
            return;

        Object firstSelObj = sel.getFirstElement();

        // If the root holds no category for this database, the database itself stays selected and
        // ends in the warning branch below.
        if (firstSelObj instanceof Database) {
            AcceleratorCategory cat = AcceleratorRoot.getInstance().getChild((Database) firstSelObj);

            if (cat != null)
                firstSelObj = cat; // Substitute the category for the database.
        } else if (firstSelObj instanceof AbstractAccelerator) {
            // A null parent means the accelerator was removed from the tree after it was selected.
            firstSelObj = ((AbstractAccelerator) firstSelObj).getParent();

            if (firstSelObj == null) { // The accelerator has no parent anymore.
                MessageDialog.openError(
                        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                        DSEMessages.ManageAcceleratorAction_AccelError,
                        DSEMessages.ManageAcceleratorAction_The_accelerator_is_not_valid_anymore);
                return;
            }
        }

        if (firstSelObj instanceof AcceleratorCategory) {
            AcceleratorCategory cat = (AcceleratorCategory) firstSelObj;
            IConnectionProfile profile = cat.getProfile();
            Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
            // The local copy lets the stored-procedure check force virtual mode without changing
            // mVirtual, so the next run starts again from the constructor's choice.
            boolean virtual = mVirtual;

            // If the user declines the question, the action ends without opening the wizard.
            if (!mVirtual && cat.noStoredProcs()) {
                if (!MessageDialog.openQuestion(shell, DSEMessages.AddAcceleratorAction_AddAccelerator,
                        DSEMessages.AddAcceleratorAction_AddAVirtualAccel))
                    return;

                virtual = true; // No stored procs, only a virtual accel will work.
            }

            AddAcceleratorWizard wizard = new AddAcceleratorWizard(cat, profile, virtual);
            WizardDialog dlg = new WizardDialog(shell, wizard) {
                protected void createButtonsForButtonBar(Composite parent) {
                    super.createButtonsForButtonBar(parent);

                    // The base buttons must exist before Finish can be relabelled;
                    // setButtonLayoutData then resizes the button for its new text.
                    Button button = getButton(IDialogConstants.FINISH_ID);
                    button.setText(IDialogConstants.OK_LABEL);
                    setButtonLayoutData(button);
                }
            };
            // create builds the shell and wizard pages before open shows the dialog.
            dlg.create();
            dlg.open();
        } else
            MessageDialog.openWarning(
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                    DSEMessages.AddAcceleratorAction_0,
                    DSEMessages.AddAcceleratorAction_1);
    }

}
