/*
 * Configuration record for a user that extends ConfigRecord with user, task and service names and
 * a link to a ServiceRecord.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface UserRecord extends ConfigRecord {

	String getUserName();
    void setUserName(String userName);
    
    String getTaskName();
    void setTaskName(String taskName);
    
    String getServiceName();
    void setServiceName(String serviceName);
    
	ServiceRecord getServiceRecord();
	void setServiceRecord(ServiceRecord value);

}
