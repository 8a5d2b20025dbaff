/*
 * Reads a stored procedure's Java class and method from a Cloudscape catalog and fills a
 * DB2JavaOptions model object with them. The constructor keeps the routine, the open connection
 * and its connection info. getJavaProcedure calls getProcInfo, which joins SYS.SYSALIASES with
 * SYS.SYSSCHEMAS on the routine's schema and name. It then strips the package from the class name
 * and cuts the method name out of the alias info text. The other JavaProcedureInfo methods return
 * null.
 */
package com.ibm.datatools.routines.dbservices.java.db2;

import com.ibm.datatools.db2.catalog.JavaProcedureInfo;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Source;

public class IBMCloudscapeJavaRoutineExtracter implements JavaProcedureInfo {

	protected DB2Procedure myRtn;

	protected Connection myCon;

	protected ConnectionInfo myConInfo;

	/**
	 * Internal class intended only for use by the IBMCloudscapeJavaRoutineExtracter.
	 * Holds the Java class name and alias info read from the Cloudscape catalog.
	 */
	protected class CloudscapeCatalogProcInfo {
		protected String classname;
		protected Object routineAliasInfo;

		CloudscapeCatalogProcInfo() {
		}

		CloudscapeCatalogProcInfo(String cn, Object aInfo) {
			classname = cn;
			routineAliasInfo = aInfo;
		}
	}

	public IBMCloudscapeJavaRoutineExtracter(DB2Routine aRtn, Connection aCon)
			throws Exception {
		// Only procedures are accepted: any other DB2Routine fails this cast with a
		// ClassCastException.
		myRtn = (DB2Procedure) aRtn;
		myCon = aCon;
		myConInfo = DatabaseResolver.determineConnectionInfo(aRtn);
	}

	public DB2JavaOptions getJavaProcedure() {
		DB2JavaOptions javasp = null;
		try {
			ModelFactory mf = ModelFactory.getInstance();
			javasp = mf.createDB2JavaOptions();
			// A SQLException from the catalog query is swallowed here, so the caller then gets an
			// options object with no class or method set.
			CloudscapeCatalogProcInfo procinfo = getProcInfo();
			// If no catalog row matched, routineAliasInfo is null and this block is skipped.
			if (procinfo != null && procinfo.routineAliasInfo != null) {
				String notqualifiedname = DB2JavaRoutineExtracter
						.removePackageNameFromClassName(procinfo.classname);
				javasp.setClassName(notqualifiedname);
				// The alias info column is read as a plain Object, so its toString text is what
				// gets parsed.
				String method = extractMethodName(procinfo.routineAliasInfo.toString());
				javasp.setMethodName(method);
			}
		} catch (SQLException e) {
		}
		return javasp;
	}

	protected CloudscapeCatalogProcInfo getProcInfo() throws SQLException {
		CloudscapeCatalogProcInfo procinfo = null;
		ResultSet rs = null;
		PreparedStatement stmt = null;
		String class_name = null;
		Object aliasInfo = null;
		try {
			String sql = "SELECT SYS.SYSSCHEMAS.SCHEMANAME, SYS.SYSALIASES.ALIAS, SYS.SYSALIASES.JAVACLASSNAME, SYS.SYSALIASES.ALIASINFO from SYS.SYSSCHEMAS, SYS.SYSALIASES where SYS.SYSSCHEMAS.SCHEMAID = SYS.SYSALIASES.SCHEMAID  AND SYS.SYSSCHEMAS.SCHEMANAME = ?  AND SYS.SYSALIASES.ALIAS = ?";
			stmt = myCon.prepareStatement(sql);
			// The routine must have a schema; a null schema throws before the query runs.
			stmt.setString(1, myRtn.getSchema().getName());
			stmt.setString(2, myRtn.getName());
			rs = stmt.executeQuery();
			// Only the first matching row is read. With no row, both values stay null yet a holder
			// is still built, so getProcInfo never returns null.
			if (rs.next()) {
				class_name = rs.getString(3);
				aliasInfo = rs.getObject(4);
			}
		} finally {
			// Closing in finally releases the result set and then its statement, even when the
			// query fails.
			if (null != rs)
				rs.close();
			if (null != stmt)
				stmt.close();
		}
		procinfo = new CloudscapeCatalogProcInfo(class_name,aliasInfo);
		return procinfo;
	}
	/**
	Returns the method name from alias info in the form
	methodname(parmname parmtype, ...), or an empty string if there is no '('.
	 */
	public String extractMethodName(String aliasInfo) {
		String methodname = "";
		// For alias info "compute(a INTEGER)" the index is 7 and the method name is "compute";
		// everything before the first '(' is kept.
		int leftParamIndex = aliasInfo.indexOf("(");
		if (leftParamIndex != -1) {
			methodname = aliasInfo.substring(0,leftParamIndex);
		}
		return methodname;

	}

	public Source getSource() {
		DB2Source source = null;
		return source;
	}

	public String getExternalName() {
		return null;
	}

	public String getDB2Package() {
		return null;
	}

	public String getCollectionName() {
		return null;
	}
}
