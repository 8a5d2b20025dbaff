/*
 * Declares boolean checks for a control command object: one no-argument validate() for the whole
 * object, plus one method per command field, each taking that field's value. Five fields are typed
 * only as EObject, so their checks receive untyped model objects and must inspect them on their
 * own.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.CCancelTasks;
import com.ibm.datatools.aqt.isaomodel2.CControlCommandVersion;
import com.ibm.datatools.aqt.isaomodel2.CGetInfoTasks;
import com.ibm.datatools.aqt.isaomodel2.CGetReplicationEvents;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceData;
import com.ibm.datatools.aqt.isaomodel2.CProcedurePackageName;
import com.ibm.datatools.aqt.isaomodel2.CStopReplication;
import com.ibm.datatools.aqt.isaomodel2.CTraceConfigUpdate;
import com.ibm.datatools.aqt.isaomodel2.CWaitForReplication;

import org.eclipse.emf.ecore.EObject;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.CControlCommand}.
 */
public interface CControlCommandValidator {
	boolean validate();

	boolean validateSetTraceConfig(CTraceConfigUpdate value);
	boolean validateGetTraceConfig(EObject value);
	boolean validateClearTraceData(EObject value);
	boolean validateGetTraceData(CGetTraceData value);
	boolean validateGetAcceleratorInfo(CGetInfoTasks value);
	boolean validateGetAcceleratorTasks(EObject value);
	boolean validateCancelTasks(CCancelTasks value);
	boolean validateStartReplication(EObject value);
	boolean validateStopReplication(CStopReplication value);
	boolean validateGetReplicationEvents(CGetReplicationEvents value);
	boolean validateWaitForReplication(CWaitForReplication value);
	/**
	 * Enable and disable both take CProcedurePackageName. Only the method name tells the two
	 * fields apart, so a mix-up between them still compiles.
	 */
	boolean validateEnableProcedurePackage(CProcedurePackageName value);
	boolean validateDisableProcedurePackage(CProcedurePackageName value);
	boolean validateGetActivationLog(EObject value);
	boolean validateVersion(CControlCommandVersion value);
}
