package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CAdvancedAnalyticsConfiguration</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCAdvancedAnalyticsConfiguration()
 * @model
 * @generated
 */
public interface CAdvancedAnalyticsConfiguration extends EObject {

	CAdvancedAnalyticsSettings getDataAccessConfiguration();

	void setDataAccessConfiguration(CAdvancedAnalyticsSettings value);

	CAdvancedAnalyticsSettings getAnalyticsEngineConfiguration();

	void setAnalyticsEngineConfiguration(CAdvancedAnalyticsSettings value);

} // CAdvancedAnalyticsConfiguration
