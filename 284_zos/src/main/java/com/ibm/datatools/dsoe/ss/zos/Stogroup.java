package com.ibm.datatools.dsoe.ss.zos;

//This class describes the stogroup object

public class Stogroup implements DB2DataObject {
	/**
	 * Stays unchanged after construction; no setter exists.
	 */
	private String stogroupName;
    /**
     * Stays null until a generator sets it, and SYSDEFLT never gets one.
     */
    private String stogroupDDL;	
    
    //constructor
    public Stogroup(String stogroupname) {
        stogroupName = stogroupname;
    }

	//get stogroup create stmt
    String getStogroupDDL() {    	
        return stogroupDDL;
    }

    //set stogroup create stmt
    void setStogroupDDL(String ddl) {
    	stogroupDDL = ddl;
    }

    
    String getStogroupName() {
        return stogroupName;
    }
}
