/*
 * EMF model object with an optional timeout in seconds; isSetTimeoutInSeconds reports whether one
 * was given.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

public interface CWaitForReplication extends EObject {
    BigInteger getTimeoutInSeconds();

    void setTimeoutInSeconds(BigInteger v);

    void unsetTimeoutInSeconds();

    boolean isSetTimeoutInSeconds();
}
