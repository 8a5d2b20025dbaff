/*
 * Asks whether an incomplete connection profile should be edited now or later, and returns the
 * index of the chosen button.
 */
package com.ibm.datatools.project.dev.dialogs;

import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;

public class EditConnectionPrompt {

    private Shell myShell;
    private IConnectionProfile myProfile;
    /**
     * These equal the button indices, Edit Now at 0 and Edit Later at 1, so callers can compare
     * the result of open with them.
     */
    public static final int EDIT_NOW=0;
    public static final int EDIT_LATER=1;
    
    public EditConnectionPrompt(Shell aShell, IConnectionProfile profile) {
        myShell = aShell;
        myProfile = profile;
    }
    
    public int open() {
        // The profile name is put into the incomplete-profile message via NLS placeholder binding.
        String message = NLS.bind
        (ResourceLoader.DATATOOLS_PROJECT_DEV_INCOMPLETE, myProfile.getName());
        MessageDialog dialog = new MessageDialog(
                myShell, ResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_EDIT_TITLE,
                null, message, MessageDialog.QUESTION,
                new String[] {ResourceLoader.DATATOOLS_PROJECT_DEV_EDITNOW, ResourceLoader.DATATOOLS_PROJECT_DEV_EDITLATER},
                0);

        dialog.open();
        
        // Returns after the modal dialog closes, giving the index of the pressed button.
        return dialog.getReturnCode();
    }
}
