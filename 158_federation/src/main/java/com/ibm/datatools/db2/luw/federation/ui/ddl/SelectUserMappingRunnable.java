package com.ibm.datatools.db2.luw.federation.ui.ddl;

import com.ibm.datatools.db2.luw.federation.internal.ui.dialog.SelectUserMappingDialog;

import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Runnable to show select user mapping dialog on the UI thread.
 * It also collects the remote user name and password entered in the dialog.
 * 
 */
class SelectUserMappingRunnable implements Runnable 
{
    String serverName;
    String localAuthorizationID;
    String password;
    String remoteUserName;
    List options;
    boolean readOnly;
    int result;
    
    /**
     * The readOnly field is stored here, but run always opens the dialog with false.
     */
    SelectUserMappingRunnable(String servername, String localID, List options, boolean readOnly) 
    {
        this.serverName = servername;
        this.localAuthorizationID = localID;
        this.options = options;
        this.readOnly = readOnly;
    }

    
    int runOnUIThread()
    {
    		
        // syncExec blocks the calling thread until the dialog closes, so the fields are set when
        // this returns.
        Display.getDefault().syncExec(this);
        return this.result;
    }
    
    public void run()
    {
        SelectUserMappingDialog dlg = new SelectUserMappingDialog(serverName, localAuthorizationID, options, false);
        result = dlg.open();
        // Password and user name are read whatever the result, so a cancelled dialog still fills
        // them.
        password = dlg.getRemotePasswordText();
        remoteUserName = dlg.getRemoteUsernameText();
    }    
}
