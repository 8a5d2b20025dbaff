/*
 * Reads stored procedure and function metadata from a DB2 server's SYSIBM catalog tables and
 * returns it either in a DBAPIResult or as a DB2Procedure model object. The inherited version
 * field chooses between two procedure description queries: one for version 6 or below and one for
 * later versions. Most methods run on the instance's own connection, myCon; describeSPJDBC and
 * loadSP instead hold a shared connection from ConService when myCon is null. Failures become
 * return codes: 0 for success, -12 for an SQLException, -20 for any other exception, -28 for an
 * empty routine name and -32 for an empty schema. Several methods put a live ResultSet into the
 * result, so the caller must read it and close it.
 */
package com.ibm.datatools.routines.dbservices.db.api;

import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.emf.common.util.EList;

/**
 * Catalog access for zSeries DB2 servers, built on DBAPIBasicImpl. It relies on the inherited
 * fields myCon, myConInfo, version and def.
 */
public class DBAPI390Impl extends DBAPIBasicImpl {

    /**
     * Constructor for DBAPI390Impl.
     * @param info
     * @param con
     */
    protected DBAPI390Impl(ConnectionInfo info, Connection con) {
        super(info, con);
    }

    /**
     * Procedure description query for servers at version 6 or below. The inner select renames the
     * catalog columns to PROCSCHEMA, PROCNAME and so on, so callers can append a WHERE clause that
     * uses those aliases after the trailing "AS TEMP ". PARM_COUNT here adds RESULT_COLS to the
     * catalog's PARM_COUNT. The left outer join keeps procedures that have no SYSPSMOPTS row;
     * their build option columns come back null.
     */
    public static final String describe_sp_query_v6 = "SELECT PROCSCHEMA, PROCNAME, "
            + "SPECIFICNAME, DEFINER, PARM_COUNT, DETERMINISTIC, FENCED, LANGUAGE, IMPLEMENTATION, "
            + "PARM_STYLE, CONTAINS_SQL, PROGRAM_TYPE, RESULT_SETS, REMARKS, COLLID, "
            + "BUILDSCHEMA, BUILDNAME, BUILDOWNER, PRECOMPILE_OPTS, COMPILE_OPTS, "
            + "PRELINK_OPTS, LINK_OPTS, BIND_OPTS " + "FROM (SELECT PP.SCHEMA AS PROCSCHEMA, PP.NAME AS PROCNAME, SPECIFICNAME, "
            + "PP.CREATEDBY AS DEFINER, PARM_COUNT + RESULT_COLS AS PARM_COUNT, DETERMINISTIC, "
            + "FENCED, LANGUAGE, EXTERNAL_NAME AS IMPLEMENTATION, "
            + "PARAMETER_STYLE AS PARM_STYLE, SQL_DATA_ACCESS AS CONTAINS_SQL, "
            + "PROGRAM_TYPE, RESULT_SETS, REMARKS, PP.COLLID AS COLLID,"
            + " BUILDSCHEMA, BUILDNAME, BUILDOWNER, PRECOMPILE_OPTS, "
            + "COMPILE_OPTS, PRELINK_OPTS, LINK_OPTS, BIND_OPTS "
            + "FROM SYSIBM.SYSROUTINES PP LEFT OUTER JOIN "
            + "SYSIBM.SYSPSMOPTS OPTS ON ( "
            + "PP.SCHEMA = OPTS.SCHEMA AND PP.NAME = OPTS.PROCEDURENAME) WHERE ROUTINETYPE = 'P') AS TEMP ";

/**
 * Procedure description query for servers above version 6. It adds the Java class and jar columns,
 * the WLM, ASUTIME, STAYRESIDENT and security columns, and a second outer join to SYSJAVAOPTS. The
 * Java build columns are renamed to JBUILDSCHEMA, JBUILDNAME, JBUILDOWNER and JBIND_OPTS so they
 * do not clash with the build columns from SYSROUTINES_OPTS. HPJCOMPILE_OPTS is exposed as
 * JCOMPILE_OPTS. As with the v6 query, it ends in "AS TEMP " so a filter can be appended.
 */
public static final String describe_sp_query_v7 = "SELECT PROCSCHEMA, PROCNAME, "
    + "SPECIFICNAME, DEFINER, PARM_COUNT, DETERMINISTIC, FENCED, LANGUAGE, IMPLEMENTATION, "
    + "CLASS, JAR_SCHEMA, JAR_ID, "
    + "PARM_STYLE, CONTAINS_SQL, PROGRAM_TYPE, RESULT_SETS, REMARKS, COLLID, WLM_ENVIRONMENT," 
    + " ASUTIME, STAYRESIDENT, EXTERNAL_SECURITY," 
    + " BUILDSCHEMA, BUILDNAME, BUILDOWNER, PRECOMPILE_OPTS, "
    + "COMPILE_OPTS, JCOMPILE_OPTS, PRELINK_OPTS, LINK_OPTS, BIND_OPTS, "
    + "JBUILDSCHEMA, JBUILDNAME, JBUILDOWNER, JBIND_OPTS"
    + " FROM (SELECT PP.SCHEMA AS PROCSCHEMA, PP.NAME AS PROCNAME, SPECIFICNAME, "
    + "PP.CREATEDBY AS DEFINER, PARM_COUNT + RESULT_COLS AS PARM_COUNT, DETERMINISTIC, "
    + "FENCED, LANGUAGE, EXTERNAL_NAME AS IMPLEMENTATION, "
    + "CLASS, PP.JARSCHEMA AS JAR_SCHEMA, PP.JAR_ID, "
    + "PARAMETER_STYLE AS PARM_STYLE, SQL_DATA_ACCESS AS CONTAINS_SQL, "
    + "PROGRAM_TYPE, RESULT_SETS, REMARKS, PP.COLLID AS COLLID," 
    + " WLM_ENVIRONMENT, ASUTIME, STAYRESIDENT, EXTERNAL_SECURITY,"
    + " OPTS.BUILDSCHEMA, OPTS.BUILDNAME, OPTS.BUILDOWNER, PRECOMPILE_OPTS, "
    + "COMPILE_OPTS, HPJCOMPILE_OPTS AS JCOMPILE_OPTS, PRELINK_OPTS, "
    + "LINK_OPTS, OPTS.BIND_OPTS, " 
    + "JJ.BUILDSCHEMA AS JBUILDSCHEMA, JJ.BUILDNAME AS JBUILDNAME, JJ.BUILDOWNER AS JBUILDOWNER, JJ.BIND_OPTS AS JBIND_OPTS "
    + "FROM SYSIBM.SYSROUTINES PP LEFT OUTER JOIN "
    + "SYSIBM.SYSROUTINES_OPTS OPTS ON (PP.SCHEMA = OPTS.SCHEMA "
    + "AND PP.NAME = ROUTINENAME) "
    + "LEFT OUTER JOIN SYSIBM.SYSJAVAOPTS JJ ON (PP.JARSCHEMA = JJ.JARSCHEMA AND PP.JAR_ID = JJ.JAR_ID) "
    + "WHERE ROUTINETYPE = 'P') AS TEMP ";

    /**
     * Parameter rows for one routine version. It binds schema, name, specific name and version in
     * that order. ROWTYPE is limited to 'P', 'O' and 'B' and rows are sorted by ORDINAL, so rows
     * come back in declaration order.
     */
    public static final String describe_routine_params_query = "SELECT " +
    												"PARMNAME, " +
    												"ROWTYPE, " +
			  										"ORDINAL, " +
			  										"TYPESCHEMA, " +
			  										"TYPENAME, " +
			  										"LENGTH, " +
			  										"SCALE, " +
			  										"CCSID " +
												"FROM " +
													"SYSIBM.SYSPARMS " +
                                                "WHERE " +
                                                    "SCHEMA = ? AND " +
                                                    "NAME = ? AND " +
                                                    "SPECIFICNAME = ? AND " +
                                                    "VERSION = ? AND " +											
                                                    "ROWTYPE IN ('P', 'O', 'B') " +
                                                "ORDER BY ORDINAL";

    /**
     * Source type, length, scale and subtype of a distinct type, found by schema and name.
     * METATYPE 'T' restricts the match to distinct types.
     */
    public static final String describe_user_defined_distinct_type = "SELECT " +
    												"SOURCESCHEMA, " +
    												"SOURCETYPE, " +
			  										"LENGTH, " +
			  										"SCALE, " +
			  										"SUBTYPE " +
												"FROM " +
													"SYSIBM.SYSDATATYPES " +
                                                "WHERE " +
                                                    "SCHEMA = ? AND " +
                                                    "NAME = ? AND " +
                                                    "METATYPE = 'T'";

    /**
     * ROUTINEID lookup for a procedure. It binds schema, name, parameter count and version in that
     * order.
     */
    public static final String get_unique_routine_id = "SELECT " +
			"ROUTINEID " +							
		"FROM " +
			"SYSIBM.SYSROUTINES " +
        "WHERE " +
            "SCHEMA = ? AND " +
            "NAME = ? AND " +
            "PARM_COUNT = ? AND " +		
            "ROUTINETYPE = 'P' AND " +
            "VERSION = ?";		

    /**
     * Returns a ResultSet of all procedures matching aFilter. The filter is appended as raw SQL
     * right after "AS TEMP ", so it must be a complete clause such as a WHERE on the aliased
     * columns, or empty.
     */
    @Override
    public DBAPIResult describeSPJDBC(String aFilter) {

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER))
            DbservicesPlugin.getTraceManager().entering(getClass().getName(),
                    "describeSPJDBC()", new Object[] { aFilter });
        DBAPIResult dbResult = null;
        Connection con = null;

        // A null filter becomes empty, so the query lists every procedure.
        if (aFilter == null) {
            aFilter = "";
        }

        try {

            // Uses the instance's own connection when there is one; otherwise it borrows the
            // shared connection for myConInfo.
            if(myCon != null)
            	con = myCon;
            else
            	con = ConService.holdSharedConnection(myConInfo);
            
            ResultSet resultSet = null;

            // Servers at version 6 or below get the narrower query. Both branches are otherwise
            // identical and sort by schema, then name.
            if (version <= 6) {
                StringBuffer sql = new StringBuffer(800);
                sql.append(describe_sp_query_v6);
                sql.append(aFilter);
                sql.append(" ORDER BY PROCSCHEMA, PROCNAME");

                resultSet = JdbcUtil.executeSQL(con, sql.toString());
                dbResult = new DBAPIResult();
                dbResult.setReturnCode(0);
                // The ResultSet is handed over open, and the caller owns it.
                dbResult.setResult(resultSet);
            } else {
                StringBuffer sql = new StringBuffer(800);
                sql.append(describe_sp_query_v7);
                sql.append(aFilter);
                sql.append(" ORDER BY PROCSCHEMA, PROCNAME");

                resultSet = JdbcUtil.executeSQL(con, sql.toString());
                dbResult = new DBAPIResult();
                dbResult.setReturnCode(0);
                dbResult.setResult(resultSet);
            }

        } catch (SQLException sqlex) {

            // The error branches return straight away, so the exit trace is written only on
            // success. The finally block still runs first.
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlex.getMessage());
            // SQLException
            return dbResult;
        } catch (Exception ex) {

            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(ex.getMessage());
            // Unexpected Error
            return dbResult;
        } finally {

            // Runs on every path and passes con to ConService, whether con was myCon or the
            // borrowed shared connection.
            ConService.releaseConnection(myConInfo, con);
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
                    "describeSPJDBC()", dbResult);
        }

        return dbResult;

    }

    /**
     * Gets the specific name of the stored procedure with the given schema,
     * name and number of parameters.
     * @param aSchema the routine schema
     * @param aSPName the routine name
     * @param parmSignature a Vector containing the parameter types
     */
    @Override
    public DBAPIResult getSpecificSP(String aSchema, String aSPName,
            Vector parmSignature)
    {
        // Looks up a procedure's specific name by schema, name and parameter count only. The
        // parameter types in parmSignature are not compared, only counted.
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {

            DbservicesPlugin
                    .getTraceManager()
                    .entering(getClass().getName(),
                            "getSpecificSP()",
                            new Object[] { aSchema, aSPName, parmSignature });
        }

        DBAPIResult dbResult = null;
        String rs = null;

        // An empty or null schema gives -32 and an empty or null name gives -28; neither runs any
        // SQL.
        if (aSchema != null && !aSchema.equals("")) {

            if (aSPName != null && !aSPName.equals("")) {

                // number of parms provided
                int parmCount;

                // A null signature means a procedure with no parameters.
                if (parmSignature == null)
                    parmCount = 0;
                else if (parmSignature.size() == -1)
                    parmCount = 0;
                else
                    parmCount = parmSignature.size();

                try {

                    String sql = "SELECT SPECIFICNAME FROM SYSIBM.SYSROUTINES "
                            + "WHERE "
                            + "SCHEMA = ?"
                            + " AND NAME = ?"
                            + " AND PARM_COUNT = ?"
                            + " AND ROUTINETYPE = 'P'" ;

                    PreparedStatement statement;

                    // Runs on myCon directly, so this method needs the instance to have its own
                    // connection.
                    statement = myCon.prepareStatement(sql);
                    try {

                    statement.setString(1, aSchema);

                    statement.setString(2, aSPName);

                    statement.setInt(3, parmCount);

                    ResultSet resultSet = JdbcUtil.executePreparedSQL(statement);
                    // Only the first matching row is used. When nothing matches, rs stays null and
                    // the return code is still 0.
                    if (resultSet.next()) {
                        rs = resultSet.getString(1);
                    }
                    } finally {
                        // Closes the statement even if execution fails; the result value has
                        // already been copied into rs.
                        statement.close();
                    }

                    // The specific name is stored both as the generic result and as the specific
                    // name field.
                    dbResult = new DBAPIResult();
                    dbResult.setReturnCode(0);
                    dbResult.setResult(rs);

                    dbResult.setSpecificName(rs);

                } catch (SQLException sqlex) {
                    dbResult = new DBAPIResult();
                    dbResult.setReturnCode(-12);
                    dbResult.setErrorMessage(sqlex.getMessage());

                } catch (Exception ex) {
                    dbResult = new DBAPIResult();
                    dbResult.setReturnCode(-20);
                    dbResult.setErrorMessage(ex.getMessage());
                }

            } else {
                dbResult = new DBAPIResult();
                dbResult.setReturnCode(-28);
            }

        } else {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-32);
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
                    "getSpecificSP()", dbResult);
        }

        return dbResult;
    }
    
	 /**
	  * Finds the specific name and WLM environment of a user-defined function. For overloaded
	  * functions with the same parameter count, candidates are narrowed by comparing each catalog
	  * parameter type with the matching entry of parmSignature.
	  */
	 @Override
	 public DBAPIResult getSpecificUDF(String aSchema, String aUDFName,
             Vector parmSignature)
 {
	if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {

		DbservicesPlugin
                 .getTraceManager()
                 .entering(getClass().getName(),
                         "getSpecificUDF()",
                         new Object[] { aSchema, aUDFName, parmSignature });
}

DBAPIResult dbResult = null;
// keys holds each candidate specific name once, in the order first seen. Candidates are dropped as
// a type mismatch is found, and the first survivor is the answer.
Vector keys = new Vector();
String rs = null;
String rsOut = null;
String wlm = null;
 
 // number of parms provided
 int parmCount;

 if (parmSignature == null)
     parmCount = 0;
 else if (parmSignature.size() == -1)
     parmCount = 0;
 else
     parmCount = parmSignature.size();
 
 
 
 if (aSchema != null && !aSchema.equals("")) {

     if (aUDFName != null && !aUDFName.equals("")) {

         try {
             String sql = null;
             // With no parameters there is nothing to compare, so the plain SYSROUTINES lookup is
             // enough.
             if (parmCount == 0) {
            	 sql = "SELECT SPECIFICNAME, WLM_ENVIRONMENT FROM SYSIBM.SYSROUTINES "
        			 + "WHERE "
        			 + "SCHEMA = ?"
        			 + " AND NAME = ?"
        			 + " AND PARM_COUNT = 0"
        			 + " AND ROUTINETYPE = 'F'";
             }
             else {
					// Joins each candidate function with its input parameter rows (ROWTYPE 'P'). A
					// function with three parameters therefore produces three rows, one per
					// ORDINAL.
					sql = "SELECT PARM.SPECIFICNAME, PARM.TYPESCHEMA, PARM.TYPENAME, PARM.ORDINAL, WLM_ENVIRONMENT FROM"
							+ " SYSIBM.SYSROUTINES AS SYS, SYSIBM.SYSPARMS AS PARM WHERE SYS.ROUTINETYPE = 'F'"
							+ " AND SYS.SCHEMA = ? AND SYS.NAME = ? AND SYS.PARM_COUNT = ?"
							+ " AND SYS.SPECIFICNAME = PARM.SPECIFICNAME AND SYS.SCHEMA = PARM.SCHEMA AND PARM.ROWTYPE = 'P'"; 
             }
             PreparedStatement statement = myCon.prepareStatement(sql);

             //set the bind value for schema select field
             if (parmCount == 0) {  								
				statement.setString(1, aSchema); 								
				statement.setString(2, aUDFName); 
         			ResultSet r = JdbcUtil.executePreparedSQL(statement);
					if (r.next()) {
						rs = r.getString(1);
						wlm = r.getString(2);
				}
				statement.close();
				dbResult = new DBAPIResult();
				dbResult.setReturnCode(0);
				dbResult.setResult(rs);
				dbResult.setSpecificName(rs);
				dbResult.setWLMEnvironment(wlm);
				
				// This early return skips the exit trace at the end of the method.
				return dbResult;
             } 
             statement.setString(1, aSchema); 								
             statement.setString(2, aUDFName); 			     
			statement.setInt(3, parmCount);
			ResultSet resultSet = JdbcUtil.executePreparedSQL(statement);
			Vector vect = new Vector();
			// Each row is stored as [specific name, trimmed type schema, trimmed type name,
			// ordinal, WLM environment]; the filter loop below reads it by those positions.
			while (resultSet.next()) {
				String spn = resultSet.getString(1);
				Vector collection = new Vector(5);
				collection.add(spn);
				collection.add(resultSet.getString(2).trim());
				collection.add(resultSet.getString(3).trim());
				collection.add(new Integer(resultSet.getInt(4)));
				collection.add(resultSet.getString(5));
				vect.add(collection);
				if (keys.contains(spn) == false) {
					keys.add(spn);
				}
			}
			statement.close();			
			// drop every candidate whose parameter types do not match the given signature
			for (int i = 0; i < parmCount; i++) {
				int size = vect.size();
				// Walks backwards so that removing row j does not shift rows that have not been
				// visited yet.
				for (int j = size-1; j >= 0; j--) {
					Vector collection = (Vector) vect.elementAt(j);
					String spn = (String) collection.elementAt(0);
					String typeSchema = (String) collection.elementAt(1);
					String type = (String) collection.elementAt(2);
					int ord = ((Integer) collection.elementAt(3)).intValue();
					if (ord == i+1) {
						// When the signature entry is schema-qualified (a dot after its first
						// character) and the catalog row has a nonblank type schema, the catalog
						// type is compared as SCHEMA.TYPE, so that "MYSCH.MONEY" can match.
						int index = ((String)parmSignature.elementAt(i)).trim().indexOf('.');
						if ((index > 0) && (index < ((String)parmSignature.elementAt(i)).trim().length()) && (null != typeSchema) && (typeSchema.trim().length() > 0)) {
						  type = typeSchema.concat(".").concat(type);						
						}
						
						if (JdbcUtil.isSameType(type,((String)parmSignature.elementAt(i)).trim())==false) {
							// Only the mismatching row is removed from vect; the candidate's other
							// rows stay, but without its key the candidate can no longer be
							// chosen.
							keys.remove(spn);
							vect.remove(j);
						}
					}
				}	
			}
			dbResult = new DBAPIResult();
			dbResult.setReturnCode(0);
			// If every candidate was dropped, the specific name and WLM stay null while the return
			// code is still 0.
			if (keys.size() > 0)
			{
				rsOut = (String)keys.elementAt(0);
				// The WLM value is taken from the first stored row of the chosen candidate; all of
				// that candidate's rows come from the same SYSROUTINES row.
				for (int k = 0; k < vect.size(); k++) {
					Vector row = (Vector) vect.elementAt(k);
					if (rsOut.equals(row.elementAt(0))) {
						wlm = (String) row.elementAt(4);
						break;
					}
				}
			}
			dbResult.setResult(rsOut);
			
			dbResult.setSpecificName(rsOut);				   
			dbResult.setWLMEnvironment(wlm);

         	} catch (SQLException sqlex) {
         		// Prints the stack trace and then reports -12 like the other methods.
         		sqlex.printStackTrace();
         		dbResult = new DBAPIResult();
         		dbResult.setReturnCode(-12);
         		dbResult.setErrorMessage(sqlex.getMessage());
    
     		} catch (Exception ex) {
         		dbResult = new DBAPIResult();
         		dbResult.setReturnCode(-20);
         		dbResult.setErrorMessage(ex.getMessage());
     		}

	} else {
		dbResult = new DBAPIResult();
		dbResult.setReturnCode(-28);
	}

	} else {
		dbResult = new DBAPIResult();
		dbResult.setReturnCode(-32);
	}

	if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
		DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
                "getSpecificUDF()", dbResult);
	}

	return dbResult;
}
    

    /**
     * Method loadSP.
     * @param name
     * @param schema
     * @param specificname
     * @return Routine
     */
    public Routine loadSP(String name, String schema, String specificname) {
        // Builds a DB2Procedure from the catalog row matching name, schema and specific name, or
        // returns null when no row matches or any exception occurs. Exceptions are not reported to
        // the caller.
        Connection con = null;
        ResultSet r = null;
        PreparedStatement statement = null;
        String sql = null;
        DB2Procedure p = null;
        try {

            if(myCon != null)
            	con = myCon;
            else
            	con = ConService.holdSharedConnection(myConInfo);
            
            // Filters on the inner query's aliases, which is why the WHERE clause is appended
            // after "AS TEMP ".
            if (version <= 6)
                sql = describe_sp_query_v6 + " WHERE PROCNAME = ? AND PROCSCHEMA = ? AND SPECIFICNAME = ?";
            else 
                sql = describe_sp_query_v7 + " WHERE PROCNAME = ? AND PROCSCHEMA = ? AND SPECIFICNAME = ?";
            statement = con.prepareStatement(sql
					.toString());
			statement.setString(1, name);/* NAME */
			statement.setString(2, schema);/* SCHEMA */
			statement.setString(3, specificname);
			r = statement.executeQuery();
			// A new procedure object is created for each row, so if several rows match, the last
			// one is returned.
			while (r.next()) {

                // LANGUAGE is trimmed, so the exact comparisons with "SQL" and "JAVA" below also
                // match padded catalog values.
                String language = r.getString("LANGUAGE").trim();

            	p = DB2ModelFactory.eINSTANCE.createDB2Procedure();
                p.setName(name);
                DB2Schema ds = DB2ModelFactory.eINSTANCE.createDB2Schema();
                ds.setName(schema);
                p.setSchema(ds);
                p.setLanguage(language);             
                
                String deterministic = r.getString("DETERMINISTIC").trim();
                
                if(deterministic.equals("Y"))
                	p.setDeterministic(true);
                else 
                	p.setDeterministic(false);
                
                String paramStyle = r.getString("PARM_STYLE");
                
                // Maps the one-letter catalog code to a parameter style name. Any other code
                // leaves the parameter style unset.
                if(paramStyle.equals("D"))
                		p.setParameterStyle(("DB2SQL"));
                else if(paramStyle.equals("G"))
                		p.setParameterStyle(("GENERAL"));
                else if(paramStyle.equals("N"))
                		p.setParameterStyle(("GENERAL CALL WITH NULLS"));
                else if(paramStyle.equals("J"))
                		p.setParameterStyle(("JAVA"));
                
                String fenced = r.getString("FENCED");
                
                // Anything other than "Y" is treated as NOT FENCED.
                if(fenced.equals("Y"))
                	p.setFenced("FENCED");
                else
                	p.setFenced("NOT FENCED");
                
                p.setMaxResultSets(r.getInt("RESULT_SETS"));
                
                String dataAccess = r.getString("CONTAINS_SQL").trim();
                
                // Maps C, R, M and N to the four data access levels. Any other code leaves the
                // default in place.
                if(dataAccess.equals("C"))
                	p.setSqlDataAccess(DataAccess.CONTAINS_SQL_LITERAL);
                else if(dataAccess.equals("R"))
                	p.setSqlDataAccess(DataAccess.READS_SQL_DATA_LITERAL);
                else if(dataAccess.equals("M"))
                	p.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
                else if(dataAccess.equals("N"))
                	p.setSqlDataAccess(DataAccess.NO_SQL_LITERAL);
                
				// Creates one zSeries options object and attaches it to the procedure before
				// filling it in.
				ZSeriesRoutineExtOptions extopts;
				EList extList = p.getExtendedOptions();
				extopts = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
				extList.add(extopts);
				// ASUTIME, WLM_ENVIRONMENT and STAYRESIDENT exist only in the v7 query, so reading
				// them from a v6 result would fail.
				if (version > 6) {
					extopts.setAsuTimeLimit(r.getInt("ASUTIME"));
					extopts.setWlm(r.getString("WLM_ENVIRONMENT"));
					extopts.setStayResident("Y".equals(r.getString("STAYRESIDENT")));
				}
				extopts.setColid(r.getString("COLLID"));

				// SQL procedures take their build settings from the routine options table.
				if ("SQL".equals(language)) {
					extopts.setBuildName(r.getString("BUILDNAME"));
					extopts.setBuildSchema(r.getString("BUILDSCHEMA"));
					extopts.setBuildOwner(r.getString("BUILDOWNER"));
					extopts.setBindOpts(r.getString("BIND_OPTS"));

					extopts.setPreCompileOpts(r.getString("PRECOMPILE_OPTS"));
					extopts.setCompileOpts(r.getString("COMPILE_OPTS"));
					extopts.setPrelinkOpts(r.getString("PRELINK_OPTS"));
					extopts.setLinkOpts(r.getString("LINK_OPTS"));

				} else if ("JAVA".equals(language) && version > 6) {
					extopts.setBuildName(r.getString("JBUILDNAME"));
					extopts.setBuildSchema(r.getString("JBUILDSCHEMA"));
					extopts.setBuildOwner(r.getString("JBUILDOWNER"));
					extopts.setBindOpts(r.getString("JBIND_OPTS"));
				}
                p.setDescription(r.getString("REMARKS"));
                
                //create the source
        		DataModelElementFactory factory = def
				.getDataModelElementFactory();
        		Source source = (Source)factory.create(SQLRoutinesPackage.eINSTANCE.getSource());
        		p.setSource(source);
			}
			
			
		} catch (SQLException sqlex) {
			sqlex.printStackTrace();
		} catch (Exception e) {
		} finally {
		    // Closes the statement and result set. The connection is released only if it was
		    // borrowed, that is, when myCon is null.
		    try {
				if (statement != null)
					statement.close();
				if (r != null)
					r.close();
				
			} catch (SQLException e1) {
			}
			if (myCon == null && con != null)
				ConService.releaseConnection(myConInfo, con);
			
		}

        return p;
    }
    
    /* ***********************************************************************
     * Method getDistinctUDTBaseTypeInfo
     * ***********************************************************************
     *  
     * getDistinctUDTBaseTypeInfo gets the basetype info for a distinct UDT
     *
     * @param udtSchemaName 
     * @param udtName
     *************************************************************************/
    @Override
    public DBAPIResult getDistinctUDTBaseTypeInfo(String udtSchemaName, String udtName)
    {
    	// The trace records use the name getUDTInfo(), not this method's name.
    	if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(getClass().getName(),
                    "getUDTInfo()", new Object[] { udtSchemaName, udtName });
        }

        DBAPIResult dbResult = null;
        PreparedStatement ps = null;
        ResultSet result = null;
    	
    	try {
    		// Create the prepared statement to get the distinct type info
            ps = myCon.prepareStatement(describe_user_defined_distinct_type);
            
            // Binding order follows describe_user_defined_distinct_type: schema first, then name.
            ps.setString(1, udtSchemaName);

            ps.setString(2, udtName);

            result = ps.executeQuery();

            dbResult = new DBAPIResult();
            dbResult.setReturnCode(0);
            dbResult.setResult(result);

        } catch (SQLException sqlexp) {
            // Error paths return before the exit trace.
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlexp.getMessage());
            return dbResult;
        } catch (Exception exp) {
            // Unexpected Exception
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(exp.getMessage());
            return dbResult;
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
                    "getUDTInfo()");
        }

        return dbResult;
        
    }


   
    /* ***********************************************************************
     * Method getRoutineParameterInfoForVersion
     * ***********************************************************************
     *  
     * getRoutineParameterInfoForVersion gets the parameter info for the passed
     * routine. The VERSION column of SYSIBM.SYSPARMS is used to qualify the
     * routine parm metadata query.
     *
     * @param schema 
     * @param rName
     * @param specificName
     * @param version
     *************************************************************************/
    @Override
    public DBAPIResult getRoutineParameterInfoForVersion(String schema, String rName, String specificName, String version) {
    	
    	
    	// The version parameter here is the routine's VERSION value, and it hides the server
    	// version field inside this method.
    	if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(getClass().getName(),
                    "getRoutineParameterInfo()", new Object[] { schema, rName, specificName, version });
        }

        DBAPIResult dbResult = null;
        PreparedStatement ps = null;
        ResultSet result = null;
    	
    	try {
    		// Create the prepared statement to get the parameter info
            ps = myCon.prepareStatement(describe_routine_params_query);
            
            // Binding order follows describe_routine_params_query: schema, name, specific name,
            // version.
            ps.setString(1, schema);

            ps.setString(2, rName);

            ps.setString(3, specificName);
            
            ps.setString(4, version);
            
            result = ps.executeQuery();

            dbResult = new DBAPIResult();
            dbResult.setReturnCode(0);
            // Rows come ordered by ORDINAL and hold only input, output and in/out parameters.
            dbResult.setResult(result);

        } catch (SQLException sqlexp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlexp.getMessage());
            return dbResult;
        } catch (Exception exp) {
            // Unexpected Exception
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(exp.getMessage());
            return dbResult;
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
                    "getRoutineParameterInfo()");
        }

        return dbResult;
    }
    
    /**
     * Query the given database to determine what the ROUTINEID value is for the procedure
     * identified by the given schema, name, version and number of parameters.
     * 
     * @param schema
     *            the schema of the routine
     * @param rName
     *            the name of the routine
     * @param version
     *            the version value
     * @param paramSignature
     *            The Vector of parameter info for the identified routine
     *            
     * @return DBAPIResult
     */
    @Override
    public DBAPIResult getUniqueRoutineID(String schema, String rName, String version, Vector paramSignature) {
        // Resolves a procedure's ROUTINEID from schema, name, version and the size of
        // paramSignature.
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(getClass().getName(),
                    "getUniqueRoutineID()", new Object[] { schema, rName, version, String.valueOf(paramSignature) });
        }

        DBAPIResult dbResult = null;
        PreparedStatement ps = null;
        ResultSet result = null;
        Integer id = null;
        int paramCount = 0;
        
        /* Determine number of parameters. */        
        if (paramSignature != null && paramSignature.size() > 0) {
        	paramCount = paramSignature.size();        	
        }
        else {
        	paramCount = 0;
        }
        
        try {
            // Prepare the query statement to get routine information
            ps = myCon.prepareStatement(get_unique_routine_id);            
            ps.setString(1, schema);
            ps.setString(2, rName);
            ps.setInt(3,paramCount);
            ps.setString(4, version);
            result = ps.executeQuery();
            
            // Only the first row is read. When no procedure matches, the result is null with
            // return code 0.
            if (result.next()) {
            	id = new Integer(result.getInt("ROUTINEID"));
            }

            dbResult = new DBAPIResult();
            dbResult.setReturnCode(0);
            dbResult.setResult(id);

        } catch (SQLException sqlexp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlexp.getMessage());
            return dbResult;
        } catch (Exception exp) {
            // Unexpected Exception
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(exp.getMessage());
            return dbResult;
        } finally {
            try {
                // The ID is copied out before this point, so closing the statement here is fine; a
                // close failure is ignored.
                if (ps != null)
                    ps.close();
            } catch (SQLException e) {
            }
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            // The exit trace repeats the inputs instead of the result.
            DbservicesPlugin.getTraceManager().exiting(getClass().getName(),
                    "getUniqueRoutineID()", new Object[] { schema, rName, version, String.valueOf(paramSignature) });
        }

        return dbResult;
    }

    /**
     * Method getServerTimestamp.
     * 
     * @param copyRoutine
     *            the routine
     * @param parmSignature
     *            the parameter types
     * @param routineType
     *            "PROCEDURE" for a procedure, anything else for a function
     * @return DBAPIResult
     */
    public DBAPIResult getServerTimestamp(DB2Routine copyRoutine, Vector parmSignature,
            String routineType) {
        // copyRoutine and its schema must not be null, because their names are read before any
        // validation.
        String aSchema = copyRoutine.getSchema().getName();
		String aRoutineName = copyRoutine.getName();
		String aRoutineVersion = null;

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {

            DbservicesPlugin.getTraceManager().entering(getClass().getName(),
                    "getServerTimestamp()", new Object[] { aSchema, aRoutineName, parmSignature });
        }

        DBAPIResult dbAPIResult = null;
        String rs = null;

        if (aSchema != null && !aSchema.equals("")) {

            if (aRoutineName != null && !aRoutineName.equals("")) {
                int parmCount;
                // number of parms provided
                if (parmSignature == null)
                    parmCount = 0;
                else
                    parmCount = parmSignature.size();
                // "PROCEDURE" selects catalog type 'P' and reads the procedure's version; any
                // other value is treated as a function ('F') and has no version.
                if ("PROCEDURE".equals(routineType)){
                	routineType = "P";
                	aRoutineVersion = ((DB2Procedure)copyRoutine).getVersion();
                } else {
                	routineType = "F";
                }
                try {
                	/*
                	 * Find the last altered timestamp of the routine with the same
                	 * name and number of parameters; for a procedure with a version
                	 * the version is matched too.
                	 */
                		String sql = 
							"SELECT VARCHAR_FORMAT(ALTEREDTS,'YYYY-MM-DD HH24:MI:SS') "
							+ "FROM "
							+ "SYSIBM.SYSROUTINES WHERE  "
							+ "SCHEMA = ?"
							+ " AND  NAME = ?"
							+ " AND PARM_COUNT = ?"
							+ " AND ROUTINETYPE =?";

						// The VERSION clause and its fifth placeholder are added together, so the
						// number of bind markers always matches the values bound below.
						if (aRoutineVersion != null) {
							sql = sql + " AND VERSION= ?";
						}

                        PreparedStatement statement;

                        statement = myCon.prepareStatement(sql);
            			statement.setString(1, aSchema);
                        statement.setString(2, aRoutineName);
                        statement.setInt(3,parmCount);
                        statement.setString(4, routineType);
						if (aRoutineVersion != null) {
							statement.setString(5, aRoutineVersion);
						}
                        ResultSet resultSet = JdbcUtil.executePreparedSQL(statement);
						// Only the first matching row is used; with no match the timestamp is null
						// and the return code is 0.
						if (resultSet.next()) {
                            rs = resultSet.getString(1);
                        }
                        statement.close();
                    dbAPIResult = new DBAPIResult();
                    dbAPIResult.setReturnCode(0);
                    dbAPIResult.setResult(rs);
                    // The timestamp is stored both as the generic result and as the server
                    // timestamp field.
                    dbAPIResult.setServerTimestamp(rs);

                } catch (SQLException sqlex) {
                    dbAPIResult = new DBAPIResult();
                    dbAPIResult.setReturnCode(-12);
                    dbAPIResult.setErrorMessage(sqlex.getMessage());

                } catch (Exception ex) {
                    dbAPIResult = new DBAPIResult();
                    dbAPIResult.setReturnCode(-20);
                    dbAPIResult.setErrorMessage(ex.getMessage());
                }

            } else {
                // An empty name gives -28 and an empty schema gives -32, as in the other lookups.
                dbAPIResult = new DBAPIResult();
                dbAPIResult.setReturnCode(-28);
            }

        } else {
            dbAPIResult = new DBAPIResult();
            dbAPIResult.setReturnCode(-32);
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(getClass().getName(), "getServerTimestamp",
                    dbAPIResult);
        }
        return dbAPIResult;
    }
    


}
