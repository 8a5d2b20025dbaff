/*
 * EMF model object naming one trace component, with a trace level that may be left unset.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface CTraceComponent extends EObject {
    CTraceLevel getLevel();

    void setLevel(CTraceLevel v);

    void unsetLevel();

    boolean isSetLevel();

    String getName();

    void setName(String v);
}
