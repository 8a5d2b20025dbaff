package com.ibm.datatools.core.internal.ui.command;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Copy an EObject (deep) and add the copy as a value for a structural feature of
 * another EObject.
 */
public class CopyCommand extends AddCommand
{

    /**
     * Instantiate a CopyCommand that adds a copy of the source to the given
     * feature of the target.
     * 
     * @param label Command label
     * @param source EObject to copy
     * @param target Object receiving the copy
     * @param feature Feature of target receiving the copy
     */
    public CopyCommand(String label, EObject source, EObject target, EStructuralFeature feature)
    {
        super(label, target, feature, clone(source, null));
    }

	public CopyCommand(String label, EObject source, EObject target, EStructuralFeature feature, EObject srcContainer)
	{
	    super(label, target, feature, clone(source, srcContainer));
	}
	
    /**
     * clone an object
     * 
     * @param obj the object to clone
     * @param container if not null, the clone is added to it through the containment feature of obj
     * @return the clone
     */
    private static EObject clone(EObject obj, EObject container)
    {
    	// The containment feature is null for a root object. A container must then not be passed,
    	// or line 616 throws.
    	EReference containmentFeature = obj.eContainmentFeature();
    	
        // The container back-reference is skipped so the copy is not attached to the source's
        // container. The copy is attached only through the explicit container.
        EReference oppositeFeature = containmentFeature != null ? containmentFeature.getEOpposite() : null;
        
        // create the copy
        EClass eClass = obj.eClass();
        // The copy is created through the owning package's factory, so it has the exact same
        // EClass.
        EObject cloned = eClass.getEPackage().getEFactoryInstance().create(eClass);
        
        for (Iterator it=eClass.getEAllStructuralFeatures().iterator();it.hasNext();) {
            EStructuralFeature feature = (EStructuralFeature)it.next();

            // skip the opposite of the containment feature
            if (feature == oppositeFeature) continue;
            // skip derived features
		    if (feature.isDerived()) continue;
		    // ignore unchangeable features
		    if (!feature.isChangeable()) continue;
		    // skip non-set obj features
		    if (!obj.eIsSet(feature)) continue;
		    
            EClassifier type = feature.getEType();
            if (type instanceof EClass) {
            	// non-containment feature is copied
            	if (feature instanceof EReference && !((EReference)feature).isContainment()) {
            		// Non-containment references are shared and point at the same objects as in
            		// the source, except those with a single-valued opposite, which are left unset.
            		EReference opposite = ((EReference)feature).getEOpposite();
            		if (opposite != null && !opposite.isMany()) continue;
            		copySimpleFeature(obj, cloned, feature);
            	} else { // containment feature is cloned
                	// Contained objects are cloned recursively with the new copy as their
                	// container. copyObjectFeature therefore adds each child to the feature twice:
                	// once inside clone and once here.
                	copyObjectFeature(obj, cloned, feature);
            	}
            } else {
            	copySimpleFeature(obj, cloned, feature);
            }
        }
        
        if (container != null) {
        	if (containmentFeature.isMany()) {
        		((List)container.eGet(containmentFeature)).add(cloned);
        	} else {
        		container.eSet(containmentFeature, cloned);
        	}
        }
        
        return cloned;
    }
    
    private static void copySimpleFeature(EObject s, EObject t, EStructuralFeature f)
    {
        Object v = s.eGet(f);
        if (f.isMany())
        {
            if (v instanceof Collection)
            {
                for (Iterator i=((Collection)v).iterator();i.hasNext();) {
                    ((List)t.eGet(f)).add(i.next());
                }
            }
        }
        else
        {
            t.eSet(f, v);
        }
    }
    
    private static void copyObjectFeature(EObject s, EObject t, EStructuralFeature f) {
        Object v = s.eGet(f);
        if (f.isMany())
        {
            if (v instanceof Collection)
            {
                for (Iterator i=((Collection)v).iterator();i.hasNext();) {
                    ((List)t.eGet(f)).add(clone((EObject)i.next(), t));
                }
            }
        }
        else
        {
            t.eSet(f, clone((EObject)v, t));
        }
    }
    

}
