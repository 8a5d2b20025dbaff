/*
 * EMF model object describing a change to tracing: profile names to remove, full profiles to add
 * and one profile to activate.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CTraceConfigUpdate extends EObject {
    EList<CTraceProfileName> getRemoveTraceProfile();

    EList<CTraceProfile> getAddTraceProfile();

    CTraceProfileName getActivateTraceProfile();

    void setActivateTraceProfile(CTraceProfileName v);
}
