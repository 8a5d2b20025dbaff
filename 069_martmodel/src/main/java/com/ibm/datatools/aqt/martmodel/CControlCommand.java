/*
 * EMF model object for a command that holds up to six optional parts, each with its own getter and
 * setter, plus a version attribute; several parts are typed only as EObject.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface CControlCommand extends EObject {
	public CTraceConfig getSetTraceConfig();
	public void setSetTraceConfig(CTraceConfig value);

	public EObject getResetTraceConfig();
	public void setResetTraceConfig(EObject value);

	public EObject getClearTraceData();
	public void setClearTraceData(EObject value);

	public CGetTraceData getGetTraceData();
	public void setGetTraceData(CGetTraceData value);

	public EObject getGetInfo();
	public void setGetInfo(EObject value);

	public CCancelTasks getCancelTasks();
	public void setCancelTasks(CCancelTasks value);

	public CControlCommandVersion getVersion();
	public void setVersion(CControlCommandVersion value);
	/**
	 * Version is unsettable: unsetVersion clears it and isSetVersion reports whether a value was
	 * explicitly set.
	 */
	public void unsetVersion();
	public boolean isSetVersion();
}
