/*
 * EMF model object gathering version details: lists of version information and settings, plus
 * strings for the DRDA protocol level and the highest supported compatibility level.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DDiagnosticsVersion extends EObject {
    EList<CVersionInformation> getVersionInformation();

    String getDRDAProtocolLevel();

    void setDRDAProtocolLevel(String v);

    String getHighestSupportedCompatibilityLevel();

    void setHighestSupportedCompatibilityLevel(String v);

    EList<CAcceleratorSetting> getSetting();

}
