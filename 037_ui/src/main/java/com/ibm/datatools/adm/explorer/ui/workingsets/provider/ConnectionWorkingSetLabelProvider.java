/*
 * Supplies the text and icon for each node of the working-set page tree: connection profiles, host
 * elements, instance elements and virtual nodes. Text comes from each element's own name, and
 * icons come from plugin images through IconManager. Any other element falls back to the Data
 * Tools UI label service for its icon and to a localized bad-type message for its text.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets.provider;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.adm.explorer.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.explorer.ui.workingsets.HostNameElement;
import com.ibm.datatools.adm.explorer.ui.workingsets.InstanceNameElement;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/** 
 * Based on a connection profile this class provides the name to use 
 */
public class ConnectionWorkingSetLabelProvider extends LabelProvider {

	// Supplies icons for elements not handled here
	private static final IDataToolsUIServiceManager imageService;
	
	static {
		// Resolved once when the class loads and shared by all instances.
		imageService = IDataToolsUIServiceManager.INSTANCE;
	}
	
    /**
     * The checks run in order and the first matching type wins, so an element that is both a
     * profile and a virtual node is labelled as a profile.
     */
    public String getText(Object element) {
        if (element instanceof IConnectionProfile) {
        	return ((IConnectionProfile)element).getName();
        } else if (element instanceof HostNameElement) {
        	return ((HostNameElement)element).getName();
        } else if (element instanceof InstanceNameElement) {
        	return ((InstanceNameElement)element).getName();
        } else if (element instanceof IVirtualNode) {
        	return ((IVirtualNode)element).getDisplayName();
        } else
        return IAManager.ConnectionWorkingSetLabelProvider_BadType;
    }
    
    public Image getImage(Object element) {
    	if (element instanceof IConnectionProfile) {
    		return IconManager.getImage( "platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/profile.gif" ); //$NON-NLS-1$
    	} else if (element instanceof HostNameElement) {
    		return IconManager.getImage( "platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/db2host.gif" ); //$NON-NLS-1$
    	} else if (element instanceof InstanceNameElement) {
    		return IconManager.getImage( "platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/db2instance.gif" ); //$NON-NLS-1$
    	} else {
    		// Covers virtual nodes and any other element; the icon is whatever the label service
    		// registered for that element returns.
    		return imageService.getLabelService(element).getIcon();
    	}
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
