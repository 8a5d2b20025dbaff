/*
 * Holds one timestamped per-user sample for a task and service, with counts of transactions
 * succeeded and failed, statements created and deleted, and rows retrieved, inserted, updated and
 * deleted. The sample is linked to a CACServer.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface UserQPMetric extends CACObject {

	String getTimestamp();
	void setTimestamp(String value);

	String getUserName();
	void setUserName(String value);

    /**
     * The task ID is an int here, whereas Task.getTaskID returns a String.
     */
    int getTaskID();
    void setTaskID(int value);

    String getServiceName();
    void setServiceName(String value);

    long getTransSuccess();
    void setTransSuccess(long value);

    long getTransFail();
    void setTransFail(long value);

    long getStmtsCreated();
    void setStmtsCreated(long value);

    long getStmtsDeleted();
    void setStmtsDeleted(long value);

    long getRowsRetrieved();
    void setRowsRetrieved(long value);

    long getRowsInserted();
    void setRowsInserted(long value);

    long getRowsUpdated();
    void setRowsUpdated(long value);

    long getRowsDeleted();
    void setRowsDeleted(long value);

	CACServer getServer();
	void setServer(CACServer value);
}
