/*
 * Workspace operation that builds the wizard's model elements under a progress monitor and records
 * the result in the wizard's finished field.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

final class ModifyPcbSelectionWizard$1 extends WorkspaceModifyOperation
{
    final ModifyPcbSelectionWizard wizard;

    protected void execute(IProgressMonitor iprogressmonitor)
    {
        try
        {
            // If createModelElements throws, finished keeps its earlier value.
            wizard.finished = wizard.createModelElements(iprogressmonitor);
        }
        catch(Exception exception)
        {
            // Logs the failure instead of propagating it, so execute returns normally.
            DB2CACUIPlugin.getDefault().writeLog(4, 0, exception.getMessage(), exception);
        }
        finally
        {
            // Marks the monitor done whether creation succeeded or failed.
            iprogressmonitor.done();
        }
    }

    ModifyPcbSelectionWizard$1(ModifyPcbSelectionWizard modifypcbselectionwizard)
    {
        super();
        wizard = modifypcbselectionwizard;
    }
}
