package com.ibm.datatools.cac.models.server.cacserver;

import org.eclipse.emf.common.util.EList;

/**
 * Extends ConfigRecord with task and service names, a critical flag, a raw EList of user records,
 * and a Service link, which points back through getServiceRecord.
 */
public interface ServiceRecord extends ConfigRecord {
	

	
	public String getTaskName();

	
	public void setTaskName(String value);

	
	public String getServiceName();

	
	public void setServiceName(String value);

	
	public boolean isCritical();

	
	public void setCritical(boolean value);

	
	public EList getUserRecord();


	
	public Service getService();

	
	public void setService(Service value);
}
