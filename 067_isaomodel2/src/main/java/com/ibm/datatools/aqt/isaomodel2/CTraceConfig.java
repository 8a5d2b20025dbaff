/*
 * EMF model object listing trace profiles and naming the active and default profiles; of the two,
 * only the active one has a setter.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CTraceConfig extends EObject {
    CTraceProfileName getActiveTraceProfile();

    void setActiveTraceProfile(CTraceProfileName v);

    EList<CTraceProfile> getTraceProfile();

    CTraceProfileName getDefaultTraceProfile();

}
