/*
 * Subclasses JavaSP390Getter without adding behavior; its only constructor passes the connection
 * info and routine straight to the parent constructor.
 */
package com.ibm.datatools.routines.dbservices.zseries.java.sp;

import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JavaSPZOSGetter extends JavaSP390Getter {

	public JavaSPZOSGetter(ConnectionInfo aConInfo, DB2Routine aRtn) throws Exception {
		super(aConInfo, aRtn);
	}

}
