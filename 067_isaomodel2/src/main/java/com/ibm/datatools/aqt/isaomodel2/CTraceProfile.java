/*
 * EMF model object for a full trace profile. It extends CTraceProfileName, so it can also be used
 * wherever only a profile name is expected. It holds a description, component levels, two lists of
 * string parameters and several scalar settings that can be unset.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;

public interface CTraceProfile extends CTraceProfileName {
    String getDescription();

    void setDescription(String v);

    EList<CTraceComponent> getComponent();

    EList<String> getNzdbgParameters();

    EList<String> getBackendDbsDiagnosticParameters();

    CTraceLevel getDefaultLevel();

    void setDefaultLevel(CTraceLevel v);

    void unsetDefaultLevel();

    boolean isSetDefaultLevel();

    boolean isForceRecordFlush();

    void setForceRecordFlush(boolean v);

    void unsetForceRecordFlush();

    boolean isSetForceRecordFlush();

    long getTraceFileSizeInMB();

    void setTraceFileSizeInMB(long v);

    void unsetTraceFileSizeInMB();

    boolean isSetTraceFileSizeInMB();
}
