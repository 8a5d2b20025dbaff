/*
 * EMF model object with one stop mode that can be set, read or unset.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface CStopReplication extends EObject {
    CStopMode getMode();

    void setMode(CStopMode v);

    void unsetMode();

    boolean isSetMode();
}
