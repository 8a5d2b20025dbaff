/*
 * A navigator folder node that stands for one Eclipse working set; its children are that set's
 * elements, adapted to connection profiles.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets;

import java.util.ArrayList;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;
import org.eclipse.ui.IWorkingSet;

public class WorkingSetVirtualFolder extends VirtualNode {
    
    public WorkingSetVirtualFolder( String theName, String theDisplayName, Object theConnectionProfile ) {
        super( theName, theDisplayName, theConnectionProfile );
        
        // Any other object is still passed to VirtualNode, but m_workingSet stays null and the
        // folder then reports no children.
        if ( theConnectionProfile instanceof IWorkingSet )
            m_workingSet = (IWorkingSet)theConnectionProfile;
    }
    
    /**
     * Keeps the working set's element order and returns an empty list rather than null when there
     * is no working set or the set has no elements.
     */
    public ArrayList<IConnectionProfile> getChildren() {
        ArrayList<IConnectionProfile> connectionProfiles = new ArrayList<IConnectionProfile>();
        IConnectionProfile connectionProfile = null;
        if ( m_workingSet != null ) {
            IAdaptable[] adaptables = m_workingSet.getElements();
            if (adaptables != null && adaptables.length > 0) {
                for (int j = 0; j < adaptables.length; j++) {
                    IAdaptable adaptable = adaptables[j];
                    
                    connectionProfile = (IConnectionProfile)adaptable.getAdapter(IConnectionProfile.class);
    
                    connectionProfiles.add(connectionProfile);
                }
            }
        }
        
        return connectionProfiles;
    }
    
    public String getGroupID() {
        // A new String is built on each call, so callers must compare it with equals rather than
        // ==.
        return new String("Connection Working Set");
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
    
    protected IWorkingSet m_workingSet = null;
}
