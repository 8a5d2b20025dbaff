/*
 * Runs a stored procedure through a JDBC CallableStatement and reports its parameters to the
 * Results view. getPreparedStatement builds a JDBC call escape of the form "{[? = ]call
 * name(?,...)}" from the routine's qualified name and parameter count, and decides whether a
 * leading integer return value slot is used. setParameters then binds each input value and
 * registers each output slot in parameter order, converting the user's text through
 * getElementClass and createObject. After execution, loopThroughResults builds the Results view
 * parameter list from the output values and sends cursor outputs to the output view, then runs the
 * inherited result handling. The isReturnValueSupported flag set during preparation shifts every
 * parameter index by one, both when binding and when reading, so preparation must run first.
 */
package com.ibm.datatools.routines.dbservices.runners;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.data.extensions.util.ExtensionsUtility;
import com.ibm.datatools.routines.core.RoutinesCoreMessages;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.util.DCBlob;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.oracle.OraclePackageProcedure;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.TimeDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * This class executes a stored procedure.
 *
 */
@SuppressWarnings({ "restriction" })
public class SPRunner extends Runner {

	// The routine being called; its language, version, class and schema decide the call text, the
	// return value slot and the special register setup.
	private Routine routine;

	// Marker shown in the Results view for a null input text or a null output value, so a null
	// stays distinct from an empty string.
	public static final String NULL_DISPLAY_STRING ="*NULL*";

	// JDBC type codes reported for cursor parameters
	private static final int Oracle_REFCURSOR = -10;
	// isRefCursorParam compares an OUT parameter's declared type code against these two codes; a
	// match sends the parameter to handleCursor instead of reading it as a scalar value.
	private static final int DB2_REFCURSOR = -100008;

	// Reset and recomputed by getPreparedStatement on each preparation; when true, JDBC index 1
	// holds the integer return value and the routine's own parameters start at index 2.
	private boolean isReturnValueSupported = false;

	/** List of Parameter objects to go to the Results view */
	private List<Parameter> resultViewParms;

	/**
	 * @return Returns the resultViewParms collection.
	 */
	public List<Parameter> getResultViewParms() {
		// Stays null until loopThroughResults runs, and is also null when the routine has no
		// parameters and no return value.
		return resultViewParms;
	}

	/**
	 * Set initial parms
	 * @param runOptions
	 * @param cInfo
	 * @param conn
	 * @param monitor
	 * @param aRoutine
	 */
	public SPRunner( RunOptions runOptions,
			ConnectionInfo cInfo, Connection conn, IProgressMonitor monitor,
			Routine aRoutine) {
		super( runOptions, cInfo, conn, monitor );
		super.setConnection(conn);
		this.routine = aRoutine;
		super.setParentOperCommand(runOptions.getParentOperationCommand());
	}

	/**
	 * Set the parameter value for the callable statement based on the parameter type.
	 * Values that cannot be converted to the type's class are set as strings.
	 * @param statement  CallableStatement
	 * @param parmNum  int
	 * @param parmType  String
	 * @param parmJDBCType  int
	 * @param parmInOut  int
	 * @param parmLength  String
	 * @param parmValue  String
	 * @throws SQLException
	 */
	protected void setParameterValue( PreparedStatement statement,
			int parmNum,
			String parmType,
			int parmJDBCType,
			int parmInOut,
			String parmLength,
			String parmValue ) throws SQLException {

		// getElementClass returns null for codes it does not list, and createObject then matches
		// no branch and also returns null. Example: INTEGER with "42" binds Integer 42; INTEGER
		// with "abc" fails conversion and is bound below as the string "abc".
		Object parmObject = createObject( getElementClass( parmJDBCType ), parmValue );

		if(parmObject != null)
		{
			// Hex text converted by createObject arrives as a byte array and is wrapped in a
			// DCBlob before binding.
			if (parmObject instanceof byte[]){
				parmObject = new DCBlob((byte[])parmObject);
			}
			// Set the input value of the parameter
			statement.setObject( parmNum, parmObject);
		} else {
			// A value that could not be converted is passed as a string;
			// a null or empty value is set as SQL NULL of the parameter type.
			if(parmValue != null && parmValue.length() != 0) {
				statement.setString(parmNum, parmValue);
			} else {
				// Passing the JDBC type code with the null tells the driver which SQL type the
				// NULL has.
				statement.setObject( parmNum, null, parmJDBCType);
			}
		}
	}

	// Binds an ARRAY parameter from text such as "[1, 2, 3]": brackets are stripped, the text is
	// split into element strings, each is converted to the element's Java class, and the list
	// becomes a java.sql.Array built by the connection's createArrayOf with the element type name.
	// A null value is bound as a plain null without building an array.
	protected void setArrayParameterValue(PreparedStatement statement, int parmNum,
			String parmType, int parmJDBCType, int parmInOut, String elementTypeName, String parmValue) throws SQLException {

		if (parmValue == null)
		{
			statement.setObject(parmNum, null);
			return;
		}
		ArrayList<Object> convertedList = new ArrayList<Object>();
		String newVal = parmValue.trim();
		// The brackets are optional, so "1,2" and "[1,2]" give the same elements.
		if (newVal.startsWith("[") && newVal.endsWith("]")) {
			newVal = newVal.substring(1, newVal.length()-1).trim();
		}
		else {
			newVal = parmValue.trim();
		}

		// This JDBC code is the element type's code, passed in by setThisParm, not the code of the
		// array type itself.
		Class<?> elementClass = getElementClass( parmJDBCType );

		String[] data;
		// Empty text, or "[]", gives zero elements; conversion and the string fallback below are
		// then skipped and an empty array is built.
		if (newVal.length()==0) {
			data = new String[0];
		}
		else if (elementClass==String.class) {
			/* String elements that contain "," must be put within single quotes,
			 * for example ['aaa,bbb', 'ccc,ddd']; each quoted part becomes one element.
			 */
			ArrayList<Object> listToSeperate = new ArrayList<Object>();
			// Only quoted parts are kept for string elements, so an unquoted value such as "[abc]"
			// gives no quoted parts. That value is then passed as its raw text in a single element.
			String regex =  Pattern.quote("'")+"(.*?)"+ Pattern.quote("'");
			// The reluctant group pairs quotes from left to right, so "'a,b', 'c'" yields "a,b"
			// and "c"; any text outside quotes, including the separating commas, is dropped.
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(newVal);
			while (m.find()) {
				listToSeperate.add(m.group(1));
			}
			if (listToSeperate.isEmpty()) {
				// Example: "[abc]" trims to "abc", which has no quoted parts, so the single
				// element "abc" is used.
				listToSeperate.add(newVal);
			}
			data = new String[listToSeperate.size()];
			data = (String[])listToSeperate.toArray(data);
		}
		else {
			/* Split on commas, or on escaped commas ("\,") if any are present,
			 * ignoring surrounding whitespace
			 */
			if (newVal.indexOf("\\,") < 0) {
				// Example: "1 , 2,3" splits into "1", "2" and "3".
				data = ((String)newVal).split("\\s*,\\s*");
			}
			else {
				// Once any "\," appears, only escaped commas separate elements, so "1.5\, 2" gives
				// "1.5" and "2" while plain commas stay inside an element.
				data = ((String)newVal).split("\\s*\\\\,\\s*");
			}
		}

		/*
		 * For allowing NULL
		 */
		for (String s : data) {
			// Quotes around a non-string element are stripped before conversion, so "'7'" is
			// converted from "7".
			if (s.startsWith("'") && s.endsWith("'"))
				s = s.substring(1, s.length()-1);

			// A case-insensitive "null" becomes a null element; for each class getElementClass can
			// return, exactly one null is added, since String is matched by the first if and every
			// other class by one branch of the chain.
			if(s.equalsIgnoreCase("null")) {
				if (elementClass==String.class)
				{
					convertedList.add(null);
				}
				if (elementClass==Integer.class) {
					convertedList.add(null);
				}
				else if (elementClass==Long.class) {
					convertedList.add(null);
				}
				else if (elementClass==Short.class) {
					convertedList.add(null);
				}
				else if (elementClass==BigDecimal.class) {
					convertedList.add(null);
				}
				else if (elementClass==Float.class) {
					convertedList.add(null);
				}
				else if (elementClass==Double.class) {
					convertedList.add(null);
				}
				else if (elementClass==Boolean.class) {
					convertedList.add(null);
				}
				else if (elementClass==Date.class) {
					convertedList.add(null);
				}
				else if (elementClass==Timestamp.class) {
					convertedList.add(null);
				}
				else if (elementClass==Time.class) {
					convertedList.add(null);
				}
				else if (elementClass==byte[].class) {
					convertedList.add(null);
				}
				else if (elementClass==URL.class) {
					convertedList.add(null);
				}
				else if (elementClass==Clob.class) {
					convertedList.add(null);
				}
			}
			else {
				// The first element that fails to convert empties the list and ends the loop,
				// which triggers the all-strings fallback below.
				Object parmObject = createObject( elementClass, s);
				if (parmObject == null) {
					convertedList.clear();
					break;
				}
				else {
					convertedList.add(parmObject);
				}
			}
		}
		// Each element is then rebound as text with its quotes stripped, and the array's element
		// type name becomes CHAR regardless of the declared element type.
		if (data.length > 0 && convertedList.isEmpty()) {
			/* failed to convert to the element type, for example 11.1 'A' -- A is not
			 * a number, so treat all elements as strings
			 */
			for (String s : data) {
				if (s.startsWith("'") && s.endsWith("'"))
					s = s.substring(1, s.length()-1);
				convertedList.add(s);
			}
			elementTypeName = "CHAR";
			elementClass = String.class;

		}
		if (elementClass == null || data == null) {
			System.err.println("break");
		}
		// The typed array, sized to the number of element strings, carries the element's Java
		// class to the driver; unfilled slots stay null.
		Object[] elementSet = convertedList.toArray((Object[])Array.newInstance(elementClass, data.length));
		 // createArrayOf receives the element SQL type name, for example the element type's own
		 // name, or CHAR after the fallback above.
		 java.sql.Array array = getConnection()
	        .createArrayOf(elementTypeName, elementSet);
		statement.setObject(parmNum, array);
	}

	/**
	 * set the parameter value based on the parameter type
	 * handle decimal, int, tinyint, integer,char, varchar, date, time, timestamp ,smallint, array
	 * @param parmNum int
	 * @param parm Parameter
	 * @param statement CallableStatement
	 * @throws SQLException
	 */
	protected void setThisParm(int parmNum,
			org.eclipse.datatools.modelbase.sql.routines.Parameter parm, CallableStatement statement)
	throws SQLException
	{
		// Mode value 0 becomes 1 (input only), 1 becomes 4 (output only), and any other value 2
		// (input and output); code 4 skips binding below and code 1 skips output registration.
		int parmInOut = 0;
		switch(parm.getMode().getValue())
		{
			case 0 :
				parmInOut  = 1;
			break;
			case 1 :
				parmInOut  = 4;
			break;
			default :
					parmInOut  = 2;
		}

		// The run options hold the value the user entered for this parameter; its text is what
		// gets converted and bound.
		ParameterValue parmValue = getRunOptions().getParmValue(parm);
		DataType runningParmType = RunUtility.getMemberType(parm);
		int parmJDBCType = getJDBCType (runningParmType);

		// Only the second entry changes parmJDBCType here: an OTHER parameter is bound and
		// registered as CLOB, while CLOB and BLOB keep their codes.
		int[] jdbcFixedTypes = getValidTypes(parmJDBCType, parmValue, parmInOut );

		int treatedSqlType;

		treatedSqlType = jdbcFixedTypes[0];
		parmJDBCType = jdbcFixedTypes[1];

		// Output-only parameters get no input value; only their output slot is registered below.
		if(parmInOut != 4)
		{
			try
			{
				// For arrays the element type's JDBC code drives conversion, and the element
				// type's name is handed on for createArrayOf.
				if(runningParmType instanceof ArrayDataType) {
					DataType elementDataType = ((ArrayDataType) runningParmType).getElementType().getDataType();
					int elementParmJDBCType = getJDBCType (elementDataType);
					int[] elementJdbcFixedTypes = getValidTypes(elementParmJDBCType, parmValue, parmInOut );
					int elementTreatedSqlType;
					elementTreatedSqlType = elementJdbcFixedTypes[0];
					elementParmJDBCType = elementJdbcFixedTypes[1];
					String elementTypename = elementDataType.getName();
					this.setArrayParameterValue( statement, parmNum,
							runningParmType.getName(),
							elementParmJDBCType,
							parmInOut,
							elementTypename,
							parmValue.getInString() );
				}
				else
				{
					this.setParameterValue( statement,
							parmNum,
							runningParmType.getName(),
							parmJDBCType,
							parmInOut,
							parm.getDataType().getName(),
							parmValue.getInString() );
				}
			}
			catch (SQLException sqle)
			{
				throw sqle;
			}
		}

		if ( parmInOut != 1 ) // OUT or INOUT parm
		{
			// Registration uses the adjusted code, so a SMALLINT output on z/OS is registered as
			// INTEGER.
			statement.registerOutParameter(parmNum,translateOutDataTypeForzOS(parmJDBCType));
		}

	}

	// On a DB2 for z/OS database definition SMALLINT becomes INTEGER; every other code, and every
	// code on other databases, is returned unchanged.
	private int translateOutDataTypeForzOS(int jdbcType) {
		int outJDBCType;
		if(DB2Version.isDB2OS390(getConnectionInfo().getDatabaseDefinition())){
			outJDBCType = jdbcType;
			if(jdbcType == java.sql.Types.SMALLINT){
				outJDBCType = java.sql.Types.INTEGER;//handle like an integer for zos
			}	
		} else {
			outJDBCType = jdbcType;
		}
		return outJDBCType;
	}

	// Returns the pair {treated SQL type, JDBC type}. CLOB is treated as VARCHAR unless it is
	// INOUT with no input text; BLOB is treated as VARBINARY unless it is OUT, or INOUT with no
	// input; OTHER is treated as VARCHAR and its JDBC type is rewritten to CLOB. Example: an IN
	// CLOB with "abc" gives {VARCHAR, CLOB}.
	protected int[] getValidTypes(int parmJDBCType, ParameterValue parmValue, int parmInOut ){

		int treatedAsSQLType = 0;
		if (parmJDBCType == java.sql.Types.CLOB)
		{
			// The null checks run first, so a missing value object never reaches getInString.
			if (parmInOut == 2 && (parmValue == null || parmValue.isNull() ||
				parmValue.getInString().length() == 0))
			{
				// An INOUT CLOB without an input value stays a CLOB
				treatedAsSQLType = java.sql.Types.CLOB;
			}
			else
			{
				treatedAsSQLType = java.sql.Types.VARCHAR;
			}
		}
		else if (parmJDBCType == java.sql.Types.BLOB)
		{
			if (parmInOut == 4 )
			{
				treatedAsSQLType = java.sql.Types.BLOB;
			}
			else if (parmInOut == 2 &&
					(parmValue == null ||
					parmValue.isNull() ||
					parmValue.getInString().length() == 0))
			{
				// An INOUT BLOB without an input value stays a BLOB
				treatedAsSQLType = java.sql.Types.BLOB;
			}
			else
			{
				treatedAsSQLType = java.sql.Types.VARBINARY;
			}
		}
		else if (parmJDBCType == java.sql.Types.OTHER)
		{
			treatedAsSQLType = java.sql.Types.VARCHAR;
			parmJDBCType = java.sql.Types.CLOB;
		}
		else
		{
			// Unchanged.
			treatedAsSQLType = parmJDBCType;
		}

		int[] sqlJdbcTypes = {treatedAsSQLType, parmJDBCType};
		return sqlJdbcTypes;
	}
	/**
	 * Get the JDBC type code of the given data type for the current connection profile.
	 * @param parmType
	 * @return the JDBC type code
	 */
	protected int getJDBCType (DataType parmType)
	{

		int parmJDBCType = 0;
		// The mapping is resolved by ModelUtil against the connection profile, so the result
		// depends on the database the profile points at.
		parmJDBCType = ModelUtil.getJdbcEnumType(getConnectionInfo().getConnectionProfile(), parmType);
		return parmJDBCType;
	}


	/**
	 *  Set the paramters for the call statement
	 * @throws SQLException
	 */
	protected void setParameters(PreparedStatement statement)
	throws SQLException
	{
		// JDBC parameter indexes start at 1.
		int number = 1;
		// The return value takes index 1 as an INTEGER output, matching the leading "? =" that
		// genCallDDL writes when the same flag is set.
		if(isReturnValueSupported)
		{
			((CallableStatement)statement).registerOutParameter(number, Types.INTEGER);

			number++;
		}
		//get the parameters of the stored procedure
		EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> parms = getParameters();
		if(parms != null)
		{
			// Parameters are bound in model order, which must match the order of the "?" markers
			// in the call text. Example: two parameters with a return value are bound at indexes 2
			// and 3.
			for (org.eclipse.datatools.modelbase.sql.routines.Parameter parameter : parms)
			{
				try{
					// The index advances only after a successful bind; an exception stops the loop
					// and propagates to the caller.
					setThisParm(number, parameter, (CallableStatement)statement);
					number ++;
				} catch (SQLException sqle)
				{
					throw sqle;
				}
			}
		}
	}

	/**
	 * Create a call statement for the given call string
	 * @param theCallString
	 * @throws SQLException
	 */
	private PreparedStatement createStatement(String theCallString)
	throws SQLException
	{
		PreparedStatement stmt = null;
		// A null or empty call string returns null without touching the connection.
		if (theCallString != null && theCallString.length() > 0) {
			stmt = super.getConnection().prepareCall(theCallString);

			// Pick up preference on whether limit the number of rows to return
			int maxRowsPrefence = ResultsViewAPI.getInstance().getMaxRowPreference();
			// Zero or more is passed to setMaxRows, where JDBC treats zero as no limit; a negative
			// preference leaves the driver's default.
			if (maxRowsPrefence >= 0){
				// set the maximum rows that JDBC returns
				stmt.setMaxRows(maxRowsPrefence);
			}
		}
		return stmt;
	}

	/**
	 * get the class for the given JDBC data type
	 * @param type
	 * @return the class used for values of the type, or null if unknown
	 */
	private Class getElementClass(int type ) {

		// TINYINT and SMALLINT map to Integer, FLOAT to Double, REAL to Float and CLOB to String.
		// Codes not listed, such as ARRAY or OTHER, give null, which setParameterValue turns into
		// binding the raw text as a string.
		switch (type)
		{
			case java.sql.Types.BIT    :
			case java.sql.Types.BOOLEAN:
				return Boolean.class;

			case java.sql.Types.TINYINT :
			case java.sql.Types.INTEGER:
			case java.sql.Types.SMALLINT:
				return Integer.class;

			case java.sql.Types.BIGINT:
				return Long.class;

			case java.sql.Types.DECIMAL :
			case java.sql.Types.NUMERIC:
				return BigDecimal.class;

			case java.sql.Types.REAL   :
				return Float.class;

			case java.sql.Types.FLOAT   :
			case java.sql.Types.DOUBLE :
				return Double.class;

			case java.sql.Types.BINARY     :
			case java.sql.Types.VARBINARY  :
			case java.sql.Types.LONGVARBINARY  :
				return byte[].class;

			case java.sql.Types.CLOB       :
				return String.class;

			case java.sql.Types.BLOB       :
				return byte[].class;

			case java.sql.Types.DATE       :
				return Date.class;

			case java.sql.Types.TIME       :
				return Time.class;

			case java.sql.Types.TIMESTAMP  :
				return Timestamp.class;

			case java.sql.Types.CHAR       :
			case java.sql.Types.VARCHAR    :
			case java.sql.Types.LONGVARCHAR:
				return String.class;
		}
		return null;
	}

	/**
	 *
	 * @param stmt
	 * @param moreResult
	 */
	public void loopThroughResults( Statement stmt, boolean moreResult ) throws SQLException
	{

		// The cast relies on the statement having been created by createStatement through
		// prepareCall.
		CallableStatement callStmt = (CallableStatement)stmt;

		// Output values are read and shown before the inherited result set loop runs.
		resultViewParms = createResultsViewParameters(callStmt);

		if(resultViewParms != null )
		{

			// Only a non-null list is shown.
			ResultsViewAPI.getInstance().showParameters(getOperationCommand(), resultViewParms);
		}

		super.loopThroughResults(stmt, moreResult);
	}

	/**
	 *
	 * @param statement CallableStatement
	 * @throws SQLException
	 * @return list of parameters that has been obtained from the database procedure
	 */
	public List<Parameter> createResultsViewParameters(CallableStatement statement ) throws SQLException
	{
		EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> parameters = getParameters();
		// With no parameters and no return value there is nothing to show, so null is returned.
		if ( parameters == null || parameters.size() == 0 )  {
			if (!isReturnValueSupported)
				return null;
			parameters = new BasicEList<org.eclipse.datatools.modelbase.sql.routines.Parameter>();
		}

		// When there are no parameters but a return value exists, an empty list stands in for
		// them.
		List<Parameter> resultsViewParameters = new ArrayList<Parameter>(parameters.size());
		// Numbers cursor outputs 1, 2, ... in the text shown to the user, independently of the
		// JDBC index.
		int cursorTypeParamPos = 1;
		// Mirrors the index used in setParameters: it is incremented before each read, so the
		// first read uses index 1.
		int parmNum = 0;
		if(isReturnValueSupported)
		{
			parmNum ++;
			// The return value is shown as an OUTPUT parameter
			Parameter rvParameter = new Parameter("RETURN_PARM", "OUTPUT",
					getOutputValueAsString(statement, parmNum, Types.INTEGER, null), "INTEGER");
			resultsViewParameters.add(rvParameter);
		}
		for (org.eclipse.datatools.modelbase.sql.routines.Parameter parameter : parameters) {
			// The index advances for every parameter, including IN ones and ones whose read fails,
			// keeping later indexes aligned with the call text.
			parmNum ++;
			try {
				Parameter rvParameter = null;

				// Pick up the parameter name for use in naming it
				String runningParmName = parameter.getName();
				String runningParmType = parameter.getDataType().getName();
				String parmMode = null;
				String theInput = null;
				String theOutput = null;
				// IN parameters are not read back; only the text the user entered is shown.
				if (parameter.getMode().equals(ParameterMode.IN_LITERAL)) {
					parmMode = "INPUT";
					//Get the run time value of the parameter
					theInput = getRunOptions().getParmValue( parameter ).getInString();
					if(theInput == null)
					{
						theInput = NULL_DISPLAY_STRING;
					}
					rvParameter = new Parameter(runningParmName, parmMode, theInput, runningParmType);
					resultsViewParameters.add(rvParameter);
				} else if (parameter.getMode().equals(ParameterMode.OUT_LITERAL)) {
					parmMode = "OUTPUT";
					DataType runningParmDataType = RunUtility.getMemberType(parameter);
					int parmJDBCType = getJDBCType(runningParmDataType);
					// The declared type's code decides cursor and scalar handling, while the
					// running member type decides whether the value is read as an array.
					int columnType = ModelUtil.getJdbcEnumType(getConnectionInfo().getConnectionProfile(), parameter.getDataType());
					if(isRefCursorParam(columnType)){
						parmMode = "RESULT";
						// Cursor rows go to the output view through handleCursor; the parameter
						// itself shows only a numbered placeholder message.
						handleCursor(statement,parmNum);
						theOutput = NLS.bind(RoutinesCoreMessages.SYS_REFCURSOR_outValue, Integer.valueOf(cursorTypeParamPos));
						cursorTypeParamPos++;
					} else if(runningParmDataType instanceof ArrayDataType){
						DataType elementDataType = ((ArrayDataType) runningParmDataType).getElementType().getDataType();
						int elementParmJDBCType = getJDBCType(elementDataType);
						theOutput = getOutputArrayValueAsString(statement, parmNum, elementParmJDBCType);
					} else {
						DataType datatype = parameter.getDataType();
						theOutput = getOutputValueAsString(statement,parmNum, columnType, datatype);
					}
					rvParameter = new Parameter(runningParmName, parmMode, theInput, runningParmType, theOutput);
					resultsViewParameters.add(rvParameter);
				} else if (parameter.getMode().equals(ParameterMode.INOUT_LITERAL)) {
					parmMode = "IN/OUT";
					DataType runningParmDataType = RunUtility.getMemberType(parameter);
					int parmJDBCType = getJDBCType(runningParmDataType);
					// INOUT parameters are not checked against the cursor codes; both the input
					// text and the output value are shown.
					int columnType = ModelUtil.getJdbcEnumType(getConnectionInfo().getConnectionProfile(), parameter.getDataType());
					//Get the run time value of the parameter
					theInput = getRunOptions().getParmValue( parameter ).getInString();
					if(theInput == null)
					{
						theInput = NULL_DISPLAY_STRING;
					}
					if(runningParmDataType instanceof ArrayDataType){
						DataType elementDataType = ((ArrayDataType) runningParmDataType).getElementType().getDataType();
						int elementParmJDBCType = getJDBCType(elementDataType);
						theOutput = getOutputArrayValueAsString(statement, parmNum, elementParmJDBCType);
					} else {
						DataType datatype = parameter.getDataType();
						theOutput = getOutputValueAsString(statement,parmNum, columnType, datatype);
					}
					rvParameter = new Parameter(runningParmName, parmMode, theInput, runningParmType, theOutput);
					resultsViewParameters.add(rvParameter);
				}
			} catch (SQLException e) {
				// for deferred results, ignore the exception and continue with the other OUT parameters
				if ( getDeferredResult() == 0 ) {
					throw e;
				}
			}
		}
		return resultsViewParameters;
	}

	// Reads the output parameter as a ResultSet and appends it to the output view, limited by the
	// row retrieval and display preferences. SQL errors are printed rather than rethrown, and a
	// non-null result set is closed whether or not appending succeeds.
	private void handleCursor(CallableStatement statement, int getMoreResult) {
		ResultSet rs = null;

		try {
			rs = (ResultSet) statement.getObject(getMoreResult);
			if (rs != null) {
				int maxRowsRetrieve = ResultsViewAPI.getInstance().getMaxRowPreference();
				int maxRowsDisplay = ResultsViewAPI.getInstance().getMaxRowDisplayPreference();
				 ExtensionsUtility.appendResultToOutputView(getOperationCommand(), rs, maxRowsRetrieve, maxRowsDisplay);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// True only for the two cursor codes declared above.
	protected boolean isRefCursorParam(int columnType) {
		if(columnType == DB2_REFCURSOR || columnType == Oracle_REFCURSOR)
			return true;
		else
			return false;
	}


	/*
	 * Reads the ASCII stream of the given Clob into a String.
	 */

	private String retrieveClob(Clob clob) throws Exception {
		  // Reads the CLOB's ASCII stream into a buffer sized to the CLOB length and decodes it
		  // with the platform charset.
		  InputStream stream = null;
		  String stringValue=null;
		  byte[] buf;
		 try{
			 stream =  clob.getAsciiStream();
			 // The stream is read until the LOB's length has been read or the stream ends.
			 int avail = (int)clob.length();
			 buf = new byte[avail];
			 int off = 0;
			 // The loop handles short reads and stops at end of stream. Example: a length of 10
			 // with a stream that ends after 6 bytes gives a 6-character string.
			 while (off < avail) {
				 int n = stream.read(buf, off, avail - off);
				 if (n < 0)
					 break;
				 off += n;
			 }
			 stringValue = new String(buf, 0, off);
		  }finally{
			if (stream!=null)
				stream.close();
		  }
		  return stringValue;
     }

	 private String retrieveBlob(Blob blob) throws Exception {
		  InputStream stream = null;
		  String stringValue=null;
		  byte[] buf;
		  try{
			  stream =  blob.getBinaryStream();
			  int avail = stream.available();
			  buf = new byte[avail];
			  stream.read(buf, 0, avail);
			  stringValue = new String(buf);
		  }finally{
			if (stream!=null)
				stream.close();
		  }
		  return stringValue;
	}
	 // Renders bytes as lowercase hexadecimal, two digits per byte. Example: {0x0A, -1} gives
	 // "0aff".
	 private String retrieveByte(byte[] bytes)
	 {
	      StringBuffer stringBuffer = new StringBuffer(bytes.length);
	      String strVal;
	      int aByte;

	      for (int i=0; i < bytes.length; i++)
	      {
	          aByte = bytes[i];
	          // Masking maps a negative byte to 0 through 255, so -1 becomes 255 and prints as
	          // "ff".
	          if (aByte < 0)
                   aByte &= 0X0FF;
	          strVal = Integer.toString(aByte,16);
	          // Single-digit values are zero-padded, so 10 prints as "0a" instead of "a".
	          if (strVal.length() == 1)
	          {
	              stringBuffer.append('0');
	          }
	          stringBuffer.append(strVal);
	      }
	      return stringBuffer.toString();
	 }

	// Joins the elements of an output array with ", ". A null array shows the null marker; failure
	// to obtain the array's result set is logged and gives empty text. Per JDBC, column 2 of an
	// array's result set holds the element value, column 1 its index.
	private String getOutputArrayValueAsString(CallableStatement statement, int index,  int elementParmJDBCType)
	{
		java.sql.Array array;
		ResultSet rs = null;
		try {
			if (statement.getArray(index) == null)
				return NULL_DISPLAY_STRING;
			array = statement.getArray(index);
			rs = array.getResultSet();
		} catch (SQLException e1) {
			DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
				"Error obtaining results set for array parameter " + index
				+ " : " + e1.toString(), e1);
		}
		if (rs == null)
			return "";
		StringBuffer buffer = new StringBuffer();
		try {
			while(rs.next()) {
				// The separator goes before every element but the first.
				if (buffer.length() != 0) {
					buffer.append(", ");
				}
				switch (elementParmJDBCType)
				{
					case Types.CLOB:
						try {
							// CLOB elements are appended as text; any failure leaves that element
							// empty.
							Clob clob = (Clob)rs.getObject(2);
							buffer.append(retrieveClob(clob));
						} catch (Exception e) {
						}
						break;
					case Types.BINARY:
					case Types.VARBINARY:
					{
						byte[] bytes = (byte[])rs.getObject(2);
						// Binary elements are shown in hex through retrieveByte, and a null
						// element as the null marker.
						buffer.append(bytes != null ? retrieveByte(bytes) : NULL_DISPLAY_STRING);
						break;
					}
					// Nested arrays contribute nothing but their separator.
					case Types.ARRAY:
						break;
					case Types.BLOB:
					{
						try{
							// BLOB elements are shown in hex through RunUtility; a null BLOB adds
							// nothing.
							byte[] blob = rs.getBytes(2);
						  String outBlob = null;
						  if(blob != null){
							  outBlob = RunUtility.convertByteToHexString(blob, blob.length);
						  }
						  if(outBlob != null)
							buffer.append(outBlob);

						}catch(Exception e){

						}
						break;
					}
					default:
						try {
							Object element = rs.getObject(2);
							buffer.append(element != null ? element.toString() : NULL_DISPLAY_STRING);
						} catch (SQLException e) {
							e.printStackTrace();
						}
				}
			}
		} catch (SQLException e) {
			DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
				"Error converting array parameter " + index + ": " + e.toString(), e);
			// A failure while iterating logs the error and discards any partly built text; the
			// result set is still closed in the finally block.
			return "";
		} finally {
			try {
				if (rs != null)
					rs.close();
			} catch (SQLException e) {
				DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Error converting array parameter " + index + ": " + e.toString(), e);
			}
		}
		return buffer.toString();

	}
	// Chooses how to read an output by its type code: ARRAY gives empty text, BLOB gives hex, CLOB
	// gives its full text, TIMESTAMP gets DB2-specific formatting, and everything else uses
	// getString. A null BLOB or CLOB returns null rather than the null marker.
	private String getOutputValueAsString(CallableStatement statement, int paramPos, int columnType, DataType dtype )
	throws SQLException
	{
		switch (columnType)
		{
			case Types.ARRAY:
				return "";
			case Types.BLOB:{
				byte[] blob = statement.getBytes(paramPos);
			  String outBlob = null;
			  if(blob != null){
				  outBlob = RunUtility.convertByteToHexString(blob, blob.length);
			  }

				return outBlob;

			  }
			case Types.TIMESTAMP:
			{
				String result = null;
				// On DB2, a TimeDataTypeImpl output is read through the JCC driver's DBTimestamp
				// by reflection, passing the type's time zone flag to toDBString; the driver
				// classes are loaded through the connection's class loader. Any failure falls back
				// to getString.
				if (DB2Version.isDB2(ConnectionProfileUtility.getDatabaseDefinition(getConnectionInfo()))){
					if (dtype instanceof TimeDataTypeImpl){
						try {
							Class clazz = Class.forName("com.ibm.db2.jcc.am.CallableStatement", true, jdbcConnection.getClass().getClassLoader());
							Method m = clazz.getDeclaredMethod("getDBTimestamp", new Class[]{int.class});
							Object vo = m.invoke(statement, paramPos);
							clazz = Class.forName("com.ibm.db2.jcc.DBTimestamp", true, jdbcConnection.getClass().getClassLoader());
							m = clazz.getDeclaredMethod("toDBString", new Class[]{boolean.class});
							result  = m.invoke(vo, new Object[]{((TimeDataTypeImpl)dtype).isTimeZone()}).toString();
							} catch (Exception e) {
								e.printStackTrace();
								result = statement.getString(paramPos) != null? statement.getString(paramPos) : NULL_DISPLAY_STRING;
							}
					}else{
						result = statement.getString(paramPos) != null? statement.getString(paramPos) : NULL_DISPLAY_STRING;
					}

				} else {
					result = statement.getString(paramPos) != null? statement.getString(paramPos) : NULL_DISPLAY_STRING;
				}
				return result;
			}

			case Types.CLOB: {
				java.sql.Clob clob = statement.getClob(paramPos);
			  String outClob = null;
			  if(clob != null){
		  	// CLOB positions start at 1, so this reads the whole value.
		  	outClob = clob.getSubString(1, (int)clob.length());
			}
				return outClob;
				}
			// These codes, like any code not listed, are read with getString.
			case Types.STRUCT:
			case Types.OTHER:
			case Types.JAVA_OBJECT:
			case Types.DISTINCT:
			default:
				String s = statement.getString(paramPos);
				if (s != null) {
					return s;
				} else {
					return NULL_DISPLAY_STRING;
				}
			}
	}



	// Returns null when the ASCII stream cannot be obtained or reading fails; otherwise decodes as
	// many bytes as available() reports with the platform charset.
	private String retrieveClob(int parameterNumber, Clob value) {
		String stringValue = null;
		InputStream stream = null;
		
		try{
			stream = value.getAsciiStream();	
		}catch(SQLException error){}
		if(stream == null){
			stringValue = null;
		}else{
			try{
				int avail = stream.available();
				byte[] buf = new byte[avail];
				stream.read(buf, 0, avail);
				stringValue = new String(buf);
			}catch(IOException error){}
		}
		return stringValue;
	}

	/**
	 * Given a class and a string, turn the string into an object whose class is
	 * the given class
	 * @param parmType  Class
	 * @param parmValue  String
	 * @return  Object
	 */
	protected Object createObject(Class<?> parmType, String parmValue) {

		// Returns null for null text, for a class not matched below, and for any conversion
		// exception, which is logged; setParameterValue then binds the raw text as a string.
		if(parmValue == null) {
			return null;
		}

		try {
			if (parmType == String.class) {
				return new String(parmValue);
			}
			if (parmType == Integer.class) {
				// Parsing is strict: "12" gives 12, while " 12" or "1.5" throws
				// NumberFormatException and ends in the log-and-null path.
				return new Integer(parmValue);
			}
			if (parmType == Long.class) {
				return new Long(parmValue);
			}
			if (parmType == Short.class) {
				return new Short(parmValue);
			}
			if (parmType == BigDecimal.class) {
				return new BigDecimal(parmValue);
			}
			if (parmType == Float.class) {
				return new Float(parmValue);
			}
			if (parmType == Double.class) {
				return new Double(parmValue);
			}
			if (parmType == Boolean.class) {
				String inputValue = parmValue;
				// "T" and "t" become true; Boolean.valueOf is true only for "true" ignoring case,
				// so "1" or "yes" give false.
				if (inputValue.equalsIgnoreCase("T")) {
					inputValue = "True";
				}
				return Boolean.valueOf(inputValue);
			}
			if (parmType == Date.class) {
				// Date.valueOf needs the form yyyy-[m]m-[d]d; anything else throws
				// IllegalArgumentException and ends in the log-and-null path.
				return Date.valueOf(parmValue);
			}
			if (parmType == Time.class){
				// Time.valueOf needs the form hh:mm:ss.
				return Time.valueOf(parmValue);
			}
			if (parmType == Timestamp.class) {
			/*
			 * Parse the string and insert the value in the parmObject, so that it can be bound to the callable statement
			 */
				try{
					// Timestamp.valueOf() only handles strings of format "yyyy-[m]m-[d]d hh:mm:ss.f...",
					// so the DB2 driver's DBTimestamp parser is used
					if(parmValue != null)
					{
						try
						{
							// The DB2 driver's DBTimestamp parser is loaded through the
							// connection's class loader; any failure, including the class being
							// absent, prints the error and returns null, so the value is then
							// bound as a string.
							Class clazz = Class.forName("com.ibm.db2.jcc.DBTimestamp", true, jdbcConnection.getClass().getClassLoader());
							Method m = clazz.getDeclaredMethod("valueOfDBString", new Class[]{String.class});
							 return m.invoke(null, new Object[]{parmValue});
						}
						catch (Throwable e)
						{

							e.printStackTrace();
							return null;
						}
					}else
					{
						return null;
					}
				}
				catch (Exception e){}
				// Fallback: parse the value as a date only
				String formatPattern = "MM/dd/yyyy";
				SimpleDateFormat sdf = new SimpleDateFormat();
				sdf.applyPattern( formatPattern );
				java.util.Date date = sdf.parse(parmValue);
				SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
				String time = df1.format(date);
				return Timestamp.valueOf(time);
			}
		
			if (parmType == byte[].class) {
				// Text is read as hex pairs: "0AFF" gives {10, -1}; odd-length text returns null,
				// and a non-hex digit throws NumberFormatException, which is logged.
				if ((parmValue.length() % 2) == 0) {
					byte[] bytes = new byte[parmValue.length()/2];
					for(int i=0; (2*i) < parmValue.length(); i++){
						int j=i*2;
						int anInt = Integer.parseInt(parmValue.substring(j, j+2),16);
						byte aByte = (byte)anInt;
						bytes[i] = aByte;
					}
					return bytes;
				}
				return null;
			} else if (parmType == URL.class) {
				try {
					// A malformed URL is not logged; control falls through to the final null
					// return.
					return new URL(parmValue);
				} catch (MalformedURLException e) {
					//bad url
				}
			} else if (parmType == Clob.class) {
				// For the Clob class the text itself is returned as the value.
				return parmValue;
			}
		} catch (Exception e) {
		DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
			"Error converting \"" + parmValue + "\" to " + parmType.getName()
			+ " : " + e.toString(), e);
		}
		return null;
	}

	/**
	 * Return an object thatis a Runnable subclass. The run() method of
	 * the Runnable subclass performs stored procedure specific handling
	 * for when  the runner's terminate() method gets called
	 */
	protected Runnable getTerminateHandler() {
		// Returns immediately once terminated. Otherwise, holding the operation command's lock, it
		// cancels any running statement, marks the run terminated and reports the TERMINATED
		// status; the inner lock on the same object is reentrant, so it does not block. Afterwards
		// the progress monitor is canceled unless it already is.
		Runnable run = new Runnable(){
			public void run() {
				if (isTerminated())
					return;
				synchronized (getOperationCommand()) {
					if(statement != null)
					{
						try {
							statement.cancel();
						} catch (Exception e) {
							SQLXEditorPluginActivator.getDefault().writeLog(IStatus.ERROR, 0, "ResultsViewSupportRunnable:run", e);
						}
					}
					terminated = true;
					synchronized (getOperationCommand()) {
						reportResult(OperationCommand.STATUS_TERMINATED);
					}
				}
				if (progressMonitor!= null && !progressMonitor.isCanceled()) {
					cancel();
				}
			}


		};
		return run;
	}



	/**
	 * Helper method to prepare the statement to invoke the stored procedure.
	 * @return Returns the prepared statement
	 * @throws SQLException
	 */
	protected PreparedStatement getPreparedStatement() throws SQLException {
		// Resets the return value flag, then sets it only for SQL-language routines where
		// db2Version.isUNO() and the version is 7 or 8, isDB390() with version 8 or later, or
		// isDB400() with version 5 or later. Example: an SQL procedure with two parameters under
		// isDB390() version 9 gives "{? = call S.P(?,?)}".
		String routineName = getFullyQualifiedName((Routine) routine);
		EList<org.eclipse.datatools.modelbase.sql.routines.Parameter> parms = getParameters();
		int size = 0;
		if (parms != null) {
			size = parms.size();
		}
		isReturnValueSupported = false;
		DB2Version db2Version = DB2Version.getSharedInstance(getConnectionInfo());
		if( "SQL".equalsIgnoreCase(routine.getLanguage()) &&
			((db2Version.isUNO() && db2Version.getVersion() >= 7 && db2Version.getVersion() < 9)
			|| 	( db2Version.isDB390() && db2Version.getVersion() >= 8 )
			|| 	( db2Version.isDB400() && db2Version.getVersion() >= 5 ))) {
			isReturnValueSupported = true;
		}
		String callDDLString = genCallDDL(routineName, size, isReturnValueSupported);
		// For these trigger wrapper classes the call text comes from the routine's own
		// getInvokeSQL method by reflection and no return value slot is used; if reflection fails,
		// the generated CALL text and the computed flag stay.
		if(routine.getClass().getName().indexOf("LUWCatalogTriggerToRoutineWrapper") != -1){
	        try {
		        callDDLString = (String)routine.getClass().getDeclaredMethod("getInvokeSQL").invoke(routine);
		        isReturnValueSupported = false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}

		} else if(routine.getClass().getName().indexOf("ZSeriesCatalogTriggerToRoutineWrapper") != -1){
			try {
		        callDDLString = (String)routine.getClass().getDeclaredMethod("getInvokeSQL").invoke(routine);
		        isReturnValueSupported = false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}

		// The statement text is recorded before the statement is prepared.
		setStatementText(callDDLString);
		return createStatement(callDDLString);
	}


	/**
	 * helper method to generate CALL statement
	 * @param fullQualifyName
	 * @param aSize
	 * @param hasRtnValue
	 * @return the CALL statement text
	 */
	private String genCallDDL(String fullQualifyName, int aSize, boolean hasRtnValue) {
		// Example: name "S.P", size 3 and a return value give "{? = call S.P(?,?,?)}"; size 0
		// without a return value gives "{call S.P()}".
		StringBuffer callString = new StringBuffer();
		if(hasRtnValue){
			callString.append("{? = ");
		}else{
			callString.append('{');
		}
		callString.append("call ").append(fullQualifyName).append('(');
		for (int i = 1 ; i <= aSize; i ++) {
			if (i == aSize) {
				callString.append('?');
			}
			else {
				callString.append("?,");
			}
		}
		callString.append(")}");
		return callString.toString();
	}

	/**
	 * set CURRENT ROUTINE VERSION special register on z/OS when the procedure has a version
	 */
	protected void specialSetup() throws SQLException{

		// Only under isDB390(), and only when the routine has a non-empty version, the CURRENT
		// ROUTINE VERSION register is set to the formatted version; on that path the routine must
		// be a DB2Procedure for the cast to succeed.
		DB2Version db2Version = DB2Version.getSharedInstance(getConnectionInfo());
		if( db2Version.isDB390() ){
			String version = ((DB2Procedure)routine).getVersion();
			if (version != null && version.length() > 0)
				super.setSpecialReigster("CURRENT ROUTINE VERSION", //$NON-NLS-1$
					SQLIdentifier.toSQLFormat(version, super.getConnectionInfo()));

		}




	}

	/**
	 * create the operation command for Resutls View. This gets
	 * called in ensureOperationCommand()
	 * @return operationCommand
	 */
	protected OperationCommand createDefaultOperationCommand() {
		return  new OperationCommand(getActionType(),
			getOperationCommandDisplayName(routine), null, profileName,
			profileName);
	}
	
	// Builds a three-part schema, package and name for LUW module objects and Oracle package
	// procedures, and schema, module and name for routines carrying a "moduleOptions" annotation,
	// with the module name taken from that annotation's detail. Other routines get a two-part
	// schema and name, where the schema may be null. Under isIDS() each part is wrapped in single
	// quotes instead of being formatted by SQLIdentifier, so schema S and name P give "'S'.'P'".
	private String getFullyQualifiedName(Routine routine){
		if(routine instanceof LUWModuleObject){
			Schema schema = null;
			String schemaName = null;
			LUWModuleObject lmp = (LUWModuleObject)routine;
			schema = lmp.getModule().getOwningSchema();
			if (schema != null){
				schemaName = schema.getName();
			}
			String pkgName = lmp.getModule().getName();
			String name = routine.getName();			
			return SQLIdentifier.getQualifiedName(new String[]{schemaName, pkgName, name}, getConnectionInfo());
		}else if (routine instanceof OraclePackageProcedure){
			OraclePackageProcedure opp = (OraclePackageProcedure)routine;
			Schema schema = opp.getPackage().getSchema();
			String schemaName = null;
			if (schema != null) {
				schemaName = schema.getName();
			}
			String name = opp.getName();
			String pkgName = opp.getPackage().getName();
			return SQLIdentifier.getQualifiedName(new String[]{schemaName, pkgName, name}, getConnectionInfo());
		}else if(routine.getEAnnotation("moduleOptions") != null){
			String schemaName = routine.getSchema().getName();
			String moduleName = (String) routine.getEAnnotationDetail(routine.getEAnnotation("moduleOptions"), "moduleName");
			String name = routine.getName();
			return SQLIdentifier.getQualifiedName(new String[]{schemaName, moduleName, name}, getConnectionInfo());
		}
		else{
			String schemaName = null;
			if (routine.getSchema() != null) {
				schemaName = routine.getSchema().getName();
			}
			String name = routine.getName();
			DB2Version ver = DB2Version.getSharedInstance(super.getConnectionInfo().getConnectionProfile());
			if (ver.isIDS())
				return "'" + schemaName + "'" + "." + "'" + name +"'";
			return SQLIdentifier.getQualifiedName(schemaName, name, getConnectionInfo());
		}
	}
}
