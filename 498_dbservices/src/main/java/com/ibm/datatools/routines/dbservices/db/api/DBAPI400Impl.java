package com.ibm.datatools.routines.dbservices.db.api;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class DBAPI400Impl extends DBAPIBasicImpl
{
	/*CONSTANTS*/
		
	//returns information about routine parameters
	public static final String describe_routine_params_query = 
		"SELECT PARAMETER_NAME, DATA_TYPE, PARAMETER_MODE, " +
		"ORDINAL_POSITION, DATA_TYPE_SCHEMA, DATA_TYPE_NAME, " +
		"CHARACTER_MAXIMUM_LENGTH, NUMERIC_SCALE," +
		"NUMERIC_PRECISION, DATETIME_PRECISION, CCSID " +
		"FROM QSYS2.SYSPARMS " +
		"WHERE ROWTYPE = 'P' AND SPECIFIC_SCHEMA = ? " +
		"AND SPECIFIC_NAME = ? " +
		"AND PARAMETER_MODE IN ('IN', 'OUT', 'INOUT')";
	
	//gets the base type info for a user defined distinct type
	public static final String describe_user_defined_distinct_type = 
		"SELECT SOURCE_SCHEMA, SOURCE_TYPE, " +
		"LENGTH, NUMERIC_SCALE, CCSID, NUMERIC_PRECISION, " +
		"DATETIME_PRECISION " +
		"FROM QSYS2.SYSTYPES " +
		"WHERE USER_DEFINED_TYPE_SCHEMA = ? AND " +
		"USER_DEFINED_TYPE_NAME = ? AND METATYPE = 'T'";
	

	/*Constructor*/
		
		/**
		 * Constructor
		 * 
		 * @param anObject
		 * @param con 
		 */
		protected DBAPI400Impl(ConnectionInfo anObject, Connection con)
		{
		    super(anObject, con); 
		}
		
		/*PUBLIC METHODS*/
		
	/**
	 * Return information about EXISTING stored procedures using
	 * jdbc driver on the server.  (Multiples can have the same name.)
	 *
	 * Input parameter (aFilter):
	 * full select statement after FROM clause 
	 * dbResult:
	 * java.sql.ResultSet rs contains the result of selecting information
	 * about existing stored procedures directly via jdbc.
	 */
   @Override
   public DBAPIResult describeSPJDBC(String aFilter)
	{
	  if (DbservicesPlugin.getTraceManager().isTraceable("actions",Level.FINER))
	    DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "describeSPJDBC()", new Object[]{aFilter});

	  // Initialize variables.
	  DBAPIResult dbResult = null;
	  Connection con = null;
	  if(aFilter == null)
		aFilter = "";
	
	  try
	  {
		// A connection supplied at construction takes priority. Otherwise a shared one is held,
		// and the finally block releases it whichever branch was used.
		if (myCon != null)
		  con = myCon;
		else
		  con = ConService.holdSharedConnection(myConInfo);
			
		StringBuffer sql = new StringBuffer(600);
					
		//Add select clause. 
		sql.append("SELECT PROCSCHEMA, ");
		sql.append("PROCNAME, SPECIFICNAME, DEFINER, PARM_COUNT, ");
		sql.append("DETERMINISTIC, LANGUAGE, IMPLEMENTATION, ");
		// The CASE maps SQL_DATA_ACCESS words to the single-letter codes N, C, R and M. Any other
		// value yields NULL.
		sql.append("PARM_STYLE, CASE CONTAINS_SQL ");
		sql.append("WHEN 'NONE' THEN 'N' ");
		sql.append("WHEN 'CONTAINS' THEN 'C' ");
		sql.append("WHEN 'READS' THEN 'R' ");
		sql.append("WHEN 'MODIFIES' THEN 'M' END, ");
		sql.append("RESULT_SETS, REMARKS ");
			
		//Add from clause
		//IN_PARMS + OUT_PARMS + INOUT_PARMS = parameter count
		sql.append("FROM (SELECT ROUTINE_SCHEMA AS PROCSCHEMA, ROUTINE_NAME ");
		sql.append("AS PROCNAME, SPECIFIC_NAME AS SPECIFICNAME, ");
		sql.append("ROUTINE_DEFINER AS DEFINER, IN_PARMS + OUT_PARMS + ");
		sql.append("INOUT_PARMS AS PARM_COUNT, ");
		sql.append("IS_DETERMINISTIC AS DETERMINISTIC, EXTERNAL_LANGUAGE ");
		sql.append("AS LANGUAGE, EXTERNAL_NAME AS IMPLEMENTATION, ");
		sql.append("PARAMETER_STYLE AS PARM_STYLE, SQL_DATA_ACCESS ");
		sql.append("AS CONTAINS_SQL, RESULT_SETS, LONG_COMMENT AS REMARKS ");
		sql.append("FROM QSYS2.SYSPROCS) AS TEMP ");
			
		//add filter/where clause
		//add order by
		sql.append(aFilter);
		sql.append(" ORDER BY PROCSCHEMA, PROCNAME");

		// The ResultSet is handed back open inside the result, so the caller reads it after this
		// method returns.
		ResultSet resultSet = JdbcUtil.executeSQL(con, sql.toString());
		// Return the sql execution result and return code, indicating
		// the execution was successful or not.
		dbResult = new DBAPIResult();
		dbResult.setReturnCode(0);
		dbResult.setResult(resultSet);
	  } //try
	  catch (SQLException sqlex)
	  {
		dbResult = new DBAPIResult();
		// -12 marks an SQLException. The early return means the exit trace is skipped on failure,
		// while the finally block still releases the connection.
		dbResult.setReturnCode(-12);	       
		dbResult.setErrorMessage(sqlex.getMessage());
		return dbResult;
	  }
	  catch (Exception ex)
	  {
		dbResult = new DBAPIResult();
		// -20 marks any non-SQL exception.
		dbResult.setReturnCode(-20);
		dbResult.setErrorMessage(ex.getMessage());	
		return dbResult;
	  }
	  finally
	  {
		// Release the connection.
		ConService.releaseConnection(myConInfo, con);
	  }
	
	  if (DbservicesPlugin.getTraceManager().isTraceable(
	  	"actions", Level.FINER) == true)
	    DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "describeSPJDBC()", dbResult);
	  
	  return dbResult;
	}
	
//	 ------------------------------------------------------------------
	
	/**
	 * Return the specific name for a given stored procedure name
	 * and count of parameters
	 *
	 * Input parameter:
	 * routine schema name, 
	 * routine base name,
	 * parameter signature (its size is the parameter count)
	 * 
	 * dbResult:
	 * java.lang.String specific name
	 */
   @Override
   public DBAPIResult getSpecificSP(String aSchema, String aSPName, Vector parmSignature)
	{
	  if (DbservicesPlugin.getTraceManager().isTraceable("actions",Level.FINER))
	    DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "getSpecificSP()", new Object[]{aSchema, aSPName, parmSignature});

	  // Initialize variables.
	  DBAPIResult dbResult = null;
	  String rs = null;
	  
	  //check input
	  if((aSchema == null) || (aSchema.equals("")))
	  {
	    dbResult = new DBAPIResult();
	    dbResult.setReturnCode(-32);
	  }
	  else if((aSPName == null) || (aSPName.equals("")))
	  {
		dbResult = new DBAPIResult();
		dbResult.setReturnCode(-28);
	  }
	  else
	  {
		//determine parameter count
		int parmCount;
	     // A null signature counts as zero parameters.
	     if (parmSignature == null)
	     	parmCount = 0;
	     else if (parmSignature.size() == -1)
	     	parmCount = 0;
		 else parmCount = parmSignature.size();
	     PreparedStatement statement = null;
	     try
	     {
			StringBuffer sql = new StringBuffer(600);
			sql.append("SELECT SPECIFIC_NAME FROM QSYS2.SYSPROCS ");  
			sql.append("WHERE ROUTINE_SCHEMA = ? AND ROUTINE_NAME = ? ");
			// The procedure is matched on schema, name and total parameter count, with IN, OUT and
			// INOUT summed. Only the first matching row is used.
			sql.append("AND IN_PARMS + OUT_PARMS + INOUT_PARMS = ?");
			statement = myCon.prepareStatement(sql.toString());
			statement.setString(1,aSchema);
			statement.setString(2,aSPName);
			statement.setInt(3, parmCount);	
			
			ResultSet resultSet = JdbcUtil.executePreparedSQL(statement);
			  
			// When no row matches, rs stays null and the return code is still 0.
			if (resultSet.next())
			{
				rs = resultSet.getString(1);
				statement.close();
			}
			
     		int retCode = 0;
	     	dbResult = new DBAPIResult();
	     	dbResult.setReturnCode(retCode);
	     	dbResult.setResult(rs);
	     	dbResult.setSpecificName(rs);  
	   }
	  
	  catch (SQLException sqlex)
	  {
		dbResult = new DBAPIResult();
		dbResult.setReturnCode(-12);	       
		dbResult.setErrorMessage(sqlex.getMessage());
		return dbResult;
	  }
	  catch (Exception ex)
	  {
		dbResult = new DBAPIResult();
		dbResult.setReturnCode(-20);
		dbResult.setErrorMessage(ex.getMessage());	
		return dbResult;
	  }
	  
	  finally
	  {
	    if (statement != null)
	      try { statement.close(); } catch (SQLException e) { }
	  }
	  }//else

	  if (DbservicesPlugin.getTraceManager().isTraceable(
	  	"actions", Level.FINER) == true)
	    DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "getSpecificSP()", dbResult);
	  
	  return dbResult;
	}
	
	/**
	 * Return the specific name for a given user-defined function name
	 * and its input parameter types
	 *
	 * Input parameter:
	 * routine schema name, 
	 * routine base name,
	 * parameter signature (its size is the input parameter count)
	 * 
	 * dbResult:
	 * java.lang.String specific name
	 */
   @Override
   public DBAPIResult getSpecificUDF(String aSchema, String aUDFName, Vector parmSignature)
	{
	  if (DbservicesPlugin.getTraceManager().isTraceable("actions",Level.FINER))
	    DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "getSpecificUDF()", new Object[]{aSchema, aUDFName, parmSignature});

	  // Initialize variables.
	  DBAPIResult dbResult = null;
	  Vector keys = new Vector();
	  String rs = null; 
	  String rsOut = null;
	  String spn = null;
	  PreparedStatement statement = null;
	  
	  //determine parameter count
	  int parmCount;
	  if (parmSignature == null)
	  	parmCount = 0;
	  else if (parmSignature.size() == -1)
	  	parmCount = 0;
	  else parmCount = parmSignature.size();

	  
	  //check input
	  if((aSchema == null) || (aSchema.equals("")))
	  {
		dbResult = new DBAPIResult();
		dbResult.setReturnCode(-32);
	  }
	  else if((aUDFName == null) || (aUDFName.equals("")))
	  {
		dbResult = new DBAPIResult();
		dbResult.setReturnCode(-28);
	  }
	  else
	  try
	  {
		String sql;
		
		//determine sql statement
		if (parmCount == 0){
		  sql = "SELECT SPECIFIC_NAME FROM QSYS2.SYSFUNCS "; 
		  sql += "WHERE ROUTINE_SCHEMA = ? AND ROUTINE_NAME = ? AND IN_PARMS = 0";
		}else{
		  // Only IN parameters are joined, because a function's signature is matched on its
		  // inputs. The IN_PARMS = ? filter limits candidates to those whose input count equals
		  // the signature length.
		  sql = "SELECT PARM.SPECIFIC_NAME, PARM.DATA_TYPE, PARM.DATA_TYPE_SCHEMA, " +
				"PARM.DATA_TYPE_NAME, PARM.ORDINAL_POSITION " +
				"FROM QSYS2.SYSFUNCS AS SYS, QSYS2.SYSPARMS AS PARM " +
				"WHERE SYS.ROUTINE_SCHEMA = ? AND SYS.ROUTINE_NAME = ? " + 
				"AND SYS.IN_PARMS = ? " +
				"AND SYS.SPECIFIC_NAME = PARM.SPECIFIC_NAME " +
				"AND SYS.ROUTINE_SCHEMA = PARM.SPECIFIC_SCHEMA " +
				"AND PARM.PARAMETER_MODE = 'IN'"; 
	  	}
			statement = myCon.prepareStatement(sql.toString());
			
			//set parameters
	  		if(parmCount == 0){
		  		statement.setString(1,aSchema);
				statement.setString(2,aUDFName);
				
				ResultSet r = JdbcUtil.executePreparedSQL(statement);
				if (r.next())
				{
					rs = r.getString(1);
					statement.close();
				}
				dbResult = new DBAPIResult();
				dbResult.setReturnCode(0);
				dbResult.setResult(rs);
				dbResult.setSpecificName(rs);
				return dbResult;
		  	}
	  		statement.setString(1,aSchema);
			statement.setString(2,aUDFName);
			statement.setInt(3, parmCount);	
	  
			ResultSet resultSet = JdbcUtil.executePreparedSQL(statement);
			
			//resultset is specific name, data type, data type schema, data type name, ordinal position
			  
			Vector vect = new Vector();
			while (resultSet.next())
			{
				spn = resultSet.getString(1);
				Vector collection = new Vector(4);

				collection.add(spn);
				String typeName = resultSet.getString(2);

				String dataTypeSchema = resultSet.getString(3);
				if(dataTypeSchema != null)
					collection.add(dataTypeSchema.trim());
				else collection.add("");

				String dataTypeName = resultSet.getString(4);
				// For DISTINCT parameters the user-defined type name is kept instead of the word
				// DISTINCT, so it can be matched against the caller's signature. typeName is
				// dereferenced here before the null check below is reached.
				if(typeName.equalsIgnoreCase("DISTINCT") && 
					(dataTypeName != null))
					collection.add(dataTypeName.trim());
		
				else if(typeName != null)
						collection.add(typeName.trim());
				else collection.add("");
				collection.add(new Integer(resultSet.getInt(5)));//ordinals start at 1
				vect.add(collection);
				// Each specific name is listed once here, even though it has one row per IN
				// parameter. Removals below then take whole candidates out of this list.
				if(!keys.contains(spn))
					keys.add(spn);
			}

    	statement.close();
    	
		// The outer loop runs once per signature position, and each pass scans every remaining
		// parameter row.
		for(int i = 0; i < parmCount; ++i)
    		{
    		   int size = vect.size();
    		   //walk backwards so removals don't shift the remaining indexes
    		   for(int j = size - 1; j >= 0; --j)
    		   {
					Vector collection = (Vector)vect.elementAt(j);	
					spn = (String)collection.elementAt(0);
					String typeSchema = (String)collection.elementAt(1);
					String type = (String)collection.elementAt(2);
					int ord = ((Integer)collection.elementAt(3)).intValue();
					// Only rows whose ordinal matches position i+1 are checked against the i-th
					// signature entry. A candidate is dropped from keys as soon as any one of its
					// parameters fails to match. For example, with signature [INTEGER, VARCHAR], a
					// specific name whose second IN parameter is CHAR is removed when i is 1.
					if(ord == (i+1)){
						String sigType = ((String)parmSignature.elementAt(i)).trim();
						// The schema is prefixed only when the signature entry is itself qualified
						// and the catalog gave a schema. An unqualified signature type is compared
						// to the bare type name, so "MYSCHEMA.T" never has to match "T".
						if(sigType.contains(".") && !(typeSchema.equals("")))
							type = typeSchema.concat(".").concat(type);
		    		   if(!JdbcUtil.isSameType(type, ((String)parmSignature.elementAt(i)).trim())){
		  					keys.remove(spn);
		  					vect.remove(j);
		     		   
		  				}
	    		   }
    			}
    		}
	     		int retCode = 0;
		     	dbResult = new DBAPIResult();
		     	dbResult.setReturnCode(retCode);
				// When several specific names survive the filtering, the first one in query order
				// is returned. When none survive, the result and specific name stay null while the
				// return code is still 0.
				if(keys.size() > 0)
					rsOut = (String)keys.elementAt(0);
		     	dbResult.setResult(rsOut);
		     	dbResult.setSpecificName(rsOut);
	  } //try
	  catch (SQLException sqlex)
	  {
		sqlex.printStackTrace();
	    dbResult = new DBAPIResult();
	    dbResult.setReturnCode(-12);	       
		dbResult.setErrorMessage(sqlex.getMessage());
	    return dbResult;
	  }
	  catch (Exception ex)
    {
      dbResult = new DBAPIResult();
      dbResult.setReturnCode(-20);
      dbResult.setErrorMessage(ex.getMessage());
		return dbResult;			
    }
    finally
    {
      if (statement != null)
        try { statement.close(); } catch (SQLException e) { }
    }

	  if (DbservicesPlugin.getTraceManager().isTraceable(
  			"actions", Level.FINER) == true)
	 		 DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "getSpecificUDF()", dbResult);
	  	
    	return dbResult;
}	

	// ------------------------------------------------------------------
	
	/**
	 * Create routine ("constructor") with the specified parameters for DB2 UDB for
	 * iSeries servers.
	 * 
	 * This implementation is an empty stub that always returns null.
	 * 
	 */
	@Override
	public Routine loadSP(String name,
		String schema, String specificname) 
	{
		// Always returns null.
		return null;		
	}
	
		
	/**
	 * Return base type information of a distinct UDT
	 * for a specific user defined distinct type.
	 *  
	 * This method is called for DB2 UDB for iSeries servers.
	 * 
	 * @param udtSchemaName	schema name
	 * @param udtName name of the UDT
	 * @return dbResult that contains a result set with the following columns
	 * 		source type schema (index=1)
	 * 		source type name (index=2)
	 * 		length (index=3)
	 * 		scale (index=4)
	 * 		CCSID (index=5)
	 * 		numeric precision (index=6)
	 * 		datetime precision (index=7)
	 * 	or error code in DBAPIResult object
	 */	
	@Override
	public DBAPIResult getDistinctUDTBaseTypeInfo(String udtSchemaName, String udtName)
	{

		if (DbservicesPlugin.getTraceManager().isTraceable("actions",Level.FINER))
		{
			DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "getUDTInfo()", 
					new Object[]{udtSchemaName, udtName});
		}
			
		// Initialize variables.
		DBAPIResult dbResult = null;
		PreparedStatement ps = null;
		ResultSet result = null;
		try
		{		
			// METATYPE 'T' limits the lookup to distinct types. An unknown UDT gives an empty
			// result set with return code 0.
			ps = myCon.prepareStatement(describe_user_defined_distinct_type);
			ps.setString(1, udtSchemaName);
			ps.setString(2, udtName);
			// The statement and result set are left open because the caller reads the result set
			// through dbResult.
			result = ps.executeQuery();
			dbResult = new DBAPIResult();
			dbResult.setReturnCode(0);
			dbResult.setResult(result);	
		}
		catch (SQLException sqlexp)
		{
			dbResult = new DBAPIResult();
			dbResult.setReturnCode(-12);	  
			dbResult.setErrorMessage(sqlexp.getMessage());	
			return dbResult;
		}
		catch (Exception exp)
		{
			dbResult = new DBAPIResult();
			dbResult.setReturnCode(-20);
			dbResult.setErrorMessage(exp.getMessage());	
			return dbResult;
		}
		  if (DbservicesPlugin.getTraceManager().isTraceable(
			  "actions", Level.FINER) == true)
			  DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), 
			  		"getUDTInfo()");
		return dbResult;
	}	
	
	/**
	 * Return parameters of a specified stored procedure.
	 * 
	 * This method is implemented for DB2 UDB for iSeries servers.
	 * 
	 * @param schema	schema name for a specific stored procedure
	 * @param rName	Name of the stored procedure
	 * @param specificName	Name for the stored procedure that uniquely identifies to 
	 * 				an instance of the stored procedure within the schema
	 * @return INOUT, OUT, & IN parameters for the <schema.rName.specificName>
	 */
	@Override
	public DBAPIResult getRoutineParameterInfo(String schema, String rName, String specificName)
	{
	
      if (DbservicesPlugin.getTraceManager().isTraceable("actions",Level.FINER))
		DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), 
			"getRoutineParameterInfo()", new Object[]{schema, rName, specificName});

      // Initialize variables.
      DBAPIResult dbResult = null;
		PreparedStatement ps = null;
		ResultSet result = null;
		try
		{		
	      // The query filters on schema and specific name, so rName is not used. Only rows with
	      // ROWTYPE 'P' and mode IN, OUT or INOUT are returned.
	      ps = myCon.prepareStatement(describe_routine_params_query);
	      ps.setString(1, schema);
	      ps.setString(2, specificName);
	      result = ps.executeQuery();
	      dbResult = new DBAPIResult();
	      dbResult.setReturnCode(0);
	      dbResult.setResult(result);	
		}
		catch (SQLException sqlexp)
		{
	      
		  dbResult = new DBAPIResult();
		  dbResult.setReturnCode(-12);	  
		  dbResult.setErrorMessage(sqlexp.getMessage());	
		  return dbResult;
		}
		catch (Exception exp)
		{
	      dbResult = new DBAPIResult();
	      dbResult.setReturnCode(-20);
	      dbResult.setErrorMessage(exp.getMessage());	
	      return dbResult;
		}
      
      if (DbservicesPlugin.getTraceManager().isTraceable(
      		"actions", Level.FINER) == true)
        DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), 
        		"getRoutineParameterInfo()");
      
      return dbResult;
	}
	
	/**
	 * Return the server creation timestamp for a given routine
	 *
	 * Input parameter:
	 * routine (schema name and base name are used), 
	 * parameter signature,
	 * routine type
	 * 
	 * dbResult:
	 * java.lang.String server timestamp
	 */
	@Override
	public DBAPIResult getServerTimestamp(DB2Routine copyRoutine,  Vector parmSignature, String routineType)
	{
		// copyRoutine and its schema must be non-null, because they are dereferenced before any
		// input check.
		String aSchema = copyRoutine.getSchema().getName();
		String aRoutineName = copyRoutine.getName();

		if (DbservicesPlugin.getTraceManager().isTraceable("actions",Level.FINER))
			DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), 
					"getServerTimestamp()", new Object[]{aSchema, aRoutineName, parmSignature});

		// Initialize variables.
		DBAPIResult dbAPIResult = null;
		String rs = null;
		//check input
		if((aSchema == null) || (aSchema.equals("")))
		{
			dbAPIResult = new DBAPIResult();
			dbAPIResult.setReturnCode(-32);
		}
		else if((aRoutineName == null) || (aRoutineName.equals("")))
		{
			dbAPIResult = new DBAPIResult();
			dbAPIResult.setReturnCode(-28);
		}
		else
		{
			//determine parameter count
			int parmcount;
			// parmcount is computed but is not part of the query. The timestamp lookup uses only
			// schema and name.
			if (parmSignature == null)
				parmcount = 0;
			else
				parmcount = parmSignature.size();
			PreparedStatement statement = null;
			try
			{
				StringBuffer sql = new StringBuffer(600);
									
				// Only the first procedure row for this schema and name is read. With overloaded
				// procedures, which row comes first is not fixed by this query.
				sql.append("SELECT ROUTINE_CREATED  FROM QSYS2.SYSPROCS ");
				sql.append("WHERE   ROUTINE_SCHEMA = ? AND ROUTINE_NAME = ? ");
														
				statement = myCon.prepareStatement(sql.toString());
				
				statement.setString(1, aSchema);
				statement.setString(2, aRoutineName);
				
				ResultSet resultSet = JdbcUtil.executePreparedSQL(statement);
				if (resultSet.next())
				{
					rs = resultSet.getString(1);
					statement.close();
				}
				
				dbAPIResult = new DBAPIResult();
				dbAPIResult.setReturnCode(0);
				dbAPIResult.setResult(rs);
				dbAPIResult.setServerTimestamp(rs);
			}

			catch (SQLException sqlex)
			{
				dbAPIResult = new DBAPIResult();
				dbAPIResult.setReturnCode(-12);	       
				dbAPIResult.setErrorMessage(sqlex.getMessage());
			}
			catch (Exception ex)
			{
				dbAPIResult = new DBAPIResult();
				dbAPIResult.setReturnCode(-20);
				dbAPIResult.setErrorMessage(ex.getMessage());	
			}

			finally
			{
				if (statement != null)
					try { statement.close(); } catch (SQLException e) { }
			}
		}//else

		if (DbservicesPlugin.getTraceManager().isTraceable(
				"actions", Level.FINER) == true)
			DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), 
			"getServerTimestamp", dbAPIResult);
		return dbAPIResult;
	}	

}
