/*
 * Holds the settings for the standby side of an HADR setup on top of the shared DatabaseParams
 * state. These are whether to reuse an existing standby database, the standby instance path and
 * the function libraries chosen for copying from the primary. Setting the connection profile
 * refreshes the host and port details. When the profile is connected, it also reads the instance
 * name and path by querying the standby through a QueryHandler, which also loads HADR parameters
 * into this object.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.dbtools.common.ConnectionService;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class StandbyDb extends DatabaseParams {
    
    public static String copyright () { 
        return "Licensed Materials - Property of IBM 5724-X85 " + //$NON-NLS-1$
        "\u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved." + //$NON-NLS-1$
        " US Government Users Restricted Rights - Use, " + //$NON-NLS-1$
        "duplication or disclosure restricted by GSA ADP " + //$NON-NLS-1$
        "Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
    
    private boolean useExistingStandbyDb = false;
    private String standbyDB2Path;
    
    public StandbyDb(String dbName) {
        super(dbName);
    }
    
    
    /**
     * The HADR service name and port are reset after the URL port is cached. When the profile is
     * not connected, the instance name and standby path keep their earlier values.
     */
    public void setConnProfile(IConnectionProfile prof){
        this.connProfile = prof;
        this.cachePortNumberFromURL();
        this.hadr_local_svc = ""; //$NON-NLS-1$
        this.hadrPortNumber = "0"; //$NON-NLS-1$
        
        if(IConnectionProfile.CONNECTED_STATE == prof.getConnectionState()) {
            this.localInstanceName = ConnectionService.getDB2Instance(prof);
            // Passing this object makes the handler copy the standby's HADR configuration rows
            // into it through setHadrParam.
            QueryHandler standbyQueryHandler = new QueryHandler(prof, this.database, this);
            this.standbyDB2Path = standbyQueryHandler.getDB2Path();
        }
        this.setLocalHostName(ConnectionService.getHostName(prof));
        
        
    }
    
    public String getStandbyDB2Path() {
        return standbyDB2Path;
    }
    
    public void setStandbyDB2Path(String path) {
        this.standbyDB2Path = path;
        
    }
    
    /**
     * A list of selected the .dll files or libraries that will comprise the
     * SQL functions used on the primary server.
     */
    private CopyObjects[] selectedCopyObjects; 
        
    public CopyObjects[] getSelectedCopyObjects() {
        return selectedCopyObjects;
    }
    
    /**
     * Returns one target path per selected object: the directory of the first object's file,
     * joined by a forward slash with each object's file name. For example, /p/FUNCTION/a.so and
     * /q/b.so give /p/FUNCTION/a.so and /p/FUNCTION/b.so. Returns an empty array when nothing is
     * selected, or when an exception is logged because the first path lacks the separator.
     */
    public String[] getCopyFile(PrimaryDb primary)
    {
        String files[] = new String[0];
        if (selectedCopyObjects != null)
        {
            files = new String[selectedCopyObjects.length];
            String path = ""; //$NON-NLS-1$
            String slash = ""; //$NON-NLS-1$
            // The separator depends on the primary OS name being exactly WIN32_NT; any other value
            // uses a forward slash.
            if (primary.getOSName().equals("WIN32_NT")) //$NON-NLS-1$
            {
                slash = "\\";   //$NON-NLS-1$
            } else {
                slash = "/"; //$NON-NLS-1$
            }
            try {
                
                if (selectedCopyObjects.length != 0)
                {
                    path = selectedCopyObjects[0].getPrimaryFile().substring(0, selectedCopyObjects[0].getPrimaryFile().lastIndexOf(slash));
                }
                for (int i = 0; i < selectedCopyObjects.length; i++)
                {
                    files[i] = path +"/" +                  //$NON-NLS-1$
                    selectedCopyObjects[i].getPrimaryFile().substring(selectedCopyObjects[i].getPrimaryFile().lastIndexOf(slash)+1, selectedCopyObjects[i].getPrimaryFile().length());
                }
                return files;
            } catch (Exception e)
            {
                Activator.getDefault().writeLog(IStatus.WARNING, IStatus.OK, e.getMessage(), e);
                files = new String[0];
            }
        }

        return files;
    }

    public void setSelectedCopyObjects(CopyObjects[] selectedCopyObjects) {
        this.selectedCopyObjects = selectedCopyObjects;
    }



    public boolean isUseExistingStandbyDb() {
        return useExistingStandbyDb;
    }



    public void setUseExistingStandbyDb(boolean useExistingStandbyDb) {
        this.useExistingStandbyDb = useExistingStandbyDb;
    }
}
