package com.ibm.datatools.routines.dbservices.luw.java.sp;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.routines.dbservices.makers.Dropper;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * JavaSPLUWDropper drops a Java stored procedure on UNO platform.
 * 
 */
public class JavaSPLUWDropper extends JavaSPUNODropper implements Dropper {

	/**
	 * set up the java sp UNO dropper for the invoking parameters.
	 * 
	 * @param info
	 *            - connection reference
	 * @param rtn
	 *            - java sp to be dropped
	 * 
	 */
    public JavaSPLUWDropper(ConnectionInfo info, Routine rtn)
		throws Exception {

		// All behaviour comes from the UNO dropper; this type only gives 8.2 and later servers a
		// class of their own.
		super(info, rtn);
	}
}
