package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>CControlCommand</b></em>'.
 * @see com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage#getCControlCommand()
 * @model
 * @generated
 */
public interface CControlCommand extends EObject {

	CTraceConfigUpdate getSetTraceConfig();

	void setSetTraceConfig(CTraceConfigUpdate value);

	EObject getGetTraceConfig();

	void setGetTraceConfig(EObject value);

	EObject getClearTraceData();

	void setClearTraceData(EObject value);

	CGetTraceData getGetTraceData();

	void setGetTraceData(CGetTraceData value);

	CGetInfoTasks getGetAcceleratorInfo();

	void setGetAcceleratorInfo(CGetInfoTasks value);

	EObject getGetAcceleratorTasks();

	void setGetAcceleratorTasks(EObject value);

	CCancelTasks getCancelTasks();

	void setCancelTasks(CCancelTasks value);

	EObject getStartReplication();

	void setStartReplication(EObject value);

	CStopReplication getStopReplication();

	void setStopReplication(CStopReplication value);

	CGetReplicationEvents getGetReplicationEvents();

	void setGetReplicationEvents(CGetReplicationEvents value);

	CWaitForReplication getWaitForReplication();

	void setWaitForReplication(CWaitForReplication value);

	CProcedurePackageName getEnableProcedurePackage();

	void setEnableProcedurePackage(CProcedurePackageName value);

	CProcedurePackageName getDisableProcedurePackage();

	void setDisableProcedurePackage(CProcedurePackageName value);

	EObject getGetActivationLog();

	void setGetActivationLog(EObject value);

	EObject getGetAdvancedAnalyticsConfiguration();

	void setGetAdvancedAnalyticsConfiguration(EObject value);

	CSetAAConfig getSetAdvancedAnalyticsConfiguration();

	void setSetAdvancedAnalyticsConfiguration(CSetAAConfig value);

	CControlCommandVersion getVersion();

	void setVersion(CControlCommandVersion value);


	void unsetVersion();

	boolean isSetVersion();

} // CControlCommand
