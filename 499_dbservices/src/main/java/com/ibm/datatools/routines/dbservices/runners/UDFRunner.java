/*
 * Runs a user-defined function by building one SQL statement that has every argument value written
 * into its text, instead of binding parameters. The constructor caches the server version and
 * classifies the function as scalar or table-valued. getPreparedStatement then picks a dialect
 * builder: an IDS call, an Oracle SELECT from DUAL, or a DB2 VALUES, SELECT or TABLE form. It
 * passes that builder the name from getFullyQualifiedName and prepares the result. Each argument
 * becomes SQL text in getParameter, which dispatches on its JDBC type and uses getParameterString,
 * getParameterCastString and fixInputString to add type wrappers, quotes and doubled apostrophes.
 * On a DB390 server at 10.1.5 or later, specialSetup first activates the function's version when
 * one is set.
 */
package com.ibm.datatools.routines.dbservices.runners;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterTypeFormatter;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.core.util.RunUtility;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.util.ZSeriesNativePSMUtil;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.oracle.OraclePackageFunction;
import com.ibm.icu.text.DateFormat;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.BinaryStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.BinaryStringDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.impl.CharacterStringDataTypeImpl;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.ParameterMode;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.emf.common.util.EList;

public class UDFRunner extends Runner {
	/**
	 * Literal placed inside a CAST when an argument has no value or is marked null, giving for
	 * example CAST(NULL AS INTEGER).
	 */
	public final String nullString = "NULL";		
	/**
	 * Version of the connected server, looked up once in the constructor; every SQL-building
	 * method branches on it.
	 */
	DB2Version version;
	public static enum UDF_TYPE {SCALAR, TABLE};
	/**
	 * Set once in the constructor by getFunctionType; it chooses between the scalar and table
	 * forms of the DB2 and Oracle statements.
	 */
	UDF_TYPE udfType;
	Routine routine;
	
	/**
	 * Constructs an UDFRunner.
	 */
	public UDFRunner(RunOptions runOptions, ConnectionInfo connectionInfo, Connection connection, IProgressMonitor monitor, Routine routine){
		super(runOptions, connectionInfo, connection, monitor);
		super.setConnection(connection);
		super.setParentOperCommand(runOptions.getParentOperationCommand());
		this.routine = routine;
		version = DB2Version.getSharedInstance(this.getConnectionInfo());
		udfType = getFunctionType(routine);
	}
	
	/**
	 * Generates SQL for running the UDF.
	 */
	private String genRunUDFSQL(String udfName, List<Parameter> parameters) {
		// IDS is tested before Oracle, and every other server, including each DB2 variant, falls
		// through to the DB2 builder.
		if (version.isIDS()) {
			return genIDSUDFSQL(udfName, parameters);
		}else if(version.isOracle()){
			return genOracleUDFSQL(udfName, parameters);
		}else {
			return genDB2UDFSQL(udfName, parameters);
		}
	}
	
	/**
	 * Builds a parenthesised, comma-separated list of parameter type names for specialSetup.
	 * String types get an empty length "( )" unless the name already contains FOR BIT DATA, so
	 * CHAR and INTEGER parameters give (CHAR( ),INTEGER), with no space after the comma.
	 */
	protected String getSignatureString(){
		StringBuffer sb = new StringBuffer();
		sb.append('(');
		
		EList<Parameter> myInputs = getParameters();
		// Stays false only until the first parameter is seen, so a comma precedes every type
		// except the first.
		boolean addCommas = false;
		// With no parameter list the result is just "()".
		if (myInputs != null) {
			Iterator<Parameter> iter = myInputs.iterator();
			while (iter.hasNext()) {
				Parameter rlParm = iter.next();
				DataType dt = rlParm.getDataType();
				if(!addCommas) {
					addCommas = true;
				}
				else {
					sb.append(",");
				}
				
				String typeName = dt.getName();
				sb.append(typeName);
			
				//need a blank inside the parentheses
				if (dt instanceof CharacterStringDataTypeImpl || dt instanceof BinaryStringDataTypeImpl) {
					if ( !typeName.toLowerCase().contains("for bit data")) {
						sb.append("( )");
					}
				}
			}
		}
		sb.append(')');
		return sb.toString();
	}
	
	@Override
	protected void specialSetup() throws SQLException {
		DB2Version db2Version = DB2Version.getSharedInstance(super.getConnectionInfo());
		// Runs only for DB390 servers at level 10.1.5 or later whose routine is a
		// DB2UserDefinedFunction with a non-empty version string; in every other case nothing is
		// done before the run.
		if (db2Version.isDB390() && db2Version.isAtLeast(10, 1, 5) && routine instanceof DB2UserDefinedFunction
				&& ((DB2UserDefinedFunction) routine).getVersion() != null && ((DB2UserDefinedFunction) routine).getVersion().length() > 0) {
			// Implicitly make version active if version is set
               Schema schema = routine.getSchema();
               Connection con = super.getConnection();
				String procName = routine.getName();
				if (schema != null) {
					String procSchema = schema.getName();
					procName = SQLIdentifier.getQualifiedName(procSchema, procName, super.getConnectionInfo());
				}
				// The signature is appended so the activation names one overload, for example the
				// qualified name followed by (CHAR( ),INTEGER).
				procName = procName + getSignatureString();
				String versionId = ((DB2UserDefinedFunction) routine).getVersion();
				if (versionId != null && versionId.trim().length() > 0) {
					// The version id is put into SQL identifier form for this connection before it
					// is passed to the activation call.
					versionId = SQLIdentifier.toSQLFormat(versionId, super.getConnectionInfo()); //$NON-NLS-1$
				}
				// only when the body is not a CREATE statement
				if (!routine.getSource().getBody().contains("CREATE") && !routine.getSource().getBody().contains("create")) {
           		ZSeriesNativePSMUtil.setFunctionActiveVersion(con, procName, versionId);
				}
		}
    }
	
    /**
     * A scalar function becomes VALUES f(args), or SELECT f(args) FROM SYSIBM.SYSDUMMYU on DB390;
     * a table function becomes SELECT * FROM TABLE(f(args)) AS T. For example, a scalar function F
     * with an INTEGER 1 and a VARCHAR a on a non-DB390 server gives VALUES followed by the
     * qualified name and (INTEGER(1), VARCHAR('a')).
     */
    private String genDB2UDFSQL(String udfName, List<Parameter> parameters){
        StringBuffer sql = new StringBuffer();
        if(udfType == UDF_TYPE.SCALAR){
        	if (version.isDB390()) {
        		sql.append("SELECT "); //$NON-NLS-1$
        	} else {
        		sql.append("VALUES ");
        	}
        }
        else{
        	sql.append("SELECT * FROM TABLE("); //$NON-NLS-1$
        }
        
        sql.append(udfName + "(");
        for(Parameter parameter: parameters){
        	sql.append(getParameter(parameter) + ", ");
        }
        // Each argument was followed by ", ", so the last two characters are removed to drop the
        // trailing separator; zero parameters leave f().
        if(parameters.size() > 0){
        	sql.delete(sql.length() - 2, sql.length());
        }
        sql.append(")");
        if(udfType == UDF_TYPE.TABLE){
        	sql.append(") AS T"); //$NON-NLS-1$
        }else{
        	if (version.isDB390()) {
        		sql.append(" FROM SYSIBM.SYSDUMMYU"); //$NON-NLS-1$
        	}
        }        
        return sql.toString();
    }
    
    /**
     * Builds SELECT f(args) from DUAL for a scalar function; for a table function it returns null,
     * and createStatement then returns no statement.
     */
    private String genOracleUDFSQL(String udfName, List<Parameter> parameters){
        StringBuffer sql = new StringBuffer();
        if(udfType == UDF_TYPE.SCALAR){
        	sql.append("SELECT ");
        	sql.append(udfName + "(");
            for(Parameter parameter: parameters){
            	sql.append(getParameter(parameter) + ", ");
            }
            if(parameters.size() > 0){
            	sql.delete(sql.length() - 2, sql.length());
            }
            sql.append(")");
            sql.append(" from DUAL");
            return sql.toString();
        }
        return null;
    }
    /**
     * Builds call f(args) for IDS. OUT parameters become ? markers and arguments are joined by a
     * bare comma; the counter i finds the last argument so no comma follows it.
     */
    private String genIDSUDFSQL(String udfName, List<Parameter> parameters) {
		StringBuffer callString = new StringBuffer();
		int size = parameters.size();
		callString.append("call ").append(udfName).append('('); //$NON-NLS-1$
		int i = 0;
		for (Parameter parameter : parameters) {
			String value = null;
			if(parameter.getMode().equals(ParameterMode.OUT_LITERAL)){
				value = "?";
			}
			else{
				value = getParameter(parameter).toString();
			}
			 
			if (++i == size) {
				callString.append(value);
			} else {
				callString.append(value + ","); //$NON-NLS-1$
			}
		}
		callString.append(")"); //$NON-NLS-1$
		return callString.toString();
	}
    /**
     * Produces CAST(value AS type). With hasQuotes the value is quoted, in hex form x'...' when
     * the server is DB2 and the type contains FOR BIT DATA, so type VARCHAR(4) FOR BIT DATA with
     * value 0A0B gives CAST(x'0A0B' AS VARCHAR(4) FOR BIT DATA). Without quotes the value goes in
     * raw, which is how CAST(NULL AS ...) is built.
     */
    private String getParameterCastString(String type, String value,boolean hasQuotes){
    	StringBuffer sb = new StringBuffer();
    	sb.append("CAST(");
    	if (hasQuotes) {
    		if( version != null && version.isDB2() && type != null && type.toUpperCase().trim().contains("FOR BIT DATA")){
    			sb.append("x\'").append(value).append("\'");
    		}
    		else{
    			sb.append("\'").append(value).append("\'");
    		}
    		
    	} else {
    		sb.append(value);
    	}
    	sb.append(" AS ").append(type).append(")");
    	return sb.toString();
    }
    /**
     * Returns schema.name for a distinct type whose schema has a non-blank name and whose own name
     * has no dot; otherwise it returns the stored name, which covers names that are already
     * qualified.
     */
    private String getUDTTypeName(DistinctUserDefinedType dt){
    	//udt can still have not exist schemas
		if(dt.getSchema() != null && dt.getSchema().getName() != null &&  dt.getSchema().getName().trim().length() > 0 && dt.getName() != null && dt.getName().indexOf(".") == -1){
			return dt.getSchema().getName().trim().concat(".").concat(dt.getName()); 
		}
		else{
			return dt.getName();
		}
    }
    /**
     * Doubles every apostrophe so the value can sit inside a quoted SQL literal, turning O'Neil
     * into O''Neil. index1 marks the start of the text not yet copied and index2 the next
     * apostrophe; null is returned unchanged.
     */
    private String fixInputString(String s){
    	int index1 = 0;
    	if(s == null){
    		return s;
    	}
    	int index2 = s.indexOf("'");//$NON-NLS-1$
    	int len = s.length();
    	StringBuffer sb = new StringBuffer();
    	while (index2 >= 0) {
            sb.append(s.substring(index1, index2));
            sb.append("''");//$NON-NLS-1$
            index1 = index2+1;
            index2 = s.indexOf("'",index1);//$NON-NLS-1$
    	}
    	sb.append(s.substring(index1, len));
    	return sb.toString();	
    }
    
	/**
	 * Quotes plus parentheses give name('value'), parentheses alone give name(value), quotes alone
	 * give name'value', and neither gives the bare value with the name dropped. On UNO a BOOLEAN
	 * type ignores the flags and yields TRUE for T or TRUE in any case, and FALSE for anything
	 * else.
	 */
	protected String getParameterString(String name, String value, boolean hasQuotes, boolean hasParenthesis){
		//unify boolean string in UNO.
		if(version.isUNO() && "BOOLEAN".equalsIgnoreCase(name)){
			if("T".equalsIgnoreCase(value) || "TRUE".equalsIgnoreCase(value)){
				return "TRUE";
			}else{
				return "FALSE";
			}
		}
		if ((hasQuotes) && (hasParenthesis)) {
			// On DB2, BLOB and ROWID values are written as hex literals, for example BLOB(x'FF').
			if (name != null && value != null && ("BLOB".equalsIgnoreCase(name) || "ROWID".equalsIgnoreCase(name))
					&& version != null && version.isDB2()) {
				return name + "(x\'" + value + "\')";
			}

			// On DB400 an XML value is parsed as a document instead of being passed to an XML(...)
			// wrapper.
			if (name != null && value != null && "XML".equalsIgnoreCase(name) && version != null
					&& version.isDB400()) {
				return "XMLPARSE(DOCUMENT '" + value + "')";
			}

			return name + "('" + value + "')";
		} else if ((!hasQuotes) && (hasParenthesis)) {
			return name + "(" + value + ")";
		} else if (hasQuotes && !hasParenthesis) {
			return name + "'" + value + "'";
		} else if (!hasQuotes && !hasParenthesis) {
			return value;
		} else {
			return "";
		}
	}
	
	/**
	 * Turns one argument into the SQL text placed in the call. A missing or null value becomes a
	 * typed NULL cast, and a value flagged as a function is inserted as entered. Otherwise the
	 * JDBC type code picks the format, and a distinct user-defined type wraps the value in its own
	 * type name, which may be schema-qualified.
	 */
	protected Object getParameter(Parameter parameter){
		DataType thisParmType = RunUtility.getMemberType(parameter);
		int type = 0;
		// type is a java.sql.Types code worked out from the parameter's member type for this
		// connection.
		type = ModelUtil.getJdbcEnumType(this.getConnectionInfo(), thisParmType);
		ParameterValue value = getRunOptions().getParmValue(parameter);
		if(value != null && !value.isNull()){
			if(value.isParamAFunction()){
				return value.getInString();
			}
    		 boolean isUDT = false;
    	 	 String udtDataTypeName = new String();
    		 if(parameter.getDataType() instanceof DistinctUserDefinedType){
    			 isUDT = true;
    			 udtDataTypeName = this.getUDTTypeName((DistinctUserDefinedType)parameter.getDataType());
    		 }
    		 switch (type){
    		 
    		 // Integer and floating types are left unquoted and wrapped in their type name or UDT
    		 // name, for example SMALLINT(5).
    		 case java.sql.Types.BIT:
    		 case java.sql.Types.TINYINT:
    		 case java.sql.Types.BIGINT:
    		 case java.sql.Types.INTEGER:
    		 case java.sql.Types.SMALLINT:
    		 case java.sql.Types.FLOAT:
    		 case java.sql.Types.REAL:
    		 case java.sql.Types.DOUBLE:
    			 	if (isUDT) {
						return getParameterString(udtDataTypeName, value.getInString(), false, true);
    				}else {
    					if (version.isOracle()){
    						// The ParameterValue object itself is returned, and callers
    						// concatenate it into the SQL, so its toString form is what appears.
    						return value;
    					}
    					return getParameterString(parameter.getDataType().getName(), value.getInString(), false, true);
    				 }
    		 case java.sql.Types.LONGVARBINARY:
    		 case java.sql.Types.VARBINARY:
    		 case java.sql.Types.BINARY:
    		 		String paramTypeName = parameter.getDataType().getName();
    		 		if (isUDT) {
						return getParameterString(udtDataTypeName, value.getInString(), true, true);
    				 }else {
    					 // A FOR BIT DATA binary type is written as a CAST to its full DDL type
    					 // string, which keeps its length; other binary types use name('value').
    					 if(parameter.getDataType().getName().contains("FOR BIT DATA") && parameter.getDataType() instanceof BinaryStringDataType){
    						 BinaryStringDataType dt = (BinaryStringDataType)parameter.getDataType();
    						String dtstr = ParameterTypeFormatter.getDDLTypeString(dt);
    						return this.getParameterCastString(dtstr,value.getInString(),true);
    					 }
    					 return getParameterString(paramTypeName, value.getInString(), true, true);
    				 }
    			 
    		 case java.sql.Types.VARCHAR:
    		 case java.sql.Types.CLOB:
    			 	// Apostrophes are doubled before the value is quoted.
    			 	String val2 = fixInputString(value.getInString());
    			 	if (isUDT) {
						return getParameterString(udtDataTypeName, val2, true, true);
    				}else {
    					// On UNO 9.7 or later a VARCHAR2 parameter is wrapped as VARCHAR('...');
    					// Oracle gets only the quoted literal.
    					if(version.isUNO() && version.isAtLeast(9, 7) && parameter.getDataType().getName().equalsIgnoreCase("VARCHAR2")){
    						return getParameterString("VARCHAR", val2, true, true);
    					}
    					if(version.isOracle()){
    						return "\'" + val2 + "\'";
    					}
    					return getParameterString(parameter.getDataType().getName(), val2, true, true);
    				 }
    		 case java.sql.Types.CHAR:
    			 String val1 = fixInputString(value.getInString());
    			 	if (isUDT) {
						return getParameterString(udtDataTypeName, val1, true, true);
    				}else {
    					if (version.isOracle()){
    						// Oracle converts the literal with to_char; other servers get
    						// CHAR('value').
    						return "to_char(\'" + val1 + "\')";
    					}
    					return getParameterString("CHAR", val1, true, true);
    				 }
    		 case java.sql.Types.NUMERIC:
    		 case java.sql.Types.DECIMAL:
    			 	if (isUDT) {
						return getParameterString(udtDataTypeName, value.getInString(), false, true);
    				}else {
    					 // Decimals that are not UDTs pass false for both flags, so only the raw
    					 // text is returned, for example 12.50.
    					 return getParameterString("", value.getInString(), false, false);
    				 }
    		 case java.sql.Types.TIMESTAMP:
    		 	String orgValue = value.getInString();
    		 	if (isUDT) {
		 			// A UDT over TIMESTAMP nests the base wrapper inside the UDT name, as in
		 			// UDT(TIMESTAMP('...')); the inner text is passed with hasQuotes false so it
		 			// is not quoted again.
		 			String baseString =  getParameterString(thisParmType.getName(), value.getInString(), true, true);
						return getParameterString(udtDataTypeName, baseString, false, true);
    			}else {
    				if (version.isOracle()){
    					// Oracle timestamps are converted with a fixed YYYY-MM-DD HH24:MI:SS.FF
    					// mask.
    					return "TO_TIMESTAMP(\'" + orgValue + "\',\'YYYY-MM-DD HH24:MI:SS.FF\')";
    				}
    				return getParameterString("TIMESTAMP", orgValue, true, true);
    			 }
    		 	
    		 case java.sql.Types.BLOB:
    			String bstr = value.getInString();
    			if (isUDT) {
						String baseString = getParameterString(thisParmType.getName(), value.getInString(), true, true);
    					return getParameterString(udtDataTypeName, baseString, false, true);
	   							}else {
	   								// The value is not escaped here; on DB2 it goes through the
	   								// hex branch of getParameterString, giving BLOB(x'...').
	   								return getParameterString("BLOB", bstr, true, true);
    				 }
    		
    		
    		 // Covers TIME, DATE, XML and every type code not listed above.
    		 default:
    			 //java.sql.Types.TIME
    			 //java.sql.Types.DATE
    			 if (version.isOracle() && !isUDT && (type == java.sql.Types.TIME   || type ==   java.sql.Types.DATE ))  {
    				 DateFormat.getDateInstance();
    			
    				 return "TO_DATE(\'" + value.getInString() + "\','YYYY-MM-DD')";
    			 } 
    			 if (isUDT) {
    				 // Date and time UDTs nest the base type wrapper as timestamps do; other UDTs
    				 // put the quoted value straight into the UDT name.
    				 if (type == java.sql.Types.TIME  || type ==  java.sql.Types.DATE ) {
    					String baseString = getParameterString(thisParmType.getName(), value.getInString(), true, true);
						return getParameterString(udtDataTypeName, baseString, false, true);
    				 }else {
    					 return getParameterString(udtDataTypeName, value.getInString(), true, true);
    				 }
    			 } else {
	    			 // DB390 gives XMLPARSE('...'), while UNO and DB400 give XMLPARSE(DOCUMENT
	    			 // '...') by using the quotes-only form and closing the parenthesis here; any
	    			 // other server gets null.
	    			 if("XML".equalsIgnoreCase(thisParmType.getName())){
	    				 if (version.isDB390()) {
	    					 return getParameterString("XMLPARSE",fixInputString(value.getInString()),true,true);
	    				 }else if (version.isUNO()) {
	    					 return getParameterString("XMLPARSE(DOCUMENT ", fixInputString(value.getInString()), true, false) + ")";
	    				 }else if (version.isDB400()) {
	    					 return getParameterString("XMLPARSE(DOCUMENT ", fixInputString(value.getInString()), true, false) + ")";
	    				 }else {
	    					 return null;
	    				 }
	    			 }
	    			 // Remaining types use their declared name with the escaped value quoted, as
	    			 // name('value').
	    			 return getParameterString(parameter.getDataType().getName(), fixInputString(value.getInString()), true, true);
    			 }
    		 }
    	 }else{
    			 // A null argument becomes NULL cast to the DDL type without its character set, so
    			 // the server still sees a typed argument, for example CAST(NULL AS VARCHAR(10)).
    			 String typeString = ParameterUtil.getDDLTypeStringWithoutCharacterSet(parameter.getDataType());
    			 return getParameterCastString(typeString,nullString, false);
    	 }
    }
    
    /**
     * prepareCall returns a CallableStatement, which serves as the PreparedStatement for both the
     * query forms and the IDS call; null or empty text yields null.
     */
    private PreparedStatement createStatement(String sqlSource) throws SQLException {
		PreparedStatement stmt = null;
		if (sqlSource != null && sqlSource.length() > 0){
			stmt = jdbcConnection.prepareCall(sqlSource);
		}
		return stmt;
	}

	@Override
    protected PreparedStatement getPreparedStatement() throws SQLException {
    	//call runUDFSQL method to generate runUDF statement.
    	String sql = genRunUDFSQL(getFullyQualifiedName(),getParameters());
		// The text is recorded before preparation, so it is already stored if prepareCall throws.
		setStatementText(sql);
		return createStatement(sql);
    }

	@Override
	protected void setParameters(PreparedStatement statement) {
		// Nothing is bound because getParameter has already written every argument value into the
		// statement text.
		return;
	}
	
    @Override
	protected OperationCommand createDefaultOperationCommand() {
		return new OperationCommand(getActionType(),getOperationCommandDisplayName(routine),null,profileName,profileName);
	}
    
    /**
     * IDS quotes schema and name separately in single quotes, as 'S'.'F'. LUW module members,
     * Oracle package functions and routines with a moduleOptions annotation get a three-part
     * schema, container and name. Everything else gets schema.name, with a null schema passed to
     * getQualifiedName.
     */
    protected String getFullyQualifiedName(){
    	//for IDS, schemaName and routineName are quoted separately
    	if (version.isIDS()) {
    		String schemaName = null;
    		String name = routine.getName();
    		if (routine.getSchema() != null) {
    			schemaName = routine.getSchema().getName();
    		}
    		if (schemaName == null) {
    			return "\'" + name + "\'";
    		} else {
    			return "\'" + schemaName + "\'.\'" + name + "\'";
    		}
    	}
    	if(routine instanceof LUWModuleObject ){
    		Schema schema = null;
    		String schemaName = null;
			LUWModuleObject lmp = (LUWModuleObject)routine;
			schema = lmp.getModule().getOwningSchema();
			if(schema != null){
				schemaName = schema.getName();
			}
			String pkgName = lmp.getModule().getName();
			String name = routine.getName();
			return SQLIdentifier.getQualifiedName(new String[]{schemaName,pkgName,name},getConnectionInfo());
    	}
    	if(routine instanceof OraclePackageFunction){
    		String schemaName = null;
    		OraclePackageFunction function = (OraclePackageFunction)routine;
    		Schema schema = function.getSchema();
    		if (schema != null) {
    			schemaName = schema.getName();
    		}
    		
    		String pkgName = function.getPackage().getName();
    		String name = routine.getName();
    		return SQLIdentifier.getQualifiedName(new String[]{schemaName,pkgName,name},getConnectionInfo());
    	}
    	//routine belongs to a module
    	if(routine.getEAnnotation("moduleOptions") != null){
    		String schemaName = routine.getSchema().getName();
    		// The module name comes from the moduleName detail of the moduleOptions annotation.
    		String moduleName = routine.getEAnnotationDetail(routine.getEAnnotation("moduleOptions"), "moduleName");
    		String name = routine.getName();
    		return SQLIdentifier.getQualifiedName(new String[]{schemaName,moduleName,name},getConnectionInfo());
    	}
    	
        String name = routine.getName();
        String schemaName = null;
        if (routine.getSchema() != null) {
            schemaName = routine.getSchema().getName();
        }
        return SQLIdentifier.getQualifiedName(schemaName, name, getConnectionInfo());
	}
    
    /**
     * A DB2Function's type code T or S decides first. Any other code, or a non-DB2 Function, is
     * judged by whether it declares a return table, and a routine that is not a Function counts as
     * scalar.
     */
    private UDF_TYPE getFunctionType(Routine routine){
    	if (routine instanceof DB2Function) {
        	DB2Function fun = (DB2Function)routine;
        	if ("T".equalsIgnoreCase(fun.getFunctionType())) {
        		return UDF_TYPE.TABLE;
        	} else if ("S".equalsIgnoreCase(fun.getFunctionType()) ) {
        		return UDF_TYPE.SCALAR;
        	}
        }

		if (routine instanceof Function ) {
			Function fun = (Function)routine;
			if (fun.getReturnTable() != null){
				return UDF_TYPE.TABLE;
			}
			return UDF_TYPE.SCALAR;
			
		}
		return UDF_TYPE.SCALAR;
    }

}
