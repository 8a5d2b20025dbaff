/*
 * EMF model object giving the IP and port, both as strings, for an MTU path test.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface DTestMTUPath extends EObject {
    String getIp();

    void setIp(String v);

    String getPort();

    void setPort(String v);
}
