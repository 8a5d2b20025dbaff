/*
 * EMF model object for one diagnostic result with mixed content, an action, a success flag that
 * can be unset, and version details for the accelerator and the stored procedure.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface DDiagnosticsElement extends EObject {
    /**
     * Holds text and child elements interleaved in document order.
     */
    FeatureMap getMixed();

    DDiagnosticsVersion getAccelerator();

    void setAccelerator(DDiagnosticsVersion v);

    DDiagnosticsVersion getStoredProcedure();

    void setStoredProcedure(DDiagnosticsVersion v);

    String getAction();

    void setAction(String v);

    boolean isSuccess();

    void setSuccess(boolean v);

    void unsetSuccess();

    boolean isSetSuccess();

    /** The text of the mixed content, without the elements. */
    String getValue();
}
