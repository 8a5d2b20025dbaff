/*
 * Base EMF model type carrying only a string id, which CTask extends.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface CTaskIdentifier extends EObject {
    String getId();

    void setId(String v);
}
