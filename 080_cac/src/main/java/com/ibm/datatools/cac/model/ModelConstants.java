/*
 * Holds the numeric codes the model uses for replication types, object and database manager types,
 * subscription states, post actions, the augmented flag and VSAM organizations, with a text name
 * beside each VSAM number. The same number appears in several groups: 1 can mean CDC replication,
 * an active subscription, the augmented-yes flag or KSDS. A caller therefore has to know which
 * group a field belongs to before comparing it against these values.
 */
package com.ibm.datatools.cac.model;

public class ModelConstants 
{
	//
	//Replication type
	//
	public static final int REPLICATION_TYPE_CDC=1;
	public static final int REPLICATION_TYPE_I2I=2;
	public static final int REPLICATION_TYPE_V2V=3;
	//
	//dbd type
	//
	public static final int OBJ_TYPE_DBD=0;
	public static final int OBJ_TYPE_DSN=2;
	
	//host Database Manager Type
	public static final int DBMS_TYPE_IMS=2;
	public static final int DBMS_TYPE_VSAM=4;
	
	//
	//Subsciption status 
	//
	public static final int PARKED=0;
	public static final int ACTIVE=1;
	public static final int REFRESH=2;
	public static final int SPILL_DRAIN=3;
	public static final int SPILL_DISCARD=4; 
	public static final int SPILL_ONLY=5;
	public static final int SPILL_APPLY_SPILL=6;
	public static final int SPILL_FAILED=7;
	//
	//post action type
	//
	public static final int QUICK_GET_OBJECTS=0;
	public static final int VALIDATE_GET_OBJECTS=1;
	
	//
	//is first augmented with auxiliary table
	//
	public static final int AUGMENTED_NO=0;
	public static final int AUGMENTED_YES=1;
	
	//
	//VSAM definition
	public static final int KSDS_TYPE = 1;
	public static final String KSDS = "KSDS";
	public static final int RRDS_TYPE = 2;
	public static final String RRDS = "RRDS";
	public static final int ESDS_TYPE = 3;
	public static final String ESDS = "ESDS";
	
}
