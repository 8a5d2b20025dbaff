/*
 * EMF model object bundling diagnostic test requests for ping, connect, MTU path, network speed
 * and version, plus a second version feature that can be unset.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface DDiagnosticInput extends EObject {
    DTestPing getPing();

    void setPing(DTestPing v);

    DTestConnect getConnect();

    void setConnect(DTestConnect v);

    DTestMTUPath getMtupath();

    void setMtupath(DTestMTUPath v);

    DTestNetworkSpeed getNetworkSpeed();

    void setNetworkSpeed(DTestNetworkSpeed v);

    DTestVersion getVersion();

    void setVersion(DTestVersion v);

    /**
     * Separate from getVersion above: it has a different type and is the only feature here that
     * can be unset.
     */
    DDiagnosticInputVersion getVersion1();

    void setVersion1(DDiagnosticInputVersion v);

    void unsetVersion1();

    boolean isSetVersion1();
}
