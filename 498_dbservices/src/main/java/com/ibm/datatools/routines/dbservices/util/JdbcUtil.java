/*
 * Runs SQL through JDBC statements for the routine tools and wraps each call in entering and
 * exiting trace records that are only built when the "actions" category traces at FINER. Query
 * methods keep the producing statement open on success so the returned ResultSet stays usable, and
 * close it only when an SQLException escapes. Update and execute methods close their statement in
 * a finally block. The UDF helpers build VALUES or SELECT * FROM TABLE(...) text from parameter
 * vectors, which getParmVector can fill with SQL literals. isSameType compares type names against
 * a fixed table of synonyms.
 */
package com.ibm.datatools.routines.dbservices.util;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelTracker;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterValue;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.db.api.DBAPIResult;
import com.ibm.db.models.db2.DB2Function;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

/** Wrapper class for JDBC method calls.
 * 
 */
public class JdbcUtil {
    /**
     * Execute an SQL update through the specified JDBC connection.
     * @param aCon The JDBC connection to use to execute the
     * specified SQL.
     * @param sql The SQL to execute.
     * @throws SQLException Thrown if there is an issue executing the
     * specified SQL.  Note that an SQLException is generated if the
     * execution of the specified SQL produces any warnings.  In that case
     * the SQLException will wrap the warnings that were recorded during
     * execution of the SQL.
     */
    public static void executeUpdateSQL(Connection aCon, String sql)
        throws SQLException
    {
        // The parameter array and entering call are only built when FINER tracing is on, so a
        // normal run pays just for the level check.
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            Object[] params = { aCon, sql };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "executeUpdateSQL()", params);
        }
        
        // Declared outside the try so the finally block can reach it; it stays null if
        // createStatement fails, which the null check below handles.
        Statement stmt = null;
        
        try {
            stmt = aCon.createStatement();
            
            if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                    Level.FINEST)) {
                // FINEST logging records the exact SQL text through the {0} placeholder, filled
                // from the argument array.
                DbservicesPlugin.getTraceManager().logp(Level.FINEST, JdbcUtil.class.getSimpleName(),
                    "executeUpdateSQL()",
                    "\n\nExecuting . . .\nstmt.executeUpdate(sql)\n\n" +
                    "sql={0}\n", new Object[]{ sql });
            }
            // The update count returned here is discarded, so callers learn only whether the
            // statement succeeded.
            stmt.executeUpdate(sql);
            
            // SQLWarning is a subclass of SQLException, so the first warning in the chain is
            // thrown as is and the caller sees it as a failure, even though the update itself was
            // already applied.
            SQLWarning anyWarning = stmt.getWarnings();
            if (anyWarning != null) {
                throw anyWarning;
            }
        }finally {
            if (stmt != null) {
                // Include closing it in a finally block, to ensure that
                // this is done whether or not an exception is thrown
                // during execution.
                stmt.close();
            }
            
        }
        
        // Reached only on success; any exception skips the exit trace.
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "executeUpdateSQL()");
        }
    }
    
    /** Executes the specified SQL through the specified JDBC connection.
     * @param aCon The JDBC connection to use to execute the
     * specified SQL.
     * @param sql The SQL to execute.
     * @return The results from the created result set
     * @throws SQLException Thrown if there is an issue executing the
     * specified SQL.  Note that an SQLException is generated if the
     * execution of the specified SQL produces any warnings.  In that case
     * the SQLException will wrap the warnings that were recorded during
     * execution of the SQL.
     */
    public static ResultSet executeSQL(Connection aCon, String sql)
        throws SQLException
    {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            Object[] params = { aCon, sql };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "executeSQL()", params);
        }
        
        // Returned to the caller still open; closing it, and through it the statement, becomes the
        // caller's job.
        ResultSet result = null;
        
        Statement statement = null;
        
        try {
            statement = aCon.createStatement();
            
            if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                    Level.FINEST)) {
                DbservicesPlugin.getTraceManager().logp(Level.FINEST, JdbcUtil.class.getSimpleName(),
                    "executeSQL()",
                    "\n\nExecuting . . .\n" +
                    "result = statement.executeQuery(sql)\n\n" +
                    "sql={0}\n", new Object[]{ sql });
            }
            // executeQuery throws if the SQL produces no result set, which lands in the catch
            // below and closes the statement.
            result = statement.executeQuery(sql);
            
            // A thrown warning is itself an SQLException, so the handler below catches it, closes
            // the statement and rethrows; a result set is therefore never returned when any
            // warning was recorded.
            SQLWarning anyWarning = statement.getWarnings();
            if (anyWarning != null) {
                throw anyWarning;
            }
        } catch (SQLException ex) {
            // Make sure any opened statement is closed before
            // the exception is thrown.
            if (statement != null) {
                statement.close();
            }
            // Rethrowing the same exception object keeps the driver's SQL state and error code for
            // the caller.
            throw ex;
        }
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "executeSQL()", result);
        }
        
        // The statement is not closed on this path, because closing it would also close the
        // returned result set.
        return result;
    }
    
    /**
     * Execute an SQL query and set the open statement in a provided object.
     * @param aCon The JDBC connection to use to execute the
     * specified SQL.
     * @param sql The SQL string to the execute
     * @param dbResult Receives the opened statement
     * @return Return the result set of the query. The statement that produced it
     * is left open and stored in dbResult.
     * @throws SQLException Thrown if there is an issue executing the
     * specified SQL.  Note that an SQLException is generated if the
     * execution of the specified SQL produces any warnings.  In that case
     * the SQLException will wrap the warnings that were recorded during
     * execution of the SQL.
     */
    public static ResultSet executeSQL(Connection aCon, String sql, DBAPIResult dbResult)
        throws SQLException
    {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            Object[] params = { aCon, sql, dbResult };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "executeSQL()", params);
        }
        
        ResultSet result = null;
        
        Statement statement = null;
        
        try {
            statement = aCon.createStatement();
            
            if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                    Level.FINEST)) {
                DbservicesPlugin.getTraceManager().logp(Level.FINEST, JdbcUtil.class.getSimpleName(),
                    "executeSQL()",
                    "\n\nExecuting . . .\n" +
                    "result = statement.executeQuery(sql)\n\n" +
                    "sql={0}\n", new Object[]{ sql });
            }
            result = statement.executeQuery(sql);
            
            SQLWarning anyWarning = statement.getWarnings();
            if (anyWarning != null) {
                throw anyWarning;
            }
        } catch (SQLException ex) {
            // Make sure any opened statement is closed before
            // the exception is thrown.
            if (statement != null) {
                statement.close();
            }
            throw ex;
        }
        
        // Storing the statement in dbResult gives the caller a handle to close it after reading
        // the rows; this runs only after the warning check passed, so a failed call leaves
        // dbResult untouched.
        dbResult.setStatement(statement);
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "executeSQL()", result);
        }
        
        return result;
    }
    
    /**
     * Runs a statement the caller prepared, with any parameters already bound; it is neither
     * created nor closed here and stays owned by the caller, also when the warning check throws.
     */
    public static ResultSet executePreparedSQL(PreparedStatement aStatement)
        throws SQLException
    {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            Object[] params = { aStatement };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "executePreparedSQL()", params);
        }
        
        ResultSet result = null;
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINEST)) {
            DbservicesPlugin.getTraceManager().logp(Level.FINEST, JdbcUtil.class.getSimpleName(),
                "executePreparedSQL()",
                "\n\nExecuting . . .\n" +
                "result = aStatement.executeQuery()");
        }
        result = aStatement.executeQuery();
        
        // Under JDBC the warning chain is cleared each time a statement is executed, so only
        // warnings from this run are seen.
        SQLWarning anyWarning = aStatement.getWarnings();
        if (anyWarning != null) {
            throw anyWarning;
        }
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
            Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "executePreparedSQL()", result);
        }
        
        return result;
    }
    
    /**
     * Prepares the SQL and caps the row count; unlike executeSQL it makes no warning check and
     * stores the statement nowhere, so it can be reached only through the returned ResultSet's
     * getStatement.
     */
    public static ResultSet executeFetch(Connection aCon, String sql, int fetchSize)
        throws SQLException
    {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
            Level.FINER)) {
            Object[] params = { aCon, sql };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "executeFetch()", params);
        }
        
        ResultSet result = null;
        
        PreparedStatement statement = null;
        
        try {
            statement = aCon.prepareStatement(sql);
            // Under JDBC a value of 0 means no limit and a negative value makes setMaxRows throw,
            // which the catch closes and rethrows; for example fetchSize 50 returns at most 50
            // rows and drops the rest silently.
            statement.setMaxRows(fetchSize);
            
            if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINEST)) {
                DbservicesPlugin.getTraceManager().logp(Level.FINEST, JdbcUtil.class.getSimpleName(),
                    "executeFetch()",
                    "\n\nExecuting . . .\n" +
                    "result = aStatement.executeQuery()\nsql = {0}", new Object[]{ sql });
            }
            // Nothing is bound before executing, so the SQL must contain no ? markers.
            result = statement.executeQuery();
        } catch (SQLException ex) {            
            // On success the statement stays open and is reachable only through the returned
            // result set.
            if (statement != null) {
                statement.close();
            }
            throw ex;
        }        
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
            Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "executeFetch()", result);
        }
        
        return result;
    }
    
    /**
     * Builds the VALUES text from udfName and the vector, then hands it to the String overload, so
     * both levels write their own trace entries.
     */
    public static ResultSet runScalarUDF(Connection aCon,
        String udfName, Vector parameterList) throws SQLException
    {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            Object[] params = { aCon, udfName, parameterList };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "runScalarUDF()", params);
        }
        
        ResultSet result = null;
        
        String sql = JdbcUtil.genRunUDFSQL(udfName, parameterList);
        // Resolves to the (Connection, String) overload because sql is a String.
        result = JdbcUtil.runScalarUDF(aCon, sql);
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "runScalarUDF()", result);
        }
        
        return result;
    }
    
    /**
     * Runs ready-made query text such as genRunUDFSQL produces; no warning check is made, and on
     * success the statement stays open behind the result set.
     */
    public static ResultSet runScalarUDF(Connection aCon,
        String sql) throws SQLException
    {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
            Level.FINER)) {
            Object[] params = { aCon, sql };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "runScalarUDF()", params);
        }
        
        ResultSet result = null;
        
        PreparedStatement statement = null;
        
        try {
            // toString on a String returns the same text, so sql is prepared exactly as given.
            statement = aCon.prepareStatement(sql.toString());
            
            if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINEST)) {
                DbservicesPlugin.getTraceManager().logp(Level.FINEST, JdbcUtil.class.getSimpleName(),
                    "runScalarUDF()",
                    "\n\nExecuting . . .\n" +
                    "result = aStatement.executeQuery()\nsql = {0}", new Object[]{ sql });
            }
            result = statement.executeQuery();
        } catch (SQLException ex) {            
            if (statement != null) {
                statement.close();
            }
            throw ex;
        }
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
            Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "runScalarUDF()", result);
        }
        
        return result;
    }
    
    /*
     * Builds a "VALUES udfName(arg, ...)" statement. String entries are appended
     * as they are, Vector entries have their elements concatenated.
     */
    
    private static String genRunUDFSQL(String udfName, Vector parameterList) {
        // Example: udfName MYFN with entries "1", a Vector of "'ab" and "c'", and null builds
        // "VALUES MYFN(1, 'abc', null, " in the loop, and the trim below turns it into "VALUES
        // MYFN(1, 'abc', null)".
        StringBuffer sql = new StringBuffer("VALUES ");
        sql.append(udfName + "(");
        
        int size = parameterList.size();
        for(int i = 0; i < size; i++) {
            // Entries must be Strings, Vectors of Strings, or null; any other type fails the
            // Vector cast with a ClassCastException.
            if (parameterList.elementAt(i) instanceof String) {
                sql.append((String)parameterList.elementAt(i) + ", ");
            } else {
                if (parameterList.elementAt(i) != null) {
                    // The inner strings are joined with no separator, so a value split into
                    // several pieces becomes one SQL argument.
                    Vector collection = (Vector)parameterList.elementAt(i); // Pass Parm
                    for (int j = 0; j < collection.size(); j++) {
                        sql.append((String)collection.elementAt(j));
                    }
                    sql.append(", ");
                } else {
                    // Concatenating a null entry writes the word null, which the SQL reads as the
                    // NULL keyword.
                    sql.append(parameterList.elementAt(i) + ", ");
                }
            }
        }
        
        // Each entry ends in the two-character separator ", ", so deleting the last two characters
        // removes only the trailing one; with an empty list nothing was appended and the text
        // becomes "VALUES MYFN()".
        if (size > 0) {
            sql.delete(sql.length()-2, sql.length());
        }
        
        sql.append(")");
        
        return sql.toString();
    }
    
    /**
     * Selects every column of the UDF used as a table expression; the argument text is joined as
     * in genRunUDFSQL, except that every entry that is not a String is cast to Vector.
     */
    public static ResultSet runTableUDF(Connection aCon,
        String udfName, Vector parameterList) throws SQLException
    {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            Object[] params = { aCon, udfName, parameterList };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "runTableUDF()", params);
        }
        
        ResultSet result = null;
        
        // Example: udfName T1 with entries "5" and "'x'" gives "SELECT * FROM TABLE(T1(5, 'x')) AS
        // T".
        StringBuffer sql = new StringBuffer("SELECT * FROM TABLE(");
        sql.append(udfName + "(");
        
        int size = parameterList.size();
        for(int i = 0; i < size; i++) {
            if (parameterList.elementAt(i) instanceof String) {
                sql.append((String)parameterList.elementAt(i) + ", ");
            } else {
                Vector collection = (Vector)parameterList.elementAt(i); // Pass Parm
                for (int j = 0; j < collection.size(); j++) {
                    sql.append((String)collection.elementAt(j));
                }
                sql.append(", ");
            }
        }
        
        if (size > 0) {
            sql.delete(sql.length()-2, sql.length());
        }
        
        sql.append(")) AS T");
        
        PreparedStatement statement = null;
        
        try {
            statement = aCon.prepareStatement(sql.toString());
            
            if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINEST)) {
                // The StringBuffer itself is passed as the {0} argument, and the formatted message
                // shows its text.
                DbservicesPlugin.getTraceManager().logp(Level.FINEST,JdbcUtil.class.getSimpleName(),
                    "runTableUDF()",
                    "\n\nExecuting . . .\n" +
                    "result = aStatement.executeQuery()\nsql = {0}", new Object[]{ sql });
            }
            
            // No warning check follows; on success the statement stays open behind the returned
            // result set.
            result = statement.executeQuery();
        } catch (SQLException ex) {            
            if (statement != null) {
                statement.close();
            }
            throw ex;
        }
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "runTableUDF()", result);
        }
        
        return result;
    }
    
    /**
     * Builds the same query text as the three-argument overload and adds optional limits; a
     * negative maxObjRetrieved or valLength leaves the driver's default in place.
     */
    public static ResultSet runTableUDF(Connection aCon,
            String udfName, Vector parameterList, int maxObjRetrieved, int valLength) throws SQLException
        {
            if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                    Level.FINER)) {
                Object[] params = { aCon, udfName, parameterList , new Integer(maxObjRetrieved), new Integer(valLength)};
                DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                    "runTableUDF()", params);
                
            }

    		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)){
    		DbservicesPlugin.getTraceManager().logp(Level.FINEST, JdbcUtil.class.getSimpleName(), "runTableUDF()","ResultSet result = null;");
    	}
            ResultSet result = null;
            
            // This text building repeats the three-argument overload, so any change to argument
            // formatting has to be made in both.
            StringBuffer sql = new StringBuffer("SELECT * FROM TABLE(");
            sql.append(udfName + "(");
            
            int size = parameterList.size();
            for(int i = 0; i < size; i++) {
                if (parameterList.elementAt(i) instanceof String) {
                    sql.append((String)parameterList.elementAt(i) + ", ");
                } else {
                    Vector collection = (Vector)parameterList.elementAt(i); // Pass Parm
                    for (int j = 0; j < collection.size(); j++) {
                        sql.append((String)collection.elementAt(j));
                    }
                    sql.append(", ");
                }
            }
            
            if (size > 0) {
                sql.delete(sql.length()-2, sql.length());
            }
            
            sql.append(")) AS T");
            if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)){
    				DbservicesPlugin.getTraceManager().logp(Level.FINEST, JdbcUtil.class.getSimpleName(), "runTableUDF()","PreparedStatement statement = null;");
            	}
            PreparedStatement statement = null;
            
            try {
            		if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)){
            			DbservicesPlugin.getTraceManager().logp(Level.FINEST,JdbcUtil.class.getSimpleName(),"runTableUDF()","statement = aCon.prepareStatement(\""+ sql.toString()+ "\");");
            		}
                // The arguments are already literals inside the generated text, so nothing is
                // bound after preparing.
                statement = aCon.prepareStatement(sql.toString());
                
                // Zero is passed on to setMaxRows and means no row limit under JDBC; for example
                // maxObjRetrieved 100 returns at most 100 rows.
                if (maxObjRetrieved >= 0){
                	if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)){
                		DbservicesPlugin.getTraceManager().logp(Level.FINEST,JdbcUtil.class.getSimpleName(),"runTableUDF()","statement.setMaxRows("+ maxObjRetrieved + ");");
                	}
                	statement.setMaxRows(maxObjRetrieved);
                }
                // Under JDBC setMaxFieldSize limits, in bytes, how much of each character or
                // binary column value is returned and truncates longer values silently; 0 means no
                // limit.
                if (valLength >= 0){
                	if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)){
                		DbservicesPlugin.getTraceManager().logp(Level.FINEST,JdbcUtil.class.getSimpleName(),"runTableUDF()","statement.setMaxFieldSize("+ valLength + ");");
                	}
                	statement.setMaxFieldSize(valLength);
                }
                
                if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                    Level.FINEST)) {
                    DbservicesPlugin.getTraceManager().logp(Level.FINEST,JdbcUtil.class.getSimpleName(),
                        "runTableUDF()",
                        "result = statement.executeQuery();");
                }
                
                
                result = statement.executeQuery();
            } catch (SQLException ex) {            
                if (statement != null) {
                    statement.close();
                }
                throw ex;
            }
            
            if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                    Level.FINER)) {
                DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                    "runTableUDF()", result);
            }
            
            return result;
        }
    
    /**
     * Turns each parameter of the function, in model order, into an SQL literal string suitable as
     * an entry for genRunUDFSQL or runTableUDF. Values come from ModelTracker, and the quoting
     * follows the JDBC type that the parameter's data type maps to for the function's connection.
     */
    public static Vector getParmVector(DB2Function theRLObject){
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            Object[] params = { theRLObject };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "getParmVector()", params);
        }

        // Raw Vector; every element added below is a String.
        Vector vector = new Vector();
        Parameter parm = null;
        Iterator iter = theRLObject.getParameters().iterator();
        DataType rdbType = null;
        
        while (iter.hasNext()) {
            parm = (Parameter) iter.next();
            rdbType = parm.getDataType();
            int type = 0;
            // The connection info comes from the function, not the parameter, and decides which
            // java.sql.Types code each data type maps to.
            ConnectionInfo coninfo = DatabaseResolver.determineConnectionInfo(theRLObject);
            type = ModelUtil.getJdbcEnumType(coninfo , rdbType);
            ParameterValue value = null;
            // Each parameter needs a tracked value, because every branch below calls getInString
            // on it.
            value = ModelTracker.getParmValue(parm);
            
            // Generate SQL formatted string for given parameter.
            switch(type) {
                // Numeric and binary types are added bare, so the text 42 becomes the argument 42.
                case java.sql.Types.BIGINT:
                case java.sql.Types.BINARY:
                case java.sql.Types.BIT:
                case java.sql.Types.DECIMAL:
                case java.sql.Types.DOUBLE:
                case java.sql.Types.FLOAT:
                case java.sql.Types.INTEGER:
                case java.sql.Types.NUMERIC:
                case java.sql.Types.REAL:
                case java.sql.Types.TINYINT:
                case java.sql.Types.SMALLINT:
                case java.sql.Types.VARBINARY:
                case java.sql.Types.LONGVARBINARY:
                    vector.addElement(value.getInString());
                    break;
                    
                // Date, time, character and NULL types become quoted literals; for example O'Neil
                // becomes 'O''Neil'.
                case java.sql.Types.DATE:
                case java.sql.Types.TIME:
                case java.sql.Types.NULL:
                case java.sql.Types.TIMESTAMP:
                case java.sql.Types.LONGVARCHAR:
                case java.sql.Types.CHAR:
                case java.sql.Types.VARCHAR:
                    vector.addElement(toCharLiteral(value.getInString()));
                    break;
                    
                // These types, and any type not listed, are quoted as well, so the branches differ
                // only in whether the value is quoted.
                case java.sql.Types.ARRAY:
                case java.sql.Types.BLOB:
                case java.sql.Types.CLOB:
                case java.sql.Types.DISTINCT:
                case java.sql.Types.JAVA_OBJECT:
                case java.sql.Types.REF:
                    
                case java.sql.Types.STRUCT:
                case java.sql.Types.DATALINK:
                default:
                    vector.addElement(toCharLiteral(value.getInString()));
                    break;
            }
            
        }
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
            Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "runTableUDF()", vector);
        }
        return vector;
    }
    
    /**
     * Wraps the text in single quotes and doubles each embedded quote, so ab'c becomes 'ab''c';
     * String.valueOf turns null into the text null, which gives the string literal 'null' rather
     * than SQL NULL.
     */
    private static String toCharLiteral(String text) {
        return "'" + String.valueOf(text).replace("'", "''") + "'";
    }
    
    /**
     * Runs any SQL through Statement.execute and returns true when the first result is a result
     * set; that result set is closed with the statement in the finally block, so only the flag is
     * usable afterwards.
     */
    public static boolean execute(Connection aCon, String sql)
        throws SQLException
    {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
            Level.FINER)) {
            Object[] params = { aCon, sql };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "execute()", params);
        }
        
        boolean result = false;
        
        Statement statement = null;
        
        try {
            statement = aCon.createStatement();
            
            // execute accepts queries, updates and DDL alike, which is why a boolean comes back
            // instead of rows or a count.
            result = statement.execute(sql);
            
            // A warning is thrown even though the SQL already ran, and the finally block still
            // closes the statement.
            SQLWarning anyWarning = statement.getWarnings();
            if (anyWarning != null) {
                throw anyWarning;
            }
        } finally {
            if (statement != null) {
                // Include closing it in a finally block, to ensure that
                // this is done whether or not an exception is thrown
                // during execution.
                statement.close();
            }
            
        }
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            // The Boolean is wrapped in an array, so the trace shows it as one array element.
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "execute()", new Object[]{ new Boolean(result) });
        }
        
        return result;
    }
    
    /** Executes the specified SQL through the specified JDBC connection and provides a result set
     * @param aCon The JDBC connection to use to execute the
     * specified SQL.
     * @param sql The SQL to execute.
     * @return The results from the created result set.
     * @throws SQLException Thrown if there is an issue executing the
     * specified SQL.  Note that an SQLException is generated if the
     * execution of the specified SQL produces any warnings.  In that case
     * the SQLException will wrap the warnings that were recorded during
     * execution of the SQL.
     */
    public static ResultSet executeWithResultSet(Connection aCon, String sql)
        throws SQLException
    {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            Object[] params = { aCon, sql };
            DbservicesPlugin.getTraceManager().entering(JdbcUtil.class.getSimpleName(),
                "execute()", params);
        }
        
        ResultSet resultSet = null;
        
        Statement statement = null;
        
        try {
            statement = aCon.createStatement();
            
            // Same lifetime rules as executeSQL: on success the statement stays open behind the
            // result set, and a warning or failure closes it through the catch below.
            resultSet = statement.executeQuery(sql);
            
            SQLWarning anyWarning = statement.getWarnings();
            if (anyWarning != null) {
                throw anyWarning;
            }
        } catch (SQLException ex) {
            // Make sure any opened statement is closed before
            // the exception is thrown.
            if (statement != null) {
                statement.close();
            }
            throw ex;
        }
        if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                Level.FINER)) {
            // resultSet cannot be null here, because executeQuery either returns a result set or
            // throws.
            DbservicesPlugin.getTraceManager().exiting(JdbcUtil.class.getSimpleName(),
                "execute()", new Object[]{ resultSet.toString() });
        }
        
        return resultSet;
    }
    
    /** Evaluates two type strings to see if they represent the same type.
	 * 
	 * @param aType1 SQL type name.
	 * @param aType2 SQL type name.
	 * @return true if both names denote the same type
	 */
    public static boolean isSameType(String aType1, String aType2){
        // Starts false, so any pair not matched below returns false.
        boolean isSameType = false;
        
        // Handle case when null.
        if (aType1 == null || aType2 == null){
            // A null on either side never matches, not even when both names are null.
            isSameType = false;
        }else{
        
	        // See if they match by name
	        if (aType1.equals(aType2)){
	            // equals is case-sensitive, so int and INT do not match.
	            isSameType = true;
	        } else{
	            // Check for special case when JDBC delivered type names do not match.
	            if( (aType1.equals("INT") && aType2.equals("INTEGER") ) || 
	                 (aType2.equals("INT") && aType1.equals("INTEGER") ) ) {
	                // The synonym pairs from here through CHARACTER and CHAR are accepted in
	                // either argument order.
	                isSameType = true;
	            }else if ((aType1.equals("DOUBLE") && aType2.equals("DOUBLE PRECISION")) ||
	                        (aType2.equals("DOUBLE") && aType1.equals("DOUBLE PRECISION")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("DOUBLE") && aType2.equals("FLOAT")) ||
	                        (aType2.equals("DOUBLE") && aType1.equals("FLOAT")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("NUMBER") && aType2.equals("DECFLOAT")) ||
	                        (aType2.equals("NUMBER") && aType1.equals("DECFLOAT")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("DEC") && aType2.equals("DECIMAL")) ||
	                        (aType2.equals("DEC") && aType1.equals("DECIMAL")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("NUM") && aType2.equals("NUMERIC")) ||
	                        (aType2.equals("NUM") && aType1.equals("NUMERIC")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("CHAR VARYING") && aType2.equals("CHARACTER VARYING")) ||
	                       (aType2.equals("CHAR VARYING") && aType1.equals("CHARACTER VARYING")) ||
	                       (aType1.equals("CHAR VARYING") && aType2.equals("VARCHAR")) ||
	                       (aType2.equals("CHAR VARYING") && aType1.equals("VARCHAR")) ||
	                       (aType1.equals("VARCHAR") && aType2.equals("CHARACTER VARYING")) ||
	                       (aType2.equals("VARCHAR") && aType1.equals("CHARACTER VARYING")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("CHARACTER") && aType2.equals("CHAR")) ||
	                        (aType2.equals("CHARACTER") && aType1.equals("CHAR")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("DOUBLE-BYTE CHARACTER LARGE OBJECT") && aType2.equals("DBCLOB")) ||
	                      (aType1.equals("DOUBLE-BYTE CHARACTER LARGE OBJECT") && aType2.equals("NCLOB")) ||
	                      (aType1.equals("DOUBLE-BYTE CHARACTER LARGE OBJECT") && aType2.equals("NATIONAL CHARACTER LARGE OBJECT")) ||
	                      (aType1.equals("DOUBLE-BYTE CHARACTER LARGE OBJECT") && aType2.equals("NCHAR LARGE OBJECT")) ) {
	                // From here on each pair is checked in one order only, with the first name
	                // shown as aType1: GRAPHIC with NCHAR matches, while NCHAR with GRAPHIC
	                // returns false.
	                isSameType = true;
	            }else if ((aType1.equals("GRAPHIC") && aType2.equals("NCHAR"))) {
	                isSameType = true;
	            }else if ((aType1.equals("GRAPHIC VARYING") && aType2.equals("NVARCHAR")) ||
	            		  (aType1.equals("GRAPHIC VARYING") && aType2.equals("VARGRAPHIC")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("BINARY VARYING") && aType2.equals("VARBINARY")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("BINARY LARGE OBJECT") && aType2.equals("BLOB")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("CHARACTER LARGE OBJECT") && aType2.equals("CLOB")) ) {
	                isSameType = true;
	            }else if ((aType1.equals("DOUBLE PRECISION") && aType2.equals("REAL")) ) {
	                // DOUBLE PRECISION as aType1 also matches REAL, besides matching DOUBLE in
	                // either order above.
	                isSameType = true;
	            }else if ((aType1.equals("GRAPHIC") && aType2.equals("NATIONAL CHARACTER")) ||
	                      (aType1.equals("GRAPHIC") && aType2.equals("NATIONAL CHAR")) ){
	            	isSameType = true;
	            }else if ((aType1.equals("GRAPHIC VARYING") && aType2.equals("NATIONAL CHARACTER VARYING")) ||
	            		  (aType1.equals("GRAPHIC VARYING") && aType2.equals("NATIONAL CHAR VARYING")) ||
	            		  (aType1.equals("GRAPHIC VARYING") && aType2.equals("NCHAR VARYING"))){
	            	isSameType = true;
	            }
	            
	        }
        }
        return isSameType;
    }
    

    

    
}
