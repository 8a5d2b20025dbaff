package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CAdvancedAnalyticsSettings</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCAdvancedAnalyticsSettings()
 * @model
 * @generated
 */
public interface CAdvancedAnalyticsSettings extends EObject {

	CAdvancedAnalyticsPort getPort();

	void setPort(CAdvancedAnalyticsPort value);

	CAdvancedAnalyticsPort getSecurePort();

	void setSecurePort(CAdvancedAnalyticsPort value);

	boolean isEnabled();

	void setEnabled(boolean value);


	void unsetEnabled();

	boolean isSetEnabled();

} // CAdvancedAnalyticsSettings
