/*
 * Summarizes one query by combining its client and execution details with a task identifier, SQL
 * text, plan ID and user.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface QQueryShortInformation extends EObject {
	QQueryClientInformation getClientInfo();
	void setClientInfo(QQueryClientInformation value);
	QQueryExecutionInformation getExecution();
	void setExecution(QQueryExecutionInformation value);
	CTaskIdentifier getTask();
	void setTask(CTaskIdentifier value);
	String getSql();
	void setSql(String value);
	String getPlanID();
	void setPlanID(String value);
	/**
	 * Separate from the user held in the client information object.
	 */
	String getUser();
	void setUser(String value);
}
