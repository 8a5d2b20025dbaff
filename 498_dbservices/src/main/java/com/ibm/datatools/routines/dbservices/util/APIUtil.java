/*
 * Static helpers for DB2 routine tooling. They turn a routine model's parameters into type-name
 * signatures, read a routine's or module's timestamp from the server catalog, and ask the server
 * which source lines accept breakpoints. They also decide whether debugging is allowed and
 * revalidate routines for debugging. Catalog reads follow one pattern: hold a shared connection
 * through ConService, query, commit, then releaseConnection, so each path has to release what it
 * holds. In the breakpoint chain, getValidBreakpointLinesForRoutine calls the server procedure and
 * parseLineNumberForBreakpoint turns its binary output into numbers; the package, string and
 * debug-authorization helpers then filter or merge that text, including the SQLCODE markers it can
 * return.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.common.id.SchemaID;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DevUIConstants;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistenceHelper;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.LogUtils;
import com.ibm.datatools.routines.dbservices.PerformanceTimer;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.db.models.db2.SourceDialect;
import com.ibm.db.models.db2.impl.DB2ProcedureImpl;
import com.ibm.db.models.db2.impl.DB2UserDefinedFunctionImpl;
import com.ibm.db.models.db2.luw.LUWModuleFunction;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.LUWModuleProcedure;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.db2.luw.impl.LUWModuleImpl;
import com.ibm.db.models.db2.luw.impl.PLSQLPackageImpl;
import com.ibm.db.models.oracle.OracleExtendedOption;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.impl.OraclePackageImpl;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.NumericalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Holds only static helpers and public string constants; no instance state is kept, and the one
 * instance method, runSqlOnConn, uses none.
 */
public class APIUtil {
	/**
	 * Error codes are kept as text so that SQL_CODE_STR + SQL_CODE_551 forms "SQLCODE-551". That
	 * is the marker getValidBreakpointLinesForRoutine returns for that code, and
	 * isDebugAuthGrantedFromRoutine maps it to "false"; the -440 marker maps to "true".
	 */
	public static String SQL_CODE_551 = "-551";
	public static String SQL_CODE_440 = "-440";
	public static String SQL_CODE_STR = "SQLCODE";

	public static String ROUTINE_ANNOTATION_VALIDLINE = "validLines";
	public static String ROUTINE_DB_VERSION = "dbversion";

	/**
	 * compileRoutine uses this both as the annotation name and as its detail key, with the value
	 * "true".
	 */
	public static String ROUTINE_FORDEBUG_CHANGE = "fordebugChange";

	/**
	 * Collects each parameter's type name, cutting off a "FOR BIT DATA" suffix. Parameters without
	 * a data type are skipped, so the vector can be shorter than the parameter list, and a null or
	 * empty list gives an empty vector. The cut is not trimmed: "CHAR(10) FOR BIT DATA" becomes
	 * "CHAR(10) " with its trailing space.
	 */
	public static Vector<String> getSignatureWithoutLengths(Routine rtn) {
		List<Parameter> list = null;
		list = rtn.getParameters();
		Vector<String> vect = new Vector<String>();

		if (list == null || list.size() <= 0) return vect;

		for (int i = 0; i < list.size(); i++) {
			Parameter parm = (Parameter) list.get(i);
			DataType type = parm.getDataType();

			if (type != null) {
				String typeName = type.getName();
				int index = 0;
				index = typeName.indexOf("FOR BIT DATA");

				// The test is index > 0, not >= 0, so a name that begins with the suffix is kept
				// whole.
				if (index > 0) {
					vect.add(typeName.substring(0, index));
				} else {
					vect.add(typeName);
				}
			}
		}

		return vect;
	}


	// returns the parameter type names, qualifying user-defined types with their schema
	public static Vector<String> getSchemaAppendedSignatureWithoutLengths(Routine r, String currentSchema) {
		// Unlike getSignatureWithoutLengths, every parameter adds one entry, an empty string when
		// it has no data type, so positions line up with the parameter list. The three suffixes
		// are cut and trimmed in turn, e.g. "VARCHAR(20) FOR MIXED DATA" gives "VARCHAR(20)".
		List<Parameter> list = null;
		list = r.getParameters();
		Vector<String> updatedVector = new Vector<String>();
		for (int i = 0; i < list.size(); i++) {
			DataType type = ((Parameter) (list.get(i))).getDataType();
			String typeName = "";
			if (type != null) {
				typeName = type.getName();
				int index1 = typeName.indexOf("FOR BIT DATA");
				if (index1 > 0) {
					typeName = typeName.substring(0, index1).trim();
				}
			
				index1 = typeName.indexOf("FOR SBCS DATA");
				if (index1 > 0) {
					typeName = typeName.substring(0, index1).trim();
				}
			
				index1 = typeName.indexOf("FOR MIXED DATA");
				if (index1 > 0) {
					typeName = typeName.substring(0, index1).trim();
				}

				/* Check if the type name contains a schema name, if not prepend the right schema to it.
				*/
				int index = typeName.indexOf('.');
				// Only unqualified user-defined types get a prefix. The type's own schema wins
				// over currentSchema, and with neither the name stays bare. Example: type MONEY
				// whose schema has no name, with currentSchema " APP ", yields "APP.MONEY".
				if(index == -1 && type instanceof UserDefinedType) {
						Schema schema = ((UserDefinedType)type).getSchema();
						String typeSchema= new String();
						if(schema != null && schema.getName() != null && schema.getName().length() > 0) {
							typeSchema = schema.getName().trim();
						}
						else if(currentSchema != null && currentSchema.length() > 0) {
							typeSchema = currentSchema.trim();
						}
						
						if(typeSchema != null && typeSchema.length() > 0) {
							typeName = typeSchema.concat(".").concat(typeName);
						}
				}
			}
			updatedVector.add(typeName);
		}
		return updatedVector;
	}


	/**
	 * Works like the two-argument overload, with two extra rewrites. A " CCSID " clause, matched
	 * in any case, is cut off, so "VARCHAR(20) ccsid n" becomes "VARCHAR(20)". On DB400 a numeric
	 * FLOAT is renamed by precision. version must not be null, since isDB400 is evaluated for each
	 * parameter that has a data type.
	 */
	public static Vector<String> getSchemaAppendedSignatureWithoutLengths(Routine r, String currentSchema, DB2Version version) {
		List<Parameter> list = null;
		list = r.getParameters();
		Vector<String> updatedVector = new Vector<String>();
		for (int i = 0; i < list.size(); i++) {
			DataType type = ((Parameter) (list.get(i))).getDataType();
			String typeName = "";
			if (type != null) {
				typeName = type.getName();
				int index1 = typeName.indexOf("FOR BIT DATA");
				if (index1 > 0) {
					typeName = typeName.substring(0, index1).trim();
				}
			
				index1 = typeName.indexOf("FOR SBCS DATA");
				if (index1 > 0) {
					typeName = typeName.substring(0, index1).trim();
				}
			
				index1 = typeName.indexOf("FOR MIXED DATA");
				if (index1 > 0) {
					typeName = typeName.substring(0, index1).trim();
				}
				
				index1 = typeName.toUpperCase().indexOf(" CCSID ");
				if (index1 > 0) {
					typeName = typeName.substring(0, index1).trim();
				}
				
				if(version.isDB400() && "FLOAT".equals(typeName) &&  type instanceof NumericalDataType) {
					NumericalDataType ntype = (NumericalDataType)type;
					int precision = ntype.getPrecision();
					// A precision below 25 maps to REAL and anything else to DOUBLE: 24 gives
					// REAL, while 25 or 53 gives DOUBLE.
					if(precision < 25) {
						typeName = "REAL";
					}
					else {
						typeName = "DOUBLE";
					}
				}

				/* Check if the type name contains a schema name, if not prepend the right schema to it.
				*/
				int index = typeName.indexOf('.');
				if(index == -1 && type instanceof UserDefinedType) {
						Schema schema = ((UserDefinedType)type).getSchema();
						String typeSchema= new String();
						if(schema != null && schema.getName() != null && schema.getName().length() > 0) {
							typeSchema = schema.getName().trim();
						}
						else if(currentSchema != null && currentSchema.length() > 0) {
							typeSchema = currentSchema.trim();
						}
						
						if(typeSchema != null && typeSchema.length() > 0) {
							typeName = typeSchema.concat(".").concat(typeName);
						}
				}
			}
			updatedVector.add(typeName);
		}
		return updatedVector;
	}

	/**
	 * Returns only the routine's own name, with no schema qualifier.
	 */
	public static String getFullName(Routine rtn) {
		String fullName = rtn.getName();
		return fullName;
	}

	/**
	 * Returns the routine's schema name as stored, or null when the routine has no schema.
	 */
	public static String convertSchemaName(Routine rtn, char delim, int platf) {
		String schema = null;
		if (rtn.getSchema() != null) {
			schema = rtn.getSchema().getName();
		}
		return schema;
	}

	public static String getSchemaName(Routine rtn) {
		return getSchemaNameWithDefault(rtn, null);
	}
	
	/**
	 * Builds a SchemaID from the routine's schema name and the connection info. Returns null when
	 * the routine has no schema or the schema name is null or empty.
	 */
	public static SchemaID getSchemaID(Routine rtn, ConnectionInfo conInfo) {
		String name = getSchemaNameWithDefault(rtn, null);
		if(name != null) {
			return new SchemaID(name, conInfo);
		}
		return null;
	}
	
	/**
	 * Returns def when the routine has no schema or its schema name is null or empty, otherwise
	 * the stored name. getSchemaName passes null as the default.
	 */
	public static String getSchemaNameWithDefault(Routine rtn, String def) {
		String schemaName = def;

		if (rtn.getSchema() != null && rtn.getSchema().getName()!=null && rtn.getSchema().getName().length()!=0){
			schemaName =  rtn.getSchema().getName();
		}

		return schemaName;
	}
	
	public static boolean isOraclePackage(Routine routine){
		return APIUtil.isRoutineOfClass(routine, "com.ibm.db.models.oracle.OraclePackage");
				
	}

	/**
	 * Compares name with the runtime class's full name, then with the interfaces that class itself
	 * declares. getInterfaces does not report interfaces declared only on superclasses, so those
	 * do not produce a match.
	 */
	public static boolean isRoutineOfClass(Routine routine, String name){
		
		boolean result=routine.getClass().getName().equals(name);
		if(!result){
			Class[] interfaces=routine.getClass().getInterfaces();
			if(interfaces!=null)
				for(Class inf:interfaces){
					if(inf.getName().equals(name)){
						result=true;
						break;
					}
				}	
		}
		return result;
	}
	
	/**
	 * Decides in three steps. A "PL/SQL" language in any case gives true. Any other non-null
	 * language except SQL gives false. For SQL or a null language, DB2 procedures and functions
	 * are judged by their dialect, and other routines by matching the runtime class or its
	 * interfaces against the listed catalog and package type names.
	 */
	public static boolean isPLSQLRoutine(Routine routine)
	{
		if(routine.getLanguage() != null && 
			routine.getLanguage().equalsIgnoreCase("PL/SQL")) {
			return true;
		}
		
		if(routine.getLanguage() != null && !routine.getLanguage().equalsIgnoreCase("SQL")) {
			return false;
		}
		
		boolean isPLSQL = false;
		if(routine instanceof DB2Procedure || routine instanceof DB2Function){
			SourceDialect sdialect = null;
			if(routine instanceof DB2Procedure)
				sdialect = ((DB2Procedure)routine).getDialect();
			else
				if(routine instanceof DB2Function)
					sdialect = ((DB2Function)routine).getDialect();
			// A DB2 routine whose dialect is unset counts as not PL/SQL.
			if (sdialect != null)
				if (sdialect.equals(SourceDialect.PLSQL_LITERAL))
					isPLSQL = true;
		}else 
			if(	  APIUtil.isRoutineOfClass(routine, "com.ibm.datatools.oracle.catalog.OracleCatalogProcedure") 
                  || APIUtil.isRoutineOfClass(routine, "com.ibm.datatools.oracle.catalog.OracleCatalogFunction") 
                  || APIUtil.isRoutineOfClass(routine, "com.ibm.datatools.oracle.catalog.OracleCatalogPackage")
                  || APIUtil.isRoutineOfClass(routine, "com.ibm.db.models.oracle.OraclePackage")
                  || APIUtil.isRoutineOfClass(routine, "com.ibm.db.models.oracle.OraclePackageProcedure")
                  || APIUtil.isRoutineOfClass(routine, "com.ibm.db.models.oracle.OraclePackageFunction") ){
				isPLSQL = true;		
			}
		return isPLSQL;
	}

	/**
	 * @param milliSec msec
	 * @return e.g: 2 h: 47 min: 3 s: 306 ms
	 */
	public static String getTimeStringFromMilliSec(long milliSec)
	{
		// A larger unit is written only when the amount overflows the unit below it. Example:
		// 10023306 ms gives 10023 s and 306 ms; 10023 s gives 167 min and 3 s; 167 min gives 2 h
		// and 47 min; so the result is "2 h: 47 min: 3 s: 306 ms". 61000 gives "1 min: 1 s: 0 ms"
		// and 500 gives "500 ms".
		StringBuffer sb = new StringBuffer();

		if(milliSec > 999)
		{
			long sec = milliSec/1000;
			milliSec%=1000;
			if(sec > 59)
			{
				long minute = sec/60;
				sec%=60;
				if(minute > 59)
				{
					long hour = minute/60;
					minute%=60;
					sb.append(hour + " h: ");
				}
				sb.append(minute + " min: ");
			}
			sb.append(sec + " s: ");
		}
		sb.append(milliSec + " ms");
		return sb.toString().trim();
	}

	/**
	 * Fetches the server's parameter list through the routine services. It is returned only when
	 * its size equals the model's parameter count. A size mismatch, a null list or any exception
	 * (which is logged) yields null.
	 */
	public static EList<Parameter> getParametersForRun(Routine routine, ConnectionInfo connectionInfo){
		EList<Parameter> runParameterList = null;
		IRoutineServices services = null;
		try {
			services = ServicesAPI.getServices(connectionInfo, routine);
			runParameterList = services.getRoutineParameterListFromServer();
		} catch (Exception e) {
			DbservicesPlugin.logText(e.getMessage());
		}

		if(runParameterList!=null && runParameterList.size()==routine.getParameters().size()){
			return runParameterList;
		}else
			return null;
	}

	/**
	 * Get the last alter time from server.
	 * 
	 * @param routine
	 * @param connectionInfo
	 * @return
	 */
	public static String getLastAlterTimeForRoutineFromServer(Routine routine, ConnectionInfo connectionInfo) {
		// Queries only DB2 database definitions; other databases get "". OraclePackage and
		// PLSQLPackage models read the module's CREATE_TIME, and all other routines read
		// ALTER_TIME. Any exception, including one rethrown by the package query, turns into "".
		String time = "";

		try {
			if(DB2Version.isDB2(connectionInfo.getDatabaseDefinition())){
				if(routine instanceof OraclePackage || routine instanceof PLSQLPackage){
					time = APIUtil.getLastAlterTimePackage(routine, connectionInfo);
				}else{
					time = APIUtil.getLastAlterTimeRoutine(routine, connectionInfo);
				}
			}
		}
		catch(Exception e)
		{
			// on any failure the time stays empty
			time = "";
		}
		return time;
	}

	
	/**
	 * Makes the same choice as the Routine overload, but the schema, name, specific name and
	 * routine type come from the file's persisted properties. A missing or empty schema or name
	 * returns "" without querying, as does a non-DB2 database. SQL and other exceptions both end
	 * in "".
	 */
	public static String getLastAlterTimeForRoutineFromServer(IFile file, ConnectionInfo connectionInfo) throws SQLException, Exception {
		String time = "";

		try {
			if(!DB2Version.isDB2(connectionInfo.getDatabaseDefinition())){
				return time;
			}
				
			String schemaName = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_SCHEMA);
			String routineName = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_NAME);
			if(schemaName == null || schemaName.length() == 0 || routineName == null || routineName.length() == 0)
			{
				return "";
			}
			
			if(RoutinePersistenceHelper.getRoutineType(file).isOf(RoutinePersistenceHelper.RoutineType.PLSQLPACKAGE)){
				time = APIUtil.getLastAlterTimePackage(schemaName, routineName, connectionInfo);
			}
			else {
								
				// The specific name is also bound, so overloaded routines that share a name
				// resolve to one row.
				String specificName = RoutinePersistenceHelper.getPersistencePropertyValue(file, DevUIConstants.ROUTINE_PROPERTY_KEY_SPECIFIC_NAME);
				time = APIUtil.getLastAlterTimeRoutine(schemaName, routineName, specificName, connectionInfo);
			}
				
		} 
		catch(SQLException e){
			return time;
		}
		
		catch(Exception e)
		{
			// on any failure the time stays empty
			time = "";
		}
		return time;
	}
	
	
	/**
	 * Reads ALTER_TIME from syscat.ROUTINES by the routine's schema, name and specific name, and
	 * returns the timestamp's toString text. It returns "" when the routine has no schema or
	 * anything fails; failures are logged, not thrown. The finally block closes the statement,
	 * commits and releases the held connection, and it also runs on the early return for a missing
	 * schema.
	 */
	private static String  getLastAlterTimeRoutine(Routine routine, ConnectionInfo connInfo){
		String result="";
		PreparedStatement stmt=null;
		Connection con=null;
		ResultSet rs =null;
		try{
			con=  ConService.holdSharedConnection(connInfo);
				// If the held shared connection is closed, the connection info's shared connection
				// is used instead, and that one is what gets released.
				if (con.isClosed())
					con=(connInfo.getSharedConnection());
			
			String  debugOptions="Select ALTER_TIME from syscat.ROUTINES where ROUTINESCHEMA = ? and ROUTINENAME = ?  and SPECIFICNAME = ?";
			stmt=con.prepareStatement(debugOptions);
			
			Schema schema= routine.getSchema();
			if(schema==null)
				return result;
			
			stmt.setString(1,  routine.getSchema().getName());
			stmt.setString(2,  routine.getName());
			stmt.setString(3,  routine.getSpecificName());
			stmt.execute();
	        if(stmt.getResultSet()!=null){
	        	// The cursor must move to the first row before getTimestamp can read it; only that
	        	// first row is used.
	        	stmt.getResultSet().next();
	            if(stmt.getResultSet()!=null)
	            	result=stmt.getResultSet().getTimestamp("ALTER_TIME").toString();
	         }
        }catch(Exception e){
        	DbservicesPlugin.logText(e.getMessage());
        }finally{
			if (con != null) {
				try {
					if (rs != null)
						rs.close();
					if (stmt != null) {
						stmt.close();
					}
					if (con != null) {
						// The commit ends the catalog read's unit of work before the connection is
						// handed back for shared use.
						con.commit();
					}
				} catch (SQLException e) {
					DbservicesPlugin.logText(e.getMessage());
				}
				ConService.releaseConnection(connInfo, con);
				
			}
        }
		return result;
	}
	/**
	 * Binds each element of args as a string and returns the statement's result set. It returns
	 * null when anything fails; a null args array also fails in the loop and is only logged.
	 */
	private ResultSet  runSqlOnConn(ConnectionInfo connInfo, String sqlString, String[] args){
		ResultSet result=null;
		PreparedStatement stmt=null;
		Connection con=null;
		ResultSet rs =null;
		try{
			con=  ConService.holdSharedConnection(connInfo);
				if (con.isClosed())
					con=(connInfo.getSharedConnection());
			
			stmt=con.prepareStatement(sqlString);
			// JDBC parameter indexes start at 1
			for(int i = 0; i < args.length; i++){
				stmt.setString(i + 1,  args[i]);
			}
			stmt.execute();
			result=stmt.getResultSet();
        }catch(Exception e){
        	DbservicesPlugin.logText(e.getMessage());
        }finally{
			if (rs != null) {
				try {
					rs.close();
					if (stmt != null) {
						stmt.close();
					}
					if (con != null) {
						con.commit();
					}
				} catch (SQLException e) {
					DbservicesPlugin.logText(e.getMessage());
				}
				
			}
        }
		return result;
	}
	/**
	 * Reads CREATE_TIME from syscat.modules by schema and module name. The schema comes from the
	 * routine, or, for a PLSQLPackage without one, from its owning schema; with neither, "" is
	 * returned. Errors are rethrown to the caller.
	 */
	private static String  getLastAlterTimePackage(Routine routine, ConnectionInfo connInfo) throws Exception{
		String result="";
		Connection con=null;
		ResultSet rs =null;
		PreparedStatement pstmt =null;
		try{
			con=  ConService.holdSharedConnection(connInfo);
			String sql = "select CREATE_TIME from syscat.modules where MODULESCHEMA=? and MODULENAME=?";
			pstmt = con.prepareStatement(sql);
			
			Schema schema = null;
			schema= routine.getSchema();
			if(schema==null){
				if(routine instanceof PLSQLPackage)
					schema= ((PLSQLPackage)routine).getOwningSchema();
			}
			if(schema == null)
				return result;
			
	        pstmt.setString(1, schema.getName());
	        pstmt.setString(2, routine.getName());
	        rs = pstmt.executeQuery();
	        if(pstmt.getResultSet()!=null){
	        	pstmt.getResultSet().next();
	            if(pstmt.getResultSet()!=null)
	            	result=pstmt.getResultSet().getTimestamp("CREATE_TIME").toString();
	         }
		}catch(SQLException e){
			throw e;
		}catch(Exception e){
			throw e;
		} finally {
			// Once rs is set, this branch closes the result set and statement, commits, releases
			// the connection and returns result from inside finally. A return in finally replaces
			// any exception in flight, so failures after executeQuery does its work do not reach
			// the caller. When rs is not set, only the statement is closed and the connection
			// released.
			if (rs != null) {
				try {
					rs.close();
					if (pstmt != null) {
						pstmt.close();
					}
					if (con != null) {
						con.commit();
					}
					ConService.releaseConnection(connInfo, con);
					return result;
				} catch (SQLException e) {
					throw e;
				}
			}
			if (pstmt != null) {
				pstmt.close();
			}
			ConService.releaseConnection(connInfo, con);

		}
		
		return result;
	}

	/**
	 * A name-based twin of the Routine package lookup, used by the file-based path. There is no
	 * schema fallback here: both names are bound exactly as given.
	 */
	private static String  getLastAlterTimePackage(String schemaName, String routineName, ConnectionInfo connInfo) throws Exception{
		String result="";
		Connection con=null;
		ResultSet rs =null;
		PreparedStatement pstmt=null;
		try{
			con=  ConService.holdSharedConnection(connInfo);
			String sql = "select CREATE_TIME from syscat.modules where MODULESCHEMA=? and MODULENAME=?";
			pstmt = con.prepareStatement(sql);
			
			pstmt.setString(1, schemaName);
	        pstmt.setString(2, routineName);
	        rs = pstmt.executeQuery();
	        if(pstmt.getResultSet()!=null){
	        	pstmt.getResultSet().next();
	            if(pstmt.getResultSet()!=null)
	            	result=pstmt.getResultSet().getTimestamp("CREATE_TIME").toString();
	         }
		}catch(SQLException e){
			throw e;
		}catch(Exception e){
			throw e;
		} finally {
			if (rs != null) {
				try {
					rs.close();
					if (pstmt != null) {
						pstmt.close();
					}
					if (con != null) {
						con.commit();
					}
					ConService.releaseConnection(connInfo, con);
					return result;
				} catch (SQLException e) {
					throw e;
				}
			}
			ConService.releaseConnection(connInfo, con);

		}
		return result;
	}

	/**
	 * A name-based twin of the Routine lookup in syscat.ROUTINES. Unlike that method, it rethrows
	 * errors, and its cleanup follows the same rs-guarded finally as the package lookups.
	 */
	private static String  getLastAlterTimeRoutine(String schemaName, String routineName, String specificName, ConnectionInfo connInfo) throws Exception{
		String result="";
		PreparedStatement stmt=null;
		Connection con=null;
		ResultSet rs =null;
		try{
			con=  ConService.holdSharedConnection(connInfo);
				if (con.isClosed())
					con=(connInfo.getSharedConnection());
			
			String  debugOptions="Select ALTER_TIME from syscat.ROUTINES where ROUTINESCHEMA = ? and ROUTINENAME = ?  and SPECIFICNAME = ?";
			stmt=con.prepareStatement(debugOptions);
			
			stmt.setString(1, schemaName);
			stmt.setString(2, routineName);
			stmt.setString(3, specificName);
			stmt.execute();
			rs = stmt.getResultSet();
	        if(stmt.getResultSet()!=null){
	        	stmt.getResultSet().next();
	            if(stmt.getResultSet()!=null)
	            	result=stmt.getResultSet().getTimestamp("ALTER_TIME").toString();
	         }
		}catch(SQLException e){
			throw e;
		}catch(Exception e){
			throw e;
		} finally {
			if (rs != null) {
				try {
					rs.close();
					if (stmt != null) {
						stmt.close();
					}
					if (con != null) {
						con.commit();
					}
					ConService.releaseConnection(connInfo, con);
					return result;
				} catch (SQLException e) {
					throw e;
				}
			}
			if (stmt != null) {
				stmt.close();
			}
			ConService.releaseConnection(connInfo, con);

		}
		return result;
	}
	
	/**
	 * Turns timestamp text into epoch milliseconds, written as a string. It keeps the first 10
	 * characters, a space, then characters 11 to 22. It swaps every colon for a dot and parses the
	 * result strictly with "yyyy-MM-dd HH.mm.ss.SSS" in the default time zone. Input that is null
	 * or shorter than 23 characters comes back unchanged, with null becoming "null". A parse
	 * failure returns "" because nothing was appended yet.
	 */
	public static String formatTimeStr(String lastTime) {
		StringBuffer result = new StringBuffer();
		try
		{
			if(lastTime == null || lastTime.length() < 23)
			{
				result.append(lastTime);
			}
			else
			{
				String timeStr = lastTime.substring(0, 10) + " " + lastTime.substring(11, 23);
				String newStr = timeStr.replaceAll(":", ".");
				DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH.mm.ss.SSS");
				dateFormat.setLenient(false);
				Date timeDate = dateFormat.parse(newStr);
				Long lastAlertedTSLong = timeDate.getTime();
				result.append(lastAlertedTSLong);
			}
		}
		catch(Exception e)
		{

		}
		return result.toString();
	}

	/**
	 * On DB2 the parameter list comes from the server. If it is null, the failure is logged and
	 * the model's own parameters are used; if its size differs from the model's, an exception is
	 * thrown. Other databases use the model's parameters.
	 */
	public static EList<Parameter> getParametersForRoutineFromServer(Routine routine, ConnectionInfo connectionInfo) throws SQLException, Exception
	{
		EList<Parameter> runParameterList = null;
		IRoutineServices services = null;
		if(DB2Version.isDB2(connectionInfo.getDatabaseDefinition()))
		{
			services = ServicesAPI.getServices(connectionInfo, routine);
			runParameterList = services.getRoutineParameterListFromServer();
			if(runParameterList == null){
				Exception e = new Exception(NLS.bind(DbServicesMessages.APIUtil_CantDetermineParms, routine.getName()));
				DbservicesPlugin.getPlugin().writeLog(0, 0, e.getLocalizedMessage(), e);
				runParameterList = routine.getParameters();
				//It is possible that due to an invalid routine the parameters can't be retrieved and this method returns null,
				//so allow debug to go further.
			}
			else if(runParameterList.size() != routine.getParameters().size()) {
				throw new Exception(NLS.bind(DbServicesMessages.APIUtil_NumParmsDontMatch, routine.getName()));
			}

		}
		else
		{
			runParameterList = routine.getParameters();
		}
		return runParameterList;

	}

	/**
	 *  Checks whether the current user may debug the routine.
	 *  Returns "true", "false" or the SQL error text.
	 */
	public static String isDebugAuthGrantedFromRoutine(Routine routine, ConnectionInfo connInfo, String type) throws Exception
	{
	    // Probes authorization by asking for valid breakpoint lines with no connection and no
	    // package name, then maps the text. "SQLCODE-551" gives "false" and "SQLCODE-440" gives
	    // "true". Any other text containing SQLCODE is returned as the error. Everything else,
	    // including "" from an unsupported server, gives "true".
	    String result = null;

	    result =	getValidBreakpointLinesForRoutine(routine,  connInfo, type, null, null);

		String isDebugEnabled = "true";
	    //if no lines returned, that means not included in systdebug role
	    if(result == null){
	    	isDebugEnabled = "false";
			return isDebugEnabled;
	    }
	    
	    if(result.indexOf(SQL_CODE_STR) >= 0)
	    {

	    	if(result.equals(SQL_CODE_STR+SQL_CODE_551))
	    	{	//not granted to use sysdebug role
		    	isDebugEnabled = "false";
		    }
	    	else if(result.equals(SQL_CODE_STR+SQL_CODE_440))
	    	{	//either does not exist or can not be invoked
	    		//need to check on server side...
		    	isDebugEnabled = "true";
	    	}else { //return SQL string
	    		isDebugEnabled = result;
	    	}
	    }
	 	
		return isDebugEnabled;
	}

	/**
	 * Check if routine is a trigger.
	 * <p>
	 * @param routine
	 * @return
	 */
	public static boolean isTrigger(Routine routine){
		// A routine counts as a trigger when its runtime class is the trigger wrapper named here,
		// or when its "routinetype" annotation detail is "2".
		boolean result=false;
		
		if(routine.getClass().getName().equals("com.ibm.debug.spd.trigger.util.LUWCatalogTriggerToRoutineWrapper")){
			result=true;
		}else{
			EAnnotation an = routine.getEAnnotation("routinetype");
	    	String type = routine.getEAnnotationDetail(an, "routinetype");
			
			if(type.equals("2"))
				result=true;
		}
		return result;
	}
	
	/**
	 * Check if current Vritual user is DEBUGGABLE
	 * <p>
	 * @param routine, and connection info
	 * @return
	 */
	public static boolean checkDebugRole(Routine routine, ConnectionInfo connectionInfo, String msg, String title) {
		// The type code passed on is P by default, F for DB2UserDefinedFunction and T for
		// triggers. A "true" check returns true without a dialog. A "false" check shows an error
		// dialog built from title and msg, or returns false at once if either is null or empty.
		// Any other text is shown as an error in a second dialog, and after either dialog an OK
		// press or a close returns false. This must run on the UI thread, since
		// Display.getCurrent() is null elsewhere and the resulting exception becomes false.
		boolean result=true;
		try{
			
			String type="P";
			if(routine instanceof DB2UserDefinedFunction)
				type="F";
			else if(isTrigger(routine))
				type="T";
			String checkResult=isDebugAuthGrantedFromRoutine(routine,	connectionInfo, type);

			boolean isDebugEnabled=false;
			boolean otherError=false;
			if(checkResult.equals("true"))
				isDebugEnabled=true;
			else if(checkResult.equals("false"))
				isDebugEnabled=false;
			else
				otherError=true;
		
			if(!isDebugEnabled && !otherError){
				String buttonLabels[]={IDialogConstants.OK_LABEL};
				int returnCode=-1;
				
				if(title==null || msg==null || title.equals("") || msg.equals(""))
					return false;
				
				MessageDialog msgDialog = new MessageDialog(Display.getCurrent().getActiveShell(), title, null, msg, 
						MessageDialog.ERROR, buttonLabels, 0);
				returnCode= msgDialog.open();
				if(returnCode==0 || returnCode==-1)//if click OK button or close dialog directly
					result=false;
			
			} //display error message at dialog
			else if(otherError){
				 	String buttonLabels[]={IDialogConstants.OK_LABEL};
					int returnCode=-1;
					String errorTile=NLS.bind(DbServicesMessages.MSG_ERROR_92, routine.getName());
					String errorDesc=NLS.bind(DbServicesMessages.SYSDEBUG_ROLE_CHECK_ERROR, routine.getName(), checkResult);
					MessageDialog msgDialog2 = new MessageDialog(Display.getCurrent().getActiveShell(), errorTile, null, errorDesc, 
							MessageDialog.ERROR, buttonLabels, 0);
					returnCode= msgDialog2.open();
					if(returnCode==0 || returnCode==-1)//if click OK button or close dialog directly
						result=false;
			}
	 	}catch(Exception e){return false; 
	 	}
	 	return result;
	
	}
	
	/**
	 * An LUWModuleObject reports its module's name. Other routines read the "modulename" detail
	 * from the "moduleOptions" annotation, or from a "modulename" annotation when the first is
	 * missing.
	 */
	protected static String getModuleName(Routine sp){
		String moduleName = null;
		if(sp instanceof LUWModuleObject)
			moduleName = ((LUWModuleObject)sp).getModule().getName();
		else
		{
			EAnnotation an = sp.getEAnnotation("moduleOptions");
			if(an == null)
				an = sp.getEAnnotation("modulename");
			moduleName = sp.getEAnnotationDetail(an, "modulename");
		}
		return moduleName;
	}

	/**
	 * Returns the procedure result unfiltered, so SQLCODE markers and error texts reach the
	 * caller; getValidBreakpointLinesStrForRoutine is the filtered form.
	 */
	public static String getValidBreakpointLinesRawStrForRoutine(Routine routine, ConnectionInfo connInfo, String type, Connection conn) throws Exception
	{
		String result = "";		
		result = getValidBreakpointLinesForRoutine( routine, connInfo, type, conn, null);
		return result;

	}
	
	/**
	 * Makes the same call, but a null result or any result containing SQLCODE becomes "". Callers
	 * therefore see only line lists such as "3,5,".
	 */
	public static String getValidBreakpointLinesStrForRoutine(Routine routine, ConnectionInfo connInfo, String type, Connection conn) throws Exception
	{
		String result = "";		
		result = getValidBreakpointLinesForRoutine( routine, connInfo, type, conn, null);
	    if(result == null || result.indexOf(SQL_CODE_STR) >= 0)
	    {
	    	result = "";
	    }
		return result;

	}
	
	/**
	 * Merges the valid lines of every routine element in a PLSQLPackage or OraclePackage, passing
	 * the package's name. Non-routine elements are skipped; functions are queried as F and
	 * everything else as P. Empty results and results containing SQLCODE add nothing. Lines are
	 * de-duplicated, sorted numerically and joined with a trailing comma: "3,5," and "9,5," give
	 * "3,5,9,". Routines of other types return "".
	 */
	public static String getValidBreakpointLinesStrForPackage(Routine routine, ConnectionInfo connInfo, String type, Connection conn) throws Exception
	{
			List<Integer> lineNums = new ArrayList<Integer>();
			String result = "";
			EList elements = null;
			if(routine instanceof PLSQLPackage){
				elements = ((PLSQLPackage)routine).getModuleObjects();
			}
			else if(routine instanceof OraclePackage){
				elements = ((OraclePackage) routine).getPackageElements();
			}
			
			if(elements == null)
			{
				return "";
			}
			
			Iterator<?> iter = elements.iterator();
			ArrayList msgs = new ArrayList();
			
			
			while(iter.hasNext()){
				Object obj = iter.next();
				if(!(obj instanceof Routine)){
					continue;
				}
	
				// get the type
				String elementType = "P";
				if(obj instanceof Procedure)
				{
					elementType = "P";
				}
				else if(obj instanceof UserDefinedFunction)
				{
					elementType = "F";
				}
	
				result = getValidBreakpointLinesForRoutine( (Routine)obj, connInfo, elementType, conn, routine.getName());
				
				if (result != null && result.length() > 0 && result.indexOf(SQL_CODE_STR) < 0)
				{		
					// String.split drops trailing empty strings, so "3,5," yields only "3" and
					// "5".
					String[] lines = result.split(",");
					for(int i = 0; i < lines.length; i++)
					{
						boolean existed = false;
						int value = Integer.valueOf(lines[i]).intValue();
						for(int j = 0; j < lineNums.size(); j++)
						{
							if(value == lineNums.get(j).intValue())
							{
								existed = true;
							}
						}
						if(!existed)
						{
							lineNums.add(Integer.valueOf(lines[i]));
						}

					}

					
				}
			}
			
			Collections.sort(lineNums);
			StringBuffer finalResult = new StringBuffer();
			for(int m = 0; m < lineNums.size(); m++)
			{
				finalResult.append(lineNums.get(m) + "").append(",");
			}
			return finalResult.toString();
		}


	
	/**
	 * Uses conn when one is given, otherwise a held shared connection. It calls
	 * ADMIN_GET_VALID_BREAKPOINTS and returns the parsed binary output. Unlike the Routine
	 * overload, an SQLException is logged and returns "", so no SQLCODE markers come from this
	 * method.
	 */
	public static String getValidBreakpointLinesForRoutine(String type, String schemaName, String specificName, String routineName, String moduleName, String packageName, ConnectionInfo connInfo,
			Connection conn) throws Exception
	{
		PerformanceTimer timer = LogUtils.startPerformanceTrace("peformance of getting valid lines of routines start");

		String result = "";
		
		DB2Version ver2 = DB2Version.getSharedInstance(connInfo.getConnectionProfile());

		// The version gate comes first, so a server that fails isDB2FP2 gets "" without any
		// connection being taken.
		if(!isDB2FP2(ver2))
			return result;

		CallableStatement stmt = null;
		Connection con = null;
		ResultSet rs = null;
		try {
			if(conn==null)
			{
				con = ConService.holdSharedConnection(connInfo);
				if (con.isClosed())
					con = connInfo.getSharedConnection();
			}
			else
				con = conn;

			String spId = "call SYSIBMINTERNAL.ADMIN_GET_VALID_BREAKPOINTS(?,?,?,?,?)";

			stmt = con.prepareCall(spId);
			stmt.setObject(1, type);
			stmt.setObject(2, schemaName);
			// Pass the module or package name when known, otherwise null
			
			if(moduleName != null && moduleName.length() > 0)
			{
				stmt.setObject(3, moduleName);
			}
			else if(packageName != null && packageName.length() > 0)
			{
				stmt.setObject(3, packageName);
			}
			else
			{
				stmt.setObject(3, null);
			}

			// Triggers are always looked up by routine name, and other types by specific name when
			// one is given. Example: type "P" with specific name SQL1 binds SQL1, while type "T"
			// binds routineName even when a specific name exists.
			if(type.equals("T") || specificName == null || specificName.length() <= 0)
			{
				stmt.setObject(4, routineName);
			}
			else
			{
				stmt.setObject(4, specificName);
			}
			
			stmt.registerOutParameter(5, Types.BINARY);
			stmt.execute();
			// getBytes returns null for an SQL NULL output, which parseLineNumberForBreakpoint
			// turns into "".
			byte[] buf = stmt.getBytes(5);
			result = parseLineNumberForBreakpoint(buf);
            DbservicesPlugin.getPlugin().writeLog(4, 0, "Result for getValidBreakpointLinesForRoutine: " + result, null);
			return result;
		}
		catch (SQLException e){
			DbservicesPlugin.getPlugin().writeLog(4, 0, "Exception catched in getValidBreakpointLinesForRoutine" , e);
			return "";
		}
 		catch (Exception e) {
 			// errors included connection errors
 			return "";
 		} finally {
 			if (stmt != null) {
				stmt.close();
 			}
			if (rs != null)
				rs.close();
			// The connection is released here whether it was held in this method or passed in as
			// conn.
			ConService.releaseConnection(connInfo, con);
			LogUtils.stopPerformanceTrace(timer, "performance of getting valid lines of routine finished");
 		}	
 		
	}

	/**
	 * The routine-based form used by the debugger probes. Parameter 4 is the specific name when
	 * set, else the routine name, for every type including triggers. SQL errors come back as
	 * markers, not exceptions: -551 gives "SQLCODE-551", -440 gives "SQLCODE-440", and any other
	 * code c gives "SQLCODE", then c, then the message. Other exceptions give "", including the
	 * one raised when the routine has no schema.
	 */
	public static String getValidBreakpointLinesForRoutine(Routine routine, ConnectionInfo connInfo, String type, Connection conn, String packageName) throws Exception
	{
		PerformanceTimer timer = LogUtils.startPerformanceTrace("Start to initializeDebugger");

		String result = "";
		
		DB2Version ver2 = DB2Version.getSharedInstance(connInfo.getConnectionProfile());

		if(!isDB2FP2(ver2))
			return result;

		CallableStatement stmt = null;
		Connection con = null;
		ResultSet rs = null;
		try {
			
			String moduleName = getModuleName(routine);
			 
			if(conn==null)
			{
				con = ConService.holdSharedConnection(connInfo);
				if (con.isClosed())
					con = connInfo.getSharedConnection();
			}
			else
				con = conn;

			String spId = "call SYSIBMINTERNAL.ADMIN_GET_VALID_BREAKPOINTS(?,?,?,?,?)";

			stmt = con.prepareCall(spId);
			stmt.setObject(1, type);
			stmt.setObject(2, routine.getSchema().getName());
			// Pass the module or package name when known, otherwise null
			
			
			if(moduleName != null && moduleName.length() > 0)
			{
				stmt.setObject(3, moduleName);
			}
			else if(packageName != null && packageName.length() > 0)
			{
				stmt.setObject(3, packageName);
			}
			else
			{
				stmt.setObject(3, null);
			}

			if(routine.getSpecificName() != null && routine.getSpecificName().length() > 0)
			{
				stmt.setObject(4, routine.getSpecificName());
			}
			else
			{
				stmt.setObject(4, routine.getName());
			}
			
			stmt.registerOutParameter(5, Types.BINARY);
			stmt.execute();
			byte[] buf = stmt.getBytes(5);
			result = parseLineNumberForBreakpoint(buf);
			DbservicesPlugin.logText("Get valid lines results:" + result);
			return result;
		}
		catch (SQLException e) {
			// These markers are what isDebugAuthGrantedFromRoutine compares with SQL_CODE_STR plus
			// SQL_CODE_551 or SQL_CODE_440.
			int code = e.getErrorCode();

			if(code == -551)
			{
				return SQL_CODE_STR + code;
			}
			else if(code == -440)
			{
				return SQL_CODE_STR + code;
			}
			DbservicesPlugin.getPlugin().writeLog(4, 0, "Exception catched in getValidBreakpointLinesForRoutine" , e);
			return SQL_CODE_STR + code + e.getMessage();
		}
 		catch (Exception e) {
 			// errors included connection errors
 			return "";
 		} finally {
 			if (stmt != null) {
				stmt.close();
 			}
			if (rs != null)
				rs.close();
			ConService.releaseConnection(connInfo, con);
			// Stopping the timer in finally ends the trace on every exit, including the returns
			// from the catch blocks.
			LogUtils.stopPerformanceTrace(timer, "End to initializeDebugger.");
 		}	
 		
	}

	
	
	
	/**
	 * Gets the valid breakpoint lines of a packaged routine. When no package name is given,
	 * the name of the owning PL/SQL package is used.
	 * @param routine
	 * @param connInfo
	 * @return comma-separated valid line numbers, or an empty string on errors
	 * @throws Exception 
	 */
	
	public static String getValidBreakpointLinesForPackage(Routine routine, ConnectionInfo connInfo, String type, Connection conn, String packageName) throws Exception
	{
		// When no package name is given and the routine sits in a PLSQLPackage, that package's
		// name is used. The server still receives the routine's module name instead when
		// getModuleName finds one. Results containing SQLCODE become "".
		if(packageName == null && routine.eContainer() != null && 
				routine.eContainer() instanceof PLSQLPackage) {

			packageName = ((PLSQLPackage)routine.eContainer()).getName();	
		}

		String result = getValidBreakpointLinesForRoutine( routine, connInfo, type, conn, packageName);
		if (result == null || result.indexOf(SQL_CODE_STR) >= 0)
		{
			result = "";
		}
		return result;
	}

	


	/**
	 * Converts the bit string returned by the server into line numbers.
	 * If byts is null, returns an empty string.
	 * 
	 * @param byts
	 * @return comma-separated line numbers of the set bits
	 */
	protected static String parseLineNumberForBreakpoint(byte[] byts)
	{
		// Each byte is tested eight times, with j running from 1 to 8, and each positive test
		// appends line i * 8 + j, so lines count from 1 across the whole array. For example, a hit
		// on the third test of byte index 1 appends 11. temp is shifted left by one after each
		// test, so each test sees the byte moved one more place. The output keeps a trailing
		// comma, and an empty array gives "".
		if(byts == null)
		{
			return "";
		}
		byte temp;
		StringBuilder binalStrBuilder = new StringBuilder();
		for(int i=0;i<byts.length;i++)
		{
			temp = byts[i];
			for(int j=1;j<=8;j++)
			{
				if((temp&0x989680)>0)
				{
					binalStrBuilder.append((i * 8 + j) + ",");
				}
				temp = (byte) (temp << 1);
			}
		}
		return binalStrBuilder.toString();
		
	}

	/**
	 * LUW version
	 * 
	 * @param ver
	 * @return
	 */
	public static boolean isDB2FP2(DB2Version ver) {
    	// return false when unknown;
    	if(ver == null)
    		return false;
    	// True only for a non-null version that isUNO and is at least 10.1.2; the breakpoint
    	// queries return "" for every other server.
    	if(ver != null && ver.isUNO() && ver.isAtLeast(10, 1, 2))
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
	
	
	/**
	 * Asks the server to revalidate the object through admin_revalidate_db_objects, then updates
	 * the model for debugging. Module functions and procedures, LUWModuleImpl and
	 * OraclePackageImpl are sent as type MODULE, so a module member revalidates its whole module
	 * by module name. UDFs and procedures go as FUNCTION and PROCEDURE with their own schema and
	 * name. The shared connection is used directly, without hold or release. Returns false when
	 * connectInfo is null or any exception occurs, true otherwise.
	 */
	public static Boolean compileRoutine(Object object, ConnectionInfo connectInfo)
	{
		if(connectInfo == null)
		{
			return false;
		}
		Connection sharedConnection = connectInfo.getSharedConnection();
		String sql1 = null;
		String schema = "";
		String name = "";
		sql1 = "call sysproc.admin_revalidate_db_objects(?,?,?,?,?)";
		
		CallableStatement stmt1 = null;
		try {
			stmt1 = sharedConnection.prepareCall(sql1);
			
			if(object instanceof LUWModuleFunction)
			{
				stmt1.setString(1, "MODULE");
				schema = ((LUWModuleFunction)object).getModule().getOwningSchema().getName();
				name = ((LUWModuleFunction)object).getModule().getName();
			}
			else if(object instanceof LUWModuleProcedure)
			{
				stmt1.setString(1, "MODULE");
				schema = ((LUWModuleProcedure)object).getModule().getOwningSchema().getName();
				name = ((LUWModuleProcedure)object).getModule().getName();
			}
			else if(object instanceof DB2UserDefinedFunctionImpl)
			{
				stmt1.setString(1, "FUNCTION");
				schema = ((DB2UserDefinedFunctionImpl)object).getSchema().getName();
				name = ((DB2UserDefinedFunctionImpl)object).getName();
			}
			else if(object instanceof DB2ProcedureImpl)
			{
				stmt1.setString(1, "PROCEDURE");
				schema = ((DB2ProcedureImpl)object).getSchema().getName();
				name = ((DB2ProcedureImpl)object).getName();
			}
			else if(object instanceof LUWModuleImpl)
			{
				stmt1.setString(1, "MODULE");
				schema = ((LUWModuleImpl)object).getOwningSchema().getName();
				name = ((LUWModuleImpl)object).getName();
			}else if(object instanceof OraclePackageImpl)
			{
				stmt1.setString(1, "MODULE");
				schema = ((OraclePackageImpl)object).getSchema().getName();
				name = ((OraclePackageImpl)object).getName();
			}
			stmt1.setString(2, schema);
			stmt1.setString(3, name);
			stmt1.setString(4, "Y");
			stmt1.setString(5, "Y");
			stmt1.execute();
			stmt1.close();

			// Timestamps are read only after revalidation, so the model records the server's time
			// from after this call. Routines take ALTER_TIME and packages take CREATE_TIME, and
			// each branch also picks up that type's extended options.
			EList opts = null;
			if(object instanceof LUWModuleFunction ||
					object instanceof LUWModuleProcedure){
				((Routine)object).setLastAlteredTS(getLastAlterTimeRoutine((Routine)object, connectInfo));
				opts = ((DB2Routine)object).getExtendedOptions();
			}else if(object instanceof DB2UserDefinedFunctionImpl){
				((Routine)object).setLastAlteredTS(getLastAlterTimeRoutine((Routine)object, connectInfo));
				opts = ((DB2UserDefinedFunctionImpl)object).getExtendedOptions();
			}else if(object instanceof DB2ProcedureImpl){
				((Routine)object).setLastAlteredTS(getLastAlterTimeRoutine((Routine)object, connectInfo));
				opts = ((DB2ProcedureImpl)object).getExtendedOptions();
			}else if(object instanceof PLSQLPackageImpl){
				((Routine)object).setLastAlteredTS(getLastAlterTimePackage((Routine)object, connectInfo));
				opts = ((PLSQLPackageImpl)object).getExtendedOptions();
			}else if(object instanceof OraclePackageImpl){
				((Routine)object).setLastAlteredTS(getLastAlterTimePackage((Routine)object, connectInfo));
				opts = ((OraclePackageImpl)object).getExtendedOptions();
			}
			
			// mark the routine as changed for debugging
			EAnnotation eAnnotation= ((Routine)object).addEAnnotation(ROUTINE_FORDEBUG_CHANGE);
			((Routine)object).addEAnnotationDetail(eAnnotation, APIUtil.ROUTINE_FORDEBUG_CHANGE, new Boolean(true).toString());
			
			// Only the first extended option is flagged forDebug, whichever of the two option
			// types it is.
			if(opts != null && opts.size() > 0)
			{
				Object opt = opts.get(0);
				if(opt instanceof DB2ExtendedOptions)
				{
					((DB2ExtendedOptions)opt).setForDebug(true);
				}
				else if(opt instanceof OracleExtendedOption)
				{
					((OracleExtendedOption)opt).setForDebug(true);
				}
		
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (stmt1 != null) {
				try {
					stmt1.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}
	
	/**
	 * Returns true when sysibm.sysroutines has a row for this specific name in the function's
	 * schema with LANGUAGE SQL (trimmed, any case) and a null IMPLEMENTATION. A null connInfo is
	 * logged and returns false, as do a null myObj and an SQLException. Only the result set and
	 * statement are closed; the shared connection is not closed here.
	 */
	public static boolean isInlineUDF(String specificName, DB2UserDefinedFunction myObj, ConnectionInfo connInfo){
		
		String schema = "";
		if(connInfo == null)
		{
			DbservicesPlugin.getDefault().writeLog(4, 0, "need a connection to check whether this udf is inline", null);
			return false;
		}
		if (myObj instanceof DB2UserDefinedFunction) {
			schema = ((DB2UserDefinedFunction) myObj).getSchema().getName();
		}else
				return false;
		
		
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try
		{
		
		Connection con = connInfo.getSharedConnection();
			// prepareCall returns a CallableStatement, which is a PreparedStatement, so a plain
			// query can run through it.
			stmt =con.prepareCall("select LANGUAGE, IMPLEMENTATION from sysibm.sysroutines where specificname = ? and routineschema = ?");
			stmt.setString(1, specificName);
			stmt.setString(2, schema);

			rs = stmt.executeQuery();
			while(rs.next())
			{
				if(rs.getString(1) != null && rs.getString(1).trim().equalsIgnoreCase("SQL") && rs.getString(2) == null)
				{
					return true;
				}
			}
			return false;
		} catch (SQLException e){
			e.printStackTrace();
			return false;	
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
}
