/*
 * Defines a closed set of stored-procedure identifiers as constant instances of a class with a
 * private constructor. Each instance holds an integer code that toString turns into the
 * procedure's name. Callers compare these constants by reference, since the class offers no way to
 * get an instance back from a code or a name.
 */
package com.ibm.datatools.dsoe.wcc;

/**
 * <p>
 * This specifies stored procedures to be used to retrieve DB2 data.
 *   
 *
 */
public class StoredProcedureType {

	/**
	 * Code from 1 to 8; its only use is choosing the name in toString.
	 */
	private final int type;

	private StoredProcedureType(int type) {
		this.type = type;
	}

	
	/**
	 * Codes outside 1–8 give "Unknown", but the private constructor limits instances to the eight
	 * constants below.
	 */
	public final String toString() {
		String result = "";

		switch (type) {
		case 1:
			result = "OPT_EXECUTE_TASK";
			break;
		case 2:
			result = "ADMIN_TASK_SCHEDULE";
			break;
		case 3:
			result = "ADMIN_TASK_REMOVE";
			break;
		case 4:
			result = "DSNWZP";
			break;
		case 5:
			result = "DSNACCMD";
			break;
		case 6:
			result = "OPT_RUNSQL";
			break;
		case 7:
			result = "ADMIN_COMMAND_DB2";
			break;
		case 8:
			result = "ADMIN_TASK_ADD";
			break;
		default:
			result = "Unknown";
		}
		return result;
	}

	
	public static final StoredProcedureType OPT_EXECUTE_TASK= new StoredProcedureType(1);
	
	public static final StoredProcedureType ADMIN_TASK_SCHEDULE = new StoredProcedureType(2);
	
	public static final StoredProcedureType ADMIN_TASK_REMOVE = new StoredProcedureType(3);

	public static final StoredProcedureType DSNWZP = new StoredProcedureType(4);
	
	public static final StoredProcedureType DSNACCMD = new StoredProcedureType(5);
	
	public static final StoredProcedureType OPT_RUNSQL= new StoredProcedureType(6);
	
	public static final StoredProcedureType ADMIN_COMMAND_DB2= new StoredProcedureType(7);
	
	public static final StoredProcedureType ADMIN_TASK_ADD = new StoredProcedureType(8);

}
