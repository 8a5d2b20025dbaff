package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CControlResult</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCControlResult()
 * @model
 * @generated
 */
public interface CControlResult extends EObject {

	CInfo getAcceleratorInfo();

	void setAcceleratorInfo(CInfo value);

	CTraceConfig getTraceConfig();

	void setTraceConfig(CTraceConfig value);

	CAcceleratorTasks getAcceleratorTasks();

	void setAcceleratorTasks(CAcceleratorTasks value);

	CReplicationStatusMessages getReplicationEvents();

	void setReplicationEvents(CReplicationStatusMessages value);

	CAdvancedAnalyticsConfigurations getAdvancedAnalyticsConfiguration();

	void setAdvancedAnalyticsConfiguration(CAdvancedAnalyticsConfigurations value);

	CControlResultVersion getVersion();

	void setVersion(CControlResultVersion value);


	void unsetVersion();

	boolean isSetVersion();

} // CControlResult
