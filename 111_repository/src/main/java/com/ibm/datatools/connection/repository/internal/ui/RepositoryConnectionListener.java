/*
 * Reports a repository setup failure to the user as a modal error dialog with a localized title
 * and message. The work runs on the workbench display thread through syncExec, so the calling
 * thread waits until the dialog is closed. The dialog field marks that a dialog is currently open.
 */
package com.ibm.datatools.connection.repository.internal.ui;

import com.ibm.datatools.connection.internal.repository.IRepositoryConnectionListener;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class RepositoryConnectionListener implements IRepositoryConnectionListener {

    private MessageDialog dialog = null;

    public void onRepositorySetupException() {
        final String errorMessage = Messages.getString("SelectConnectionProfileWizardPage.RepositoryNotSetUpError.Message");
        final String title = Messages.getString("SelectConnectionProfileWizardPage.RepositoryNotSetUpError.Title");
        // syncExec runs the block on the UI thread, where SWT widgets must be created, and blocks
        // the caller until the block returns.
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
            public void run() {
                // A failure reported while the dialog is still open is dropped instead of opening
                // a second dialog.
                if (dialog == null) {
                    dialog = new MessageDialog(getShell(), title, null, errorMessage, MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL }, IDialogConstants.OK_ID);
                    dialog.setBlockOnOpen(true);
                    dialog.open();

                    // The field is cleared however the dialog was closed (OK, Escape or the
                    // window's close button), so later setup failures are shown again.
                    dialog = null;
                }
            }

            // Uses whichever shell is active as the dialog's parent; the display returns null here
            // when no shell has focus.
            private Shell getShell() {
                return PlatformUI.getWorkbench().getDisplay().getActiveShell();
            }
        });
    }
}
