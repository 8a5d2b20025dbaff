/*
 * Reads a stored procedure's build options from the version 6 catalog and chooses its builder
 * function. getPSMBuildOpts runs one catalog query on the inherited connection sqlCon. It writes
 * the row it finds into fields inherited from PSMUtil, such as bindOpts and buildName, so later
 * code reads them from the object rather than from a return value. getBuilderFunction combines the
 * procedure's build name, the build utility level and the supplied properties.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.db.models.db2.DB2Procedure;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

class PSMUtilV6 extends PSMUtil {

	PSMUtilV6(ConnectionInfo conInfo, Connection con) {
		super(conInfo, con);
	}
	
	/**
	 * Fills the option fields for the procedure with the given schema and name. language must not
	 * be null, because equals is called on it.
	 */
	@Override
	void getPSMBuildOpts(String schema, String name, String language)
			throws SQLException, Exception {

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
					"getPSMBuildOpts (String schema, String name, String language)", new Object[] { schema, name, language });
		}

		PreparedStatement stmt = null;
		Connection con = null;
		ResultSet rs = null;

		try {
			con = this.sqlCon;	
			String sql = null;
			
			// Only SQL and COMPJAVA have a query. SQL reads sysibm.syspsmopts, and COMPJAVA joins
			// the routine to its jar's Java options through the routine and jar ids. Any other
			// language returns at once and leaves the fields unchanged.
			if (language.equals("SQL")) {
				sql = "select precompile_opts, compile_opts, prelink_opts," +
						" link_opts, bind_opts, buildschema, buildname, buildowner" +
						" from sysibm.syspsmopts where schema = ? and procedurename = ?";
			} else if (language.equals("COMPJAVA")) {
				sql = "select hpjcompile_opts, bind_opts, buildschema, buildname, buildowner from sysibm.sysroutines" +
						" LEFT OUTER JOIN SYSIBM.SYSROUTINESX ON SYSIBM.SYSROUTINESX.ROUTINEID "+
						" = SYSIBM.SYSROUTINES.ROUTINEID"+
						" LEFT OUTER JOIN SYSIBM.JAVAOPTS ON SYSIBM.JAVAOPTS.JARSCHEMA" + 
						" =  SYSIBM.SYSROUTINESX.JARSCHEMA " +
						" AND SYSIBM.JAVAOPTS.JAR_ID" + 
						" =  SYSIBM.SYSROUTINESX.JAR_ID" +
						" where schema = ? and name = ?";
			} else {
				// no build options for other languages
				return;
			}

			stmt = con.prepareStatement(sql);

			// set the stored procedure schema and name as parameters for
			// the select statement
			stmt.setString(1, schema);
			stmt.setString(2, name);

			// execute the prepared query
			boolean hasrs = stmt.execute();

			if (hasrs) {
				rs = stmt.getResultSet();
				// Only the first row is read, because of the break. The column indexes follow each
				// select list, so SQL reads eight columns and COMPJAVA five. If there is no row,
				// the fields keep their earlier values.
				while (rs.next()) {
					if (language.equals("SQL")) {
						this.precompileOpts = rs.getString(1);
						this.compileOpts = rs.getString(2);
						this.prelinkOpts = rs.getString(3);
						this.linkOpts = rs.getString(4);
						this.bindOpts = rs.getString(5);
						this.buildSchema = rs.getString(6);
						this.buildName = rs.getString(7);
						this.buildOwner = rs.getString(8);
					} else if (language.equals("COMPJAVA")) {
						this.hpjCompileOpts = rs.getString(1);
						this.bindOpts = rs.getString(2);
						this.buildSchema = rs.getString(3);
						this.buildName = rs.getString(4);
						this.buildOwner = rs.getString(5);
					}
					break;
				}
			}
		} finally {
			if (rs != null)
				rs.close();
			if (stmt != null)
				stmt.close();
			// Commits on sqlCon whenever the try block ran, including the early return for other
			// languages and the case where a query throws. On that early return the exit trace
			// below is not written.
			if (con != null)
				con.commit();
		}

		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"getPSMBuildOpts (String schema, String name, String language)", new Object[] { schema, name, language });
		}
	}
	
	/**
	 * Gets the builder function. If the z/OS build utility level is at
	 * least 1.08, the builder function is derived from the PSM options;
	 * otherwise the "action" property is returned.
	 */
	@Override
	String getBuilderFunction(DB2Procedure sp, Properties props, String[] alterStmt) throws SQLException, Exception {
		String buildName = getBuildName(sp);
		float buildUtilityLevel = getOS390BuildUtilityLevel(buildName);
		String  builderFunction = props.getProperty("action");
		// The level is compared as a float, so 1.1 takes the PSM path while 1.07 keeps the action
		// property, which is null if props has no such key.
		if (buildUtilityLevel >= 1.08f) {
			builderFunction = getPSMBuilderFunction(sp, props, alterStmt);
		}
		return builderFunction;
	}

}
