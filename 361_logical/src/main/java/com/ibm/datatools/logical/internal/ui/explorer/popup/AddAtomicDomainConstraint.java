/*
 * Popup action that reuses the AddDomainConstraint behaviour and sets its own icon and label for
 * adding an atomic domain.
 */
package com.ibm.datatools.logical.internal.ui.explorer.popup;

import com.ibm.datatools.logical.ui.icons.ImageDescription;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;

import org.eclipse.jface.resource.ImageDescriptor;

public class AddAtomicDomainConstraint extends AddDomainConstraint 
{
    private static final String TEXT 
    = ResourceLoader.getResourceLoader().queryString (
            "DATATOOLS_LOGICAL_UI_ACTIONS_ADD_ATOMIC_DOMAIN"); //$NON-NLS-1$
    
    /**
     * Overridden with an empty body, so the inherited setup hook does nothing here. The icon and
     * label come only from initialize.
     */
    public void initializeDomainConstraintAction() 
    {
    	
    }

    
    public void initialize()
    {
        ImageDescriptor id = ImageDescription.getAtomicDomainDescriptor();
	    initializeAction(id,id,TEXT,TEXT);
    }
        
}
