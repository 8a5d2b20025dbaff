/*
 * Decides whether a dimensional object may be pasted onto a target. A hierarchy may go onto
 * anything adaptable to a dimension, a level onto a hierarchy, and no object onto itself. It is a
 * stateless singleton used by the edit actions and the edit handler.
 */
package com.ibm.datatools.dimensional.ui.edit;

import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.AbstractValidateConsistency;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;

public class ValidateEditConsistency extends AbstractValidateConsistency
{
    public static final ValidateEditConsistency INSTANCE = new ValidateEditConsistency();
    
    /**
     * The private constructor keeps INSTANCE the only instance.
     */
    private ValidateEditConsistency(){}
    
    public boolean canTargetAcceptSource(EObject source, EObject target) 
    {
        if ((source instanceof Hierarchy) && Platform.getAdapterManager().getAdapter(target,Dimension.class) != null) 
        {
            return true;
        }
        else if ((source instanceof Level) && (target instanceof Hierarchy))
        {
            return true;
        }
        
        return false;
    }    
    
    public boolean validateConsistency(Object source, Object target, boolean isCut)
    {
        if (target instanceof EObject) 
        {
            EObject targetEObject = (EObject) target;
            // For a model target both the self check and the type rule apply, and the source is
            // cast to EObject, so it must be one. For example, a Level onto its own Hierarchy
            // passes, while a Level onto a Dimension fails.
            return !source.equals(target) && canTargetAcceptSource((EObject) source, targetEObject);
        }

        // A non-model target only needs to differ from the source.
        return !source.equals(target);    
    }
    
    // no additional objects need to be processed together; always an empty list
    public List shouldCreateHierarchy(EObject source, EObject target) throws Exception
    {
        List list = new ArrayList(4);
        
        return list;
    }
}
