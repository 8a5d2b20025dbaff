/*
 * Builds a DB2Source model for a Java routine from the first entry the extracter collects in
 * getRoutineSource. The file extension depends on whether source text exists, whether a root DB2
 * package name is known, and whether the entry is SQLJ. The Java package name comes from the
 * source text, or from the routine's class name when there is none.
 */
package com.ibm.datatools.db2.routines.deploy.java.filesystem;

import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.routines.dbservices.java.db2.DB2JavaRoutineExtracter;
import com.ibm.datatools.routines.dbservices.java.db2.DB2JavaRoutineExtracterZSeriesV7;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class DB2JavaRoutineExtracterZSeriesV7Deploy extends DB2JavaRoutineExtracterZSeriesV7 {
		public DB2JavaRoutineExtracterZSeriesV7Deploy(DB2Procedure aRtn, Connection aCon, ConnectionInfo conInfo) throws Exception {
			super(aRtn, aCon,conInfo);
		}
		
		public DB2Source getDB2Source() throws Exception {
			getRoutineSource();
			String packagename = null;
			String javasource = null;
			String db2PackageName = null;
			DB2Source mySource = null;
			// If no entries were collected, no source model is built and null is returned.
			if (mySourceList.isEmpty()) return null;
			DB2JavaRoutineExtracter.SysjarcontentsInfo ci = (DB2JavaRoutineExtracter.SysjarcontentsInfo)mySourceList.get(0);
			javasource = ci.classsource;
			boolean isSQLJ = ci.isSQLJ;
			// filename starts empty and only ever gets an extension, so it ends as ".java",
			// ".sqlj" or empty when there is no source text.
			String filename = new String();
			db2PackageName = getRootPackageName();
			if (javasource != null) {
				packagename = RoutineUtilities.getPackagenameFromJavaSource(javasource);
				// Without a root package name, an SQLJ entry gives ".sqlj" and the entry's own DB2
				// package name. A non-SQLJ entry gives ".java" and leaves the DB2 package name
				// null.
				if (db2PackageName == null) {
					if (isSQLJ) {
						filename += ".sqlj";
						db2PackageName = ci.db2PackageName;
					}
					else {
						filename += ".java";
					}
				}
				else {
					filename += ".sqlj";
				}
			} 
			else {
				javasource = "";
				// Try to get package name back out of class name
				packagename = getPackageNameFromClassName(getMyProcInfo().classname);
			} 
			mySource = DB2ModelFactory.eINSTANCE.createDB2Source();
			mySource.setFileName(filename);
			mySource.setPackageName(packagename);
			mySource.setDb2PackageName(db2PackageName);
			return mySource;
		}
	}
