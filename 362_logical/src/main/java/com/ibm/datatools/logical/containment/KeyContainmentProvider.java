package com.ibm.datatools.logical.containment;

import com.ibm.db.models.logical.ForeignKey;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * Implementation for key containment.
 * ForeignKeys (a subset of Key) is not meant to be displayed in the navigator
 * 
 */
public class KeyContainmentProvider extends AbstractContainmentProvider {

    /**
     * Both keys and foreign keys report the KEY group id.
     */
    public String getGroupId(EObject obj)
    {
        return LogicalGroupID.KEY;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#isDisplayableElement(org.eclipse.emf.ecore.EObject)
     */
    public boolean isDisplayableElement(EObject obj) {
        // Foreign keys are kept in the model but hidden from display; every other key is
        // displayable.
        if (obj instanceof ForeignKey)
            return false;
            
        return true;
    }

}
