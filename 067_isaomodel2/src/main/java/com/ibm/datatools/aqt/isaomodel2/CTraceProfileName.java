/*
 * EMF model object holding only a trace profile name.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface CTraceProfileName extends EObject {
    String getName();

    void setName(String v);
}
