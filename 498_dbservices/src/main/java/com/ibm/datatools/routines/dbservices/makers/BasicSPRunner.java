/*
 * Runs a stored procedure through a reusable ProcedureCall and reports the outcome to the results
 * view. runRoutine builds a JDBC call escape string, registers each parameter in the shared
 * statement metadata myStmtMD, sets input values, times the execution, and then collects output
 * parameters and ref-cursor results. runCompleted is meant to follow it: it posts the completion
 * and elapsed-time messages and then commits or rolls back on the same connection. The procedure
 * caller, resultViewParms and executionTime carry state from the run into that completion step.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.core.util.ResultsViewUtil;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.util.APIUtil;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.DataException;
import com.ibm.db.DatabaseConnection;
import com.ibm.db.Utilities;
import com.ibm.db.uibeans.ProcedureCall;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.osgi.util.NLS;

public abstract class BasicSPRunner extends BasicRunner {

	/**
	 * Created once in the constructor; runRoutine configures, executes and closes it, and
	 * getResultObject later passes it to the final results message.
	 */
	protected ProcedureCall myProcCall; // the proc caller that is associated
										// with this runner

	// parameter information for action event.
	protected List<Parameter> resultViewParms = null;	

	/**
	 * Milliseconds measured around execute in runRoutine and formatted by runCompleted; it is
	 * reset to 0 before each call, so a failed execute leaves 0.
	 */
	private long executionTime; // running time that be got at the end of each run.
	
	/**
	 * create a stored procedure runner with the given data server connection
	 * and stored proc
	 * 
	 * @param aConInfo
	 *            ConnectionInfo
	 * @param aRoutine
	 *            Routine
	 * @throws Exception
	 */
	protected BasicSPRunner(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);
		myProcCall = new ProcedureCall();
	}

	/**
	 * run the stored procedure.
	 * 
	 * @throws Exception
	 */
	protected void runRoutine() throws Exception {
		DatabaseConnection databaseCon = null;
		try {
			myProcCall.setRetrieveXMLDataAsString(true);
			myProcCall.setStatementMetaData(myStmtMD);
			myProcCall.setFillResultCacheOnExecute(true);
			myProcCall.setReadOnly(true);
			
			// The ProcedureCall gets its own DatabaseConnection wrapper around myCon, the same
			// connection that runCompleted later commits or rolls back.
			databaseCon = new DatabaseConnection(getConnection());
			// With autocommit off, the procedure's changes stay pending until runCompleted chooses
			// commit or rollback from myRun.isAutoCommit().
			databaseCon.setAutoCommit(false);
			List<org.eclipse.datatools.modelbase.sql.routines.Parameter> spParmList = getCurrentRunParameterList();

			boolean isReturnValueSupported = false;
			// Because && binds tighter than ||, each platform test is its own clause. The return
			// value is used only for SQL-language routines on UNO versions 7 and 8, DB390 8 or
			// later, or DB400 5 or later. For example, UNO version 9 gives false.
			if ("SQL".equalsIgnoreCase(myRoutine.getLanguage())
					&& (myDB2Version.isUNO() && myDB2Version.getVersion() >= 7 && myDB2Version.getVersion() < 9
							|| myDB2Version.isDB390() && myDB2Version.getVersion() >= 8
							|| myDB2Version.isDB400() && myDB2Version.getVersion() >= 5)) {
				isReturnValueSupported = true;
			}
			
			String procName = getFullyQualifiedName();
			// A null parameter list counts as zero, so genCallDDL produces an empty argument list
			// such as "{CALL S.P()}".
			int psize = (spParmList == null) ? 0 : spParmList.size();
			String callString = genCallDDL(procName, psize,isReturnValueSupported);
			
			// A negative maxObjRetrieved leaves the row limit unset and posts no message.
			if (maxObjRetrieved >= 0) {
				myProcCall.setMaximumRows(maxObjRetrieved);
				getServices().putMessage(5,
						NLS.bind(DbServicesMessages.R_OUTPUTVIEW_ROW,
								Integer.toString(maxObjRetrieved)));
			}
	
			myProcCall.setDatabaseConnection(databaseCon);
			myProcCall.setPartialLOBOnly(true);
			// A negative valLength leaves both the field size and the LOB length unlimited;
			// otherwise one value caps both.
			if (valLength >= 0) {
				myProcCall.setMaxFieldSize(valLength);
				myProcCall.setMaxLOBFieldLength(valLength);
	
				getServices().putMessage(
						5,
						NLS.bind(DbServicesMessages.R_OUTPUTVIEW_COL, Integer
								.toString(valLength)));
			}
	
			myStmtMD.setSQL(callString);
			// The return parameter is added before setParms, so it takes position 1 to match the
			// leading "? =" in the call string; this is why getParameter(1) reads it after
			// execute.
			if(isReturnValueSupported){
				// integer return value, registered as an output parameter (mode 4)
				myStmtMD.addParameter("RETURN_PARM", Types.INTEGER, Types.INTEGER, 4);
			}
			if (spParmList != null) {
				setParms(spParmList);
			}
		
			getServices().putMessage(5,
					NLS.bind(DbServicesMessages.R_CALL_SP, getFullyQualifiedName()));
			// making the procedure call
			executionTime = 0;
			long startTime = System.currentTimeMillis();
			// Only execute is inside the timed window; building the call string and setting
			// parameters are not counted.
			myProcCall.execute();
			executionTime = System.currentTimeMillis() - startTime;
	
			// check if this proc call has results back.
			hasResult = (myProcCall.getNumRows() > 0);
			
			if(isReturnValueSupported){
				// Position 1 is the integer return value registered above; its text goes into the
				// info message.
				Object obj = myProcCall.getParameter(1);
				getServices().putMessage(5,
						NLS.bind(DbServicesMessages.MSG_INFO_44, new String[]{getFullyQualifiedName(),obj.toString()}));
			}
			
			// Runs only after a successful execute, because it reads output and cursor values from
			// myProcCall.
			setParametersInActionEvent(myProcCall);
		} catch (DataException de) {
			// A DataException that wraps an SQLException gets the formatted SQL detail from
			// handleSQLException appended to its message; otherwise only its own message is kept.
			if (de.getSQLException() != null) {
				SQLException sqle = de.getSQLException();
				String sqlExcpMsg = handleSQLException(sqle);
				throw new Exception(de.getMessage() + sqlExcpMsg);
			} else {
				throw new Exception(de.getMessage());
			}
		} catch (Exception e) {
			// Ordinary exceptions are rethrown unchanged, so only non-Exception Throwables reach
			// the next handler and are turned into an Exception.
			throw e;
		} catch (Throwable t) {
			throw new Exception(t.toString());
		} finally {
			// The caller is closed whether or not the call succeeded.
			myProcCall.close();
		}
	}
		
	/**
	 * Builds resultViewParms from the model parameters and the executed call. When the statement
	 * metadata reports a cursor parameter, it also collects one result object for each ref-cursor
	 * parameter, in model order. These are stored in RunOptions only when myOptions is that type.
	 */
	protected void setParametersInActionEvent(ProcedureCall myProcCall) throws Exception{
		List<org.eclipse.datatools.modelbase.sql.routines.Parameter> modelParms = getCurrentRunParameterList();
		if (modelParms != null && !modelParms.isEmpty()) {
			resultViewParms = ResultsViewUtil.createResultsViewParameters(myProcCall, modelParms,myConnectionInfo);
			if (myStmtMD.getCursorParameterFlag()) {

				List<IResultSetObject> results = new ArrayList<IResultSetObject>();
				for (int m = 0; m < modelParms.size(); m++) {

					org.eclipse.datatools.modelbase.sql.routines.Parameter param = modelParms.get(m);
					// The JDBC type comes from the connection profile's mapping of the model data
					// type, the same mapping getJDBCType uses.
					int type = ModelUtil.getJdbcEnumType(myConnectionInfo.getConnectionProfile(), param.getDataType());
					if (ResultsViewUtil.isRefCursorParam(type)) {
						IResultSetObject rObject = ResultsViewUtil
								.getCursorParameterValues(myProcCall, param);
						results.add(rObject);
					}
				}
				if (results != null) {
					if (myOptions instanceof RunOptions) {
						((RunOptions) myOptions).setCursorParamOutValuesMap(results);
					}	
				}
			}
		}
	}
	/**
	 * all the post action for running a stored procedure.
	 */
	protected void runCompleted() {
		String tmp = "";
		String fname = getFullyQualifiedName();
		// isRunMode chooses between the run and debug completion texts.
		if(isRunMode){
			tmp = NLS.bind(DbServicesMessages.R_COMPLETED, fname);			
		}else{
			tmp = NLS.bind(DbServicesMessages.D_COMPLETED, fname);						
		}
		getServices().putMessage(5, tmp);

		getServices().putMessage(5, " ");
		// The final message carries the elapsed time, the executed ProcedureCall and the output
		// parameters collected by setParametersInActionEvent.
		getServices().putFinalMessage(2, NLS.bind(DbServicesMessages.EXEC_TIME_MSG, new String[]{fname})+" => "+ APIUtil.getTimeStringFromMilliSec(executionTime),
				getResultObject(),resultViewParms);
		 
		try {
			if (myCon != null) {
				// The procedure's work persists only when the run was set to autocommit; otherwise
				// it is rolled back.
				if (myRun.isAutoCommit()) {
					myCon.commit();
				} else {
					myCon.rollback();
				}
			}
		} catch (SQLException sqle) {
			// SQL errors from commit or rollback go to ConService and are not rethrown.
			ConService.checkException(sqle, myConnectionInfo, myCon);
		}
		
	}
	
	/**
	 * get AutoCommit value from myRun
	 * 
	 * @return autoCommit
	 */
	protected boolean isMyRunAutoCommit() {
		return myRun.isAutoCommit();
	}

	/**
	 * get call clause for the procedure.
	 * 
	 * @param fullQualifyName
	 *            String
	 * @param aSize
	 *            int
	 * @param hasRtnValue
	 *            boolean
	 * @return String
	 */
	protected String genCallDDL(String fullQualifyName, int aSize,boolean hasRtnValue) {
		// Builds the JDBC escape syntax with one placeholder per parameter. For example, name S.P,
		// size 3 and a return value give "{? = CALL S.P(?,?,?)}". Size 0 without a return value
		// gives "{CALL S.P()}".
		ReuseStringBuffer callString = ReuseStringBuffer.getBuffer();
		if (hasRtnValue) {
			callString.append("{? = ");
		} else {
			callString.append('{');
		}
		callString.append("CALL ").append(fullQualifyName).append('(');
		for (int i = 1; i <= aSize; i++) {
			// Only the last placeholder omits the trailing comma.
			if (i == aSize) {
				callString.append('?');
			} else {
				callString.append("?,");
			}
		}
		callString.append(")}");
		return ReuseStringBuffer.toString(callString);
	}

	/**
	 * add every parameter value and name to JBDCcall.
	 * 
	 * @param parmList
	 *            List
	 * @throws Exception
	 */
	protected void setParms(List<org.eclipse.datatools.modelbase.sql.routines.Parameter> parmList) throws Exception {
		org.eclipse.datatools.modelbase.sql.routines.Parameter thisParm;
		// Parameters are registered in list order, which must match the placeholder positions in
		// the call string.
		for (Iterator<org.eclipse.datatools.modelbase.sql.routines.Parameter> iter = parmList.iterator(); iter.hasNext();) {
			thisParm = iter.next();
			setThisParm(thisParm);
		}
	}

	/**
	 * getValidTypes
	 * 
	 * @param thisParmJDBCType
	 * @param thisParmValue
	 * @param thisParmMode
	 * @return
	 */
	protected int[] getValidTypes(int thisParmJDBCType,
			ParameterValue thisParmValue, int thisParmMode) {
		// Returns {type to treat the value as, JDBC type}, using statement modes 1 IN, 4 OUT, 2
		// INOUT. A CLOB stays CLOB only for an INOUT with no value and is otherwise sent as
		// VARCHAR; for example, an IN CLOB with "abc" gives {VARCHAR, CLOB}. A BLOB stays BLOB for
		// OUT or an empty INOUT and is otherwise BINARY.
		int treatedAsSQLType = 0;

		if (thisParmJDBCType == Types.CLOB) {
			// mode 2 is INOUT
			if (thisParmMode == 2
					&& (thisParmValue == null || thisParmValue.isNull() || thisParmValue
							.getInString().length() == 0)) {
				treatedAsSQLType = Types.CLOB;
			} else {
				treatedAsSQLType = Types.VARCHAR;
			}
		} else if (thisParmJDBCType == Types.BLOB) {
			// mode 4 is OUT
			if (thisParmMode == 4) {
				treatedAsSQLType = Types.BLOB;
			} else if (thisParmMode == 2
					&& (thisParmValue == null || thisParmValue.isNull() || thisParmValue
							.getInString().length() == 0)) {
				treatedAsSQLType = Types.BLOB;
			} else {
				treatedAsSQLType = Types.BINARY;
			}
		}else if (thisParmJDBCType == Types.OTHER) {
			treatedAsSQLType = Types.VARCHAR;
			// The second slot is also rewritten, so an OTHER parameter gives {VARCHAR, CLOB}.
			// setThisParm passes the CLOB value into setParameterValue, where it takes the string
			// branch.
			thisParmJDBCType = Types.CLOB;
		}else {
			treatedAsSQLType = thisParmJDBCType;
		}
		// firstType, lastType

		int[] sqlJdbcTypes = new int[] { treatedAsSQLType, thisParmJDBCType };
		return sqlJdbcTypes;
	}

	/**
	 * getDatabaseDefinitionForTypes.
	 * 
	 * @return
	 */
	protected DatabaseDefinition getDatabaseDefinitionForTypes() {
		// Kept as a separate method so subclasses can supply a different database definition for
		// the type checks below.
		return myConnectionInfo.getDatabaseDefinition();
	}

	/**
	 * setParameterParameters.
	 * 
	 * @param thisParm
	 * @param thisParmPLName
	 */
	protected void setParameterParameters(org.eclipse.datatools.modelbase.sql.routines.Parameter thisParm,
			String thisParmPLName) {
		DatabaseDefinition dbDef = getDatabaseDefinitionForTypes();
		if (ParameterUtil.isLengthSupported(dbDef, thisParm.getDataType())) {
			myStmtMD.setParameterLength(thisParmPLName, (ParameterUtil
					.getLength(thisParm)));
		}
		if (ParameterUtil.isPrecisionSupported(dbDef, thisParm.getDataType())) {
			// Precision is also written as the parameter length, after any length. When a type
			// supports both, the precision value is the one that remains.
			myStmtMD.setParameterLength(thisParmPLName, ParameterUtil
					.getPrecision(thisParm));
		}
		if (ParameterUtil.isScaleSupported(dbDef, thisParm.getDataType())) {
			myStmtMD.setParameterScale(thisParmPLName, ParameterUtil
					.getScale(thisParm));
		}
	}

	/**
	 * Same branches as the overload below, except that a TIMESTAMP string is converted by
	 * RunUtility.convertToJDBCFormat and set from text rather than built with the parameter's
	 * precision.
	 */
	protected void setParameterValue(int thisParmJDBCType, String thisParmPLName,
			ParameterValue thisParmValue) throws Exception{
			
		if (thisParmValue != null && !thisParmValue.isNull()) {
			if (thisParmJDBCType == Types.TIMESTAMP) {

				String orgValue = thisParmValue.getInString();
				if (orgValue != null) {
					String inStr = RunUtility.convertToJDBCFormat(orgValue);
					myProcCall.setParameterFromString(thisParmPLName, inStr);
				} else {
					myProcCall.setParameter(thisParmPLName, null);
				}
			} else if (thisParmJDBCType == Types.BLOB) {
				
				String orgValue = thisParmValue.getInString();
				// A BLOB value is first read as hex pairs. If decoding throws, for example on a
				// non-hex character or an odd length, the string's bytes in the platform default
				// charset are sent instead. An empty string becomes SQL null.
				if (orgValue != null && orgValue.length() > 0) {
					try {
						byte[] b = getBytes(orgValue);
						myProcCall.setParameter(thisParmPLName, b);
					} catch (Exception e) {
						myProcCall
								.setParameter(thisParmPLName, orgValue.getBytes());
					}
				} else {
					myProcCall.setParameter(thisParmPLName, null);
				}
			}else {
				myProcCall.setParameterFromString(thisParmPLName, thisParmValue
						.getInString());
			}
		} else {
			// A missing or null-flagged value is bound as SQL null.
			myProcCall.setParameter(thisParmPLName, null);
		}
	}
	
	protected void setParameterValue(org.eclipse.datatools.modelbase.sql.routines.Parameter thisParm,int thisParmJDBCType, String thisParmPLName, 
			ParameterValue thisParmValue) throws Exception{
			
		if (thisParmValue != null && !thisParmValue.isNull()) {
			if (thisParmJDBCType == Types.TIMESTAMP) {

				String orgValue = thisParmValue.getInString();
				if (orgValue != null) {
					// The model precision is passed in along with the text so the Timestamp is
					// built for that parameter's declared precision.
					int precision = ParameterUtil.getPrecision(thisParm);
					Timestamp ts = Utilities.constructTimestamp(orgValue, precision);
					myProcCall.setParameter(thisParmPLName, ts);					
				} else {
					myProcCall.setParameter(thisParmPLName, null);
				}
			} else if (thisParmJDBCType == Types.BLOB) {
				
				String orgValue = thisParmValue.getInString();
				if (orgValue != null && orgValue.length() > 0) {
					try{
						byte[] b = getBytes(orgValue);
						myProcCall.setParameter(thisParmPLName, b);
					}catch(Exception e){
						myProcCall.setParameter(thisParmPLName, orgValue.getBytes());
					}
				}else {
					myProcCall.setParameter(thisParmPLName, null);
				}
			}else {
				// All other types are set from the user's text and converted by ProcedureCall; a
				// value it cannot convert raises the DataException that setThisParm handles.
				myProcCall.setParameterFromString(thisParmPLName, thisParmValue
						.getInString());
			}
		} else {
			myProcCall.setParameter(thisParmPLName, null);
		}
	}
	
	/**
	 * set value for each JDBC parameter.
	 * 
	 * @param thisParm
	 *            Parameter
	 * @throws Exception
	 */
	protected void setThisParm(org.eclipse.datatools.modelbase.sql.routines.Parameter thisParm) throws Exception {

		String thisParmTypeName = ((DataType) thisParm.getDataType()).getName();

		// get the parameter direction and map the model mode (IN 0, OUT 1,
		// INOUT 2) to the statement mode (IN 1, OUT 4, INOUT 2).
		ParameterMode parmMode = thisParm.getMode();
		// Model modes are mapped to statement modes below: 0 becomes 1, 1 becomes 4, and any other
		// value becomes 2.
		int thisParmMode = parmMode.getValue();

		if (thisParmMode == 0) {
			thisParmMode = 1;
		} else if (thisParmMode == 1) {
			thisParmMode = 4;
		} else {		
			thisParmMode = 2;
		}

		String thisParmPLName = thisParm.getName();

		ParameterValue thisParmValue = null;
		// get the value from this individual parameter
		thisParmValue = ModelTracker.getParmValue(thisParm);
		// get the jdbc type of thisParm
		
		DataType thisParmType = RunUtility.getMemberType(thisParm);
		int thisParmJDBCType = getJDBCType(thisParmType);

		// getValidTypes may replace the JDBC type as well as choose the treated-as type, so both
		// results are read back.
		int[] types = getValidTypes(thisParmJDBCType, thisParmValue,
				thisParmMode);
		int treatedAsSQLType = types[0];
		thisParmJDBCType = types[1];

		// The parameter must be registered before setParameterParameters and the value setters,
		// because they look it up by name.
		myStmtMD.addParameter(thisParmPLName, treatedAsSQLType, thisParmJDBCType,
				thisParmMode, thisParmTypeName);

		setParameterParameters(thisParm, thisParmPLName);

		// We don't want to set a parameter value for an OUT parm
		if (thisParmMode != 4) {
			// OUT parameters get no value; IN and INOUT values go through the overload that uses
			// the parameter's precision.
			try {
				setParameterValue(thisParm, thisParmJDBCType, thisParmPLName, thisParmValue);
			} catch (DataException de) {
				// Error code 222 is reported as MSG_ERROR_203 with the entered value, the type
				// name and the parameter name; any other DataException is rethrown as is.
				if (de.getErrorCode() == 222) {
					Object[] subs = {thisParmValue.getInString(),thisParmType.getName(),thisParmPLName};
					String message = NLS.bind(DbServicesMessages.MSG_ERROR_203, subs);
					
					throw new Exception(message);
				} else {
					throw de;
				}
			}
		}
	}

	/**
	 * get the JDBC type for this parameter.
	 * 
	 * @param thisParmType
	 * @return
	 */
	protected int getJDBCType(DataType thisParmType) {
		int thisParmJDBCType = 0;
		// The mapping uses the services' connection info, not myConnectionInfo.
		ConnectionInfo coninfo = getServices().getMyConnectionInfo();
		thisParmJDBCType = ModelUtil.getJdbcEnumType(coninfo.getConnectionProfile(), thisParmType);				
		return thisParmJDBCType;
	}
		
	/**
	 * Decodes two hex digits per byte. For example, "0AFF" gives {0x0A, (byte)0xFF}. A non-hex
	 * pair throws NumberFormatException and an odd length overruns substring; both are caught by
	 * the callers.
	 */
	private byte[] getBytes(String s) {
		int len = s.length();
		byte[] b = new byte[len / 2];
		for (int i = 0; i < len; i = i + 2) {
			int tmp = Integer.parseInt(s.substring(i, i + 2), 16);
			b[i / 2] = (byte) tmp;
		}
		return b;
	}

	protected Object getResultObject() {
		return myProcCall;
	}
		

	/**
	 * Collects the names of every parameter whose member type is a user-defined type. If any are
	 * found, it throws a CoreException with CANCEL status listing them; otherwise it returns
	 * normally.
	 */
	protected void handleUserDefinedType(List<org.eclipse.datatools.modelbase.sql.routines.Parameter> parmList) throws CoreException{
		
		StringBuffer sb = new StringBuffer(128);
		boolean hasUDT = false;
		// handle all of the parameters from the left to right.
		for (Iterator<org.eclipse.datatools.modelbase.sql.routines.Parameter> iter = parmList.iterator(); iter.hasNext();) {
			org.eclipse.datatools.modelbase.sql.routines.Parameter thisParm = iter.next();
			DataType thisParmType = RunUtility.getMemberType(thisParm);	
			if(thisParmType instanceof UserDefinedType){
				// A separator is added only once the buffer holds a name. For example, types A and
				// B give "A, B".
				if (sb.toString().length() > 0) {
					sb.append(", ");
				}
				hasUDT = true;
				sb.append(thisParmType.getName());
			}
		}
		if(hasUDT){
		    Object [] subs = {sb.toString()};
			String errorMsg =  NLS.bind(DbServicesMessages.MSG_ERROR_202, subs);
			throw new CoreException(new Status(Status.CANCEL,"com.ibm.datatools.routines.dbservices",errorMsg));
		}
	}

	/**
	 * @return Returns the myCon.
	 */
	protected Connection getConnection() {
		// Returns the inherited connection that runRoutine wraps and runCompleted commits or rolls
		// back.
		return myCon;
	}
}
