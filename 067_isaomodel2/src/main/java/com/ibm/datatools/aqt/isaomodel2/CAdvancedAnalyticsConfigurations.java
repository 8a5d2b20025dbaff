package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CAdvancedAnalyticsConfigurations</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCAdvancedAnalyticsConfigurations()
 * @model
 * @generated
 */
public interface CAdvancedAnalyticsConfigurations extends EObject {

	CAdvancedAnalyticsSettings getDataAccessConfiguration();

	void setDataAccessConfiguration(CAdvancedAnalyticsSettings value);

	CAdvancedAnalyticsSettings getAnalyticsEngineConfiguration();

	void setAnalyticsEngineConfiguration(CAdvancedAnalyticsSettings value);

} // CAdvancedAnalyticsConfigurations
