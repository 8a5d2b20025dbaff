/*
 * EMF model object naming the accelerator to test a connection to.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface DTestConnect extends EObject {
    String getAccelerator();

    void setAccelerator(String v);
}
