/*
 * EMF model object holding a list of diagnostic results and an optional output version that can be
 * unset.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DDiagnosticOutput extends EObject {
    EList<DDiagnosticsElement> getDiagnostics();

    DDiagnosticOutputVersion getVersion();

    void setVersion(DDiagnosticOutputVersion v);

    void unsetVersion();

    boolean isSetVersion();
}
