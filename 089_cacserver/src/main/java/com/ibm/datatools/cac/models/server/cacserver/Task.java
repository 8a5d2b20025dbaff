/*
 * Model object for a task, pairing a string ID and a status with its Service.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface Task extends CACObject {

	String getTaskID();
	void setTaskID(String value);

	String getStatus();
	void setStatus(String value);

	Service getService();
	void setService(Service service);

}
