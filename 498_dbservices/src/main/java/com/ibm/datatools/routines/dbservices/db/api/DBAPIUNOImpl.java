/*
 * Finds stored procedures and user-defined functions in a DB2 catalog and moves procedures between
 * servers as SAR files. Lookups take a schema, a name and a parameter signature and return a
 * specific name. There are plain, PL/SQL-package and module variants, and other queries list
 * procedures, describe parameters and distinct types, and read a routine's last-altered time. Each
 * lookup runs on the inherited connection myCon and wraps its outcome in a DBAPIResult: return
 * code 0 on success, -12 on SQLException and -20 on any other exception. The inherited version
 * value or the shared DB2Version picks the catalog tables, and from 9.7 on the queries add module
 * filters. SAR export calls SYSFUN.GET_ROUTINE_SAR and writes the bytes to disk; deployment writes
 * a script of PUT ROUTINE statements and runs it with the db2 command line processor.
 */
package com.ibm.datatools.routines.dbservices.db.api;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.dbservices.util.JdbcUtil;
import com.ibm.datatools.routines.dbservices.util.RunCmd;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2ProcedureDeploy;
import com.ibm.db.models.db2.DB2Routine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Builds on DBAPIBasicImpl and uses its connection fields myCon and myConInfo and its version
 * value. The constructor is protected, so instances come from this package or from subclasses.
 */
public class DBAPIUNOImpl extends DBAPIBasicImpl {

    /**
     * Catalog query texts, each assigned exactly once in the static initializer below. The two
     * procedure-listing queries end without WHERE or ORDER BY, so describeSPJDBC can append a
     * caller filter and its own ordering.
     */
    public static final String describe_sp_query_v7;
    public static final String describe_sp_query_v8;
    /**
     * Parameter query used below 9.7; it binds routine schema, routine name and specific name, in
     * that order.
     */
    public static final String describe_routine_params_query;
    /**
     * Parameter query used from 9.7 on. It adds TYPEMODULENAME between TYPESCHEMA and TYPENAME, so
     * every column after the fourth sits one position later than in the older query.
     */
    public static final String describe_routine_params_with_module_query;
    /**
     * Distinct-type base-type queries. They bind the type schema and type name, plus the module
     * name in the package variant.
     */
    public static final String describe_user_defined_distinct_type;
    public static final String describe_user_defined_distinct_type_with_null_module;
    public static final String describe_package_user_defined_distinct_type;
    public static final String getPLSQLPackageRoutineParamsInfo;

    /**
     * Counter used to name deploy scripts in deploySARFile. It starts at 1 and is
     * post-incremented, so the first script from an instance is deployTvfFile1.db2 and the next is
     * deployTvfFile2.db2.
     */
    protected long fileCount = 1;

    /**
     * Size of the placeholder byte array bound to the BLOB parameter of GET_ROUTINE_SAR before the
     * call runs.
     */
    protected static final int MAX_SAR_SIZE = 1048576; // 1MB

    /**
     * Field initializers run after the superclass constructor returns, so this reads myConInfo as
     * the base class left it. getDistinctUDTBaseTypeInfo and getRoutineParameterInfo use this
     * field; getSpecificSP and getSpecificUDF fetch their own local copy at call time.
     */
    protected DB2Version myDB2Version = DB2Version.getSharedInstance(myConInfo);

    static {
        // The left outer join adds the package a procedure depends on (BTYPE 'K') as PACKAGENAME,
        // which is null when there is no such dependency. Wrapping the join in the derived table
        // TEMP lets an appended filter refer to PACKAGENAME like any other column, since the
        // filter follows "AS TEMP " directly.
        describe_sp_query_v7 = 
            "SELECT PROCSCHEMA, PROCNAME, SPECIFICNAME, DEFINER, PARM_COUNT, " 
            + "DETERMINISTIC, FENCED, LANGUAGE, IMPLEMENTATION, CLASS, JAR_ID, PARM_STYLE, "
            + "CONTAINS_SQL, PROGRAM_TYPE, RESULT_SETS, REMARKS, PACKAGENAME FROM "
            + "(SELECT PROCSCHEMA, PROCNAME, SPECIFICNAME, DEFINER, PARM_COUNT, "
            + "DETERMINISTIC, FENCED, LANGUAGE, IMPLEMENTATION, CLASS, "
            + "JAR_ID, PARM_STYLE, CONTAINS_SQL, PROGRAM_TYPE, RESULT_SETS, "
            + "REMARKS, BNAME AS PACKAGENAME FROM SYSIBM.SYSPROCEDURES PP LEFT OUTER JOIN "
            + "SYSIBM.SYSDEPENDENCIES PD "
            + "ON (PD.DSCHEMA = PP.PROCSCHEMA "
            + "AND PD.DNAME = PP.SPECIFICNAME "
            + "AND PD.BTYPE = 'K')) AS TEMP ";
        // The common table expression PP renames SYSCAT.ROUTINES columns to the older names, such
        // as ROUTINESCHEMA to PROCSCHEMA and PARAMETER_STYLE to PARM_STYLE, and keeps only
        // ROUTINETYPE 'P'. Filters written against the v7 column names therefore still apply. This
        // form adds JAR_SCHEMA and THREADSAFE to the output.
        describe_sp_query_v8 = "WITH PP(" 
            + "PROCSCHEMA, PROCNAME, SPECIFICNAME, DEFINER, "
            + "PARM_COUNT, DETERMINISTIC, FENCED, LANGUAGE, "
            + "IMPLEMENTATION, CLASS, JAR_ID, JAR_SCHEMA, PARM_STYLE, CONTAINS_SQL, "
            + "PROGRAM_TYPE, RESULT_SETS, THREADSAFE, REMARKS) AS ("
            + "SELECT ROUTINESCHEMA, ROUTINENAME, SPECIFICNAME, DEFINER, "
            + "PARM_COUNT, DETERMINISTIC, FENCED, LANGUAGE, "
            + "IMPLEMENTATION, CLASS, JAR_ID, JARSCHEMA, PARAMETER_STYLE, SQL_DATA_ACCESS, "
            + "PROGRAMTYPE, RESULT_SETS, THREADSAFE, REMARKS FROM SYSCAT.ROUTINES "
            + "WHERE ROUTINETYPE = 'P') "
            + "SELECT PROCSCHEMA, PROCNAME, SPECIFICNAME, DEFINER, "
            + "PARM_COUNT, DETERMINISTIC, FENCED, LANGUAGE, "
            + "IMPLEMENTATION, CLASS, JAR_ID, JAR_SCHEMA, PARM_STYLE, CONTAINS_SQL, "
            + "PROGRAM_TYPE, RESULT_SETS, THREADSAFE, REMARKS, BNAME AS PACKAGENAME FROM PP LEFT OUTER JOIN "
            + "SYSIBM.SYSDEPENDENCIES PD "
            + "ON (PD.DSCHEMA = PP.PROCSCHEMA "
            + "AND PD.DNAME = PP.SPECIFICNAME "
            + "AND PD.BTYPE = 'K') ";
        // Only rows whose ROWTYPE is P, O or B are returned. ORDER BY ORDINAL gives them in
        // declared parameter order.
        describe_routine_params_query = "SELECT PARMNAME, ROWTYPE, ORDINAL, "
            + "TYPESCHEMA, TYPENAME, LENGTH, "
            + "SCALE, CODEPAGE FROM SYSCAT.ROUTINEPARMS "
            + "WHERE ROUTINESCHEMA = ? "
            + "AND ROUTINENAME = ? "
            + "AND SPECIFICNAME = ? "
            + "AND ROWTYPE IN ('P', 'O', 'B') "
            + "ORDER BY ORDINAL";
        describe_routine_params_with_module_query = "SELECT PARMNAME, ROWTYPE, ORDINAL, "
            + "TYPESCHEMA, TYPEMODULENAME, TYPENAME, LENGTH, "
            + "SCALE, CODEPAGE FROM SYSCAT.ROUTINEPARMS "
            + "WHERE ROUTINESCHEMA = ? "
            + "AND ROUTINENAME = ? "
            + "AND SPECIFICNAME = ? "
            + "AND ROWTYPE IN ('P', 'O', 'B') "
            + "ORDER BY ORDINAL";
        // Only rows with METATYPE T, A or L are matched. With no module condition, a type of the
        // same name inside a module can also match.
        describe_user_defined_distinct_type = "SELECT SOURCESCHEMA, SOURCENAME, LENGTH, "
            + "SCALE, CODEPAGE, METATYPE FROM SYSCAT.DATATYPES WHERE "
            + "TYPESCHEMA = ? AND TYPENAME = ? AND "
            + "(METATYPE = 'T' OR METATYPE = 'A' OR METATYPE='L')";
        // TYPEMODULENAME IS NULL restricts the match to types that are not inside a module.
        describe_user_defined_distinct_type_with_null_module = "SELECT SOURCESCHEMA, SOURCENAME, LENGTH, "
            + "SCALE, CODEPAGE, METATYPE FROM SYSCAT.DATATYPES WHERE "
            + "TYPESCHEMA = ? AND TYPEMODULENAME IS NULL AND TYPENAME = ? AND "
            + "(METATYPE = 'T' OR METATYPE = 'A' OR METATYPE='L')";
        // Bind order is type schema, module name, then type name.
        describe_package_user_defined_distinct_type = "SELECT SOURCESCHEMA, SOURCENAME, LENGTH, "
            + "SCALE, CODEPAGE, METATYPE FROM SYSCAT.DATATYPES WHERE "
            + "TYPESCHEMA = ? AND TYPEMODULENAME= ? AND TYPENAME = ? AND "
            + "(METATYPE = 'T' OR METATYPE = 'A' OR METATYPE='L')";
        // Takes seven bind values in this order: routine schema twice, routine name, parameter
        // count, routine type, module schema and module name. The inner subqueries must each yield
        // a single value for the comparison to work.
        getPLSQLPackageRoutineParamsInfo = "select PARMNAME, ROWTYPE, " // parms of a routine in a PL/SQL package
                                          + "TYPENAME, LENGTH, SCALE, CODEPAGE "
                                          + "FROM SYSCAT.ROUTINEPARMS where " + "ROUTINESCHEMA = ? AND "
                                          + "SPECIFICNAME = "
                                          + "(SELECT SPECIFICNAME FROM SYSIBM.SYSROUTINES WHERE ROUTINESCHEMA = ? AND "
                                          + "ROUTINENAME = ? AND PARM_COUNT = ? AND " + "ROUTINETYPE = ? AND "
                                          + "ROUTINEMODULEID = (SELECT MODULEID FROM SYSCAT.MODULES WHERE "
                                          + "MODULESCHEMA = ? AND MODULENAME = ? AND DIALECT = 'PL/SQL' AND "
                                          + "MODULETYPE = 'P')) ORDER BY ORDINAL";
    }

    /**
     * Hands the connection info and connection to the base class; myDB2Version is computed only
     * after this call returns.
     */
    protected DBAPIUNOImpl(ConnectionInfo anObject, Connection con) {
        super(anObject, con);
    }

    /**
     * Each close has its own try block, so a failure closing the result set does not skip closing
     * the statement. Null arguments are passed over, which lets callers pass whatever they managed
     * to open.
     */
    private static void closeQuietly(ResultSet rs, Statement st) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException e) {
            // ignore
        }
        try {
            if (st != null) {
                st.close();
            }
        } catch (SQLException e) {
            // ignore
        }
    }

    /**
     * Lists procedures by appending aFilter and a fixed ORDER BY PROCSCHEMA, PROCNAME to the v7 or
     * v8 query. The open ResultSet is handed back as the result object.
     */
    @Override
    public DBAPIResult describeSPJDBC(String aFilter) {
        
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "describeSPJDBC()", new Object[] { aFilter });
        }

        DBAPIResult dbResult = null;

        // StringBuffer.append of a null String writes the text "null", so a null filter is
        // replaced with empty text and the whole catalog is listed.
        if (aFilter == null) {
            aFilter = "";
        }

        try {

            // Points myCon at the shared connection for this call. The finally block releases it
            // on both the normal and the exception paths.
            myCon = ConService.holdSharedConnection(myConInfo);

            // The inherited version value picks the query: 7 or lower reads SYSIBM.SYSPROCEDURES,
            // anything higher reads SYSCAT.ROUTINES through the v8 form.
            if (version <= 7) {

                // 600 is only the initial capacity; the buffer grows if the filter makes the text
                // longer.
                StringBuffer sql = new StringBuffer(600);
                sql.append(describe_sp_query_v7).append(aFilter).append(
                        " ORDER BY PROCSCHEMA, PROCNAME"); 

                dbResult = new DBAPIResult();

                ResultSet resultSet = JdbcUtil.executeSQL(myCon, sql.toString(), dbResult);

                dbResult.setReturnCode(0);
                dbResult.setResult(resultSet);
            } else {
                StringBuffer sql = new StringBuffer(600);
                sql.append(describe_sp_query_v8).append(aFilter).append(
                        " ORDER BY PROCSCHEMA, PROCNAME");

                dbResult = new DBAPIResult();

                ResultSet resultSet = JdbcUtil.executeSQL(myCon, sql.toString(), dbResult);

                dbResult.setReturnCode(0);
                dbResult.setResult(resultSet);

            }

        } catch (SQLException sqlex) {
            // SQLException maps to -12 and any other exception to -20. These early returns skip
            // the exit trace, but the finally block still releases the connection.
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlex.getMessage());
            return dbResult;
        } catch (Exception ex) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(ex.getMessage());
            return dbResult;
        } finally {
            ConService.releaseConnection(this.myConInfo, this.myCon);
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "describeSPJDBC()", dbResult);
        }

        return dbResult;
    }

    /**
     * Get specific name of the procedure related to given parameters
     * 
     * @param aSchema schema name
     * @param aSPName procedure name
     * @param parmSignature a vector of parms
     * @return a result object
     */
    @Override
    public DBAPIResult getSpecificSP(String aSchema, String aSPName, Vector parmSignature) {

        // Matches on schema, name and parameter count only; the types in parmSignature are not
        // compared. When two overloads have the same count, whichever row the server returns first
        // wins.
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "getSpecificSP()", new Object[] { aSchema, aSPName, parmSignature });
        }

        DBAPIResult dbResult = null;

        String rs = null;
        // The schema is checked before the name: a null or empty schema gives -32, and a valid
        // schema with a null or empty name gives -28. Neither case touches the database.
        if (aSchema != null && !aSchema.equals("")) {
            if (aSPName != null && !aSPName.equals("")) {

                int parmCount;
                // A null signature counts as a procedure with no parameters.
                if (parmSignature == null) {
                    parmCount = 0;
                } else if (parmSignature.size() == -1) {
                    parmCount = 0;
                } else {
                    parmCount = parmSignature.size();
                }

                PreparedStatement statement = null;
                ResultSet resultSet = null;
                try {

                    String sql = null;

                    // This local variable shadows the field and is looked up from myConInfo on
                    // every call.
                    DB2Version myDB2Version = DB2Version.getSharedInstance(myConInfo);

                    // Three catalog forms. Up to version 7 the query reads SYSIBM.SYSPROCEDURES.
                    // From 9.7 it reads SYSIBM.SYSROUTINES and adds ROUTINEMODULEID IS NULL, so
                    // same-named procedures inside modules are excluded. Between those two it
                    // reads SYSROUTINES without the module filter.
                    if (version <= 7) {
                        sql = "SELECT SPECIFICNAME FROM SYSIBM.SYSPROCEDURES WHERE"
                                + " PROCSCHEMA = ? AND PROCNAME = ? AND PARM_COUNT = ?";
                    } else if (myDB2Version.isAtLeast(9, 7)) {
                            sql = "SELECT SPECIFICNAME FROM SYSIBM.SYSROUTINES WHERE"
                                    + " ROUTINESCHEMA = ? AND ROUTINENAME = ? AND PARM_COUNT = ?"
                                    + " AND ROUTINETYPE = 'P' AND ROUTINEMODULEID IS NULL ";
                    } else {
                        sql = "SELECT SPECIFICNAME FROM SYSIBM.SYSROUTINES WHERE"
                                + " ROUTINESCHEMA = ? AND ROUTINENAME = ? AND PARM_COUNT = ?"
                                + " AND ROUTINETYPE = 'P'";
                    }

                    // Bind order is schema, name, parameter count, matching the three placeholders
                    // in every form above.
                    statement = myCon.prepareStatement(sql);
                    statement.setString(1, aSchema);
                    statement.setString(2, aSPName);
                    statement.setInt(3, parmCount);

                    resultSet = JdbcUtil.executePreparedSQL(statement);

                    // Only the first row is read. With no match, rs stays null and the return code
                    // is still 0, so callers must test the result for null.
                    if (resultSet.next()) {
                        rs = resultSet.getString(1);
                    }

                    dbResult = new DBAPIResult();
                    dbResult.setReturnCode(0);
                    dbResult.setResult(rs);
                    // The same value goes into both the generic result and the specific-name slot.
                    dbResult.setSpecificName(rs);

                } catch (SQLException sqlex) {
                    dbResult = new DBAPIResult();
                    dbResult.setReturnCode(-12);
                    dbResult.setErrorMessage(sqlex.getMessage());
                    return dbResult;
                } catch (Exception ex) {
                    dbResult = new DBAPIResult();
                    dbResult.setReturnCode(-20);
                    dbResult.setErrorMessage(ex.getMessage());
                    return dbResult;
                } finally {
                    // Closes both result set and statement, whether the try block returned or
                    // threw.
                    closeQuietly(resultSet, statement);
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
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "getSpecificSP()", dbResult);
        }

        return dbResult;
    }

    /**
     * Get specific name of the function related to given parameters
     * 
     * @param aSchema
     * @param aUDFName
     * @param parmSignature a vector of parms
     * @return a result object
     */
    @Override
    public DBAPIResult getSpecificUDF(String aSchema, String aUDFName, Vector parmSignature) {

        // Finds a function's specific name by parameter count, then narrows the candidates by
        // comparing catalog parameter types with parmSignature position by position. With no
        // parameters, the name and a count of zero are enough.
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "getSpecificUDF()", new Object[] { aSchema, aUDFName, parmSignature });
        }

        DBAPIResult dbResult = null;

        // Distinct specific names of candidates, in the order their rows first arrive. Candidates
        // whose types mismatch are removed, and the first one left is returned.
        Vector keys = new Vector();
        ResultSet r;

        String rs = null;
        String rsOut = null;
        String spn = null;

        int parmCount;
        if (parmSignature == null) {
            parmCount = 0;
        } else if (parmSignature.size() == -1) {
            parmCount = 0;
        } else {
            parmCount = parmSignature.size();
        }

        if (aSchema != null && !aSchema.equals("")) {
            if (aUDFName != null && !aUDFName.equals("")) {
                PreparedStatement statement = null;
                try {

                    String sql = null;

                    DB2Version myDB2Version = DB2Version.getSharedInstance(myConInfo);

                    // From 9.7 functions come from SYSCAT.ROUTINES with ROUTINETYPE 'F' and no
                    // module. Earlier servers use SYSCAT.FUNCTIONS, which has no module column.
                    if (myDB2Version.isAtLeast(9, 7)) {
                        // Differences for LUW in this version use SYSCAT.ROUTINES and SYSCAT.ROUTINEPARMS
                        if (parmCount == 0) {
                            // With no parameters there are no parameter rows to compare, so the
                            // query asks for the specific name directly.
                            sql = "SELECT SPECIFICNAME FROM SYSCAT.ROUTINES WHERE" + " ROUTINESCHEMA = ? AND ROUTINENAME = ?"
                                    + " AND PARM_COUNT = 0" + " AND ROUTINETYPE = 'F' AND ROUTINEMODULEID IS NULL";

                        } else {

                            // Each row is one input parameter (ROWTYPE 'P') of one overload that
                            // has exactly the requested count. Rows from several overloads come
                            // back mixed together, which is why they are grouped by specific name
                            // below.
                            sql = "WITH TEMP(SPECIFIC) AS (SELECT SPECIFICNAME FROM SYSCAT.ROUTINES" + " WHERE ROUTINESCHEMA = ?"
                                    + " AND ROUTINENAME = ?" + " AND ROUTINETYPE = 'F'" + " AND ROUTINEMODULEID IS NULL"
                                    + " AND PARM_COUNT = ?)" + " SELECT " 
                                    + "CAT.SPECIFICNAME, CAT.TYPESCHEMA, CAT.TYPENAME, CAT.ORDINAL" 
                                    + " FROM SYSCAT.ROUTINEPARMS AS CAT, TEMP"
                                    + " WHERE TEMP.SPECIFIC = CAT.SPECIFICNAME"
                                    + " AND CAT.ROWTYPE = 'P'";
                        }

                    } else {

                        if (parmCount == 0) { // 0 parameters are handled diff
                                              // than hoping 'nulls' are there with
                                              // 1',2' etc.
                            sql = "SELECT SPECIFICNAME FROM SYSCAT.FUNCTIONS WHERE"
                                    + " FUNCSCHEMA = ? AND FUNCNAME = ? AND PARM_COUNT = 0";
                        } else {

                            sql = "WITH TEMP(SPECIFIC) AS (SELECT SPECIFICNAME FROM SYSCAT.FUNCTIONS"
                                    + " WHERE FUNCSCHEMA = ?"
                                    + " AND FUNCNAME = ?" 
                                    + " AND PARM_COUNT = ?)"
                                    + " SELECT " 
                                    + "CAT.SPECIFICNAME, CAT.TYPESCHEMA, CAT.TYPENAME, CAT.ORDINAL"
                                    + " FROM SYSCAT.FUNCPARMS AS CAT, TEMP"
                                    + " WHERE TEMP.SPECIFIC = CAT.SPECIFICNAME" 
                                    + " AND CAT.ROWTYPE = 'P'";

                            // Specific name Not available hence check signature

                        }

                    }

                    // One statement serves both forms. Only the parameterised form has a third
                    // placeholder for the count; the zero-count form has 0 written into its text.
                    statement = myCon.prepareStatement(sql);

                    // The zero-parameter path binds just schema and name and returns from inside
                    // the try. That return skips the exit trace, but the finally block still
                    // closes the statement.
                    if (parmCount == 0) {
                        statement.setString(1, aSchema);
                        statement.setString(2, aUDFName);

                        r = JdbcUtil.executePreparedSQL(statement);

                        if (r.next()) {
                            rs = r.getString(1);
                        }

                        dbResult = new DBAPIResult();
                        dbResult.setReturnCode(0);
                        dbResult.setResult(rs);
                        dbResult.setSpecificName(rs);

                        return dbResult;
                    }

                    statement.setString(1, aSchema);
                    statement.setString(2, aUDFName);
                    statement.setInt(3, parmCount);

                    ResultSet resultSet = JdbcUtil.executePreparedSQL(statement);

                    Vector vect = new Vector();

                    // Each row becomes a four-element vector: specific name, type schema, trimmed
                    // type name and ordinal. The trim on column 3 assumes a non-null type name.
                    while (resultSet.next()) {
                        spn = resultSet.getString(1);

                        Vector collection = new Vector(4);

                        collection.add(spn);
                        collection.add(resultSet.getString(2));
                        collection.add(resultSet.getString(3).trim());
                        collection.add(new Integer(resultSet.getInt(4)));

                        vect.add(collection);

                        // The contains check keeps keys duplicate-free, since every parameter of a
                        // candidate produces its own row.
                        if (!keys.contains(spn)) {
                            keys.add(spn);
                        }
                    }

                    // The statement is closed as soon as the rows are read; the later closeQuietly
                    // in finally closes it again.
                    statement.close();

                    // For each signature position i, the rows are scanned from the end so that
                    // vect.remove(j) does not shift rows not yet visited. A row with ordinal i+1
                    // whose type differs from parmSignature[i] knocks its candidate out of keys.
                    // Example: with signature [INTEGER, APP.MONEY], candidate S1 (INTEGER,
                    // APP.MONEY) stays. Candidate S2 (INTEGER, VARCHAR) is removed at i=1,
                    // provided isSameType reports VARCHAR and APP.MONEY as different.
                    for (int i = 0; i < parmCount; i++) {
                        int size = vect.size();
                        for (int j = size - 1; j >= 0; j--) {
                            Vector collection = (Vector) vect.elementAt(j);
                            spn = (String) collection.elementAt(0);
                            String typeSchema = (String) collection.elementAt(1);
                            String type = (String) collection.elementAt(2);
                            int ord = ((Integer) collection.elementAt(3)).intValue();

                            // Ordinals start at 1 and i starts at 0, so position i is compared
                            // only with the row whose ordinal is i+1.
                            if (ord == i + 1) {
                                // qualify the type with its schema when the signature type is qualified

                                int index = ((String) parmSignature.elementAt(i)).trim().indexOf(
                                        '.');

                                // The catalog type gets its schema prefix only when the signature
                                // entry has a dot after its first character and the catalog schema
                                // is not blank. For example, signature "APP.MONEY" with schema
                                // "APP     " and type "MONEY" gives "APP.MONEY", while signature
                                // "INTEGER" leaves the catalog type unqualified.
                                if ((index > 0)
                                        && 
                                        (index < ((String) parmSignature.elementAt(i)).trim()
                                                .length()) &&

                                        (typeSchema != null)
                                        && (typeSchema.trim().length() > 0)) {
                                    type = typeSchema.trim().concat(".").concat(type);
                                }

                                if (!JdbcUtil.isSameType(type, ((String) parmSignature.elementAt(i))
                                        .trim())) {
                                    // Only this row is taken out of vect; the candidate's other
                                    // rows stay. Removing the name from keys is what drops the
                                    // candidate from the result.
                                    keys.remove(spn.toString());
                                    vect.remove(j);
                                }

                            }
                        }
                    }

                    dbResult = new DBAPIResult();

                    // Returns the first surviving candidate in row-arrival order. If all were
                    // removed, the result is null with return code 0.
                    if (keys.size() > 0) {
                        rsOut = (String) keys.elementAt(0);
                    }

                    dbResult.setResult(rsOut);
                    dbResult.setSpecificName(rsOut);
                    dbResult.setReturnCode(0);

                } catch (SQLException sqlex) {
                    dbResult = new DBAPIResult();
                    dbResult.setReturnCode(-12);
                    dbResult.setErrorMessage(sqlex.getMessage());
                    return dbResult;
                } catch (Exception ex) {
                    dbResult = new DBAPIResult();
                    dbResult.setReturnCode(-20);
                    dbResult.setErrorMessage(ex.getMessage());
                    return dbResult;
                } finally {
                    closeQuietly(null, statement);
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
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "getSpecificUDF()", dbResult);
        }

        return dbResult;
    }

    /**
     * Get specific name of the procedure in a PL/SQL package or module related to given parameters
     * 
     * @param rName
     * @param rSchema
     * @param paramSignature a vector of parms
     * @return a result object
     */
    @Override
    public DBAPIResult getSpecificPackageSP(String rName, String rSchema, String moduleName, String moduleSchema, Vector paramSignature) {

        // Looks up a procedure inside a PL/SQL package or a SQL PL module by name and parameter
        // count; parameter types are not compared.
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "getSpecificPackageSP()", new Object[] { rName, rSchema, paramSignature });
        }

        DBAPIResult dbResult = null;
        PreparedStatement ps = null;
        ResultSet result = null;
        // A null signature means zero parameters. Only the routine schema is validated here, and
        // an empty one returns -32 without a trace exit.
        int parmCount = 0;
        if (paramSignature == null) {
            parmCount = 0;
        } else {
            parmCount = paramSignature.size();
        }
        if (rSchema == null || rSchema.equals("")) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-32);
            return dbResult;
        }
        try {

            // The module subquery accepts either a PL/SQL package (DIALECT 'PL/SQL', MODULETYPE
            // 'P') or a SQL PL module (DIALECT 'DB2 SQL PL', MODULETYPE 'M'). It is compared with
            // '=', so it must yield a single MODULEID.
            String sql = "SELECT SPECIFICNAME FROM SYSIBM.SYSROUTINES WHERE"
                + " ROUTINESCHEMA = ? AND ROUTINENAME = ? AND PARM_COUNT = ? AND ROUTINETYPE = 'P' AND ROUTINEMODULEID = " +
                "(SELECT MODULEID FROM SYSCAT.MODULES WHERE MODULESCHEMA = ? AND MODULENAME = ? AND ((DIALECT = 'PL/SQL' AND MODULETYPE = 'P') OR" +
                " (DIALECT = 'DB2 SQL PL' AND MODULETYPE = 'M')))";            

            ps = myCon.prepareStatement(sql);

            ps.setString(1, rSchema);
            // Only the routine name is uppercased; schema, module schema and module name are bound
            // as given and must already match the catalog's case. A null rName throws a
            // NullPointerException here, which is reported as -20.
            ps.setString(2, rName.toUpperCase());
            ps.setInt(3, parmCount);
            ps.setString(4, moduleSchema);
            ps.setString(5, moduleName);

            result = ps.executeQuery();

            dbResult = new DBAPIResult();
            String specName = null;

            // Only the first row is used. No match leaves the result null with return code 0. This
            // method sets the generic result but not the specific-name slot.
            if (result.next()) {
                specName = result.getString(1);
            }

            dbResult.setResult(specName);
            dbResult.setReturnCode(0);

        } catch (SQLException sqlexp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlexp.getMessage());
            return dbResult;
        } catch (Exception exp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(exp.getMessage());
            return dbResult;
        } finally {
            closeQuietly(result, ps);
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "getRoutineParameterInfo()");
        }

        return dbResult;

    }

    /**
     * Get specific name of the function in a PL/SQL package related to given parameters
     * 
     * @param rName
     * @param rSchema
     * @param paramSignature a vector of parms
     * @return a result object
     */
    @Override
    public DBAPIResult getSpecificPackageUDF(String rName, String rSchema, String moduleName, String moduleSchema, Vector paramSignature) {

        // Finds a function inside a PL/SQL package. Candidates with the right parameter count are
        // grouped by specific name, and the first whose every parameter type matches the signature
        // is returned.
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "getSpecificPackageUDF()", new Object[] { rName, rSchema, paramSignature });
        }

        DBAPIResult dbResult = null;
        PreparedStatement ps = null;
        ResultSet result = null;
        String sql = null;
        int parmCount;
        if (paramSignature == null) {
            parmCount = 0;
        } else {
            parmCount = paramSignature.size();
        }
        if (rSchema == null || rSchema.equals("")) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-32);
            return dbResult;
        }
        try {

            // Method has parameters
            if (parmCount != 0) {

                // The derived table TEMP holds the specific names of functions in the named
                // package with exactly parmCount parameters. The join then yields one row for each
                // of their input parameters.
                sql = "WITH TEMP(SPECIFIC) AS (SELECT SPECIFICNAME FROM SYSCAT.ROUTINES" +
                " WHERE ROUTINESCHEMA = ?" 
                +
                " AND ROUTINENAME = ?" 
                +
                " AND ROUTINETYPE = 'F'" 
                +
                " AND ROUTINEMODULEID = (SELECT MODULEID FROM SYSCAT.MODULES WHERE MODULESCHEMA = ? AND MODULENAME = ? AND DIALECT = 'PL/SQL' AND MODULETYPE = 'P')" 
                +
                " AND PARM_COUNT = ?)" 
                + " SELECT " 
                + "CAT.SPECIFICNAME, CAT.TYPESCHEMA, CAT.TYPENAME, CAT.ORDINAL" 
                + " FROM SYSCAT.ROUTINEPARMS AS CAT, TEMP" 
                +
                " WHERE TEMP.SPECIFIC = CAT.SPECIFICNAME" 
                +
                " AND CAT.ROWTYPE = 'P'";

                ps = myCon.prepareStatement(sql);

                ps.setString(1, rSchema);
                // In this branch both the routine name and the module name are uppercased; the
                // module schema is bound unchanged.
                ps.setString(2, rName.toUpperCase());
                ps.setString(3, moduleSchema);
                ps.setString(4, moduleName.toUpperCase());
                ps.setInt(5, parmCount);

                result = ps.executeQuery();

                // Maps each specific name to a table of ordinal to type name, giving one entry for
                // each candidate.
                Hashtable routinesList = new Hashtable();
                Hashtable dataTypeInfo;

                while (result.next()) {
                    String specificName = result.getString(1).trim();
                    String typeSchema = result.getString(2);
                    String typeName = result.getString(3).trim();
                    int ordinal = result.getInt(4);

                    // Every non-system type gets its schema prefix here, whatever form the
                    // signature uses; types in SYSIBM stay bare. For example, schema "APP     "
                    // and type "MONEY" give "APP.MONEY", while SYSIBM and INTEGER stay "INTEGER".
                    String revisedTypeName = typeName;
                    if (typeSchema != null && typeSchema.trim().length() > 0 &&
                        !typeSchema.trim().equalsIgnoreCase("SYSIBM"))
                        revisedTypeName = typeSchema.trim().concat(".").concat(typeName);

                    // A fresh table is made for every row but is only kept for the first row of a
                    // candidate; later rows add to the table already stored.
                    dataTypeInfo = new Hashtable();
                    if (routinesList.containsKey(specificName)) // if hashtable contains the key
                    {
                        dataTypeInfo = (Hashtable)routinesList.get(specificName);
                        // The int ordinal is autoboxed to Integer, which matches the Integer cast
                        // when the keys are read back below.
                        dataTypeInfo.put(ordinal, revisedTypeName);
                    } else {
                        dataTypeInfo.put(ordinal, revisedTypeName);
                        routinesList.put(specificName, dataTypeInfo);
                    }
                }
                
                // Hashtable key order is unspecified, so when more than one candidate matches, the
                // one returned does not depend on catalog order.
                Iterator iter = routinesList.keySet().iterator();
                String specificName = null;
                while (iter.hasNext()) {
                    specificName = (String)iter.next();
                    Hashtable ht = (Hashtable)routinesList.get(specificName);
                    Iterator iter2 = ht.keySet().iterator();
                    boolean typeMatch = true;

                    // Ordinal n is compared with signature entry n-1. The ordinals run from 1 to
                    // parmCount because every candidate has as many parameters as the signature
                    // has entries.
                    while (iter2.hasNext() && typeMatch) {
                        int ord = ((Integer)iter2.next()).intValue();
                        String typeName = (String)ht.get(ord);
                        // A null entry in the signature counts as a mismatch for that candidate.
                        if (paramSignature.get(ord - 1) == null) {
                            typeMatch = false;
                            break;
                        }
                        String signatureTypeName = (String)paramSignature.get(ord - 1);
                        // compare against signature
                        if (!JdbcUtil.isSameType(typeName, signatureTypeName)) {
                            typeMatch = false;
                            break;
                        }
                    }

                    // Breaking out keeps the current name as the answer. Otherwise it is reset to
                    // null, so running out of candidates returns null with code 0.
                    if (typeMatch)
                        break;
                    else
                        specificName = null;
                }
                dbResult = new DBAPIResult();
                dbResult.setResult(specificName);
                dbResult.setReturnCode(0);

            } else {
                // The zero-parameter form reads SYSIBM.SYSROUTINES directly. Here only the routine
                // name is uppercased, and the module name is bound as given, unlike the branch
                // with parameters.
                sql = "SELECT SPECIFICNAME FROM SYSIBM.SYSROUTINES WHERE"
                    + " ROUTINESCHEMA = ? AND ROUTINENAME = ? AND PARM_COUNT = 0"
                    + " AND ROUTINETYPE = 'F' AND ROUTINEMODULEID = (SELECT MODULEID FROM SYSCAT.MODULES WHERE MODULESCHEMA = ? AND MODULENAME = ? AND DIALECT = 'PL/SQL' AND MODULETYPE = 'P')";

                ps = myCon.prepareStatement(sql);

                ps.setString(1, rSchema);
                ps.setString(2, rName.toUpperCase());
                ps.setString(3, moduleSchema);
                ps.setString(4, moduleName);

                result = ps.executeQuery();

                String specName = null;

                if (result.next()) {
                    specName = result.getString(1);
                }

                dbResult = new DBAPIResult();
                dbResult.setReturnCode(0);
                dbResult.setResult(specName);

            }

        } catch (SQLException sqlexp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlexp.getMessage());
            return dbResult;
        } catch (Exception exp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(exp.getMessage());
            return dbResult;
        } finally {
            closeQuietly(result, ps);
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "getSpecificPackageUDF()");
        }

        return dbResult;

    }

    /**
     * Always returns null; no procedure model is built here.
     */
    @Override
    public Routine loadSP(String name,
            String schema, String specificname) {
        return null;
    }

    /**
     * Exports one procedure as a SAR file at path. It returns 1 when the routine exists on the
     * source server and the file was written, and 0 otherwise. Exceptions propagate to the caller
     * after cleanup.
     */
    public int createSARFile(String path, Procedure routine,
            ConnectionInfo sourceConnectionInfo) throws Exception {

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "createSARFile()",
                    new Object[] { path, routine, sourceConnectionInfo });
        }

        Connection sourceConn = null;
        DatabaseService dbService = null;
        CallableStatement callStmt = null;
        // One-element holder passed to existingInServer; the specific name bound to the call is
        // read back from specific[0] afterwards.
        String[] specific = new String[1];
        // Parameter 1 is the BLOB that receives the SAR bytes, parameter 2 the routine type, and
        // parameter 3 the specific name.
        String sql = "CALL SYSFUN.GET_ROUTINE_SAR(?,?,?)";
        String sp = "SP";
        int filesCreated = 0;

        try {

            sourceConn = ConService.holdSharedConnection(sourceConnectionInfo);

            dbService = ServiceFactory.createDatabaseService(sourceConnectionInfo, sourceConn);

            // A routine that is not found on the server produces no file and no call.
            if (dbService.existingInServer(routine, specific)) {
                callStmt = sourceConn.prepareCall(sql);

                callStmt.setString(2, sp);
                callStmt.setString(3, specific[0]);

                // register out parameter
                callStmt.registerOutParameter(1, java.sql.Types.BLOB);

                // Initialize with size "1M"
                callStmt.setBytes(1, new byte[MAX_SAR_SIZE]);

                // After execution, the output parameter replaces the placeholder, and its bytes
                // are written unchanged to the file.
                callStmt.execute();

                byte[] b = callStmt.getBytes(1);

                File file = new File(path);
                // The stream is closed in its own finally block, so a failed write does not leave
                // the file handle open.
                FileOutputStream writer = new FileOutputStream(file);

                try {
                    writer.write(b);
                    writer.flush();
                } finally {
                    writer.close();
                }

                filesCreated++;
            }

        } catch (Exception ex) {
            // The exception is rethrown unchanged. The outer finally has already released the
            // connection and closed the call statement before it reaches the caller.
            throw ex;
        } finally {
            // The shared connection is released before the statement is closed, and only when it
            // was obtained.
            if (sourceConn != null) {
                ConService.releaseConnection(sourceConnectionInfo, sourceConn);
            }
            if (callStmt != null) {
                callStmt.close();
            }
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "createSARFile()");
        }

        return filesCreated;
    }

    /**
     * Exports many procedures with one source connection. paths and routines are parallel vectors,
     * the loop length comes from paths, and routines must have at least as many elements. The
     * result holds the absolute path of each file actually written.
     */
    @SuppressWarnings("unchecked")
    public Vector createSARFiles(Vector paths, Vector routines,
            ConnectionInfo sourceConnectionInfo) throws Exception {

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "createSARFiles()", new Object[] { paths, routines, sourceConnectionInfo });
        }

        Connection sourceConn = null;
        DatabaseService dbService = null;
        CallableStatement callStmt = null;
        String[] specific = new String[1];
        String sql = "CALL SYSFUN.GET_ROUTINE_SAR(?,?,?)";
        String sp = "SP";
        Vector createdPaths = new Vector();

        try {

            for (int i = 0; i < paths.size(); i++) {

                Object routine = routines.elementAt(i);

                // The connection and database service are created lazily on the first pass and
                // reused for every later routine, so an empty paths vector never opens a
                // connection.
                if (sourceConn == null) {

                    sourceConn = ConService.holdSharedConnection(sourceConnectionInfo);
                    dbService = ServiceFactory.createDatabaseService(sourceConnectionInfo,
                            sourceConn);
                }

                // Entries that are not Routine objects, or that are missing on the server, are
                // skipped without adding to createdPaths. The returned vector can therefore be
                // shorter than paths, and its indexes need not line up with the inputs.
                if (routine instanceof Routine) {
                    if (dbService.existingInServer((Routine)routines.elementAt(i),
                            specific)) {
                        /*********************************************************************
                         * creating a sar file for stored procedures using SYSFUN.GET_ROUTINE_SAR function
                         ********************************************************************/
                        callStmt = sourceConn.prepareCall(sql);
                        callStmt.setString(2, sp);
                        callStmt.setString(3, specific[0]);

                        // register out parameter
                        callStmt.registerOutParameter(1, java.sql.Types.BLOB);


                        // Initialize with size "1M"


                        System.gc();

                        callStmt.setBytes(1, new byte[MAX_SAR_SIZE]);

                        callStmt.execute();

                        byte[] b = callStmt.getBytes(1);

                        File file = new File((String)paths.elementAt(i));
                        FileOutputStream writer = new FileOutputStream(file);
                        try {
                            writer.write(b);
                            writer.flush();
                        } finally {
                            writer.close();
                        }
                        // Each statement is closed after its file is written, and a new one is
                        // prepared on the next pass. The finally block closes the last statement
                        // again through closeQuietly.
                        callStmt.close();
                        createdPaths.addElement(file.getAbsolutePath());



                        // setting the deploy file path for the stored procedure model object
                        if (routine instanceof DB2Procedure) {
                            DB2ProcedureDeploy deploy = ((DB2Procedure)routine).getDeploy();
                            if (deploy != null)
                                deploy.setFileName(file.getAbsolutePath());
                        }
                    }
                }
            }

        } catch (Exception ex) {
            throw ex;
        } finally {
            if (sourceConn != null) {
                ConService.releaseConnection(sourceConnectionInfo, sourceConn);
            }
            closeQuietly(null, callStmt);
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "createSARFiles()");
        }

        return createdPaths;
    }

    /*
     * Deploys a SAR file to the target database by writing a DB2 command file (tvf) and running it with the db2
     * command line processor.
     */
    public int deploySARFile(String path, String type, String routine, boolean useDefault,
            String user, String password, String alias,
            Database targetConn) {

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "deploySARFile()",
                    new Object[] { path, type, routine, new Boolean(useDefault), user,
                            "********", alias, targetConn });
        }

        // The script has the form "CONNECT TO db [USER u USING p];", "PUT ROUTINE FROM path;",
        // "DISCONNECT ALL;", "TERMINATE;". Each statement is terminated by ";\n\r". For example,
        // database SAMPLE and path /tmp/a.sar give a script of four statements ending with
        // TERMINATE.
        StringBuffer tvf = new StringBuffer(150);
        // The per-instance counter makes each call's script name different from the previous one,
        // such as deployTvfFile3.db2 after two earlier calls.
        String tvfFile = new StringBuilder("deployTvfFile").append(Long.toString(fileCount++)).append(".db2").toString();
        int[] rc = new int[1];
        File file = null;

        try {

            tvf.append("CONNECT TO ");
            tvf.append(targetConn.getName());

            // Credentials come from the profile of the connection resolved from targetConn, not
            // from this instance's myConInfo.
            ConnectionInfo coninfo = DatabaseResolver.determineConnectionInfo(targetConn);

            IConnectionProfile profile = coninfo.getConnectionProfile();
            String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);

            // USER and USING are written only when the connection is not marked as the default
            // user; otherwise the processor connects with its default identity.
            if (!ModelUtil.isDefaultUser(coninfo)) {
                tvf.append(" USER ");
                tvf.append(uidpwd[0]);
                tvf.append(" USING ");
                tvf.append(uidpwd[1]);
            }
            tvf.append(";\n\r");
            

            // The SAR path goes into the statement as plain text, with no quoting.
            tvf.append(new StringBuilder("PUT ROUTINE FROM ").append(path).toString());
            tvf.append(";\n\r"); // SQL terminator
            tvf.append("DISCONNECT ALL;\n\r");
            tvf.append("TERMINATE;");

            // Write tvf file to the root directory.
            String dcPath = DbservicesPlugin.getRootDir();
            // The script path is the root directory string followed directly by the file name,
            // with no separator inserted.
            file = new File(new StringBuilder(String.valueOf(dcPath)).append(tvfFile).toString());

            FileWriter writer = new FileWriter(file);

            try {
                writer.write(tvf.toString());
                writer.flush();
            } finally {
                writer.close();
            }


            // Prepare run time command for running the tvfFile by db2 command

            String[] cmdtokens = null;

            // Determine db2cmd for windows platforms
            if (!Utility.isUnix()) {
                // On Windows the db2 processor is started through "db2cmd /c" so it runs in a DB2
                // command environment; /w waits for it to end before the script is deleted.
                cmdtokens = new String[] { "db2cmd", "/c", "/w", "db2", "-tvf",
                                           file.toString() };
            } else {
                // On Unix the db2 processor is called directly. -tvf makes it read the script
                // file, end statements at semicolons and echo each one.
                cmdtokens = new String[] { "db2", "-tvf", file.toString() };
            }

            ArrayList tokens = new ArrayList(cmdtokens.length);

            for (int cnt = 0; cnt < cmdtokens.length; cnt++) {
                tokens.add(cmdtokens[cnt]);
            }

            // Standard output and error are captured only so they can be traced; they do not
            // affect the return code.
            ByteArrayOutputStream normaloutput = new ByteArrayOutputStream();
            ByteArrayOutputStream erroroutput = new ByteArrayOutputStream();

            // Exec DB2 -tvf tvfFile Command to run the sql statement.
            rc[0] = RunCmd.exec(tokens, null, new File(dcPath), normaloutput,
                    erroroutput);

            String message = normaloutput.toString();
            String error = erroroutput.toString();

            if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                    Level.FINER)) {
                DbservicesPlugin.getTraceManager().logp(
                        Level.FINER,
                        this.getClass().getName(),
                        "deploySARFile()",
                        "\n\nmessage =  {0}\nerror = {1}\n",
                        new Object[] { message, error });
            }

        } catch (Exception e) {
            // Any exception, from building the script to running the command, gives -1 in place of
            // the exit code.
            rc[0] = -1;
        } finally {
            // Deleting in finally removes the script, together with any password it holds, after
            // both success and failure.
            if (file != null) {
                file.delete();
            }
        }


        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "deploySARFile",
                    new Integer(rc[0]));
        }


        return rc[0];
    }


    /*
     * Deploys several SAR files to a single target database with one DB2 command file (tvf) run by the db2 command
     * line processor.
     */
    public int deploySARFiles(Vector paths, Vector types,
            Vector routines, Database targetConn) {

        // Deploys many SAR files to one database through a single script that contains one PUT
        // ROUTINE statement per routine. It returns the processor's exit code, or -1 on exception.
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "deploySARFiles()", new Object[] { paths, types, targetConn });
        }

        // The capacity is an estimate of 70 characters plus 70 per routine, so 3 routines give
        // 280; the buffer grows if paths are longer.
        StringBuffer tvf = new StringBuffer(70 + 70 * (routines.size()));

        String tvfFile = "deployTvfFiles.db2";
        int[] rc = new int[1];
        File file = null;

        // The script header is built before the try block, so a failure here propagates as an
        // exception instead of returning -1.
        tvf.append("CONNECT TO ");
        tvf.append(targetConn.getName());

        // use profile to get uid/pwd
        ConnectionInfo coninfo = myConInfo;

        IConnectionProfile profile = coninfo.getConnectionProfile();
        String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);

        if (!ModelUtil.isDefaultUser(coninfo)) {
            tvf.append(" USER ");
            tvf.append(uidpwd[0]);
            tvf.append(" USING ");
            tvf.append(uidpwd[1]);
        }
        tvf.append(";\n\r");

        // deployment of multiple SAR routines to single database

        for (int i = 0; i < routines.size(); i++) {
            tvf.append(new StringBuilder("PUT ROUTINE FROM ").append((String)paths.elementAt(i))
                    .toString());
            tvf.append(";\n\r");

        }
        tvf.append("DISCONNECT ALL;\n\r");
        tvf.append("TERMINATE;");

        try {
            // With an empty directory string, the script is written to the process's current
            // working directory, and the command runs with new File("") as its directory.
            String dcPath = "";
            file = new File(new StringBuilder(String.valueOf(dcPath)).append(tvfFile).toString());

            FileWriter writer = new FileWriter(file);

            try {
                writer.write(tvf.toString());
                writer.flush();
            } finally {
                writer.close();
            }

            // Prepare run time command for running the tvfFile by db2 command
            String[] cmdtokens = null;

            // Determine db2cmd for windows platforms
            if (!Utility.isUnix()) {
                cmdtokens = new String[] { "db2cmd", "/c", "/w", "db2", "-tvf",
                        file.toString() };
            } else {
                cmdtokens = new String[] { "db2", "-tvf", file.toString() };
            }

            ArrayList tokens = new ArrayList(cmdtokens.length);

            for (int cnt = 0; cnt < cmdtokens.length; cnt++) {
                tokens.add(cmdtokens[cnt]);
            }

            ByteArrayOutputStream normaloutput = new ByteArrayOutputStream();
            ByteArrayOutputStream erroroutput = new ByteArrayOutputStream();

            // Exec DB2 -tvf tvfFile Command to run the sql statement.


            rc[0] = RunCmd.exec(tokens, null, new File(dcPath), normaloutput,
                    erroroutput);

            String message = normaloutput.toString();
            String error = erroroutput.toString();

            if (DbservicesPlugin.getTraceManager().isTraceable("actions",
                    Level.FINER)) {
                DbservicesPlugin.getTraceManager().logp(
                        Level.FINER,
                        this.getClass().getName(),
                        "deploySARFiles()",
                        "\n\nmessage =  {0}\nerror = {1}\n",
                        new Object[] { message, error });
            }

        } catch (Exception e) {
            // Any exception while writing or running the script gives -1; the finally block still
            // deletes the script.
            rc[0] = -1;

        } finally {
            if (file != null) {
                file.delete();
            }
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "deploySARFiles()",
                    new Integer(rc[0]));
        }

        return rc[0];
    }

    @Override
    @Deprecated
    public DBAPIResult getDistinctUDTBaseTypeInfo(String udtSchemaName, String udtName) {
        // old caller with no module specified; assume the UDT is not in a module
        return getDistinctUDTBaseTypeInfo(udtSchemaName, null, udtName);
    }

    /**
     * Picks one of three queries. Below 9.7 the module name is ignored. From 9.7 a non-null
     * package name selects the module-qualified query, and null selects types with no module. The
     * open ResultSet is returned as the result, and neither it nor the statement is closed here.
     */
    @Override
    public DBAPIResult getDistinctUDTBaseTypeInfo(String udtSchemaName, String udtPkgName,
            String udtName) {

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(), "getUDTInfo()",
                    new Object[] { udtSchemaName, udtName });
        }

        DBAPIResult dbResult = null;
        PreparedStatement ps = null;
        ResultSet result = null;

        try {

            if (myDB2Version.isAtLeast(9, 7)) {
                // Bind order for the module query is schema, package name, then type name.
                if (udtPkgName != null) {
                    ps = myCon.prepareStatement(describe_package_user_defined_distinct_type);
                    ps.setString(1, udtSchemaName);
                    ps.setString(2, udtPkgName);
                    ps.setString(3, udtName);

                } else {
                    ps = myCon.prepareStatement(describe_user_defined_distinct_type_with_null_module);
                    ps.setString(1, udtSchemaName);
                    ps.setString(2, udtName);
                }
            } else {
                ps = myCon.prepareStatement(describe_user_defined_distinct_type);
                ps.setString(1, udtSchemaName);
                ps.setString(2, udtName);
            }

            // The caller reads base type, length, scale, code page and METATYPE from this open
            // result set.
            result = ps.executeQuery();

            dbResult = new DBAPIResult();
            dbResult.setReturnCode(0);
            dbResult.setResult(result);
        } catch (SQLException sqlexp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlexp.getMessage());
            return dbResult;
        } catch (Exception exp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(exp.getMessage());
            return dbResult;
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(), "getUDTInfo()");
        }

        return dbResult;
    }

    @Override
    public DBAPIResult getRoutineParameterInfo(String schema, String rName, String specificName) {
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "getRoutineParameterInfo()", new Object[] { schema, rName, specificName });
        }

        DBAPIResult dbResult = null;
        PreparedStatement ps = null;
        ResultSet result = null;

        // query routine parameters
        String queryString;

        // The choice changes the column layout, since from 9.7 TYPEMODULENAME sits at position 5
        // and pushes TYPENAME to 6. Callers must read the columns to match.
        if (myDB2Version.isAtLeast(9, 7)) {
            queryString = describe_routine_params_with_module_query;
        } else {
            queryString = describe_routine_params_query;
        }

        try {
            ps = myCon.prepareStatement(queryString);
            ps.setString(1, schema);
            ps.setString(2, rName);
            ps.setString(3, specificName);

            // The result set and statement stay open, so the caller can read the parameter rows
            // from the returned result.
            result = ps.executeQuery();

            dbResult = new DBAPIResult();
            dbResult.setReturnCode(0);
            dbResult.setResult(result);
        } catch (SQLException sqlexp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlexp.getMessage());
            return dbResult;
        } catch (Exception exp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(exp.getMessage());
            return dbResult;
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "getRoutineParameterInfo()");
        }

        return dbResult;
    }

    

    @Override
    public DBAPIResult getServerTimestamp(DB2Routine copyRoutine,
            Vector parmSignature, String routineType) {
            // Schema and name are read from copyRoutine before the try block, so a missing schema
            // throws to the caller instead of becoming an error code.
            String aSchema = copyRoutine.getSchema().getName();
            String aRoutineName = copyRoutine.getName();
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "getServerTimestamp()", new Object[] { aSchema, aRoutineName, parmSignature });
        }

        DBAPIResult dbAPIResult = null;

        String rs = null;
        if (aSchema != null && !aSchema.equals("")) {
            if (aRoutineName != null && !aRoutineName.equals("")) {

                int parmCount;
                if (parmSignature == null) {
                    parmCount = 0;
                } else {
                    parmCount = parmSignature.size();
                }
                // "PROCEDURE" maps to catalog type P; any other value, null included, maps to F.
                if ("PROCEDURE".equals(routineType)) {
                    routineType = "P";
                } else {
                routineType = "F";
            }
                ResultSet resultSet = null;
                PreparedStatement statement = null;

                try {
                    // ALTEREDTS is returned as text of the form year-month-day hour:minute:second.
                    // The match uses schema, name, parameter count and routine type, and only the
                    // first row is used.
                    String sql = "SELECT VARCHAR_FORMAT(ALTEREDTS,'YYYY-MM-DD HH24:MI:SS') FROM SYSIBM.SYSROUTINES"
                        + " WHERE "
                        + " ROUTINESCHEMA = ? AND " + " ROUTINENAME = ? AND PARM_COUNT = ?"
                        + " AND ROUTINETYPE =?";

                    statement = myCon.prepareStatement(sql);
                    statement.setString(1, aSchema);
                    statement.setString(2, aRoutineName);
                    statement.setInt(3, parmCount);
                    statement.setString(4, routineType);
                    resultSet = JdbcUtil.executePreparedSQL(statement);

                    if (resultSet.next()) {
                        rs = resultSet.getString(1);
                    }

                    dbAPIResult = new DBAPIResult();
                    dbAPIResult.setReturnCode(0);
                    dbAPIResult.setResult(rs);
                    // Errors here set the code without returning early, so the exit trace runs on
                    // every path.
                    dbAPIResult.setServerTimestamp(rs);
                } catch (SQLException sqlex) {
                    dbAPIResult = new DBAPIResult();
                    dbAPIResult.setReturnCode(-12);
                    dbAPIResult.setErrorMessage(sqlex.getMessage());
                } catch (Exception ex) {
                    dbAPIResult = new DBAPIResult();
                    dbAPIResult.setReturnCode(-20);
                    dbAPIResult.setErrorMessage(ex.getMessage());
                } finally {
                    closeQuietly(resultSet, statement);
                }

            } else {
                dbAPIResult = new DBAPIResult();
                dbAPIResult.setReturnCode(-28);
            }
        } else {
            dbAPIResult = new DBAPIResult();
            dbAPIResult.setReturnCode(-32);
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "getServerTimestamp", dbAPIResult);
        }

        return dbAPIResult;

    }

    /**
     * Get specific name of the module procedure related to given parameters
     * 
     * @param rName Routine Name
     * @param rSchema routine schema
     * @param moduleName module name
     * @param moduleSchema module schema
     * @param paramSignature parameter signature vector
     * @return result object
     */
    @Override
    public DBAPIResult getSpecificModuleSP(String rName, String rSchema, String moduleName,
            String moduleSchema, Vector paramSignature) {

        // Same lookup as getSpecificPackageSP, except that the module must be a SQL PL module
        // (DIALECT 'DB2 SQL PL', MODULETYPE 'M').
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "getSpecificPackageSP()", new Object[] { rName, rSchema, paramSignature });
        }

        DBAPIResult dbResult = null;
        PreparedStatement ps = null;
        ResultSet result = null;
        int parmCount = 0;
        if (paramSignature == null) {
            parmCount = 0;
        } else {
            parmCount = paramSignature.size();
        }
        if (rSchema == null || rSchema.equals("")) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-32);
            return dbResult;
        }
        try {

            String sql = "SELECT SPECIFICNAME FROM SYSIBM.SYSROUTINES WHERE"
                    + " ROUTINESCHEMA = ? AND ROUTINENAME = ? AND PARM_COUNT = ? AND ROUTINETYPE = 'P' AND ROUTINEMODULEID = " +
                    "(SELECT MODULEID FROM SYSCAT.MODULES WHERE MODULESCHEMA = ? AND MODULENAME = ? AND DIALECT = 'DB2 SQL PL' AND MODULETYPE = 'M')";

            ps = myCon.prepareStatement(sql);

            ps.setString(1, rSchema);
            // Unlike getSpecificPackageSP, the routine name is bound without uppercasing, so it
            // must already match the catalog's case.
            ps.setString(2, rName);
            ps.setInt(3, parmCount);
            ps.setString(4, moduleSchema);
            ps.setString(5, moduleName);

            result = ps.executeQuery();

            dbResult = new DBAPIResult();
            String specName = null;

            // Only the first row is used. No match gives a null result with return code 0, and the
            // specific-name slot is not set.
            if (result.next()) {
                specName = result.getString(1);
            }

            dbResult.setResult(specName);
            dbResult.setReturnCode(0);

        } catch (SQLException sqlexp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlexp.getMessage());
            return dbResult;
        } catch (Exception exp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(exp.getMessage());
            return dbResult;
        } finally {
            closeQuietly(result, ps);
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "getRoutineParameterInfo()");
        }

        return dbResult;

    }

    /**
     * Get specific name of the module UDF related to given parameters
     * 
     * @param rName Routine Name
     * @param rSchema routine schema
     * @param moduleName module name
     * @param moduleSchema module schema
     * @param paramSignature parameter signature vector
     * @return result object
     */
    @Override
    public DBAPIResult getSpecificModuleUDF(String rName, String rSchema, String moduleName,
            String moduleSchema, Vector paramSignature) {

        // Same grouping and signature comparison as getSpecificPackageUDF, restricted to functions
        // in a SQL PL module (DIALECT 'DB2 SQL PL', MODULETYPE 'M').
        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().entering(this.getClass().getName(),
                    "getSpecificPackageUDF()", new Object[] { rName, rSchema, paramSignature });
        }

        DBAPIResult dbResult = null;
        PreparedStatement ps = null;
        ResultSet result = null;
        String sql = null;
        int parmCount;
        if (paramSignature == null) {
            parmCount = 0;
        } else {
            parmCount = paramSignature.size();
        }
        if (rSchema == null || rSchema.equals("")) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-32);
            return dbResult;
        }
        try {

            // Method has parameters
            if (parmCount != 0) {

                sql = "WITH TEMP(SPECIFIC) AS (SELECT SPECIFICNAME FROM SYSCAT.ROUTINES" +
                        " WHERE ROUTINESCHEMA = ?" 
                        +
                        " AND ROUTINENAME = ?" 
                        +
                        " AND ROUTINETYPE = 'F'" 
                        +
                        " AND ROUTINEMODULEID = (SELECT MODULEID FROM SYSCAT.MODULES WHERE MODULESCHEMA = ? AND MODULENAME = ? AND DIALECT = 'DB2 SQL PL' AND MODULETYPE = 'M')" 
                        +
                        " AND PARM_COUNT = ?)" 
                        + " SELECT " 
                        + "CAT.SPECIFICNAME, CAT.TYPESCHEMA, CAT.TYPENAME, CAT.ORDINAL" 
                        + " FROM SYSCAT.ROUTINEPARMS AS CAT, TEMP" 
                        +
                        " WHERE TEMP.SPECIFIC = CAT.SPECIFICNAME" 
                        +
                        " AND CAT.ROWTYPE = 'P'";

                ps = myCon.prepareStatement(sql);

                ps.setString(1, rSchema);
                // With parameters, the routine name and module name are uppercased; the module
                // schema is bound as given.
                ps.setString(2, rName.toUpperCase());
                ps.setString(3, moduleSchema);
                ps.setString(4, moduleName.toUpperCase());
                ps.setInt(5, parmCount);

                result = ps.executeQuery();

                Hashtable routinesList = new Hashtable();
                Hashtable dataTypeInfo;

                while (result.next()) {
                    String specificName = result.getString(1).trim();
                    String typeSchema = result.getString(2);
                    String typeName = result.getString(3).trim();
                    int ordinal = result.getInt(4);

                    String revisedTypeName = typeName;
                    // Types outside SYSIBM are compared in schema-qualified form, such as
                    // "APP.MONEY"; system types stay bare.
                    if (typeSchema != null && typeSchema.trim().length() > 0 &&
                            !typeSchema.trim().equalsIgnoreCase("SYSIBM"))
                        revisedTypeName = typeSchema.trim().concat(".").concat(typeName);

                    dataTypeInfo = new Hashtable();
                    if (routinesList.containsKey(specificName)) // if hashtable contains the key
                    {
                        dataTypeInfo = (Hashtable)routinesList.get(specificName);
                        dataTypeInfo.put(ordinal, revisedTypeName);
                    } else {
                        dataTypeInfo.put(ordinal, revisedTypeName);
                        routinesList.put(specificName, dataTypeInfo);
                    }
                }

                Iterator iter = routinesList.keySet().iterator();
                String specificName = null;
                while (iter.hasNext()) {
                    specificName = (String)iter.next();
                    Hashtable ht = (Hashtable)routinesList.get(specificName);
                    Iterator iter2 = ht.keySet().iterator();
                    boolean typeMatch = true;

                    while (iter2.hasNext() && typeMatch) {
                        int ord = ((Integer)iter2.next()).intValue();
                        String typeName = (String)ht.get(ord);
                        // Ordinal n is checked against signature entry n-1, and a null entry there
                        // makes the candidate fail.
                        if (paramSignature.get(ord - 1) == null) {
                            typeMatch = false;
                            break;
                        }
                        String signatureTypeName = (String)paramSignature.get(ord - 1);
                        // compare against signature
                        if (!JdbcUtil.isSameType(typeName, signatureTypeName)) {
                            typeMatch = false;
                            break;
                        }
                    }

                    // Stops at the first candidate whose every parameter matches; if none matches,
                    // the result is null with return code 0.
                    if (typeMatch)
                        break;
                    else
                        specificName = null;
                }
                dbResult = new DBAPIResult();
                dbResult.setResult(specificName);
                dbResult.setReturnCode(0);

            } else {
                sql = "SELECT SPECIFICNAME FROM SYSIBM.SYSROUTINES WHERE"
                    + " ROUTINESCHEMA = ? AND ROUTINENAME = ? AND PARM_COUNT = 0"
                    + " AND ROUTINETYPE = 'F' AND ROUTINEMODULEID = (SELECT MODULEID FROM SYSCAT.MODULES WHERE MODULESCHEMA = ? AND MODULENAME = ? AND DIALECT = 'DB2 SQL PL' AND MODULETYPE = 'M')";

                ps = myCon.prepareStatement(sql);

                ps.setString(1, rSchema);
                // In the zero-parameter branch the routine name and module name are bound without
                // uppercasing, unlike the branch with parameters.
                ps.setString(2, rName);
                ps.setString(3, moduleSchema);
                ps.setString(4, moduleName);

                result = ps.executeQuery();

                String specName = null;

                if (result.next()) {
                    specName = result.getString(1);
                }

                dbResult = new DBAPIResult();
                dbResult.setReturnCode(0);
                dbResult.setResult(specName);

            }

        } catch (SQLException sqlexp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-12);
            dbResult.setErrorMessage(sqlexp.getMessage());
            return dbResult;
        } catch (Exception exp) {
            dbResult = new DBAPIResult();
            dbResult.setReturnCode(-20);
            dbResult.setErrorMessage(exp.getMessage());
            return dbResult;
        }

        if (DbservicesPlugin.getTraceManager().isTraceable("actions", Level.FINER)) {
            DbservicesPlugin.getTraceManager().exiting(this.getClass().getName(),
                    "getSpecificPackageUDF()");
        }

        return dbResult;

    }
}
