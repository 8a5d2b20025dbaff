package com.ibm.datatools.metadata.ec.util;

import com.ibm.datatools.metadata.ec.metadataAdapters.ODBCLoginError;

import java.util.Arrays;
import java.util.List;

/**
 * Constants used to identify ODBC errors and map them to a local error state and code
 */
public class ODBCErrorConstants {
    
    
  //Private constructor, as we only want static constants
    private ODBCErrorConstants() {	
    }

    /**
     * These states and codes are local markers, not values a driver reports, and are kept apart
     * from real driver codes.
     */
    public static final String CORRUPTED_BRIDGE_SQL_STATE = "RDA_BRIDGE_CORRUPTED";

    public static final int CORRUPTED_BRIDGE_ERROR_CODE = 999001;

    public static final String UNDETERMINED_ERROR_SQL_STATE = "ODBC_UNKNOWN_ERROR";

    public static final int UNDETERMINED_ERROR_ERROR_CODE = 999002;

    public static final String LOGIN_ERROR_SQL_STATE = "ODBC_LOGIN_ERROR";

    /**
     * Login failures are identified by matching both SQL state and vendor code, so one state such
     * as "28000" appears with several codes below.
     */
    public static final int LOGIN_ERROR_ERROR_CODE = 999003;

    // SQL states signalling that the data source name was not found
    public static final List DSN_NOT_FOUND_SQL_STATES = Arrays.asList(new String[] {"IM002", "HY024"});

    // SQL state / error code pairs which cause the login to fail.
	public static final List LOGIN_ERROR_IDENTIFIERS = Arrays.asList(
			new ODBCLoginError[] { new ODBCLoginError("HY000", 0), // LUW and iSeries
					new ODBCLoginError("28000", 1017), // Oracle
					new ODBCLoginError("08001", -30082),

					new ODBCLoginError("S1000", -951), 
					new ODBCLoginError("28000", -951),
					new ODBCLoginError("28000", 18452), // Microsoft SQL Server -18452
					new ODBCLoginError("28000", 18456), // Microsoft SQL Server -18456
					
					new ODBCLoginError("08004", -3004) // DB2 System Driver (zOS and iSeries)

			});
}
