/*
 * Gives the V7 form of two PSMUtil steps, using the connection held by the base class.
 * getPSMBuildOpts reads a routine's stored build options from the catalog into the inherited
 * option fields. It takes the query and the fields by language: "SQL" reads eight options from
 * SYSROUTINES_OPTS, and "COMPJAVA" reads five through a join on SYSJAVAOPTS. getBuilderFunction
 * chooses the builder action from the build utility level of the procedure's build name.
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

class PSMUtilV7 extends PSMUtil
{
	PSMUtilV7(ConnectionInfo conn, Connection sqlCon)
	{
		super(conn, sqlCon);
	}

	/**
	 * Both arguments are bound, in order, to the two placeholders of whichever query is chosen.
	 * language must not be null.
	 */
	void getPSMBuildOpts(String schemaOrJarSchema, String nameOrJarName, String language) throws SQLException, Exception
	{
		if(DbservicesPlugin.getTraceManager().isTraceable ("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().entering (getClass().getName(), "getPSMBuildOpts (String schema, String name, String language)", new Object[] {schemaOrJarSchema, nameOrJarName, language});
		
		PreparedStatement statement = null;
		Connection sqlCon = null;
		ResultSet rs = null;
		try
		{
			sqlCon = this.sqlCon;
			String query = null;
			if (language.equals("SQL"))
			{
				query = "select " +
				"precompile_opts, " +
				"compile_opts, " +
				"prelink_opts, " +
				"link_opts, " +
				"bind_opts, " +
				"buildschema, " +
				"buildname, " +
				"buildowner " +
				"from sysibm.sysroutines_opts " + 
				"where schema = ? " + 
				"and routinename = ?";
			}
			else if (language.equals("COMPJAVA"))
			{
				// The left outer join keeps routines with no SYSJAVAOPTS row; such a row returns
				// nulls in that table's columns.
				query = "select " +
				"hpjcompile_opts, " +
				"bind_opts, " +
				"buildschema, " +
				"buildname, " +
				"buildowner " +
				"from sysibm.sysroutines " + 
			    " LEFT OUTER JOIN SYSIBM.SYSJAVAOPTS " +
		        " ON SYSIBM.SYSJAVAOPTS.JARSCHEMA = " +
	            " SYSIBM.SYSROUTINES.JARSCHEMA " +
                " AND SYSIBM.SYSJAVAOPTS.JAR_ID = " +
                " SYSIBM.SYSROUTINES.JAR_ID " +
				"where schema = ? " + 
				"and name = ?";
			}
			else
			{
				// Any other language returns without querying and without the exit trace, leaving
				// all option fields as they were.
				return;
			}
			statement = sqlCon.prepareStatement(query);
			statement.setString(1, schemaOrJarSchema);
			statement.setString(2, nameOrJarName);
			if (statement.execute())
			{
				rs = statement.getResultSet();
				// Only the first row is read; when no row matches, the fields keep their previous
				// values.
				if (rs.next())
				{
					if (language.equals("SQL"))
					{
						// Column positions follow the order of the select list, so the query and
						// these reads must change together.
						precompileOpts = rs.getString(1);
						compileOpts = rs.getString(2);
						prelinkOpts = rs.getString(3);
						linkOpts = rs.getString(4);
						bindOpts = rs.getString(5);
						buildSchema = rs.getString(6);
						buildName = rs.getString(7);
						buildOwner = rs.getString(8);
					}
					else if (language.equals("COMPJAVA"))
					{
						hpjCompileOpts = rs.getString(1);
						bindOpts = rs.getString(2);
						buildSchema = rs.getString(3);
						buildName = rs.getString(4);
						buildOwner = rs.getString(5);
					}
				}
			}
		}
		finally
		{
			if (rs != null)
				rs.close();
			if (statement != null)
				statement.close();
			// The commit runs even when an exception is propagating, ending the transaction opened
			// by the catalog read on the shared connection.
			if (sqlCon != null)
				sqlCon.commit();
		}
		if(DbservicesPlugin.getTraceManager().isTraceable ("actions", Level.FINER))
			DbservicesPlugin.getTraceManager().exiting (getClass().getName(), "getPSMBuildOpts (String schema, String name, String language)", new Object[] {schemaOrJarSchema, nameOrJarName, language});
	}

	String getBuilderFunction(DB2Procedure psObject, Properties properties, String[] connMetaData) throws SQLException, Exception
	{
		Float level = new Float(getOS390BuildUtilityLevel(getBuildName(psObject)));
		String function = properties.getProperty("action");
		// At level 1.1 or above getPSMBuilderFunction decides the function. At level 1.0 the
		// "action" property is returned as given, and it may be null.
		if (level.floatValue() >= 1.1f)
		{
			function = getPSMBuilderFunction(psObject, properties, connMetaData);
		}
		return function;
	}
}
