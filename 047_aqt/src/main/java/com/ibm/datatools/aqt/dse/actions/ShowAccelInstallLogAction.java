/*
 * Opens the installation log editor for one selected accelerator. updateSelection enables the
 * action only for a single Accelerator whose stored procedure interface version can apply V6
 * updates. run passes that accelerator to the static openEditor, which other code can also call;
 * it returns the opened editor or null.
 */
package com.ibm.datatools.aqt.dse.actions;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.acceleditor.InstallationLogEditorInput;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

public class ShowAccelInstallLogAction extends BaseSelectionListenerAction
{
    final static private String COPYRIGHT = "*************************************************************\n" + //$NON-NLS-1$
            "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5697-DA7\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor 2010, 2017."+ //$NON-NLS-1$
            "\nUS Government Users Restricted Rights -\n" + //$NON-NLS-1$
            "Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
            "Contract with Example Vendor\n" + //$NON-NLS-1$
            "*************************************************************"; //$NON-NLS-1$

    public ShowAccelInstallLogAction()
    {
        // TODO : Externalize NLS
        super("Show installation log"); //$NON-NLS-1$
    }

    @Override
    protected boolean updateSelection(IStructuredSelection selection)
    {
        // The instanceof test must come before the cast on the next line, and the && ordering
        // ensures that.
        if (super.updateSelection(selection) && selection.size() == 1 && selection.getFirstElement() instanceof Accelerator)
        {
        	// If the accelerator's interface version cannot apply V6 updates, the action stays
        	// disabled even for a valid single selection.
        	if (!((Accelerator)selection.getFirstElement()).getStoredProcInterfaceVersion().canApplyV6Updates())
        		return false;
            return true;
        }
        return false;
    }

    public void run()
    {                
        Object obj = getStructuredSelection().getFirstElement();
        // Does nothing unless the first selected element is an Accelerator.
        if (!(obj instanceof Accelerator))
            return;
        final Accelerator acc = (Accelerator) obj;
        
        openEditor(acc);
    }

    /**
     * Returns null after showing an error when the accelerator has no category, the category has
     * no profile, or opening the editor throws PartInitException.
     */
    public static IEditorPart openEditor(Accelerator acc) {
        AcceleratorCategory accelCat = acc.getParent();
        if(accelCat == null)
        {
            MessageDialog.openError(PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow().getShell(),
                    "Show installation log for accelerator error", //$NON-NLS-1$
                    DSEMessages.ManageAcceleratorAction_The_accelerator_is_not_valid_anymore);
            return null;
        }
        IConnectionProfile profile = accelCat.getProfile();
        if(profile == null)
        {
            MessageDialog.openError(PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow().getShell(),
                    "Show installation log for accelerator error", //$NON-NLS-1$
                    DSEMessages.ManageAcceleratorAction_The_accelerator_is_not_valid_anymore);
            return null;
        }
        InstallationLogEditorInput input = new InstallationLogEditorInput(profile, acc);
        try {
            // The true argument activates the editor; the workbench page reuses an editor that is
            // already open for an equal input instead of opening a second one.
            return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                    .openEditor(input, "com.ibm.datatools.aqt.installationLogEditor", true); //$NON-NLS-1$
        } catch (PartInitException e) {
            MessageDialog.openError(PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow().getShell(),
                    "Can not open Accelerator Installation Log viewer", //$NON-NLS-1$
                    e.getLocalizedMessage());
        }
        return null;
    }
}
