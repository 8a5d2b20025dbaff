/*
 * Decides whether an EMF reference acts as a containment link between an object and the elements
 * it points to, using the DTP containment service rather than EMF's own containment flag.
 * isContainmentFeature first compares the reference with the opposite of x's containment feature.
 * It then falls back to testing each referenced element with isContained.
 */
package com.ibm.datatools.compare.ui.extensions.report.util;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

public class EMFUtil {
    
    
    public static boolean isContainmentFeature(EReference ref, EObject x) {
        if (ContainmentServiceImpl.INSTANCE.getContainmentFeature(x) == ref.getEOpposite()) {
            return true;
        }

        // Check whether any element referenced through this feature is
        // contained by x.
        Object o = x.eGet(ref);
        if (o instanceof EObject) {
            EObject e = (EObject) o;
            if (isContained(ref, x, e)) {
                return true;
            }
        } else if (o instanceof Collection) {
            // Stops at the first element that passes; entries that are not EObjects are skipped,
            // and an empty collection yields false.
            for (Iterator it = ((Collection) o).iterator(); it.hasNext();) {
                o = it.next();
                if (o instanceof EObject) {
                    EObject e = (EObject) o;
                    if (isContained(ref, x, e)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
    
    public static boolean isContained(EReference ref, EObject x, EObject e) {
        // Elements that the containment service does not treat as displayable are rejected before
        // either containment test is run.
        if (ContainmentServiceImpl.INSTANCE.isDisplayableElement(e)) {
            // check for containment
            if (ContainmentServiceImpl.INSTANCE.getContainmentFeature(e) == ref
                    || ContainmentServiceImpl.INSTANCE.getAllContainedElements(x).contains(e)) {
                return true;
            }
        }
        return false;
    }
}
