/*
 * EMF model object carrying a single advanced analytics configuration that callers read and
 * replace.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface CSetAAConfig extends EObject {
    CAdvancedAnalyticsConfigurations getAdvancedAnalyticsConfiguration();

    void setAdvancedAnalyticsConfiguration(CAdvancedAnalyticsConfigurations v);

}
