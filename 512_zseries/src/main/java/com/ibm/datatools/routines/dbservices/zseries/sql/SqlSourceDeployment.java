/*
 * Builds an SQL stored procedure on DB2 for z/OS by calling a build utility procedure with
 * thirteen parameters, the last of which is an output return code. initializeContext saves the
 * current SQLID and switches it to the build owner, and restoreContext sets the saved value back.
 * executeStatement first makes a QUERYLEVEL call to learn the utility's level, which decides the
 * values of the build schema and utility name parameters. It then makes a REBUILD call with the
 * DDL and options, gathers every result set into the output text, and reports success when the
 * return code is 0 or 4.
 */
package com.ibm.datatools.routines.dbservices.zseries.sql;

import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.source.AbstractSourceDeployment;
import com.ibm.datatools.routines.dbservices.source.ISourceDeployment;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;

import org.eclipse.osgi.util.NLS;

/**
 * Deploys SQL source.
 */
public class SqlSourceDeployment extends AbstractSourceDeployment {

	/**
	 * {0} is replaced by the utility name, qualified by the schema when one is configured; on both
	 * calls parameter 13 is registered as an output parameter.
	 */
	private static final String DSNTPSMP = "CALL {0}(?,?,?,?,?,?,?,?,?,?,?,?,?)"; //$NON-NLS-1$
	private static final String REBUILD = "REBUILD"; //$NON-NLS-1$
	/**
	 * Below this level, parameters 11 and 12 get the configured utility schema and name; at or
	 * above it, they get the build owner and the name used in the CALL.
	 */
	private static final float MINIMUM_LEVEL_SUPPORTING_BUILD_OWNER = 1.16F;
	/**
	 * This level is kept when the QUERYLEVEL reply is null, equals ERROR_CODE_UNDEFINED_FUNCTION,
	 * or is not a number.
	 */
	private static final float DEFAULT_DSNTPSMP = 1.2F;

	private static final String ERROR_CODE_UNDEFINED_FUNCTION = "8"; //$NON-NLS-1$

	protected static final String USER = "USER"; //$NON-NLS-1$
	/**
	 * As a MessageFormat pattern the doubled quotes become literal quotes, so ADMIN gives CURRENT
	 * SQLID = 'ADMIN'; USER_SQLID leaves its value unquoted.
	 */
	protected static final String SQLID = "CURRENT SQLID = ''{0}''"; //$NON-NLS-1$
	protected static final String USER_SQLID = "CURRENT SQLID = {0}"; //$NON-NLS-1$
	protected static final String SELECT_SQLID = "SELECT CURRENT SQLID FROM SYSIBM.SYSDUMMY1"; //$NON-NLS-1$
	protected String currentQualifier;


	/**
	 * Returns SQL text to set the query qualifier.
	 */
	protected String getSetQualifierStatement() {
		return SQLID;
	}

	/**
	 * Returns SQL text to select the query qualifier.
	 */
	protected String getSelectQualifierStatement() {
		return SELECT_SQLID;
	}

	/**
	 * Returns unquoted SQL text to set the query qualifier.
	 */
	protected String getNonQuotedSelectQualifierStatement() {
		return USER_SQLID;
	}

	/**
	 * Returns the build owner to use for deployment.
	 */
	protected String getCurrentBuildOwner() {
		// Falls back from build owner to current schema to USER: an owner of "" with schema ADMIN
		// gives ADMIN, and both empty gives USER.
		String owner = configuration.getBuildOwnwer();
		owner = owner != null && !owner.equals(""/*EMPTY*/) ? owner : configuration.getCurrentSchema(); //$NON-NLS-1$
		return owner != null && !owner.equals(""/*EMPTY*/) ? owner : USER; //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.datatools.routines.dbservices.source.AbstractSourceDeployment#initializeContext
	 * ()
	 */
	protected void initializeContext() throws SQLException {
		// The qualifier is read before it is changed so that restoreContext can put it back.
		currentQualifier = initializeCurrent(getSelectQualifierStatement());
		String buildOwner = getCurrentBuildOwner();
		// The USER fallback uses the unquoted form, so USER is not sent as a quoted string.
		setTemporary(
				buildOwner.equals(USER) ? getNonQuotedSelectQualifierStatement() : getSetQualifierStatement(),
				buildOwner);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.source.AbstractSourceDeployment#
	 * restoreContext()
	 */
	protected void restoreContext() throws SQLException {
		// The saved value always goes back through the quoted form.
		setTemporary(getSetQualifierStatement(), currentQualifier);
	}

	/**
	 * Returns the routine's name when it is non-null; the db2Equivalent fallback is reached only
	 * when that name is null.
	 */
	private String getProcedureName(String function, String schemaName, CallableStatement statement) {
		String psmName =configuration.getRoutine().getName();
		if (psmName != null){
			return psmName;
		}

		return Utility.db2Equivalent(configuration.getRoutine().getName());
	}
	
	/**
	 * For example, level 1.1 with a qualified name gives the configured utility schema, level 1.1
	 * unqualified gives "", and level 1.2 gives the build owner.
	 */
	private String getBuildOwner(float querylevel,boolean qualified) {
		if (querylevel < MINIMUM_LEVEL_SUPPORTING_BUILD_OWNER)
		{
			if (qualified)
			{
				return configuration.getBuildUtilitySchema();
			}
			else
			{
				return "";
			}
		}
		else
		{
			return configuration.getBuildOwnwer();
		}
	}

	private String getBuildUtility(float querylevel,String buildName)
	{
		if (querylevel < MINIMUM_LEVEL_SUPPORTING_BUILD_OWNER)
		{
			return configuration.getBuildUtilityName();				
		}
		else
		{
			return buildName;
		}
	}

	private String getBindOptions() {
		return Utility.combinePackageOwner(configuration.getBindOptions(),configuration.getPackageOwner());
	}
		
	/**
	 * Asks the utility for its level: a reply of "1.16" gives 1.16. SQLExceptions propagate, and
	 * the statement is closed in either case.
	 */
	private float getDSNTPSMPLevel(String buildName) throws SQLException {
		Float buildLevelFloat = DEFAULT_DSNTPSMP;
		CallableStatement statement = null;

		try {
			statement = connection.prepareCall(MessageFormat.format(DSNTPSMP, buildName));

			statement.registerOutParameter(13,Types.VARCHAR);

			statement.setString(1, "QUERYLEVEL"); //$NON-NLS-1$
			statement.setString(2, ""); //$NON-NLS-1$
			statement.setString(3, ""); //$NON-NLS-1$
			statement.setString(4, ""); //$NON-NLS-1$
			statement.setString(5, ""); //$NON-NLS-1$
			statement.setString(6, ""); //$NON-NLS-1$
			statement.setString(7, ""); //$NON-NLS-1$
			statement.setString(8, ""); //$NON-NLS-1$
			statement.setString(9, ""); //$NON-NLS-1$
			statement.setString(10, ""); //$NON-NLS-1$
			statement.setString(11, ""); //$NON-NLS-1$
			statement.setString(12, ""); //$NON-NLS-1$

			statement.execute();

			String outString = statement.getString(13);

			if (outString != null)
			{
				if (!outString.equals(ERROR_CODE_UNDEFINED_FUNCTION))
				{
					try
					{
						// Text that does not parse is ignored, leaving the default.
						buildLevelFloat = Float.valueOf(outString);
					}
					catch (NumberFormatException e)
					{}
				}
			}
		}
		catch (SQLException e) {
			throw e;
		}
		finally {
			if (statement != null)
			{
				statement.close();
			}
		}
		return buildLevelFloat;
	}


	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.datatools.routines.dbservices.source.AbstractSourceDeployment#executeStatement
	 * ()
	 */
	protected ISourceDeployment.IDeploymentExecution executeStatement() throws SQLException {
		CallableStatement statement = null;
		ResultSet rs = null;
		String outString = null;
		String alterStatement[] = new String[1];
		String buildName = null;
		boolean qualified = false;

		StringBuffer outBuf = new StringBuffer();

		String function = REBUILD;
		
		String buildSchema = configuration.getBuildUtilitySchema();
		// The qualified flag chosen here later decides what getBuildOwner returns for older
		// levels.
		if ((buildSchema == null) || (buildSchema.equals("")))
		{
			buildName = configuration.getBuildUtilityName();
		}
		else
		{
			buildName = buildSchema + "." + configuration.getBuildUtilityName(); //$NON-NLS-1$
			qualified = true;
		}
		// The level lookup runs outside the try, so its SQLException reaches the caller instead of
		// being collected into errorMessages.
		float queryLevel = getDSNTPSMPLevel(buildName);

		String schemaName = configuration.getCurrentSchema();
		try {
			statement = connection.prepareCall(MessageFormat.format(DSNTPSMP, buildName));

			// This will be the return code
			statement.registerOutParameter(13, Types.VARCHAR);

			statement.setString(1, function);
			statement.setString(2, getProcedureName(function,schemaName,statement));
			statement.setString(3, configuration.getDDLText());
			statement.setString(4, getBindOptions());
			statement.setString(5, configuration.getCompileOptions());
			statement.setString(6, configuration.getPrecompileOptions());
			statement.setString(7, configuration.getPreLinkOptions());
			statement.setString(8, configuration.getLinkOptions());
			statement.setString(9, ""); // gimSQLModule  //$NON-NLS-1$
			statement.setString(10, ""); // ISV //$NON-NLS-1$
			statement.setString(11, getBuildOwner(queryLevel,qualified)); // BuildSchema
			statement.setString(12, getBuildUtility(queryLevel,buildName)); // BuildUtilName

			boolean moreResultSet = statement.execute();

			outString = statement.getString(13).trim();

			// Each result set is printed between newlines; getMoreResults closes the current
			// ResultSet before moving on.
			while (moreResultSet) {
				rs = statement.getResultSet();

				outBuf.append("\n").append(BuildUtilities.printResultSet(rs)).append( "\n" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				moreResultSet = statement.getMoreResults();
			}

			String builder_function_msg = NLS.bind(DbServicesMessages.MSG_INFO_118, function);
			outBuf.append("\n").append(builder_function_msg).append( "\n" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			if ((alterStatement[0] != null) && (alterStatement[0].length() > 0)) {
				String alter_statement_msg = NLS.bind(DbServicesMessages.MSG_INFO_119,alterStatement[0]);				
				outBuf.append("\n").append(alter_statement_msg).append( "\n" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}

		} catch (SQLException e) {
			// SQL errors are stored rather than thrown, so a DeploymentExecution is still
			// returned, and it counts as failed when execute failed before outString was set.
			errorMessages = showErrors(e);
		} finally {
			// Warnings are collected whether or not the call succeeded.
			warningMessages = showWarnings(warningMessages, statement);
			if (rs != null)
				rs.close();
			if (statement != null)
				statement.close();
		}
		// Only return codes "0" and "4" count as success; any other code, or none, counts as
		// failure.
		return new DeploymentExecution(outString != null && (outString.equals("0") || outString.equals("4")), warningMessages, errorMessages, //$NON-NLS-1$ //$NON-NLS-2$
				outBuf.toString());
	}
}
