package com.ibm.datatools.routines.dbservices.luw.java.sp;

import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * JavaSPLUWGetter gets Java stored procedure sources on UNO platform.
 * 
 */
public class JavaSPLUWGetter extends JavaSPUNOGetter {
	
	/**
	 * set up the java SP UNO getter for the invoking parameters
	 * 
	 * @param info -
	 *            connection reference
	 * @param rtn -
	 *            java SP to get
	 * 
	 */
	public JavaSPLUWGetter(ConnectionInfo info, DB2Routine rtn)
		throws Exception {
		// All behaviour comes from the UNO getter; this type only gives 8.2 and later servers a
		// class of their own.
		super(info, rtn);
	}
}
