/*
 * Holds one timestamped sample for a user, task and service: type and state as strings, current
 * and maximum memory as longs, and start time as a string, all linked to a CACServer.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface UserStmtMetric extends CACObject {

	String getTimestamp();
	void setTimestamp(String value);

	String getUserName();
	void setUserName(String value);

    int getTaskID();
    void setTaskID(int value);

	String getServiceName();
	void setServiceName(String value);

    String getType();
    void setType(String value);

    String getState();
    void setState(String value);

    long getMemCurr();
    void setMemCurr(long value);

    long getMemMax();
    void setMemMax(long value);

    String getStartTime();
    void setStartTime(String value);

    CACServer getServer();
	void setServer(CACServer value);
}
