/*
 * EMF model object holding the IP address string for a ping test.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface DTestPing extends EObject {
    String getIp();

    void setIp(String v);
}
