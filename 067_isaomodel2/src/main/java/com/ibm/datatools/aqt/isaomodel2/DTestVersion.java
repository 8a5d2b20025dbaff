/*
 * EMF model object giving an accelerator, an IP and a port, all as strings, for a version test.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface DTestVersion extends EObject {
    String getAccelerator();

    void setAccelerator(String v);

    String getIp();

    void setIp(String v);

    String getPort();

    void setPort(String v);
}
