package com.ibm.datatools.routines.dbservices.informix.generic;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.GenericSPRunner;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Runs Informix stored procedures. setRoutineType tells whether the routine
 * is in DSE or DDP. By default the routine is assumed to be in DSE, where no
 * pre-execution and post-execution actions are run.
 */
public class InformixGenericSPRunner extends GenericSPRunner {

	/**
	 * Constant to indicate the routine is in DDP
	 */
	public static final int ROUTINE_IN_DDP = 0;
	
	/**
	 * Constant to indicate the routine is in DSE
	 */
	public static final int ROUTINE_IN_DSE = 1;
	
	/**Min version for which the name is quoted here*/
	private static final int VERSION_10 = 10;
	
	/**true if the server is at least version 10*/
	private boolean version10 = false;

	// default is in DSE (which means there is no pre-exec and post-exec ...
	private int fRoutineType = ROUTINE_IN_DSE;

	/**
	 * Constructor
	 * @param aConInfo - Connection info for database connectivity
	 * @param aRoutine Routine to run
	 * @throws Exception If routine cannot be run
	 */
	public InformixGenericSPRunner(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);

		//note version is already known by generic runner
		version10 = myDB2Version.isAtLeast(VERSION_10);
	}

	/**
	 * @return String Fully qualified name for SP or UDF
	 */
	protected String getFullyQualifiedName() {

		// Below version 10, the inherited name building is used without changes.
		if (!version10) {
			return super.getFullyQualifiedName();
		}

		String rtnName = null;

		if (myRoutine.getSchema() != null
				&& myRoutine.getSchema().getName() != null
				&& myRoutine.getSchema().getName().length() > 0) {
			
			// For DSE, the schema and the name are each put in single quotes, for example 'S'.'P'.
			// A schema that is already quoted would be quoted again on this path.
			if( fRoutineType == ROUTINE_IN_DSE ) {
				// Put single quote marks around schema and routine name
				rtnName = new StringBuilder("'").append(//$NON-NLS-1$700
						myRoutine.getSchema().getName()).append("'.'").append(myRoutine.getName()).append("'") //$NON-NLS-1$700
						.toString(); //$NON-NLS-1$
			}
			else {
				// a schema name that is already quoted is used as it is
				String schema = myRoutine.getSchema().getName();
				
				int len = schema.length();
				
				// The schema is checked for matching quotes at both ends. A one-character schema
				// such as " passes this check, because its first and last character are the same.
				if ((schema.charAt(0) == '"' && schema.charAt(len - 1) == '"')
						|| (schema.charAt(0) == '\'' && schema.charAt(len - 1) == '\'')) {
					rtnName = new StringBuilder(myRoutine.getSchema().getName())
							.append(".'").append(myRoutine.getName()).append(
									"'").toString(); //$NON-NLS-1$700
				} else {
					rtnName = new StringBuilder("'").append(myRoutine.getSchema().getName()).append("'.'").append(myRoutine.getName()).append("'") //$NON-NLS-1$700
						.toString(); //$NON-NLS-1$
				}
			}
		} else {
			// With no schema, or an empty schema name, only the routine name is quoted.
			rtnName = new StringBuilder("'").append(myRoutine.getName()).append("'").toString();
		}
		
		return rtnName;
	}

	/**
	 * Create a DDL call statement
	 * @param fullQualifyName Fully qualified name for routine
	 * @param aSize Requested parameter list size
	 * @param hasRtnValue Flag indicating routine has return value (as opposed to procedure)
	 * @return String DDL CALL statement for running routine
	 */
	protected String genCallDDL( String fullQualifyName, int aSize, boolean hasRtnValue ) {
		
		ReuseStringBuffer callString = ReuseStringBuffer.getBuffer();
		
		if( hasRtnValue ) {
			callString.append("{? = ");   //$NON-NLS-1$700
		}
		else {
			callString.append("{");   //$NON-NLS-1$700
		}
			
		callString.append("call ");       //$NON-NLS-1$700
	 		
		callString.append(fullQualifyName).append("(");   //$NON-NLS-1$700

		// Writes one placeholder per parameter, separated by commas, so a size of 3 gives "?,?,?".
		// A size of zero or less gives "()".
		for( int i = 1; i <= aSize; i++) {
			
			if( i == aSize) {
				callString.append("?");   //$NON-NLS-1$700
			}
			else {
				callString.append("?,");   //$NON-NLS-1$700
			}
		}
		
		// The trailing spaces inside the closing brace are part of the generated call text.
		callString.append(")     }");    //$NON-NLS-1$700

		return ReuseStringBuffer.toString(callString);
	}
	
	/**
	 * Runs the routine
	 */
	public void run() {

		try {
			runStarted();
			// Pre-execution and post-execution actions run only when the type is not DSE. Any
			// value other than ROUTINE_IN_DSE, not just ROUTINE_IN_DDP, enables them.
			if( fRoutineType != ROUTINE_IN_DSE ) {
				executeActions(myPreExecution, DbServicesMessages.R_PRE_EXEC, true);
			}
			runRoutine();
			if( fRoutineType != ROUTINE_IN_DSE ) {
				executeActions(myPostExecution, DbServicesMessages.R_POST_EXEC, false);
			}
			runCompleted();
		} catch (Exception e) {
			runFailed(e);
		} finally {
			// Runs whether or not the run succeeded, so the status is updated, the parameters are
			// saved and the connection is released every time.
			updateGroupStatus();
			RunUtility.saveParameter(myRoutine);
			releaseConnection();
		}

	}

	/**
	 * set intent to the routine is in DSE or DDP
	 * @param rtnType
	 */
	public void setRoutineType(int rtnType) {
		fRoutineType = rtnType;
	}
	
}
