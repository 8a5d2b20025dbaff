package com.ibm.datatools.adm.db2.luw.ui.internal.rebind;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.ArrayList;
import java.util.List;

/**
 * The REBIND TA input.
 */
public class RebindTAInput extends TaskAssistantInput {
    
    /**
     * @return the copyright
     */
    public static String copyright() {
        return "Licensed Materials - Property of Northwind Systems 5724-X85 © Copyright Northwind Systems Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd."; //$NON-NLS-1$
    }

    // Used when action context menu action performed on more
    // than a single object
    private List<LUWDatabasePackage> selPkgObjects = new ArrayList<LUWDatabasePackage>();
    
    // The package rebind options
    private String resolveStr = new String();
    private String reoptStr = new String();
    

    /**
     * Return the selected packages
     * @return selected packages
     */
    public List<LUWDatabasePackage> getSelPkgObjects() {
        return selPkgObjects;
    }
    
    /**
     * Returns the RESOLVE option value; empty if none is set.
     */
    public String getResolveStr() {
        return resolveStr;
    }
    
    /**
     * Sets the resolve string
     * @param resolveStr
     */
    public void setResolveStr(String resolveStr) {
        this.resolveStr = resolveStr;
        // Tells listeners the input changed.
        super.updated();
    }
    
    /**
     * Returns the REOPT option value; empty if none is set.
     */
    public String getReoptStr() {
        return reoptStr;
    }
    
    /**
     * Sets the re-opt string
     * @param reoptStr
     */
    public void setReoptStr(String reoptStr) {
        this.reoptStr = reoptStr;
        super.updated();
    }

    /**
     * C'tor
     *
     */
    public RebindTAInput(Object[] selObjs, String contrib_id) {
        super(selObjs[0], contrib_id);        
        
        // Fill in selected objects
		for (int counter = 0; counter < selObjs.length; ++counter) {
			if (selObjs[counter] instanceof LUWDatabasePackage) {
                selPkgObjects.add((LUWDatabasePackage)selObjs[counter]);
			}
		}
		taName = IAManager.Rebind_Command;
    }
    
    /**
     * Generate rebind package commands for all of the selected packages
     */
    public String[] generateCommands() {
        String[] commands = new String[selPkgObjects.size()];
        
        for(int counter = 0; counter < selPkgObjects.size(); ++counter) {
            StringBuffer buf = new StringBuffer();
            buf.append("REBIND PACKAGE"); //$NON-NLS-1$
            LUWDatabasePackage pkg = selPkgObjects.get(counter);
            buf.append(" "); //$NON-NLS-1$
            buf.append(ModelPrimitives.delimitedIdentifier(pkg.getSchema().getName()));
            buf.append("."); //$NON-NLS-1$
            buf.append(ModelPrimitives.delimitedIdentifier(pkg.getName()));
            if (pkg.getVersion().length() != 0) {
                buf.append(" "); //$NON-NLS-1$
                buf.append("VERSION"); //$NON-NLS-1$
                buf.append(" "); //$NON-NLS-1$
                buf.append(pkg.getVersion());
            }
            // The same RESOLVE and REOPT values apply to every package.
            if (getResolveStr().length() != 0) {
                buf.append(" "); //$NON-NLS-1$
                buf.append("RESOLVE"); //$NON-NLS-1$
                buf.append(" "); //$NON-NLS-1$
                buf.append(getResolveStr());
            }
            if (getReoptStr().length() != 0) {
                buf.append(" "); //$NON-NLS-1$
                buf.append("REOPT "); //$NON-NLS-1$
                buf.append(" "); //$NON-NLS-1$
                buf.append(getReoptStr());
            }
            commands[counter] = buf.toString();
        }
        
        return commands;
    }
    
    /**
     * True only for two or more kept packages, not for the raw selection size.
     */
    public boolean isMultipleSelection() {
        if (selPkgObjects.size() > 1)
            return true;
        else
            return false;
    }
    
    /**
     * Inputs of the same contributor are equal when they hold the same
     * selected objects.
     */
    public boolean equals(Object obj) {
    	if (obj instanceof TaskAssistantInput && 
    		contributor_id.equals(
    			((TaskAssistantInput) obj).getContributorId())) {
    		// compare selected objects
            List currentSels = ((TaskAssistantInput) obj).getSelObjects();
            // If list sizes are different, that first check is easy
            if (currentSels.size() != selPkgObjects.size()) {
                return false;
            }
            boolean found = false;
            // Check each object in the first list to see if it's in
            // the second list.
            for (int counter = 0; counter < selPkgObjects.size(); ++counter) {
                found = false;
                for (int currentCounter = 0; currentCounter < currentSels.size(); ++currentCounter) {
                    if (selPkgObjects.get(counter) == currentSels.get(currentCounter)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return false;
                }
            }
            
            return true;
    	}
    	
    	return super.equals(obj);
    }

    /**
     * Return all selected objects
     * @return a list of all selected objects
     */
    public List getSelObjects() {
        return selPkgObjects;
    }
}
