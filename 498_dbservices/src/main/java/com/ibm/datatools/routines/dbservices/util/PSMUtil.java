/*
 * Decides how a DB2 SQL procedure on z/OS should be built, then calls a build utility procedure
 * with thirteen parameters to do it. callPSMBuilder takes the build function either from
 * setBuildAction or from the abstract getBuilderFunction. getPSMBuilderFunction is a shared way to
 * choose it: for a REBUILD request it strips comments from the catalog source and the new source,
 * parses both with parsePSM, and compares them with compareSPs and with the stored build options.
 * It then narrows the request to REBIND, REBUILD, ALTER_REBUILD or ALTER_REBIND, with ALTER
 * PROCEDURE text from composeAlterStmt. The utility level is queried once per connection name and
 * build name and cached in a static table; that level decides whether the body goes as a CLOB and
 * how the owner and build-name parameters are filled. Subclasses supply getBuilderFunction and
 * getPSMBuildOpts, and after the latter setBuildOpts copies the instance option fields into a
 * PSMBuildOptions snapshot.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.cg.SQLStringTokenizer;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.osgi.util.NLS;

/**
 * Shared utilities for building SQL procedures with the z/OS build utility.
 */
public abstract class PSMUtil {

	//  zOS build actions/methods
	public static final String DSNTPSMP_BUILD = "BUILD";
	public static final String DSNTPSMP_REBUILD = "REBUILD";
	public static final String DSNTPSMP_REBIND = "REBIND";
	/**
	 * The ALTER_ functions are the ones getPSMBuilderFunction pairs with ALTER PROCEDURE text,
	 * which callPSMBuilder sends as parameter 9.
	 */
	public static final String DSNTPSMP_ALTER_REBUILD = "ALTER_REBUILD";
	public static final String DSNTPSMP_ALTER_REBIND = "ALTER_REBIND";
	public static final String DSNTPSMP_BUILD_DEBUG = "BUILD_DEBUG";
	public static final String DSNTPSMP_REBUILD_DEBUG = "REBUILD_DEBUG";
	public static final String DSNTPSMP_ALTER_REBUILD_DEBUG = "ALTER_REBUILD_DEBUG";
	public static final String DSNTPSMP_DESTROY = "DESTROY";

	// sql data property
	final static int MODIFIES_SQL_DATA = 0;
	final static int CONTAINS_SQL = 1;
	final static int READS_SQL_DATA = 2;

	// security property
	final static int SECURITY_DB2 = 0;
	final static int SECURITY_USER = 1;
	final static int SECURITY_DEFINER = 2;

	// special registers property
	final static int INHERIT_SPECIAL_REGISTERS = 0;
	final static int DEFAULT_SPECIAL_REGISTERS = 1;
    
	// build option kinds
	final static int ANY_OPTION_EXCEPT_BIND_OPTION = 0;
	final static int BIND_OPTION_ONLY = 1;
	final static int BUILDOWNER_OPTION = 2;

	// Minimum level of Build Utility supporting V6 PTF's
	final static float MINIMUM_LEVEL_SUPPORTING_ALTER_ON_V6 = 1.08F;

	// Minimum level of Build Utility supporting V7 - ALTER ON
	final static float MINIMUM_LEVEL_SUPPORTING_ALTER_ON_V7 = 1.10F;

	// Minimum level of Build Utility supporting Build Schema new parm
	final static float MINIMUM_LEVEL_SUPPORTING_BUILD_OWNER = 1.16F;

	// Minimum level of Build Utility supporting Long body scripts
	final static float MINIMUM_LEVEL_SUPPORTING_CLOB_LENGTH = 1.20F;

	// create a hash table to store the build utility levels of build utilities from different databases
	static Hashtable buildUtilities = new Hashtable();

	/** level of the build utility, or -1 if unknown
	 */
	protected float buildUtilityLevel = -1;

	// delimiter states used by removeComments
	private final static int NO_QUOTE = 0;
	private final static int SINGLE_QUOTE = 1;
	private final static int DOUBLE_QUOTE = 2;
	/**
	 * States of the removeComments scanner; INSIDE_COMMENT is entered on "--" outside quotes and
	 * left at the end of the line.
	 */
	private final static int INSIDE_COMMENT = 3;

	// connection info and  db version information
	ConnectionInfo myConnectionInfo;
	/**
	 * Used for the build utility calls and for the DatabaseService created in
	 * getPSMBuilderFunction; this class never closes it.
	 */
	Connection sqlCon;
	/**
	 * Major DB2 version passed to parsePSM, so the INHERIT/DEFAULT SPECIAL REGISTERS clause is
	 * parsed only at version 7 or later.
	 */
	int db2Version;

	// keep track of build action
	String buildAction;

	// build options
	String precompileOpts;
	/**
	 * These option fields are copied by setBuildOpts into a PSMBuildOptions snapshot of the stored
	 * options; callPSMBuilder takes the options it sends from props instead.
	 */
	String compileOpts;
	String prelinkOpts;
	String linkOpts;
	String bindOpts;
	/**
	 * callPSMBuilder declares local buildName and buildSchema variables that shadow this field and
	 * the next, so these two are read only by setBuildOpts.
	 */
	String buildName;
	String buildSchema;
	/**
	 * Besides setBuildOpts, read by compareOldAndNewBuildOpts as the stored owner, and by
	 * callPSMBuilder, which prefers it over the buildowner property for non-REBUILD functions at
	 * utility level 1.16 or later.
	 */
	String buildOwner;

	//  Options for hpj
	String hpjCompileOpts;

	/**
	 * Holds a set of build options of a procedure.
	 */
	class PSMBuildOptions {
		/**
		 * Filled only through setBuildOpts, then compared field by field with the new
		 * ZSeriesRoutineExtOptions in compareOldAndNewBuildOpts.
		 */
		private String bindOpts;
		private String compileOpts;
		private String precompileOpts;
		private String prelinkOpts;
		private String linkOpts;
		private String runTimeOpts;
		private String buildOwner;
		private String buildSchema;
		private String buildName;

		void setBindOpts(String value) {
			bindOpts = value;
		}

		void setCompileOpts(String value) {
			compileOpts = value;
		}

		void setPreCompileOpts(String value) {
			precompileOpts = value;
		}

		void setPrelinkOpts(String value) {
			prelinkOpts = value;
		}

		void setLinkOpts(String value) {
			linkOpts = value;
		}

		void setRunTimeOpts(String value) {
			runTimeOpts = value;
		}

		void setBuildOwner(String value) {
			buildOwner = value;
		}

		void setBuildSchema(String value) {
			buildSchema = value;
		}

		void setBuildName(String value) {
			buildName = value;
		}

		String getBindOpts() {
			return bindOpts;
		}

		String getCompileOpts() {
			return compileOpts;
		}

		String getPreCompileOpts() {
			return precompileOpts;
		}

		String getPrelinkOpts() {
			return prelinkOpts;
		}

		String getLinkOpts() {
			return linkOpts;
		}

		String getRunTimeOpts() {
			return runTimeOpts;
		}

		String getBuildOwner() {
			return buildOwner;
		}

		String getBuildSchema() {
			return buildSchema;
		}

		String getBuildName() {
			return buildName;
		}
	}

	/**
	 * Reads the DB2 version once and keeps it, because parsePSM needs it on every comparison of
	 * old and new source.
	 */
	PSMUtil(ConnectionInfo conInfo, Connection con) {
		myConnectionInfo = conInfo;
		sqlCon = con;
		DB2Version dbnameversion = DB2Version.getSharedInstance(conInfo);
		db2Version = dbnameversion.getVersion();
	}

	/**
	 * Returns the schema & build name from the build options of a stored procedure.
	 *
	 * @param sp  The Stored Procedure object
	 */
	static String getBuildName(DB2Procedure sp) {

		// Only the first extended option is read and cast to the z/OS options type; an empty
		// option collection makes next() throw NoSuchElementException.
		ZSeriesRoutineExtOptions options = (ZSeriesRoutineExtOptions) (sp.getExtendedOptions().iterator())
				.next();
		
		String buildName = null;

		// A blank build schema counts as absent: schema "S" with name "B" gives "S.B", while
		// schema "  " gives just "B".
		if (options.getBuildSchema() != null && options.getBuildSchema().trim().length() > 0)
			buildName = options.getBuildSchema() + "." + options.getBuildName();
		else
			buildName = options.getBuildName();

		return buildName;
	}

	/**
	 * Returns the OS390 build utility level. (e.g., 1.06f)
	 *
	 * @param buildName  The name of the build utility
	 */
	public float getOS390BuildUtilityLevel(String buildName) throws SQLException {
		
		// Two caches are used. The instance field buildUtilityLevel, once it is no longer -1, is
		// returned for any later buildName. The static buildUtilities table is shared by all
		// instances. A null buildName skips both the table and the query and returns the current
		// field value.
		if (DbservicesPlugin.getTraceManager().isTraceable("actions",
				Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
					"getOS390BuildUtilityLevel(String buildName)",
					new Object[] {buildName});
		}
		
		// if the requested levelis already cached then just return it.
		if (buildUtilityLevel != -1) 			
			return buildUtilityLevel;

		// build a unique name from the connection name and the build utility name
		if (buildName != null) {
			// The key joins the connection profile name and the build name, e.g. "CONN1:S.B", so
			// the same utility name on two connections is queried separately.
			String aliasAndBuildName = (myConnectionInfo.getName() + ":" + buildName).trim();
			// see if the level has been queried before.  If so, then return it.
			if (buildUtilities.containsKey(aliasAndBuildName)) {
				Float buildLevelFloat = (Float) buildUtilities.get(aliasAndBuildName);
				buildUtilityLevel = buildLevelFloat.floatValue();
			} else {
				CallableStatement stmt = null;
				// Asks the utility for its own level: QUERYLEVEL goes in parameter 1, empty
				// strings fill parameters 2 to 12, and the answer comes back in the VARCHAR out
				// parameter 13.
				String sql = "CALL " + buildName + "(?,?,?,?,?,?,?,?,?,?,?,?,?)";
				try {
					stmt = sqlCon.prepareCall(sql);
					stmt.registerOutParameter(13, Types.VARCHAR);
					stmt.setString(1, "QUERYLEVEL");
					stmt.setString(2, "");
					stmt.setString(3, "");
					stmt.setString(4, "");
					stmt.setString(5, "");
					stmt.setString(6, "");
					stmt.setString(7, "");
					stmt.setString(8, "");
					stmt.setString(9, "");
					stmt.setString(10, "");
					stmt.setString(11, "");
					stmt.setString(12, "");

					stmt.execute();
					String outString = stmt.getString(13);
					// A null result or "8" caches the current field value, normally -1, under the
					// key, so later instances get it from the table without calling the utility
					// again.
					if (outString == null || outString.equals("8")) {
						buildUtilities.put(aliasAndBuildName, new Float(buildUtilityLevel));
					} else {
						try {
							// A numeric answer such as "1.16" becomes 1.16f and is cached and kept
							// in the field; a non-numeric answer caches nothing, so the next call
							// queries again.
							Float buildLevelFloat = Float.valueOf(outString);
							buildUtilities.put(aliasAndBuildName, buildLevelFloat); // cache
							buildUtilityLevel = buildLevelFloat.floatValue();
						}

						catch (NumberFormatException e) {
						} // do nothing

					}
				} catch (SQLException e) {
					throw e;
				}

				finally {
					if (stmt != null) {
						stmt.close();
					}
				}

			}
		}
		if (DbservicesPlugin.getTraceManager().isTraceable("actions",
				Level.FINER)) {
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
					"getOS390BuildUtilityLevel(String buildName)",
					buildName);
		}
		return buildUtilityLevel;
	}

	/**
	 * This method gets the routine name from the create routine statement.
	 */
	private static String getNameFromSource(String psmSource) {

		String psmName = null;
		StringBuffer nBuffer;
		Matcher m;
		Pattern p;

		// Takes the first branch only if the text starts with CREATE, in any case and with no
		// leading whitespace; otherwise the first "PROCEDURE" followed by whitespace anywhere in
		// the text is matched.
		if (psmSource.toUpperCase().startsWith("CREATE"))
			p = Pattern.compile("(CREATE(\\s{1,})PROCEDURE(\\s{1,})){1}?", Pattern.CASE_INSENSITIVE);
		else
			p = Pattern.compile("(PROCEDURE(\\s{1,})){1}?", Pattern.CASE_INSENSITIVE);

		m = p.matcher(psmSource);
		boolean b = m.find();

		if (b) {
			int i = m.end();
			nBuffer = new StringBuffer();
			// Copies the characters after the match up to the first blank, tab, line break, form
			// feed or '(', e.g. "CREATE PROCEDURE S1.P1(IN A INT)" gives "S1.P1".
			while (i < psmSource.length()
					&& psmSource.charAt(i) != ' '
					&& psmSource.charAt(i) != '('
					&& psmSource.charAt(i) != '\t'
					&& psmSource.charAt(i) != '\n'
					&& psmSource.charAt(i) != '\r'
					&& psmSource.charAt(i) != '\f')
				nBuffer.append(psmSource.charAt(i++));
			psmName = nBuffer.toString();
		}

		// Null when no keyword matched; callPSMBuilder then names the procedure from the name
		// property instead.
		return psmName;
	}

	/**
	 * Sets the action specified for the build.
	 */
	public void setBuildAction(String aBuildAction) {
		// A non-null action makes callPSMBuilder skip getBuilderFunction entirely, so no ALTER
		// text is computed and parameter 9 is sent empty.
		this.buildAction = aBuildAction;
	}

	/**
	 * Calls the procedure responsible for executing the build actions. <br>
	 * @return java.lang.String - The build return code.
	 * @param sp DB2Procedure - The procedure to be created.
	 * @param props Properties - Build information.
	 */
	public String callPSMBuilder(DB2Procedure sp, Properties props) throws SQLException, Exception {
		
		if (DbservicesPlugin.getTraceManager().isTraceable("actions",
					Level.FINER)) {
			DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
					"callPSMBuilder(DB2Procedure sp, Properties props)",
					new Object[] { sp, props });
		}
		
		String outString = null;
		// One-element holder through which getBuilderFunction returns the ALTER PROCEDURE text
		// alongside the function name.
		String[] alterStatement = new String[1];
		String builderFunction;
		// without a preset build action, the build function is determined here
		if (buildAction == null)
			builderFunction = getBuilderFunction(sp, props, alterStatement);
		else
			builderFunction = buildAction;
		CallableStatement stmt = null;
		ResultSet rs = null;

		String buildName	= null;
		boolean bSchemaQ = false;
		
		// The build schema and name come from props, not from the fields. With a non-blank schema
		// the call target is "schema.name", and bSchemaQ records this for the older-utility
		// parameter layout below.
		String buildSchema = props.getProperty("buildschema");
		if(buildSchema != null && ((String)buildSchema).trim().length()>0)
		{
			buildName = buildSchema + "." + props.getProperty("buildname");
			bSchemaQ=true;
		}
		else
		{
			buildName = props.getProperty("buildname");
		}
		boolean forDebug = false;
		if ("true".equalsIgnoreCase(props.getProperty("buildfordebug")))
		{
			forDebug = true;
		}
		
		// BUILD becomes BUILD_DEBUG and REBUILD becomes REBUILD_DEBUG; any other function,
		// including REBIND and the ALTER variants, becomes ALTER_REBUILD_DEBUG.
		if(forDebug){					
			if(builderFunction.equals("BUILD"))
			{
				builderFunction = "BUILD" + "_" + "DEBUG";
			}
			else if(builderFunction.equals("REBUILD"))
			{
				builderFunction = "REBUILD" + "_" + "DEBUG";			
			}
			else{
				builderFunction = "ALTER_REBUILD" + "_" + "DEBUG";
			}
		}
		String sql = "CALL " + buildName + "(?,?,?,?,?,?,?,?,?,?,?,?,?)";

		boolean moreResultSet = false;
		StringBuffer outBuf = new StringBuffer();

		// The schema and name properties are put into SQL identifier form for this connection
		// before they are used in parameter 2.
		String schemaName = SQLIdentifier.toSQLFormat(props.getProperty("schema"), myConnectionInfo);
		String spName = SQLIdentifier.toSQLFormat(props.getProperty("name"), myConnectionInfo);
		try {
			stmt = sqlCon.prepareCall(sql);
			stmt.registerOutParameter(13, Types.VARCHAR);
			// Parameter 1 carries the function after the debug mapping, so the utility receives
			// e.g. REBUILD_DEBUG rather than REBUILD.
			stmt.setString(1, builderFunction); // build action
			String editedPSMSource = null;
			
			String psmSource = props.getProperty("source", "");
			if (psmSource != null){ 
				// Backspace characters become blanks before the body is sent and before the name
				// is extracted; getProperty with a default gives at least an empty string here.
				editedPSMSource = psmSource.replace('\b', ' ');
			}	
			
			// pass a CLOB instead of a VARCHAR when the build utility supports long bodies
			if (getOS390BuildUtilityLevel(buildName) < MINIMUM_LEVEL_SUPPORTING_CLOB_LENGTH){
				// Levels below 1.20, including the unknown level -1, send the body as a string;
				// e.g. 1.16 goes here, while 1.20 or above wraps it in a DCStringClob.
				stmt.setString(3, editedPSMSource); // body
			} else { // set Clob source
				DCStringClob rSource = new DCStringClob(editedPSMSource);				
				stmt.setClob(3, rSource);
			}
			
			// psmName is null when the source has no PROCEDURE keyword; the branches below then
			// use the name property.
			String psmName = getNameFromSource(editedPSMSource);

			// Determine the value for the out parameters based on the Build Function

			if ((builderFunction.equals(DSNTPSMP_DESTROY))) {					
					// Set the schema qualified name - Set using <Stored Proc schema> + "." + <Procedure_Name> if not qualified
					if(psmName != null){ // It is a CREATE statement									
						// For DESTROY the utility gets a schema-qualified name. A getDot result of
						// -1 is taken to mean no qualifier, so e.g. "P1" with schema "S" becomes
						// "S.P1".
						char myDelim = SQLIdentifier.getDelimiter(sqlCon);
						int notQualified = SmartUtil.getDot(psmName, true, myDelim);			
						if(notQualified == -1) // No prefix is present
						{ 
							stmt.setString(2, schemaName + "." + psmName); // Pass SchemaName.PSMName as first parm							
						} else // already qualified 
						{ 
							stmt.setString(2, psmName); // Pass PSMName
						}
					}else // ALTER NAME
						stmt.setString(2, schemaName + "." + spName); // Pass SchemaName.PSMName as first parm
			} else{ // BUILD and REBUILD					
					// For every other function the name goes as written in the source, qualified
					// or not, falling back to the unqualified name property.
					if(psmName != null){ // It is a CREATE statement					
						stmt.setString(2, psmName); 
					} else {// ALTER
						stmt.setString(2, spName); 
					}
			}	
	
			// Parameters 4 to 8 are option strings from props; only prelinkopts is replaced by an
			// empty string when absent, so the others may be sent as null.
			stmt.setString(4, props.getProperty("bindopts")); // bindopts
			stmt.setString(5, props.getProperty("compileopts")); // compileopts
			stmt.setString(6, props.getProperty("precompileopts")); // precompileopts
			if (props.getProperty("prelinkopts") != null) {
				stmt.setString(7, props.getProperty("prelinkopts")); // prelinkopts
			} else {
				stmt.setString(7, ""); // prelinkopts
			}
			stmt.setString(8, props.getProperty("linkopts")); // linkopts
			// Parameter 9 carries the ALTER PROCEDURE text from getBuilderFunction, or an empty
			// string when there is none; parameter 10 is always empty.
			if (alterStatement[0] != null) {
				stmt.setString(9, alterStatement[0]); // alteroptions
			} else {
				stmt.setString(9, ""); // alteroptions
			}
			stmt.setString(10, ""); //runtimeopts
			float querylevel = getOS390BuildUtilityLevel(buildName);
			// From level 1.16 on, parameter 11 is the build owner and parameter 12 the full,
			// possibly schema-qualified build name. REBUILD functions take the buildowner
			// property; others prefer the buildOwner field when it is set.
			if (!(querylevel < MINIMUM_LEVEL_SUPPORTING_BUILD_OWNER)) {
				if (builderFunction.equals("REBUILD") || builderFunction.equals("REBUILD_DEBUG")) {
					stmt.setString(11, props.getProperty("buildowner")); // buildowner
				} else {
					if (buildOwner != null)
						stmt.setString(11, buildOwner);
					else
						stmt.setString(11, props.getProperty("buildowner"));
				}

				stmt.setString(12, buildName);// buildname
			}
			else { // older build utilities take the build schema and build name separately
				if (bSchemaQ)
					stmt.setString(11, props.getProperty("buildschema"));
				else
					stmt.setString(11, "");

				// Below 1.16 the schema goes in parameter 11 (empty when unqualified) and the bare
				// build name in parameter 12, so the target "S.B" sends "S" and "B".
				stmt.setString(12, props.getProperty("buildname"));
			}

				// execute() is true when the first result is a result set; each set is printed
				// into the message buffer, and getMoreResults() advances until none remain. Out
				// parameter 13 is read before the loop.
				moreResultSet = stmt.execute();

				outString = stmt.getString(13);
				while (moreResultSet) {
					rs = stmt.getResultSet();

					outBuf.append("\n" + BuildUtilities.printResultSet(rs) + "\n");

					moreResultSet = stmt.getMoreResults();
				}
				
				
				// add the build function & alter options into the build messages.
				String builder_function_msg = NLS.bind(DbServicesMessages.MSG_INFO_118, builderFunction);
				outBuf.append("\n" + builder_function_msg + "\n");
				if (alterStatement[0] != null && alterStatement[0].length() > 0) {
					String alter_statement_msg = NLS.bind(DbServicesMessages.MSG_INFO_119, alterStatement[0]);
					outBuf.append("\n" + alter_statement_msg + "\n");	
				}
				// The result-set text, plus the function and ALTER messages, goes back through
				// props under "mesgs"; the method returns the utility's out parameter 13.
				props.put("mesgs", outBuf.toString());
				
			
				if (DbservicesPlugin.getTraceManager().isTraceable("actions",
							Level.FINER)) {
					DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
							"callPSMBuilder(DB2Procedure sp, Properties props)",
							new Object[] { sp, props });
				}		
				return (outString);

		} catch (SQLException e) {
			throw e;
		} finally {
			if (rs != null) {
				rs.close();
			}
			if (stmt != null) {
				stmt.close();
			}
		}
	}

	/**
	 * Refreshes the given WLM environment through SYSPROC.WLM_REFRESH.
	 */
	public static void refreshWLM(Connection sqlCon, String WLMenv, String[] statusMsg, int[] statusCode)
			throws SQLException, Exception {

		CallableStatement stmt = null;

		String WLM_Refresh_proc = "SYSPROC.WLM_REFRESH";

		String sql = "CALL " + WLM_Refresh_proc + "(?,?,?,?)";

		try {
			stmt = sqlCon.prepareCall(sql);

			// Results come back through single-element arrays, statusMsg[0] from out parameter 3
			// and statusCode[0] from out parameter 4, so callers must pass arrays of length at
			// least one.
			stmt.registerOutParameter(3, Types.VARCHAR);
			stmt.registerOutParameter(4, Types.INTEGER);

			stmt.setString(1, WLMenv);
			stmt.setString(2, "    "); // NOT USED

			stmt.execute();

			statusMsg[0] = stmt.getString(3);
			statusCode[0] = stmt.getInt(4);

		} catch (SQLException sqlex) {
			throw sqlex;
		} catch (Exception ex) {
			// Non-SQL exceptions are printed to standard error before they are rethrown;
			// SQLExceptions and Errors are rethrown unchanged, and the statement is closed in
			// every case.
			ex.printStackTrace(System.err);
			throw ex;
		} catch (Error err) {
			throw err;
		} finally {
			if (stmt != null) {
				stmt.close();
			}
		}
	}

	/**
	 * Returns the build function to use.
	 * @param sp
	 * @param props
	 * @param alterStmt
	 * @return
	 */
	abstract String getBuilderFunction(DB2Procedure sp, Properties props, String[] alterStmt)
			throws SQLException, Exception;

	/**
	 * Returns the build function for a routine. <br>
	 * @return java.lang.String  The function to be used in the call to Build Utility. <br>
	 */
	public String getPSMBuilderFunction(DB2Procedure sp, Properties props, String[] alterStmt)
			throws SQLException, Exception {

		// The requested action from props is returned unchanged unless it is exactly REBUILD, and
		// a missing action is returned as null; only a REBUILD leads to comparing the old and new
		// definitions.
		String builderFunction = props.getProperty("action");
		String spSourceOld = null;
		String spSourceNew = null;
		// Size of the diffs array: one slot for each index that compareSPs writes, 0 to 18.
		final int M = 19;
		boolean diffs[] = new boolean[M];
		DatabaseService mydbService = ServiceFactory.createDatabaseService(myConnectionInfo, sqlCon);

		// The ALTER text is reset on every call, so any result other than the ALTER variants
		// leaves parameter 9 empty in callPSMBuilder.
		alterStmt[0] = "";
		if (builderFunction != null && builderFunction.equals(DSNTPSMP_REBUILD)) {
			// We want to compare the current body with the new body after stripping off the comments.
			spSourceOld = mydbService.getRoutineSource(sp);
			spSourceNew = props.getProperty("source", "");

			if (spSourceOld != null && spSourceNew != null) {
			
			// Comments are stripped first, so a change made only inside "--" comments does not
			// count as a body difference.
			spSourceOld = removeComments(spSourceOld);
			spSourceNew = removeComments(spSourceNew);

			StoredProc spOld = new StoredProc();
			StoredProc spNew = new StoredProc();
			int parseResultOld = parsePSM(spSourceOld, db2Version, spOld);
			int parseResultNew = parsePSM(spSourceNew, db2Version, spNew);

			// parsePSM returns 0 only on success; a negative code on either side skips the
			// comparison.
			if (parseResultOld == 0 && parseResultNew == 0) {
				compareSPs(spOld, spNew, diffs);
				// Three flags from compareOldAndNewBuildOpts: [0] compile-side options or build
				// name/schema, [1] bind options, [2] build owner.
				boolean BuildOptsDiff[] = compareOldAndNewBuildOpts(sp, db2Version);
				// run REBIND only if both sps and new and old build opts are the same
				if (!diffs[0] && !BuildOptsDiff[0] && !BuildOptsDiff[2]) {
					// A change in bind options alone still gives REBIND, because index 1 is not
					// part of this test.
					builderFunction = DSNTPSMP_REBIND;
				}
				// parameter, program type or build owner changes require a rebuild
				else if (diffs[1]
						|| diffs[16]
						|| BuildOptsDiff[2]) {
					builderFunction = DSNTPSMP_REBUILD;
				}
				// CCSID or VARCHAR parameter changes require a rebuild
				else if (diffs[17] || diffs[18]) {
					builderFunction = DSNTPSMP_REBUILD;
				}
				// must be some supported alter
				else if (diffs[3] || diffs[2] || BuildOptsDiff[0] || BuildOptsDiff[1]) { //add any statement difference and compileopts difference
					// Example: if only ASUTIME changed, diffs 0, 3 and 8 are set. The earlier
					// tests fail, the text becomes "ALTER PROCEDURE P1 ASUTIME LIMIT  500 ", and
					// since 12, 4 and 6 are clear and 8 is set, the result is ALTER_REBIND.
					alterStmt[0] = composeAlterStmt(spNew, diffs);
					// rebuild if the body or the compile options have changed
					if (diffs[2] | BuildOptsDiff[0]) {
						builderFunction = DSNTPSMP_ALTER_REBUILD;
					} else if (diffs[3]) {
						// A change in WLM environment, result set count or SQL data access needs
						// ALTER_REBUILD. The property changes listed next, or a bind option
						// change, need only ALTER_REBIND. Any other property change, such as the
						// external name alone, falls to ALTER_REBUILD.
						if (diffs[12]
								|| diffs[4]
								|| diffs[6])
							builderFunction = DSNTPSMP_ALTER_REBUILD;
						else if (
								(BuildOptsDiff[1]
										|| diffs[5]
										|| diffs[7]
										|| diffs[8]
										|| diffs[9]
										|| diffs[10]
										|| diffs[13]
										|| diffs[11]
										|| diffs[14]))
							builderFunction = DSNTPSMP_ALTER_REBIND;
						else
							builderFunction = DSNTPSMP_ALTER_REBUILD;
					}
				}
				}
			}
		}

		return builderFunction;

	}

	boolean[] compareOldAndNewBuildOpts(DB2Procedure spNew, int db2Version) {

		// The stored options are loaded into a fresh snapshot. If loading throws, the snapshot
		// fields stay null, and because each test below needs both sides non-null, those options
		// count as unchanged.
		boolean buildOptsDiff[] = new boolean[3];
		PSMBuildOptions spOldBuildOpts = new PSMBuildOptions();
		get390PSMBuildOpts(spNew, spOldBuildOpts);
		ZSeriesRoutineExtOptions spNewBuildOpts =
				(ZSeriesRoutineExtOptions) (spNew.getExtendedOptions().iterator()).next();

		// Index 0 is set when precompile, compile, prelink, link, build name or build schema
		// differs after trimming. Compile options compare without case and the rest with case. The
		// stored link value is always "" from setBuildOpts, so any non-blank new link option
		// counts as changed.
		if (((spNewBuildOpts.getPreCompileOpts() != null && spOldBuildOpts.getPreCompileOpts() != null)
				&& !spNewBuildOpts.getPreCompileOpts().trim().equals(spOldBuildOpts.getPreCompileOpts().trim()))
				||
				((spNewBuildOpts.getCompileOpts() != null && spOldBuildOpts.getCompileOpts() != null)
						&& !spNewBuildOpts
								.getCompileOpts()
								.trim()
								.equalsIgnoreCase(spOldBuildOpts.getCompileOpts().trim()))
				||
				((spNewBuildOpts.getPrelinkOpts() != null && spOldBuildOpts.getPrelinkOpts() != null)
						&& !spNewBuildOpts.getPrelinkOpts().trim().equals(spOldBuildOpts.getPrelinkOpts().trim()))
				||
				((spNewBuildOpts.getLinkOpts() != null && spOldBuildOpts.getLinkOpts() != null)
						&& !spNewBuildOpts.getLinkOpts().trim().equals(spOldBuildOpts.getLinkOpts().trim()))
				||
				((spNewBuildOpts.getBuildName() != null && spOldBuildOpts.getBuildName() != null)
						&& !spNewBuildOpts.getBuildName().trim().equals(spOldBuildOpts.getBuildName().trim()))
				||
				((spNewBuildOpts.getBuildSchema() != null && spOldBuildOpts.getBuildSchema() != null)
						&& !spNewBuildOpts.getBuildSchema().trim().equals(spOldBuildOpts.getBuildSchema().trim())))

		{

			buildOptsDiff[0] = true;
		}

		// Index 1 compares bind options the same way: trimmed and case-sensitive, and only when
		// both are non-null.
		if (spNewBuildOpts.getBindOpts() != null && spOldBuildOpts.getBindOpts() != null)
			if (!spNewBuildOpts.getBindOpts().trim().equals(spOldBuildOpts.getBindOpts().trim())) {

				buildOptsDiff[1] = true;
			}

		// For build owner
		String newBuildOwner = spNewBuildOpts.getBuildOwner();
		// An empty new owner counts as none and never flags a change. A non-empty one is compared
		// without case to the buildOwner field, so while that field is null any new owner counts
		// as changed.
		newBuildOwner = (newBuildOwner != null && newBuildOwner.length() > 0) ? newBuildOwner : null;
		if(newBuildOwner != null)
		if (!newBuildOwner.equalsIgnoreCase(this.buildOwner))
			buildOptsDiff[2] = true;

		return buildOptsDiff;
	}

	/**
	 * This routine returns the build options used on a z/OS procedure.
	 *
	 * @param spNewBuildOpts  New build options used for the stored procedure the user is editing
	 * @param spOldBuildOpts The empty object to hold the old set of build options used for the stored procedure
	 */
	void get390PSMBuildOpts(DB2Procedure spNewBuildOpts, PSMBuildOptions spOldBuildOpts) {
		try {
			// The lookup uses the schema, name and language of the procedure being edited;
			// failures go to the plugin log instead of propagating and leave the snapshot
			// unfilled.
			String schema = APIUtil.getSchemaName(spNewBuildOpts);
			String name = spNewBuildOpts.getName();
			String language = spNewBuildOpts.getLanguage();
			getPSMBuildOpts(schema, name, language);
			setBuildOpts(spOldBuildOpts);
		} catch (Exception ex) {
			DbservicesPlugin.getPlugin().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		}
	}

	/**
	 * Returns the build options used on a z/OS procedure for an SP or class.
	 * @param schema
	 * @param name
	 * @param language
	 * @throws SQLException
	 * @throws Exception
	 */
	abstract void getPSMBuildOpts(String schema, String name, String language)
			throws SQLException, Exception;

	void setBuildOpts(PSMBuildOptions options) {
		options.setBindOpts(bindOpts);
		options.setCompileOpts(compileOpts);
		options.setPreCompileOpts(precompileOpts);
		options.setPrelinkOpts(prelinkOpts);
		// Link options are recorded as "" and runtime options as null, whatever the fields hold.
		options.setLinkOpts("");
		options.setRunTimeOpts(null);
		options.setBuildOwner(buildOwner);
		options.setBuildSchema(buildSchema);
		options.setBuildName(buildName);
	}

	/**
	 * Remove all sql comments. <ul>
	 * <li>Finds and removes all text occurrences starting with a "--" and ending with a carriage return or newline.<li>
	 * <li>Will not remove text bounded by quotes.<li></ul>
	 *
	 * @param	aPSM	The PSM.
	 *
	 * @return	String	The PSM without sql comments.
	 */
	public static String removeComments(String aPSM) {
		// A four-state scanner: outside quotes, inside '...', inside "...", and inside a "--"
		// comment. Characters are copied except in the comment state, and the newline ending a
		// comment is dropped too; e.g. "a -- x\nb" becomes "a b".
		int delimiterState = NO_QUOTE;
		StringBuffer sb = new StringBuffer(128);
		// Null or empty input is returned as it is, before any scanning.
		if (aPSM == null || aPSM.length() == 0) {
			return aPSM;
		}
		final StringCharacterIterator ci = new StringCharacterIterator(aPSM);
		char c = ci.first();
		while (c != CharacterIterator.DONE) {
			// Holds a character consumed by peeking; it is appended after the state update, so
			// peeked characters outside a comment are kept.
			char lookAheadChar = 0;
			switch (delimiterState) {
				case NO_QUOTE :
					if (c == '\'') {
						delimiterState = SINGLE_QUOTE;
					} else if (c == '\"') {
						delimiterState = DOUBLE_QUOTE;
					} else if (c == '-') {
						// Peek ahead for second "-"
						lookAheadChar = ci.next();
						if (lookAheadChar == '-')
							delimiterState = INSIDE_COMMENT;
					}
					break;
				case SINGLE_QUOTE :
					if (c == '\'') {
						// Peek ahead for second single quote
						lookAheadChar = ci.next();
						if (lookAheadChar != '\'')
							delimiterState = NO_QUOTE;
					}
					break;
				case DOUBLE_QUOTE :
					if (c == '\"') {
						lookAheadChar = ci.next();
						if (lookAheadChar != '\"')
							delimiterState = NO_QUOTE;
					}
					break;
				case INSIDE_COMMENT :
					// A comment ends at "\r\n" or "\n", and the line-end characters are skipped in
					// both cases; a lone '\r' stays inside the comment.
					if (c == '\r') {
						// Peek ahead for newline
						lookAheadChar = ci.next();
						if (lookAheadChar == '\n') {
							delimiterState = NO_QUOTE;
							// Skip the NEWLINE at the end of the comments
							c = ci.next();
							continue;
						}
					} else if (c == '\n') {
						delimiterState = NO_QUOTE;
						// Skip the NEWLINE at the end of the comments
						c = ci.next();
						continue;
					}
					break;
			}
			if (delimiterState != INSIDE_COMMENT) {
				// Not in a comment block, add the char and look ahead char
				sb.append(c);
				if (lookAheadChar != 0 && lookAheadChar != CharacterIterator.DONE)
					sb.append(lookAheadChar);
			}
			c = ci.next();
		}
		return sb.toString();
	}

	/**
	 * Parses a CREATE PROCEDURE statement into sp. Returns 0 on success, or a distinct negative
	 * code for the step that failed, e.g. -2 when the second word is not PROCEDURE and -5 when the
	 * parameter list never closes. Fields not mentioned in the text keep their prior values.
	 */
	public static int parsePSM(String spText, int version, StoredProc sp) {
		
		final String DELIMS = "\b\f\r\n\t ,()";
		// Whitespace, commas and parentheses are delimiters returned as tokens; nextSQLToken drops
		// the whitespace and "--" comments, so later code sees only words, commas and parentheses.
		SQLStringTokenizer st = new SQLStringTokenizer(spText, DELIMS, true);
		String token = PSMUtil.nextSQLToken(st);
		// A null first token (empty text) passes both checks; the name loop then finds nothing and
		// the result is -3.
		if (token != null && !token.equalsIgnoreCase("CREATE"))
			return -1;

		token = PSMUtil.nextSQLToken(st);
		if (token != null && !token.equalsIgnoreCase("PROCEDURE"))
			return -2;

		// Get the Procedure Name
		boolean nameFound = false;
		// Every token before the first "(" is joined without spaces into the name.
		StringBuffer nameBuf = new StringBuffer();
		while (st.hasMoreTokens()) {
			token = PSMUtil.nextSQLToken(st);
			if (token != null && token.equals("("))
				break;
			nameFound = true;
			nameBuf.append(token);
		}
		if (nameFound)
			sp.name = nameBuf.toString();
		else
			return -3;

		// Get the Parameters
		boolean parmsFound = false;
		// Tokens are collected until the parenthesis depth returns to zero, each followed by a
		// blank except closing parentheses, so "(IN A INT,OUT B CHAR(10))" becomes "(IN A INT ,
		// OUT B CHAR ( 10 ))" whatever the original spacing.
		int parenDepth = 0;
		StringBuffer parmsBuf = new StringBuffer();
		if (token != null && token.equals("(")) {
			parenDepth++;
			parmsBuf.append(token);
			while (st.hasMoreTokens()) {
				token = PSMUtil.nextSQLToken(st);
				if (token != null && token.equals(")")) {
					parenDepth--;
					parmsBuf.append(token);
					if (parenDepth == 0) {
						parmsFound = true;
						break;
					}
					continue;
				}
				parmsBuf.append(token + " ");
				if (token != null && token.equals("("))
					parenDepth++;
			}
		} else {
			return -4;
		}

		if (parmsFound)
			sp.parms = parmsBuf.toString();
		else
			return -5;

		// Get the options
		while (st.hasMoreTokens()) {
			// Options may come in any order; each recognised keyword consumes its fixed follow-up
			// tokens, and the first unrecognised token ends the loop and starts the body.
			token = PSMUtil.nextSQLToken(st);
			if (token == null)
				continue;

			if (token.equalsIgnoreCase("LANGUAGE")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null && tokenA.equalsIgnoreCase("SQL"))
					;
				else
					return -6;
			} else if (token.equalsIgnoreCase("FENCED"))
				;
			else if (token.equalsIgnoreCase("CALLED")) {
				// CALLED ON NULL INPUT, NULL CALL, FENCED, LANGUAGE SQL and NO DBINFO are checked
				// but not stored, so they never register as differences.
				String tokenA = PSMUtil.nextSQLToken(st);
				String tokenB = PSMUtil.nextSQLToken(st);
				String tokenC = PSMUtil.nextSQLToken(st);
				if (tokenA != null
						&& tokenA.equalsIgnoreCase("ON")
						&& tokenB != null
						&& tokenB.equalsIgnoreCase("NULL")
						&& tokenC != null
						&& tokenC.equalsIgnoreCase("INPUT"))
					;
				else
					return -7;
			} else if (token.equalsIgnoreCase("NULL")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null && tokenA.equalsIgnoreCase("CALL"))
					;
				else
					return -8;
			} else if (token.equalsIgnoreCase("PROGRAM")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				String tokenB = PSMUtil.nextSQLToken(st);
				if (tokenA != null
						&& tokenA.equalsIgnoreCase("TYPE")
						&& ((tokenB != null && tokenB.equalsIgnoreCase("MAIN"))
								|| (tokenB != null && tokenB.equalsIgnoreCase("SUB")))) {
					// MAIN or SUB is kept as written; a change in it forces REBUILD in
					// getPSMBuilderFunction.
					sp.programType = tokenB;
				} else
					return -9;
			} else if (token.equalsIgnoreCase("DYNAMIC")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				String tokenB = PSMUtil.nextSQLToken(st);
				if (tokenA != null && tokenB != null) {
					if (tokenA.equalsIgnoreCase("RESULT")
							&& (tokenB.equalsIgnoreCase("SET") || tokenB.equalsIgnoreCase("SETS"))) {
						String tokenC = PSMUtil.nextSQLToken(st);
						if (tokenC != null) {
							// The count after RESULT SETS is kept as text, e.g. "1", and is not
							// converted to a number.
							sp.resultSets = tokenC;
						} else
							return -12;
					} else
						return -11;
				} else
					return -10;
			} else if (token.equalsIgnoreCase("RESULT")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null) {
					if (tokenA.equalsIgnoreCase("SET") || tokenA.equalsIgnoreCase("SETS")) {
						String tokenB = PSMUtil.nextSQLToken(st);
						if (tokenB != null) {
							sp.resultSets = tokenB;
						} else
							return -15;
					} else
						return -14;
				} else
					return -13;
			} else if (token.equalsIgnoreCase("NOT")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null) {
					if (tokenA.equalsIgnoreCase("DETERMINISTIC")) {
						sp.deterministic = false;
					} else if (tokenA.equalsIgnoreCase("VARIANT")) {
						sp.deterministic = true;
					} else
						return -17;
				} else
					return -16;
			} else if (token.equalsIgnoreCase("DETERMINISTIC"))
				sp.deterministic = true;
			else if (token.equalsIgnoreCase("VARIANT"))
				sp.deterministic = false;
			else if (token.equalsIgnoreCase("COMMIT")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				String tokenB = PSMUtil.nextSQLToken(st);
				String tokenC = PSMUtil.nextSQLToken(st);
				if (tokenA != null && tokenB != null && tokenC != null) {
					if (tokenA.equalsIgnoreCase("ON") && tokenB.equalsIgnoreCase("RETURN")) {
						if (tokenC.equalsIgnoreCase("NO")) {
							sp.commitOnReturn = false;
						} else if (tokenC.equalsIgnoreCase("YES")) {
							sp.commitOnReturn = true;
						} else
							return -20;
					} else
						return -19;
				} else
					return -18;
			} else if (token.equalsIgnoreCase("SECURITY")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null) {
					if (tokenA.equalsIgnoreCase("DB2")) {
						sp.securityType = SECURITY_DB2;
					} else if (tokenA.equalsIgnoreCase("USER")) {
						sp.securityType = SECURITY_USER;
					} else if (tokenA.equalsIgnoreCase("DEFINER")) {
						sp.securityType = SECURITY_DEFINER;
					} else
						return -22;
				} else
					return -21;
			} else if (token.equalsIgnoreCase("ASUTIME")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				String tokenB = PSMUtil.nextSQLToken(st);
				if (tokenA != null && tokenB != null) {
					if (tokenA.equalsIgnoreCase("NO") && tokenB.equalsIgnoreCase("LIMIT")) {
						// NO LIMIT is stored as an empty string, which composeAlterStmt writes
						// back as ASUTIME NO LIMIT.
						sp.asuTime = "";
					} else if (tokenA.equalsIgnoreCase("LIMIT")) {
						sp.asuTime = tokenB;
					} else
						return -24;
				} else
					return -23;
			} else if (token.equalsIgnoreCase("STAY")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				String tokenB = PSMUtil.nextSQLToken(st);
				if (tokenA != null && tokenB != null) {
					if (tokenA.equalsIgnoreCase("RESIDENT")) {
						if (tokenB.equalsIgnoreCase("NO")) {
							sp.stayResident = false;
						} else if (tokenB.equalsIgnoreCase("YES")) {
							sp.stayResident = true;
						} else
							return -27;
					} else
						return -26;
				} else
					return -25;
			} else if (token.equalsIgnoreCase("NO")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null) {
					if (tokenA.equalsIgnoreCase("DBINFO")) {
						// nothing to record
					} else if (tokenA.equalsIgnoreCase("COLLID")) {
						// NO COLLID and NO WLM ENVIRONMENT are likewise stored as empty strings,
						// which composeAlterStmt turns back into the NO forms.
						sp.collectionID = "";
					} else if (tokenA.equalsIgnoreCase("WLM")) {
						String tokenB = PSMUtil.nextSQLToken(st);
						if (tokenB != null) {
							if (tokenB.equalsIgnoreCase("ENVIRONMENT")) {
								sp.wlmEnvironment = "";
							} else
								return -31;
						} else
							return -30;
					} else
						return -29;
				} else
					return -28;
			} else if (token.equalsIgnoreCase("COLLID")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null)
					sp.collectionID = tokenA;
				else
					return -32;
			} else if (token.equalsIgnoreCase("WLM")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null) {
					if (tokenA.equalsIgnoreCase("ENVIRONMENT")) {
						String tokenB = PSMUtil.nextSQLToken(st);
						if (tokenB == null)
							return -34;
						// A parenthesised environment such as "(ENV1, 1)" is rebuilt from its
						// tokens without blanks as "(ENV1,1)", up to the first ")"; a plain name
						// is taken as one token.
						if (tokenB.equals("(")) {
							StringBuffer wlmEnvironmentBuf = new StringBuffer(tokenB);
							boolean wlmEnvironmentFound = false;
							while (st.hasMoreTokens()) {
								tokenB = PSMUtil.nextSQLToken(st);
								wlmEnvironmentBuf.append(tokenB);
								if (tokenB != null && tokenB.equals(")")) {
									wlmEnvironmentFound = true;
									break;
								}
							}
							if (wlmEnvironmentFound)
								sp.wlmEnvironment = wlmEnvironmentBuf.toString();
							else
								return -35;
						} else
							sp.wlmEnvironment = tokenB;
					}
				} else
					return -33;
			} else if (token.equalsIgnoreCase("RUN")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null) {
					if (tokenA.equalsIgnoreCase("OPTIONS")) {
						String tokenB = PSMUtil.nextSQLToken(st);
						if (tokenB != null)
							sp.runOptions = tokenB;
						else
							return -38;
					} else
						return -37;
				} else
					return -36;
			} else if (token.equalsIgnoreCase("MODIFIES")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				String tokenB = PSMUtil.nextSQLToken(st);
				if (tokenA != null && tokenB != null) {
					if (tokenA.equalsIgnoreCase("SQL") && tokenB.equalsIgnoreCase("DATA")) {
						sp.sqlData = MODIFIES_SQL_DATA;
					} else
						return -41;
				} else
					return -40;
			} else if (token.equalsIgnoreCase("CONTAINS")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null) {
					if (tokenA.equalsIgnoreCase("SQL")) {
						sp.sqlData = CONTAINS_SQL;
					} else
						return -43;
				} else
					return -42;
			} else if (token.equalsIgnoreCase("READS")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				String tokenB = PSMUtil.nextSQLToken(st);
				if (tokenA != null && tokenB != null) {
					if (tokenA.equalsIgnoreCase("SQL") && tokenB.equalsIgnoreCase("DATA")) {
						sp.sqlData = READS_SQL_DATA;
					} else
						return -45;
				} else
					return -44;
			} else if (token.equalsIgnoreCase("INHERIT") || token.equalsIgnoreCase("DEFAULT")) {
				// Below version 7, INHERIT or DEFAULT ends the option loop like any unknown word,
				// so it becomes the start of the body.
				if (version >= 7) {
					String tokenA = PSMUtil.nextSQLToken(st);
					String tokenB = PSMUtil.nextSQLToken(st);
					if (tokenA != null && tokenB != null) {
						if (tokenA.equalsIgnoreCase("SPECIAL")
								&& tokenB.equalsIgnoreCase("REGISTERS")) {
							if (token.equalsIgnoreCase("INHERIT")) {
								sp.specialRegisters = INHERIT_SPECIAL_REGISTERS;
							} else if (token.equalsIgnoreCase("DEFAULT")) {
								sp.specialRegisters = DEFAULT_SPECIAL_REGISTERS;
							}
						} else
							return -47;
					} else
						return -46;
				} else
					break; // special registers clause is only parsed from version 7 on
			} else if (token.equalsIgnoreCase("EXTERNAL")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null) {
					if (tokenA.equalsIgnoreCase("NAME")) {
						String tokenB = PSMUtil.nextSQLToken(st);
						if (tokenB != null)
							sp.externalName = tokenB;
						else
							return -49;
					} else
						return -50;
				} else
					return -48;
			} else if (token.equalsIgnoreCase("PARAMETER")) {
				String tokenA = PSMUtil.nextSQLToken(st);
				if (tokenA != null) {
					// CCSID and VARCHAR values are kept as text; getPSMBuilderFunction sends any
					// change in them to a full REBUILD.
					if (tokenA.equalsIgnoreCase("CCSID")) {
						String tokenB = PSMUtil.nextSQLToken(st);
						if (tokenB != null)
							sp.parmCCSID = tokenB;
						else
							return -52;
					} else if (tokenA.equalsIgnoreCase("VARCHAR")) {
						String tokenB = PSMUtil.nextSQLToken(st);
						if (tokenB != null)
							sp.parmVARCHAR = tokenB;
						else
							return -53;
					} else
						return -54;
				} else
					return -51;
			} else {
				break;
			}
		}

		// Get the Body, starting with the current token
		StringBuffer temp = new StringBuffer(token + " ");
		while (st.hasMoreTokens()) {
			temp.append(PSMUtil.nextSQLToken(st) + " ");
		}
		sp.body = temp.toString().trim();
		return 0;
	}

	/**
	 * Returns the next token that is not whitespace, or null when input runs out; a "-" token
	 * hands over to skipComments, and a null from it ends the search.
	 */
	private static String nextSQLToken(StringTokenizer tokenizer) {
		String resulttoken = null;
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			if (token.equals("-")) {
				token = skipComments(tokenizer);
			}
			if (token == null)
				break;
			if (!PSMUtil.isWhiteSpace(token)) {
				resulttoken = token;
				break;
			}
		}
		return resulttoken;
	}

	/**
	 * Called after one "-". If the next token is also "-", everything up to the next single "\n"
	 * or "\r" token is discarded, and that line-end token is returned for nextSQLToken to skip.
	 * Any other next token is returned in place of the "-". Null means the input ended.
	 */
	private static String skipComments(StringTokenizer tokenizer) {
		String resulttoken = null;
		if (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			if (token.equals("-")) {
				while (tokenizer.hasMoreTokens()) {
					token = tokenizer.nextToken();
					if (token.length() == 1 && (token.charAt(0) == '\n' || token.charAt(0) == '\r')) {
						resulttoken = token;
						break;
					}
				}
			} else
				resulttoken = token;
		}
		return resulttoken;
	}
	// Returns true if the token is a White Space String
	public static boolean isWhiteSpace(String token) {
		// Only single-character tokens count: blank, tab, newline, carriage return, backspace and
		// form feed; longer or null tokens return false.
		if (token != null) {
			if (token.equals(" ")
					|| token.equals("\t")
					|| token.equals("\n")
					|| token.equals("\r")
					|| token.equals("\b")
					|| token.equals("\f"))
				return true;
		}
		return false;
	}

	/**
	 * diffs must hold at least 19 entries; in getPSMBuilderFunction sp1 is the old definition and
	 * sp2 the new one. String fields compare without case, and only when sp1's value is non-null;
	 * int and boolean fields always compare. Every property difference also sets index 3, and
	 * index 0 is the OR of the body, parameter and property differences.
	 */
	public static void compareSPs(StoredProc sp1, StoredProc sp2, boolean[] diffs) {
		diffs[0] = false; // Any SP level difference?
		diffs[1] = false; // Parameter difference?
		diffs[2] = false; // Body difference?
		diffs[3] = false; // Propery difference?
		diffs[4] = false; // Dynamic Result Sets Difference?
		diffs[5] = false; // Determinism Difference?
		diffs[6] = false; // SQL Data Difference?
		diffs[7] = false; // Collection ID Difference?
		diffs[8] = false; // ASUTIME Difference?
		diffs[9] = false; // Stay Resident Difference?
		diffs[10] = false; // Security Difference?
		diffs[11] = false; // Commit on Return Difference?
		diffs[12] = false; // WLM Environment Difference?
		diffs[13] = false; // Run Options Difference?
		diffs[14] = false; // Special register option Difference?
		diffs[15] = false; // External Name Difference?
		diffs[16] = false; // Program Type Difference?
		diffs[17] = false; // CCSID Difference (Parm)?
		diffs[18] = false; // VARCHAR Difference (parm) ?
		

		
		if (sp1.body != null) {
			if (!sp1.body.equalsIgnoreCase(sp2.body)) {
				diffs[2] = true;
			}
		}
		if (sp1.parms != null) {
			if (!sp1.parms.equalsIgnoreCase(sp2.parms)) {
				diffs[1] = true;
			}
		}
		if (sp1.resultSets != null) {
			if (!sp1.resultSets.equalsIgnoreCase(sp2.resultSets)) {
				diffs[4] = true;
				diffs[3] = true;
			}
		}

		if (sp1.deterministic != sp2.deterministic) {
			diffs[5] = true;
			diffs[3] = true;
		}
		if (sp1.sqlData != sp2.sqlData) {
			diffs[6] = true;
			diffs[3] = true;
		}
		if (sp1.collectionID != null) {
			if (!sp1.collectionID.equalsIgnoreCase(sp2.collectionID)) {
				diffs[7] = true;
				diffs[3] = true;
			}
		}
		if (sp1.asuTime != null) {
			if (!sp1.asuTime.equalsIgnoreCase(sp2.asuTime)) {
				diffs[8] = true;
				diffs[3] = true;
			}
		}
		if (sp1.stayResident != sp2.stayResident) {
			diffs[9] = true;
			diffs[3] = true;
		}
		if (sp1.securityType != sp2.securityType) {
			diffs[10] = true;
			diffs[3] = true;
		}
		if (sp1.commitOnReturn != sp2.commitOnReturn) {
			diffs[11] = true;
			diffs[3] = true;
		}
		if (sp1.wlmEnvironment != null) {
			if (!sp1.wlmEnvironment.equalsIgnoreCase(sp2.wlmEnvironment)) {
				diffs[12] = true;
				diffs[3] = true;
			}
		}
		if (sp1.runOptions != null) {
			if (!sp1.runOptions.equalsIgnoreCase(sp2.runOptions)) {
				diffs[13] = true;
				diffs[3] = true;
			}
		}
		if (sp1.externalName != null) {
			if (!sp1.externalName.equalsIgnoreCase(sp2.externalName)) {
				diffs[15] = true;
				diffs[3] = true;
			}
		}
		if (sp1.parmCCSID != null) {
			if (!sp1.parmCCSID.equalsIgnoreCase(sp2.parmCCSID)) {
				diffs[17] = true;
				diffs[3] = true;
			}
		}
		if (sp1.parmVARCHAR != null) {
			if (!sp1.parmVARCHAR.equalsIgnoreCase(sp2.parmVARCHAR)) {
				diffs[18] = true;
				diffs[3] = true;
			}
		}
		if (sp1.programType != null) {
			if (!sp1.programType.equalsIgnoreCase(sp2.programType)) {
				diffs[16] = true;
				diffs[3] = true;
			}
		}
		if (sp1.specialRegisters != sp2.specialRegisters) {
			diffs[14] = true;
			diffs[3] = true;
		}
		if (diffs[2] | diffs[1] | diffs[3])
			diffs[0] = true;

	}

	/**
	 * This function produces ALTER PROCEDURE parameters
	 * according to the different found, if any.<br>
	 */
	public static String composeAlterStmt(StoredProc sp, boolean[] diffs) {
		// Builds "ALTER PROCEDURE name " plus one clause per flagged property, in a fixed order,
		// from sp's values; e.g. only diffs[9] with stayResident true gives "ALTER PROCEDURE P1
		// STAY RESIDENT YES ".
		StringBuffer alterStmt = new StringBuffer(256);
		alterStmt.append("ALTER PROCEDURE ");

		alterStmt.append(Utility.toUpperCase(sp.name) + " ");
		// Length after the name, used at the end to tell whether any clause was added; with none
		// the method returns "" instead of the bare prefix.
		int blen = alterStmt.length();

		if (diffs[4]) {
			alterStmt.append("DYNAMIC RESULT SETS " + sp.resultSets + " ");
		}
		if (diffs[5]) {
			if (sp.deterministic)
				alterStmt.append("DETERMINISTIC ");
			else
				alterStmt.append("NOT DETERMINISTIC ");
		}
		if (diffs[6]) {
			if (sp.sqlData == MODIFIES_SQL_DATA)
				alterStmt.append("MODIFIES SQL DATA ");
			else if (sp.sqlData == CONTAINS_SQL)
				alterStmt.append("CONTAINS SQL ");
			else
				alterStmt.append("READS SQL DATA ");
		}
		if (diffs[7]) {
			// An empty or blank value selects the NO form recorded by parsePSM, e.g. collectionID
			// "" gives "NO COLLID ".
			if (sp.collectionID.trim().length() == 0)
				alterStmt.append("NO COLLID ");
			else
				alterStmt.append("COLLID  " + sp.collectionID + " ");
		}
		if (diffs[12]) {
			if (sp.wlmEnvironment.trim().length() == 0)
				alterStmt.append("NO WLM ENVIRONMENT ");
			else
				alterStmt.append("WLM ENVIRONMENT  " + sp.wlmEnvironment + " ");
		}
		if (diffs[8]) {
			if (sp.asuTime.trim().length() == 0)
				alterStmt.append("ASUTIME NO LIMIT ");
			else
				alterStmt.append("ASUTIME LIMIT  " + sp.asuTime + " ");
		}
		if (diffs[9]) {
			if (sp.stayResident)
				alterStmt.append("STAY RESIDENT YES ");
			else
				alterStmt.append("STAY RESIDENT NO ");
		}
		if (diffs[10]) {
			if (sp.securityType == SECURITY_DB2)
				alterStmt.append("SECURITY DB2 ");
			else if (sp.securityType == SECURITY_USER)
				alterStmt.append("SECURITY USER ");
			else
				alterStmt.append("SECURITY DEFINER ");
		}
		if (diffs[13]) {
			// An absent or blank value is written as an empty quoted string; otherwise the parsed
			// token is written unchanged.
			if (sp.runOptions == null || sp.runOptions.trim().length() == 0)
				alterStmt.append("RUN OPTIONS '' ");
			else
				alterStmt.append("RUN OPTIONS " + sp.runOptions + " ");
		}
		if (diffs[15]) {
			alterStmt.append("EXTERNAL NAME " + sp.externalName + " ");
		}
		if (diffs[16]) {
			alterStmt.append("PROGRAM TYPE " + sp.programType + " ");
		}
		if (diffs[11]) {

			if (sp.commitOnReturn == true) {
				alterStmt.append("COMMIT ON RETURN YES ");
			} else {
				alterStmt.append("COMMIT ON RETURN NO ");
			}
		}
		if (diffs[14]) {
			if (sp.specialRegisters == INHERIT_SPECIAL_REGISTERS) {
				alterStmt.append("INHERIT SPECIAL REGISTERS ");
			} else {
				alterStmt.append("DEFAULT SPECIAL REGISTERS ");
			}
		}

		if (blen == alterStmt.length()) {
			alterStmt = null;
		}
		String buf = null;
		if (alterStmt == null)
			buf = "";
		else
			buf = alterStmt.toString();
		return buf;
	}
	
	/**
	 * Skip the text after the 1st colon in the ddl. Returns string.
	 * @param ddl
	 * @return String
	 */
	public static String truncateDDL(String ddl) {

		// Cuts a procedure DDL just before a labelled BEGIN: it finds a colon whose text up to the
		// next BEGIN is blank, then drops the word before that colon and everything after. E.g.
		// "CREATE PROCEDURE P1 () LANGUAGE SQL P1: BEGIN END" gives "CREATE PROCEDURE P1 ()
		// LANGUAGE SQL". ddl must not be null.
		String truncatedDDL = null;

		int colon = ddl.indexOf(":");

		int begin = ddl.indexOf("BEGIN");

		if (colon > -1 && begin > -1) {

			// Each pass moves to the next colon and the next BEGIN after it while non-blank text
			// separates them; running out of colons returns the DDL unchanged.
			while (begin > colon+1 && ddl.substring(colon + 1, begin).trim().length() > 0) {
				colon = ddl.indexOf(":", colon + 1);
				begin = ddl.indexOf("BEGIN", colon);
				if (colon == -1 || begin == -1)
					break;
			}
			if (colon == -1)
				return ddl;
			int index = 0;
			// Scans back from the last non-blank character before the colon to the nearest
			// whitespace, which marks the start of the label; if none is found above position 0,
			// index stays 0 and the result is empty.
			for (int x = ddl.substring(0, colon).trim().length() - 1; x > 0; x--) {
				char c = ddl.charAt(x);

				if (Character.isWhitespace(c)) {
					index = x;
					break;
				}
			}

			truncatedDDL = ddl.substring(0, index).trim();
		} else
			return ddl;

		return truncatedDDL;
	}

}
