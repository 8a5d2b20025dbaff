/*
 * Shows the user dialog synchronously on the UI thread and keeps the chosen authorization ID and
 * password for the caller, replacing the passed-in default only when the dialog returns 0.
 */
package com.ibm.datatools.db2.luw.federation.ui.ddl;

import com.ibm.datatools.db2.luw.federation.internal.ui.dialog.SelectUserDialog;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.widgets.Display;

/**
 * Runnable to show select user dialog on the UI thread.
 * 
 */
class SelectUserRunnable implements Runnable 
{
    String serverName;
    String authID;
    String password;
    EList userMappings;
    int result;
    
    SelectUserRunnable(String servername, EList usermappings, String otherAuth) 
    {
        serverName = servername;
        userMappings = usermappings;
        authID = otherAuth;
    }

    
    int runOnUIThread()
    {
    		
        // syncExec blocks until run finishes, so result is already set when returned.
        Display.getDefault().syncExec(this);
        return result;
    }
    
    public void run()
    {
        SelectUserDialog dlg = new SelectUserDialog(serverName, userMappings, authID);
        result = dlg.open();
        // On any other result, authID keeps its default and password stays null.
        if (result == 0)
        {
            authID = dlg.getUserNameText();
            password = dlg.getPasswordText();
        }
    }    
}
