/*
 * Maps catalog result-set column names to fixed integer codes and builds a user-defined function's
 * return table from the columns of a query. The two lookup tables are static and shared by all
 * callers. Each stays null until its init method first runs, so that method must be called before
 * the table is read. addUDFReturnTable takes a shared connection and sets its current schema from
 * the function's project. It then runs the query body through SQLStatement.getDummyQueryRS and
 * turns each result column's metadata into a column of a new RoutineResultTable attached to the
 * function. The result set, statement and connection are released in a finally block, and a
 * failure goes to ConService.checkException before it is rethrown.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.RoutineResultTable;

public class Modelpopulate {
 	/**
 	 * Column names of the routine catalog result set; each is paired in rColLookup with the INT_
 	 * code of the same suffix.
 	 */
 	static final String ASUTIME = "ASUTIME";
 	static final String BIND_OPTS = "BIND_OPTS";
 	static final String BNAME = "BNAME";
 	static final String BSCHEMA = "BSCHEMA";
 	static final String BUILDNAME = "BUILDNAME";
 	static final String BUILDOWNER = "BUILDOWNER";
 	static final String BUILDSCHEMA = "BUILDSCHEMA";
 	static final String CLASS = "CLASS";
 	static final String COLLID = "COLLID";
 	static final String COMPILE_OPTS = "COMPILE_OPTS";
 	static final String CONTAINS_SQL = "CONTAINS_SQL";
 	static final String DBINFO = "DBINFO";
 	static final String DETERMINISTIC = "DETERMINISTIC";
 	static final String EXTERNAL_ACTION = "EXTERNAL_ACTION";
 	static final String EXTERNAL_SECURITY = "EXTERNAL_SECURITY";
 	static final String FENCED = "FENCED";
 	static final String FINAL_CALL = "FINAL_CALL";
 	static final String FUNCNAME = "FUNCNAME";
 	static final String FUNCSCHEMA = "FUNCSCHEMA";
 	static final String IMPLEMENTATION = "IMPLEMENTATION";
 	static final String JAR_ID = "JAR_ID";
 	static final String JAR_SCHEMA = "JAR_SCHEMA";
 	static final String JBIND_OPTS = "JBIND_OPTS";
 	static final String JBUILDNAME = "JBUILDNAME";
 	static final String JBUILDOWNER = "JBUILDOWNER";
 	static final String JBUILDSCHEMA = "JBUILDSCHEMA";
 	static final String JCOMPILE_OPTS = "JCOMPILE_OPTS";
 	static final String LANGUAGE = "LANGUAGE";
 	static final String LINK_OPTS = "LINK_OPTS";
 	static final String NULLCALL = "NULLCALL";
 	static final String PACKAGENAME = "PACKAGENAME";
 	static final String PARM_COUNT = "PARM_COUNT";
 	static final String PARM_STYLE = "PARM_STYLE";
 	static final String PRECOMPILE_OPTS = "PRECOMPILE_OPTS";
 	static final String PRELINK_OPTS = "PRELINK_OPTS";
 	static final String PROCNAME = "PROCNAME";
 	static final String PROCSCHEMA = "PROCSCHEMA";
 	static final String REMARKS = "REMARKS";
 	static final String RESULT_SETS = "RESULT_SETS";
 	static final String ROUTINENAME = "ROUTINENAME";
 	static final String ROUTINESCHEMA = "ROUTINESCHEMA";
 	static final String SCRATCHPAD = "SCRATCHPAD";
 	static final String SPECIFICNAME = "SPECIFICNAME";
 	static final String STAYRESIDENT = "STAYRESIDENT";
 	static final String TYPE = "TYPE";
 	static final String WLM_ENVIRONMENT = "WLM_ENVIRONMENT";
    static final String THREADSAFE = "THREADSAFE";

	/**
	 * PRECISION, LENGTH and SCALE from this group also serve as keys of pColLookup.
	 */
	static final String PROCEDURE_SCHEM = "PROCEDURE_SCHEM";
	static final String PROCEDURE_NAME = "PROCEDURE_NAME";
	static final String PROCEDURE_TYPE = "PROCEDURE_TYPE";
	static final String COLUMN_NAME = "COLUMN_NAME";
	static final String COLUMN_TYPE = "COLUMN_TYPE";
	static final String DATA_TYPE = "DATA_TYPE";
	static final String TYPE_NAME = "TYPE_NAME";
	static final String PRECISION = "PRECISION";
	static final String LENGTH = "LENGTH";
	static final String SCALE = "SCALE";
	static final String RADIX = "RADIX";
	static final String NULLABLE = "NULLABLE";
	static final String METHOD_ID = "METHOD_ID";
	static final String PARAMETER_ID = "PARAMETER_ID";
	
	/**
	 * Codes run from 0 to 46 without gaps, in the order the names are declared above, so each code
	 * is unique within rColLookup.
	 */
	static final int INT_ASUTIME = 0;
	static final int INT_BIND_OPTS = 1;
	static final int INT_BNAME = 2;
	static final int INT_BSCHEMA = 3;
	static final int INT_BUILDNAME = 4;
	static final int INT_BUILDOWNER = 5;
	static final int INT_BUILDSCHEMA = 6;
	static final int INT_CLASS = 7;
	static final int INT_COLLID = 8;
	static final int INT_COMPILE_OPTS = 9;
	static final int INT_CONTAINS_SQL = 10;
	static final int INT_DBINFO = 11;
	static final int INT_DETERMINISTIC = 12;
	static final int INT_EXTERNAL_ACTION = 13;
	static final int INT_EXTERNAL_SECURITY = 14;
	static final int INT_FENCED = 15;
	static final int INT_FINAL_CALL = 16;
	static final int INT_FUNCNAME = 17;
	static final int INT_FUNCSCHEMA = 18;
	static final int INT_IMPLEMENTATION = 19;
	static final int INT_JAR_ID = 20;
	static final int INT_JAR_SCHEMA = 21;
	static final int INT_JBIND_OPTS = 22;
	static final int INT_JBUILDNAME = 23;
	static final int INT_JBUILDOWNER = 24;
	static final int INT_JBUILDSCHEMA = 25;
	static final int INT_JCOMPILE_OPTS = 26;
	static final int INT_LANGUAGE = 27;
	static final int INT_LINK_OPTS = 28;
	static final int INT_NULLCALL = 29;
	static final int INT_PACKAGENAME = 30;
	static final int INT_PARM_COUNT = 31;
	static final int INT_PARM_STYLE = 32;
	static final int INT_PRECOMPILE_OPTS = 33;
	static final int INT_PRELINK_OPTS = 34;
	static final int INT_PROCNAME = 35;
	static final int INT_PROCSCHEMA = 36;
	static final int INT_REMARKS = 37;
	static final int INT_RESULT_SETS = 38;
	static final int INT_ROUTINENAME = 39;
	static final int INT_ROUTINESCHEMA = 40;
	static final int INT_SCRATCHPAD = 41;
	static final int INT_SPECIFICNAME = 42;
	static final int INT_STAYRESIDENT = 43;
	static final int INT_TYPE = 44;
	static final int INT_WLM_ENVIRONMENT = 45;
    static final int INT_THREADSAFE = 46;
	/**
	 * One past the last routine code, so it equals the count of codes, 47, which is also the
	 * initial capacity given to rColLookup.
	 */
	static final int INT_END = 47;
	
	/**
	 * Parameter codes restart at 0 and are a separate space from the routine codes; for example
	 * PROCSCHEMA is 0 here but 36 as a routine code, so a code must be read against the table it
	 * came from.
	 */
	static final int INT_P_PROCSCHEMA = 0;
	static final int INT_P_SPECIFICNAME = 1;
	static final int INT_P_ROWTYPE = 2;
	static final int INT_P_PARMNAME = 3;
	static final int INT_P_PARM_MODE = 4;
	static final int INT_P_LONG_COMMENT = 5;
	static final int INT_P_TYPENAME = 6;
	static final int INT_P_LENGTH = 7;
	static final int INT_P_PRECISION = 8;
	static final int INT_P_SCALE = 9;
	static final int INT_P_CODEPAGE = 10;
	static final int INT_P_AS_LOCATOR = 11;
	static final int INT_P_END = 12;
	
	//Pre-defined ResultSet column Lookup Tables
	protected static Hashtable rColLookup = null;
	/**
	 * Both tables are null until initRoutineColumnLookup or initParameterColumnLookup runs; a get
	 * on either before that throws NullPointerException.
	 */
	protected static Hashtable pColLookup = null;


	//****************************
	//ROUTINES COLUMN LOOKUPS
	//***************************
	public static void initRoutineColumnLookup(){
		// The null check makes the fill happen once; later calls keep the existing table.
		if (rColLookup == null){
			// Capacity 47 matches INT_END, the number of entries put below.
			rColLookup = new Hashtable(47);
			// Each key maps to its code boxed as an Integer; a lookup of a name not listed returns
			// null rather than a code.
			rColLookup.put(ASUTIME,new Integer(INT_ASUTIME));
			rColLookup.put(BIND_OPTS,new Integer(INT_BIND_OPTS));
			rColLookup.put(BNAME,new Integer(INT_BNAME));
			rColLookup.put(BSCHEMA,new Integer(INT_BSCHEMA));
			rColLookup.put(BUILDNAME,new Integer(INT_BUILDNAME));
			rColLookup.put(BUILDOWNER,new Integer(INT_BUILDOWNER));
			rColLookup.put(BUILDSCHEMA,new Integer(INT_BUILDSCHEMA));
			rColLookup.put(CLASS,new Integer(INT_CLASS));
			rColLookup.put(COLLID,new Integer(INT_COLLID));
			rColLookup.put(COMPILE_OPTS,new Integer(INT_COMPILE_OPTS));
			rColLookup.put(CONTAINS_SQL,new Integer(INT_CONTAINS_SQL));
			rColLookup.put(DBINFO,new Integer(INT_DBINFO));
			rColLookup.put(DETERMINISTIC,new Integer(INT_DETERMINISTIC));
			rColLookup.put(EXTERNAL_ACTION,new Integer(INT_EXTERNAL_ACTION));
			rColLookup.put(EXTERNAL_SECURITY,new Integer(INT_EXTERNAL_SECURITY));
			rColLookup.put(FENCED,new Integer(INT_FENCED));
			rColLookup.put(FINAL_CALL,new Integer(INT_FINAL_CALL));
			rColLookup.put(FUNCNAME,new Integer(INT_FUNCNAME));
			rColLookup.put(FUNCSCHEMA,new Integer(INT_FUNCSCHEMA));
			rColLookup.put(IMPLEMENTATION,new Integer(INT_IMPLEMENTATION));
			rColLookup.put(JAR_ID,new Integer(INT_JAR_ID));
			rColLookup.put(JAR_SCHEMA,new Integer(INT_JAR_SCHEMA));
			rColLookup.put(JBIND_OPTS,new Integer(INT_JBIND_OPTS));
			rColLookup.put(JBUILDNAME,new Integer(INT_JBUILDNAME));
			rColLookup.put(JBUILDOWNER,new Integer(INT_JBUILDOWNER));
			rColLookup.put(JBUILDSCHEMA,new Integer(INT_JBUILDSCHEMA));
			rColLookup.put(JCOMPILE_OPTS,new Integer(INT_JCOMPILE_OPTS));
			rColLookup.put(LANGUAGE,new Integer(INT_LANGUAGE));
			rColLookup.put(LINK_OPTS,new Integer(INT_LINK_OPTS));
			rColLookup.put(NULLCALL,new Integer(INT_NULLCALL));
			rColLookup.put(PACKAGENAME,new Integer(INT_PACKAGENAME));
			rColLookup.put(PARM_COUNT,new Integer(INT_PARM_COUNT));
			rColLookup.put(PARM_STYLE,new Integer(INT_PARM_STYLE));
			rColLookup.put(PRECOMPILE_OPTS,new Integer(INT_PRECOMPILE_OPTS));
			rColLookup.put(PRELINK_OPTS,new Integer(INT_PRELINK_OPTS));
			rColLookup.put(PROCNAME,new Integer(INT_PROCNAME));
			rColLookup.put(PROCSCHEMA,new Integer(INT_PROCSCHEMA));
			rColLookup.put(REMARKS,new Integer(INT_REMARKS));
			rColLookup.put(RESULT_SETS,new Integer(INT_RESULT_SETS));
			rColLookup.put(ROUTINENAME,new Integer(INT_ROUTINENAME));
			rColLookup.put(ROUTINESCHEMA,new Integer(INT_ROUTINESCHEMA));
			rColLookup.put(SCRATCHPAD,new Integer(INT_SCRATCHPAD));
			rColLookup.put(SPECIFICNAME,new Integer(INT_SPECIFICNAME));
			rColLookup.put(STAYRESIDENT,new Integer(INT_STAYRESIDENT));
			rColLookup.put(TYPE,new Integer(INT_TYPE));
			rColLookup.put(WLM_ENVIRONMENT,new Integer(INT_WLM_ENVIRONMENT));
            // THREADSAFE is added last with code 46, after WLM_ENVIRONMENT, so the codes stay
            // contiguous up to INT_END.
            rColLookup.put(THREADSAFE,new Integer(INT_THREADSAFE));
		}
	}	


	//****************************
	//PARAMETER COLUMN LOOKUPS
	//***************************
	public static void initParameterColumnLookup(){
		if (pColLookup == null){
			// Capacity 12 matches INT_P_END, the number of parameter entries put below.
			pColLookup = new Hashtable(12);
			// PROCSCHEMA and SPECIFICNAME are also routine keys, but here they map to parameter
			// codes 0 and 1, not 36 and 42.
			pColLookup.put(PROCSCHEMA,new Integer(INT_P_PROCSCHEMA));
			pColLookup.put(SPECIFICNAME,new Integer(INT_P_SPECIFICNAME));
			// These keys are literal strings with no matching constant, so a rename must be made
			// here directly.
			pColLookup.put("ROWTYPE",new Integer(INT_P_ROWTYPE));
			pColLookup.put("PARMNAME",new Integer(INT_P_PARMNAME));
			pColLookup.put("PARM_MODE",new Integer(INT_P_PARM_MODE));
			pColLookup.put("LONG_COMMENT",new Integer(INT_P_LONG_COMMENT));
			pColLookup.put("TYPENAME",new Integer(INT_P_TYPENAME));
			pColLookup.put(LENGTH,new Integer(INT_P_LENGTH));
			pColLookup.put(PRECISION,new Integer(INT_P_PRECISION));
			pColLookup.put(SCALE,new Integer(INT_P_SCALE));
			pColLookup.put("CODEPAGE",new Integer(INT_P_CODEPAGE));
			pColLookup.put("AS_LOCATOR",new Integer(INT_P_AS_LOCATOR));
		}
	}
	
	/**
	 * Returns the last dot-separated token. For "a.b.MyProc" the loop ends with bn = "MyProc", and
	 * a name without dots comes back unchanged. An empty name, or one made only of dots, yields
	 * null because the tokenizer has no tokens.
	 */
	protected static String removePackageNameFromClassName(String className){
		StringTokenizer st = new StringTokenizer(className,".");
		String bn = null;
		while (st.hasMoreTokens()) {
			bn = st.nextToken();
		}
		return bn;		
	}
	
	public static void addUDFReturnTable(DB2UserDefinedFunction udf, ConnectionInfo conn, String sqlBody) throws SQLException, Exception{
		//generate RoutineResultTable and Columns by comparing the ResultSet.
    	ModelFactory modelFactory = ModelFactory.getInstance();
    	// Kept null until assigned so the finally block can tell which resources were actually
    	// obtained.
    	Connection sqlCon = null;
    	Statement statement = null;
    	ResultSet resultSet = null;
    	try {
    		// The shared connection is handed back through ConService.releaseConnection in the
    		// finally block, on success and on failure alike.
    		sqlCon = conn.getSharedConnection(); 

    		//Set default schema of sqlCon
    		ServiceFactory.createDatabaseService(conn, sqlCon).setCurrentSchema(ProjectHelper.getCurrentSchema(ProjectHelper.getProject(udf)));
    		
    		statement = sqlCon.createStatement();
    		
    		//Call a function to get the ResultSet object for query identified by sqlBody string.
    		//********************************************************************************************
    		//Make sure that the query body is defect free for attribute useful for UDF, 
    		//i.e., DETERMINISTIC and script query itself (no parameter)
    		//********************************************************************************************
    		resultSet = SQLStatement.getDummyQueryRS(sqlBody, statement, udf);
			// A null result set leaves the function without a new return table; no exception is
			// raised for it.
			if (resultSet != null){
				ResultSetMetaData meta = resultSet.getMetaData();
				// JDBC columns are 1-based, so the loop below runs i from 1 through colCount
				// inclusive.
				int colCount = meta.getColumnCount();
				
				//Form the RoutineResultTable
				RoutineResultTable rtable = modelFactory.createRoutineResultTable(udf);
				
				//Iterate through the resultSet MetaData to set each information to return table columns.
				for (int i = 1; i < colCount + 1; i++){
		    		// Every attribute is read per column before the type name is rewritten,
		    		// because createColumn needs both the JDBC type code and the final type name.
		    		String name = meta.getColumnName(i);
		    		int colType = meta.getColumnType(i);
		    		int scale = meta.getScale(i);
		    		int precision = meta.getPrecision(i);
					String colTypeStr = meta.getColumnTypeName(i);						    		
		    		// An alias from ParameterUtil replaces the driver's type name. Only when there
		    		// is no alias is the CHAR FOR BIT DATA rewrite below considered.
		    		String dtal = ParameterUtil.dataTypeAlias(colTypeStr);
	    			if (dtal != null) colTypeStr = dtal;
	    			else {
	       				// The rewrite to "CHAR () FOR BIT DATA" applies only when all three
	       				// conditions hold: the connection is UNO V8 or above, the driver class is
	       				// com.ibm.db2.jcc.DB2Driver, and the name is exactly "CHAR FOR BIT DATA".
	       				if (Utility.isUNOV8AndAbove(conn))
	    	    			if ("com.ibm.db2.jcc.DB2Driver".equals(conn.getDriverClassName()))
	    	    					if ("CHAR FOR BIT DATA".equals(colTypeStr))
	    	    						colTypeStr = "CHAR () FOR BIT DATA";
	    			}
		    		
		    		//Since column name that starts with numeric value is not accepted, insert character 'C' as first character.
	    			if (name != null && name.length() > 0 && Character.isDigit(name.charAt(0))) name = "C" + name;
	    			// The column is created for rtable from the possibly prefixed name, for
	    			// example "1ST" becomes "C1ST". Its data type is then given length, scale and
	    			// precision from the metadata as each check below demands.
	    			DataType dType = modelFactory.createColumn(conn, rtable, name, colType, colTypeStr).getDataType();
	    			// Both branches store the JDBC precision as the length. For character data
	    			// JDBC reports the length in characters as precision, so a VARCHAR(20) column
	    			// gives length 20.
	    			if (ParameterUtil.isMagnitudeRequired(conn.getDatabaseDefinition(), dType)) {
	    				ParameterUtil.setLength(dType, precision);
	    			} else if (ParameterUtil.isLengthRequired(dType)) {
	    				ParameterUtil.setLength(dType, precision);
	    			}
	    			// Scale and precision are checked independently of the length branch, so a
	    			// decimal type can receive both, for example precision 10 and scale 2.
	    			if (ParameterUtil.isScaleRequired(dType)) {
	    				ParameterUtil.setScale(dType, scale);
	    			}
	    			if (ParameterUtil.isPrecisionRequired(dType)) {
	    				ParameterUtil.setPrecision(dType, precision);
	    			}
				}
				
				//Set the return table to the UDF
				udf.setReturnTable(rtable);
			}

		} catch (Exception e) {
			// The exception is inspected with the connection first and then rethrown unchanged, so
			// callers still see the original SQLException or other exception.
			ConService.checkException(e, conn, sqlCon);
			throw e;	//propagate the exception back
		} finally {
			//Release the result set, statement and connection.
    		if (resultSet != null) resultSet.close();
			// The statement is closed after its result set and before the connection is released.
			if (statement != null) statement.close();
			ConService.releaseConnection(conn, sqlCon);
		}
	}
}
