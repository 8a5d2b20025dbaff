/*
 * Holds one int for each field, named after the properties of UserQPMetric and UserStmtMetric with
 * a Loc suffix. The interface fixes no range or meaning for these ints. Unlike the metric
 * interfaces, it has no timestamp and no server link.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface UserQPMetricLocations extends CACObject {
	
	int getUserNameLoc();
	void setUserNameLoc(int value);

	int getTaskIdLoc();
	void setTaskIdLoc(int value);

    int getServiceNameLoc();
    void setServiceNameLoc(int value);

    int getTransSuccessLoc();
    void setTransSuccessLoc(int value);

    int getTransFailLoc();
    void setTransFailLoc(int value);

    int getStmtsCreatedLoc();
    void setStmtsCreatedLoc(int value);

    int getStmtsDeletedLoc();
    void setStmtsDeletedLoc(int value);

    int getRowsRetrievedLoc();
    void setRowsRetrievedLoc(int value);

    int getRowsInsertedLoc();
    void setRowsInsertedLoc(int value);

    int getRowsUpdatedLoc();
    void setRowsUpdatedLoc(int value);

    int getRowsDeletedLoc();
    void setRowsDeletedLoc(int value);
    
    /**
     * The Stmt group mirrors the fields of UserStmtMetric and adds a statement name that
     * UserStmtMetric does not carry.
     */
    int getStmtNameLoc();
    void setStmtNameLoc(int value);
    
    int getStmtTypeLoc();
    void setStmtTypeLoc(int value);
    
    int getStmtStateLoc();
    void setStmtStateLoc(int value);
    
    int getStmtStartTimeLoc();
    void setStmtStartTimeLoc(int value);
    
    int getStmtMemCurrLoc();
    void setStmtMemCurrLoc(int value);
    
    int getStmtMemMaxLoc();
    void setStmtMemMaxLoc(int value);
}
