/*
 * Drops a Java stored procedure from a Derby database. It passes a schema-qualified DROP PROCEDURE
 * to dropDDL, then removes the procedure's jar, after first taking that jar out of the
 * derby.database.classpath property. dropCompleted commits the work and reports the outcome. run
 * turns autocommit off for the whole sequence and restores it afterwards, while runInCurrentThread
 * leaves autocommit to the caller and rethrows failures. The classpathUpdated field carries the
 * classpath result from updateIBMCloudscapeClasspath to dropCompleted, where it chooses between a
 * plain completion message and one with warnings.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.StringTokenizer;
import java.util.logging.Level;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Procedure: Provide an implementation of the "drop" API that will drop a 
 * Java Stored Procedure, assuming it already resides on a Derby Cloudscape
 * system
 * 
 */
public class JavaSPIBMCloudscapeDropper extends BasicDropper
	implements Dropper {

	/**
	 * Holds "schema.name" of the routine for the classpath messages; only the two-argument
	 * constructor sets it.
	 */
	String myMessageTag;
	/**
	 * Starts true, so a drop that removes no jar reports plain completion; it becomes false only
	 * when the jar is not found on the classpath.
	 */
	boolean classpathUpdated = true;
	String delimiter = null;

	public JavaSPIBMCloudscapeDropper() {
		super();
	}

	/**
	 * @param conInfo
	 * @param routine
	 * @throws Exception
	 */
	public JavaSPIBMCloudscapeDropper(ConnectionInfo conInfo,
		Routine routine)
		throws Exception {
		super(conInfo, routine);
		myMessageTag = myRoutine.getSchema().getName() + '.'
			+ myRoutine.getName();
	}

	/**
	 * Autocommit is turned off first, so the drop, the classpath change and the jar removal stay
	 * uncommitted until dropCompleted commits them. Any exception goes to dropFailed. Errors from
	 * restoring autocommit are ignored.
	 */
	public void run() {
		try {
			dropStarted();
			setAutoCommitToFalse();
			dropDDL(genDropDDL());
			callRemoveJar();
			dropCompleted();
		} catch (Exception e) {
			dropFailed(e);
		} finally {
			try {
				restoreAutoCommit();
			} catch (SQLException sxe) {
			}
		}
	}

	/**
	 *   runInCurrentThread invoked for scenario when multiple routines are
	 *   being dropped.
	 * @throws Exception
	 */
	public void runInCurrentThread()
		throws Exception {
		// Rethrows after dropFailed, so a caller dropping several routines learns that this one
		// failed.
		try {
			dropStarted();
			dropDDL(genDropDDL());
			callRemoveJar();
			dropCompleted();
		} catch (Exception e) {
			dropFailed(e);
			throw e;
		}
	}

	/**
	 * @return drop ddl to drop a 'PROCEDURE'
	 * @throws Exception
	 */
	protected String genDropDDL()
		throws Exception {
		StringBuffer buf = null;
		String dropSQL = null;
		String schemaName = null;
		if (myRoutine.getSchema() != null)
			schemaName = myRoutine.getSchema().getName();

		// The DDL is built only for a non-empty schema. Both identifiers are formatted for the
		// connection, and the statement is echoed as a final message before it is returned.
		if (schemaName != null && schemaName.length() > 0) {
			buf = new StringBuffer(80);
			buf.append("DROP PROCEDURE ");
			buf.append(SQLIdentifier.toSQLFormat(myRoutine.getSchema()
				.getName(), this.myConnectionInfo));
			buf.append(".");
			buf.append(SQLIdentifier.toSQLFormat(myRoutine.getName(),
				this.myConnectionInfo));
			dropSQL = buf.toString();
			getServices().putFinalMessage(5,
				dropSQL);
			return dropSQL;
		}

		// Without a usable schema, the error names the routine by its raw schema and name, or by
		// the name alone.
		buf = new StringBuffer(80);
		if (myRoutine.getSchema() != null) {
			buf.append(myRoutine.getSchema().getName());
			buf.append(".");
		}
		buf.append(myRoutine.getName());
		Object[] msgsubs = new Object[] { buf.toString() };
		String msg = NLS.bind(DbServicesMessages.MSG_ERROR_130, msgsubs);
		throw new Exception(msg);

	}

	protected void callRemoveJar()
		throws Exception {
		// A jar given in the drop options takes precedence; otherwise the procedure's Java options
		// supply it.
		DB2Jar jar = ((DropOptions) getOptions()).getProcJar();

		if (jar == null && myRoutine instanceof DB2Procedure) {
			DB2JavaOptions jOpts = ((DB2Procedure) myRoutine).getJavaOptions();
			jar = jOpts == null ? null : jOpts.getJar();
		}

		if (jar == null) return;

		String schema = jar.getSchema().getName();
		String jarName = jar.getName();

		// Nothing is done unless both the schema name and the jar name are non-empty.
		if (schema.length() > 0 && jarName.length() > 0) {
			String jarid = null;

			schema = SQLIdentifier.toSQLFormat(schema, myConnectionInfo);
			jarName = SQLIdentifier.toSQLFormat(jarName, myConnectionInfo);
			jarid = schema + '.' + jarName;

			// Used only as the text of the message; the call itself is made by
			// BuildUtilities.callRemoveJar.
			String param[] = { "Call sqlj.remove_jar("
				+ jarid + ", 0)" };

			updateIBMCloudscapeClasspath(schema, jarName);
			try {
				BuildUtilities.callRemoveJar(myCon, jarid);

				this.getServices().putMessage(5,
					NLS.bind(DbServicesMessages.MSG_INFO_40, param));

			} catch (SQLException sx) {
				// SQLState 460003 is reported with a separate informational message and not
				// rethrown; any other state propagates to the caller.
				if ("460003".equals(sx
					.getSQLState())) {
					this.getServices().putMessage(5,
						NLS.bind(DbServicesMessages.MSG_INFO_41, param));
				} else {
					throw sx;
				}
			}
		}
	}

	/**
	 * @param schema
	 * @param jarName
	 * @exception Exception
	 */
	protected void updateIBMCloudscapeClasspath(String schema, String jarName)
		throws Exception {
		CallableStatement cstmt = null;

		try {
			cstmt = myCon.prepareCall(
				"{? = CALL SYSCS_UTIL.SYSCS_GET_DATABASE_PROPERTY(?) }");

			cstmt.registerOutParameter(1, Types.VARCHAR);
			cstmt.setString(2, "derby.database.classpath");

			cstmt.execute();

			String classpath = cstmt.getString(1);
			if (DbservicesPlugin.getTraceManager()
				.isTraceable("database_services",
					Level.FINE)) {
				DbservicesPlugin.getTraceManager().logp(Level.FINE,
					this.getClass().getName(), "updateIBMCloudscapeClasspath()",
					"\n\nInformational - Initial Classpath="
						+ classpath + ".\n");
			}

			// Both names are put in catalog form, the form jarIDFound gives each classpath entry,
			// so the two compare equally.
			String schemaConv = SQLIdentifier.toCatalogFormat(schema,
				myConnectionInfo);
			String jarNameConv = SQLIdentifier.toCatalogFormat(jarName,
				myConnectionInfo);
			String matchJarid = null;

			StringBuffer strBuf = null;

			if (classpath != null) {
				String jarid = null;

				// Splits the classpath on ':', keeps every entry that does not match and remembers
				// the last entry that does. For example, "APP.A:APP.J:APP.B" with jar APP.J gives
				// "APP.A:APP.B:" and a match of "APP.J".
				StringTokenizer strTok = new StringTokenizer(classpath, ":",
					false);

				strBuf = new StringBuffer(classpath.length());

				while (strTok.hasMoreTokens()) {
					jarid = strTok.nextToken();

					if (!jarIDFound(jarid, schemaConv, jarNameConv)) {
						strBuf.append(jarid).append(":");
					} else {
						matchJarid = jarid;
					}
				}

				// Drops the trailing ':', so the example becomes "APP.A:APP.B".
				if (strBuf.length() > 0)
					strBuf.deleteCharAt(strBuf.length() - 1);
			}

			// The property is rewritten only when the jar was found; otherwise a warning is issued
			// and classpathUpdated is cleared.
			if (matchJarid != null) {
				this
					.getServices()
					.putMessage(5,
						"? Call "
							+ "SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTIES('derby.database.classpath')");

				// The first statement is closed before cstmt is reused, and the second
				// statement is closed in the finally block.
				cstmt.close();
				cstmt = myCon
					.prepareCall("{ CALL SYSCS_UTIL.SYSCS_SET_DATABASE_PROPERTY(?, ?) }");

				cstmt.setString(1, "derby.database.classpath");
				cstmt.setString(2, strBuf.toString());

				if (DbservicesPlugin
					.getTraceManager()
					.isTraceable(
						"database_services",
						Level.FINE)) {
					DbservicesPlugin
						.getTraceManager()
						.logp(
							Level.FINE,
							this.getClass().getName(),
							"updateIBMCloudscapeClasspath()",
							"\n\nInformational - Classpath set to = "
								+ strBuf + ".\n");
				}

				cstmt.execute();

				String msubs[] = { myMessageTag, matchJarid };
				getServices().putMessage(5,
					NLS.bind(DbServicesMessages.CLOUDSCAPE_CLASSPATH_REMOVE, msubs));
				classpathUpdated = true;
			} else {
				classpathUpdated = false;
				String msubs[] = { myMessageTag, schema + '.' + jarName };
				getServices().putMessage(3,
					NLS.bind(DbServicesMessages.CLOUDSCAPE_CLASSPATH_NOTFOUND, msubs));
			}

		} catch (Exception e) {
			throw e;
		} finally {
			if (cstmt != null) cstmt.close();
		}

	}

	/**
	 * The commit makes every step of the drop permanent. If the commit fails, the connection state
	 * is checked and the drop is reported as failed at level 4.
	 */
	protected void dropCompleted() {
		try {
			if (myCon != null) myCon.commit();

			if (classpathUpdated) {
				this.getServices()
					.putFinalMessage(
						2,
						NLS.bind(
							DbServicesMessages.DROP_COMPLETED,
							msgsubs), true);
			} else {
				this.getServices()
					.putFinalMessage(
						3,
						NLS
							.bind(
								DbServicesMessages.DROP_COMPLETED_WITH_WARNINGS,
								msgsubs), true);
			}

		} catch (SQLException e) {
			ConService.checkException(e, myConnectionInfo, myCon);

			getServices()
				.putFinalMessage(
					4,
					NLS
						.bind(
							DbServicesMessages.DROP_FAILED,
							msgsubs), true);
		}
	}

	/**
	 * @param jarid
	 * @param schema
	 * @param jarName
	 * @return
	 */
	public boolean jarIDFound(String jarid, String schema, String jarName) {

		// Splits the entry at the dot position from Utility.getDot. A position of zero or less
		// never matches. Both parts are trimmed and put in catalog form, then compared exactly
		// with the given schema and jar name.
		boolean found = false;

		int dotIndex = Utility.getDot(jarid);

		if (dotIndex > 0) {
			String schemaToTest = jarid.substring(0, dotIndex).trim();
			String jarNameToTest = jarid.substring(dotIndex + 1).trim();

			schemaToTest = SQLIdentifier.toCatalogFormat(schemaToTest,
				myConnectionInfo);
			jarNameToTest = SQLIdentifier.toCatalogFormat(jarNameToTest,
				myConnectionInfo);

			if (schemaToTest.equals(schema) && jarNameToTest.equals(jarName)) {
				found = true;
			}
		}

		return found;
	}

}
