package com.ibm.datatools.routines.dbservices.luw.java.sp;

import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPI;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.datatools.routines.dbservices.db.api.DatabaseAPIFactory;
import com.ibm.datatools.routines.dbservices.makers.BasicDropper;
import com.ibm.datatools.routines.dbservices.makers.Dropper;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.sql.SQLException;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * JavaSPUNODropper drops a Java stored procedure on UNO platform, together
 * with its DB2 packages and its jar.
 * 
 */
public class JavaSPUNODropper extends BasicDropper implements Dropper {

	/**
	 * set up the java sp UNO dropper for the invoking parameters.
	 * 
	 * @param info -
	 *            connection reference
	 * @param rtn -
	 *            java sp to be dropped
	 * 
	 */
	public JavaSPUNODropper(ConnectionInfo info, Routine rtn)
		throws Exception {

		super(info, rtn);
	}

	/**
	 * drop the application on a separate thread. If no connection exists,
	 * get a connection with modifiable connection property. Save some of the
	 * possibly modified properties in class variables, and restore some other
	 * possibly modified properties to their original values.
	 * 
	 */
	public void run() {
		try {
			dropStarted();
			setAutoCommitToFalse();
			setCurrentSchema();
			
			// Order matters here: the procedure, then its packages, then the jar that holds its
			// class.
			dropDDL(genDropDDL());
			dropDB2Package();

			callRemoveJar();
			dropCompleted();
		} catch (Exception e) {
			dropFailed(e);
		} finally {
			try {
				try {
					restoreCurrentSchema();
				} finally {
					restoreAutoCommit();
				}
			} catch (SQLException se) {
				// ignore
			}
			// Only this threaded variant releases the connection; runInCurrentThread leaves it
			// open and does not touch autocommit.
			releaseConnection();
		}
	}
	
	/**
	 * drop the application on the current thread and restore the current
	 * schema afterwards. Failures are reported and rethrown.
	 * 
	 */
	public void runInCurrentThread() throws Exception {
		try {
			dropStarted();
			setCurrentSchema();
			
			dropDDL(genDropDDL());
			dropDB2Package();
			
			callRemoveJar();
			dropCompleted();
		} catch (Exception e) {
			dropFailed(e);
			// The exception is rethrown after being reported so a caller on the same thread sees
			// the failure.
			throw e;
		} finally {
			try {
				restoreCurrentSchema();
			} catch (SQLException se) {
				// ignore
			}
		}
	}
	
	/**
	 * generate drop ddl for the java SP based on its interface signature.
	 * 
	 * @return drop SP statement
	 * @exception Exception 
	 */
	protected String genDropDDL() throws Exception {
	
		String dropDDL = null;

		// Use the token API to get the specific names.
		
		DBAPIResult result = null;

		DatabaseAPI api = DatabaseAPIFactory.GetInstance(myConnectionInfo, myCon);
		// The specific name is looked up by schema, name and parameter signature, which tells
		// overloaded procedures apart.
		result = api.getSpecificSP(convertName(myRoutine.getSchema().getName(),1),
				convertName(myRoutine.getName(),1),
				APIUtil.getSignatureWithoutLengths(myRoutine));
		
		if (result.getReturnCode() == 0) {
			String aSpecName = SQLIdentifier.convertDBID(result.getSpecificName(),
					getMyDelim(), getMyPlatf());
			// A successful lookup that returns an empty specific name is still treated as an
			// error, with MSG_ERROR_130 naming the routine.
			if (aSpecName != null && aSpecName.length() > 0) {
				StringBuffer sb = new StringBuffer(80);
				// Drop specific procedure
				sb.append("DROP SPECIFIC PROCEDURE ");
				if (myRoutine.getSchema() != null) {
					sb.append(myRoutine.getSchema().getName());
					sb.append(".");
				}
				sb.append(aSpecName);

				dropDDL = sb.toString();
				getServices().putFinalMessage(5, dropDDL);
				result.close();
				return dropDDL;
			} 

			StringBuffer errMsgTABuff = new StringBuffer(80);
			if (myRoutine.getSchema() != null) {
				errMsgTABuff.append(myRoutine.getSchema().getName());
				errMsgTABuff.append(".");
			}
			errMsgTABuff.append(myRoutine.getName());
			String[] msgSub = new String[1];
			msgSub[0] = errMsgTABuff.toString();
			dropDDL = NLS.bind(DbServicesMessages.MSG_ERROR_130, msgSub);
			result.close();
			throw new Exception(dropDDL);
		} 

 		// A nonzero return code passes the API's own error message on; the result is closed on
 		// every exit path.
 		String message = result.getErrorMessage();
		result.close();
		throw new Exception(message);
	}

	/**
	 * drop a DB2 package.
	 * 
	 * @param db2packageName -
	 *            package name to drop
	 * @exception Exception 
	 */
	private void dropPackage(String db2packageName) throws Exception {
		StringBuffer sb = new StringBuffer(80);
		if (myRoutine.getSchema() != null) {
			sb.append(myRoutine.getSchema().getName());
			sb.append(".");
		}
		sb.append(db2packageName);
		String db2packageNamePrefix = sb.toString();
		StringBuffer sb2 = new StringBuffer(80);
		sb2.append("DROP PACKAGE ").append(db2packageNamePrefix);
		String msgSubPKG[] = new String[1];
		msgSubPKG[0] = sb2.toString();
		try {
			DbUtil.dropDB2Package(myCon, db2packageNamePrefix);
			getServices().putMessage(5,  NLS.bind(DbServicesMessages.MSG_INFO_40, msgSubPKG));
		} catch (SQLException e) {
			// SQLSTATE 51002, meaning the package was not found, is reported and swallowed so a
			// missing package does not stop the drop.
			if ("51002".equals(e.getSQLState())){
				getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_41, msgSubPKG));
				getServices().putMessage(5, e.getMessage());
			} else {
				throw e;
			}
		} catch (Exception e) {
			// Any non-SQL failure is reported and then rethrown.
			getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_41, msgSubPKG));
			throw e;
		}
	}

	/**
	 * drop the DB2 package for this Java SP. The number appended to
	 * the db2 package name under the source iteratively from 1 to 4. All db2
	 * packages will be dropped.
	 * 
	 */
	protected void dropDB2Package() throws Exception {
		DB2Source src = (DB2Source) myRoutine.getSource();
		// Packages exist only for .sqlj sources; a missing source or a named file with any other
		// extension is skipped, but a missing file name still goes on.
		if (src == null || (src.getFileName()!= null && !src.getFileName().endsWith(".sqlj"))) 
			return;
		StringBuffer package_name = new StringBuffer(80);
		if (myRoutine.getSchema() != null) {
			package_name.append(myRoutine.getSchema().getName());
			package_name.append(".");
		}
		package_name.append(myRoutine.getName());
		String msgsubs [] = new String[1];
		msgsubs [0] = package_name.toString();

		// Get the package name as embedded in the source
		final String srcDBPkgName = ((DB2Source) myRoutine.getSource()).getDb2PackageName();
		if (srcDBPkgName == null || srcDBPkgName.length() <= 0) {
			return;
		}
		
		// Drops the name with suffixes 1 to 4 and then the bare name; for PKG that is PKG1, PKG2,
		// PKG3, PKG4 and PKG.
		for (int i=1; i <5; i++) {
			String fullName = new StringBuffer(srcDBPkgName).append(i).toString();
			dropPackage(fullName);			
		}
		dropPackage(srcDBPkgName);
	}

	/**
	 * remove the jar associated with the java procedure.
	 * 
	 * @exception SQLException 
	 */
	protected void callRemoveJar() throws Exception {
		DB2JavaOptions options = ((DB2Procedure)myRoutine).getJavaOptions();
		if (options == null) return;
		
		DB2Jar jar = options.getJar();
		// Without a jar, a jar schema or a jar name there is nothing to remove, and that is not an
		// error.
		if (jar == null || jar.getSchema() == null || jar.getSchema().getName() == null || jar.getName() == null) return;
		
		String jarName = new StringBuffer().append(jar.getSchema().getName()).append(".").append(jar.getName()).toString();
		String msgSubJAR [] = new String[1];
		msgSubJAR[0] = new StringBuffer("Call sqlj.remove_jar(").append(jarName).append(", 0)").toString();
		if (jarName != null && jarName.length() > 0 && !jarName.equals(".")) {
			try {
				BuildUtilities.callRemoveJar(myCon, jarName);
				getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_40, msgSubJAR));
			} catch (SQLException e) {
				// This SQLSTATE is taken as success so the drop can finish when the jar cannot be
				// removed.
				if ("460003".equals(e.getSQLState())){
					getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_41, msgSubJAR));
					// We ignore this error and consider it successful.
				} else {
					throw e;
				}
			}
		}
	}
}
