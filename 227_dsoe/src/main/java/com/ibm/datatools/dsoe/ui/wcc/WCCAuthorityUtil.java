package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseAuthority;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;

/**
 * This class provides utility for the checking of the WCC authority.
 */
public class WCCAuthorityUtil
{    
    /**
     * This method will call the checking method in the common module to check for 
     * the authority of WCC for the connected DB2z subsystem.
     * @param ci   ConnectionInfo object
     * @param component   the component whose authority is checked
     * @return if there is the authority, return true; otherwise, return false.
     */
    public static boolean checkWCCAuthority(ConnectionInfo ci, COMPONENT component)
    {     
        // Only a connection whose profile reports state 1 is checked. A null connection or any
        // other state returns false without a dialog.
        if(ci != null && ci.getConnectionProfile().getConnectionState() == 1)
        {
            // A connection that is not DB2 for z/OS gets a warning and false, and its authority is
            // never queried.
            if(DatabaseUtil.genDatabaseType(ci) != DatabaseType.DB2ZOS)
            {
              MessageDialog.openWarning(  GUIUtil.getShell(),
                                            OSCUIMessages.DIALOG_WARNING,
                                            OSCUIMessages.CONNECTIONPROVIDER4WCC_WARNING);  
              return false;
            }
            else
            {   
            // The authority map is keyed by component. The warning is shown only when the
            // requested component is not authorized.
            Map<COMPONENT, Boolean> aInfos = DatabaseAuthority.getAuthority(ci);
            boolean auth = aInfos.get(component).booleanValue();
            if(!auth){ MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING,  "The feature is unlicensed for the DB2 for z/OS subsystem.");}
           return auth;
        }
            }
            else
            { return false;}
    }
    /**
     * Checks the WSA component by default.
     */
    public static boolean checkWCCAuthority(ConnectionInfo ci)
    {  
        return checkWCCAuthority(ci,COMPONENT.WSA);
    }
    
    
}
