/*
 * Static helpers for an object-migration workflow that show limit and warning dialogs on the
 * workbench UI thread, run JDBC count queries, and bind a DSNUTILS call. They also rewrite schema
 * qualifiers inside routine, package, view and trigger SQL, and write generated DDL into a script
 * with a free workspace file name. The schema rewrites share one path: find the matching source
 * object by name in the options' source object tree, collect the schemas of its dependents or
 * dependencies, then run case-insensitive regex replacement of each schema with the target schema.
 * One static flag, shared by every caller, makes the object-limit dialog appear once until it is
 * reset.
 */
package com.ibm.datatools.om.common.util;

import com.ibm.datatools.om.common.CustomInternalException;
import com.ibm.datatools.om.common.LimitExceededException;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.OMOptionsKeys;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.common.messages.OMMessages;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWModuleArrayDataType;
import com.ibm.db.models.db2.luw.LUWModuleObject;
import com.ibm.db.models.db2.luw.PLSQLPackage;
import com.ibm.db.models.oracle.OraclePackage;
import com.ibm.db.models.oracle.Synonym;

import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.datatypes.ArrayDataType;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementDefault;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.PlatformUI;

public class OMUtil {
    /**
     * Process-wide flag set by checkObjectHardLimit; while true, later limit checks return without
     * a dialog or exception until setHardLimitDisplayed(false) clears it.
     */
    private static boolean isHardLimitDisplayed = false;
    
    /**
     * Creates an error dialog action (no confirmation)
     */
    public static ErrorAction getHardLimitDialog(String msg) {
        return new ErrorAction(msg);
    }

    /**
     * Creates a dialog action with confirmation
     */
    public static ConfirmAction getWarningDialog(String msg) {
        return new ConfirmAction(msg);
    }

    public static boolean continueAfterWarn(String msg){
        // Declared final so the anonymous Runnable can capture it; syncExec blocks the caller
        // until the user answers, so isContinue is read only after the dialog closes.
        final ConfirmAction run = getWarningDialog(msg);
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { 
           public void run() {run.run();} 
        }); 
        return run.isContinue();
    }
    
    /**
     * Returns column 1 of the last row as a string, or "0" when the query yields no rows; for
     * example, a one-row COUNT(*) returning 42 gives "42". The caller keeps ownership of conn,
     * while the statement and result set are closed here even when the query fails.
     */
    public static String getRowCount(Connection conn, String selectStmt) throws SQLException {
        String count = "0";
        Statement countStmt = null;
        ResultSet countResultSet = null;
        try {
            countStmt = conn.createStatement();
            countResultSet = countStmt.executeQuery(selectStmt);
            while (countResultSet.next()) {
                count = countResultSet.getString(1);
            }
            return count;
        } finally {
            if (countStmt != null)
                countStmt.close();
            if (countResultSet != null)
                countResultSet.close();
        }
    }
    
    public static HashMap<String, String> getTableRowCountDistribution(Connection conn, String selectStmt)
            throws SQLException {
        // Maps the trimmed column 2 (table name) to the trimmed column 1 (count); a repeated table
        // name keeps the later row's count, and a null in either column makes trim throw.
        HashMap<String, String> results = new HashMap<String, String>();
        Statement countStmt = null;
        ResultSet countResultSet = null;
        try {
            countStmt = conn.createStatement();
            countResultSet = countStmt.executeQuery(selectStmt);
            while (countResultSet.next()) {
                String count = countResultSet.getString(1).trim();
                String tabName = countResultSet.getString(2).trim();
                results.put(tabName, count);
            }
            return results;
        } finally {
            if (countStmt != null)
                countStmt.close();
            if (countResultSet != null)
                countResultSet.close();
        }
    }
    
    /**
     * Concatenate strings
     */
    public static StringBuffer concat(String constant, String... args) {
        // Seeds the buffer with args[0], so an empty args array throws; concat(",", "A", "B", "C")
        // yields "A,B,C" and a single argument yields just that argument.
        StringBuffer result = concat(0, new StringBuffer().append(args[0]),
                constant, args);
        return result;
    }

    private static StringBuffer concat(int index, StringBuffer result,
            String constant, String... args) {
        // Each recursion appends the separator and the next argument until index reaches the last
        // one; for three arguments, index 0 adds ",B", index 1 adds ",C", and index 2 stops, so
        // depth is args.length - 1.
        if (index < args.length - 1) {
            result.append(constant);
            index = index + 1;
            result.append(args[index]);
            result = concat(index, result, constant, args);
        }
        return result;
    }
    /**
     * Display application limit dialog
     */
    public static void showLimitDialog(String msg) {
        // Same blocking syncExec pattern as continueAfterWarn, so the caller resumes only after
        // the error dialog is dismissed.
        final ErrorAction run = getHardLimitDialog(msg);
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { 
           public void run() {run.run();} 
        });
    }
    
    /**
     * Display object limit dialog
     */
    public static void checkObjectHardLimit(int count) throws CustomInternalException {
        // An empty suffix makes the dialog message show the bare count.
        checkObjectHardLimit(count, ""); //$NON-NLS-1$
    }
    
    /**
     * Display object limit dialog
     */
    public static void checkObjectHardLimit(int count, String emphasy) throws CustomInternalException {
        //Display the error dialog only once.
        if(!isHardLimitDisplayed() && count > 100) {
            // The flag is set before the dialog, so after the first count above 100 every later
            // call, even with a larger count, neither shows the dialog nor throws until the flag
            // is cleared.
            setHardLimitDisplayed(true); 
            // A count of 100 passes; 101 or more reaches here and ends in an exception.
            showObjectHardLimitExceed(count, emphasy);
        }
    }

    /**
     * Display object limit dialog; throws a new LimitExceededException
     */
    public static void showObjectHardLimitExceed(int count, String emphasy) throws LimitExceededException {
        // Argument {0} is the count joined with the suffix, such as 150 and " tables" giving "150
        // tables", and {1} is the fixed limit 100.
        String msg = NLS.bind(OMMessages.Information_object_dialog_msg, new Object[] {count + emphasy, 100});
        showLimitDialog(msg);
        // Thrown after the modal dialog closes so the caller abandons the current operation.
        throw new LimitExceededException(msg);
    }

    public static boolean isHardLimitDisplayed() {
        return isHardLimitDisplayed;
    }

    public static void setHardLimitDisplayed(boolean isHardLimitDisplayed) {
        OMUtil.isHardLimitDisplayed = isHardLimitDisplayed;
    }
    
    public static boolean isUserSelectedObject(String objName, SQLObject[] usrSelObjects){
        // Compares names ignoring case; an empty array gives false and a null objName throws.
        for (SQLObject obj : usrSelObjects) {
            if (objName.equalsIgnoreCase(obj.getName())){
                return true;
            }
        }
        return false;
    }
    
    /**
     * Index 0 holds the command that turns the mode on (compile mode 1 or PLSQL_DEBUG true) and
     * index 1 the one that turns it back off; any other vendor, including "DB2 UDB zSeries", gets
     * two empty strings.
     */
    public static final String[] getEnablerCmd(String targetVendor){
        String[] cmds = {"",""};
        if ("DB2 UDB".equalsIgnoreCase(targetVendor)) {
            cmds[0] = "Call SYSPROC.PSMD_SET_COMPILEMODE(1)";
            cmds[1] = "Call SYSPROC.PSMD_SET_COMPILEMODE(0)";
        } else if ("Oracle".equalsIgnoreCase(targetVendor)){
            cmds[0] = "ALTER SESSION SET PLSQL_DEBUG = true";
            cmds[1] = "ALTER SESSION SET PLSQL_DEBUG = false";
        }
        return cmds;
    }

    public static boolean isValidSrcObj(SQLObject srcSQLObject, String srcVendor, String trgtVendor) {
        boolean result = false;
        // Persistent tables are accepted for every vendor pair.
        if (srcSQLObject instanceof PersistentTable) {
            result = true;
        } else {
            // If either side is "DB2 UDB zSeries", only tables qualify and everything else is
            // rejected here.
            if ("DB2 UDB zSeries".equalsIgnoreCase(trgtVendor) || 
                    "DB2 UDB zSeries".equalsIgnoreCase(srcVendor)) {
                return result;
            } 
            // Views, sequences, synonyms, aliases, routines and array types qualify, except
            // routines that are module objects and arrays that are module array types. A module
            // qualifies either when srcVendor is null or when the target vendor is "DB2 UDB".
            result = srcSQLObject instanceof ViewTable ||
                    (srcSQLObject instanceof Routine && !(srcSQLObject instanceof LUWModuleObject)) || 
                    srcSQLObject instanceof Sequence || 
                    srcSQLObject instanceof Synonym || 
                    srcSQLObject instanceof DB2Alias ||
                    (srcVendor != null ?
                    (srcSQLObject instanceof LUWModule && "DB2 UDB".equalsIgnoreCase(trgtVendor)) 
                    : (srcSQLObject instanceof LUWModule)) || 
                     (srcSQLObject instanceof ArrayDataType && !(srcSQLObject instanceof LUWModuleArrayDataType));
        }
        return result;
    }

    public static boolean isExceedObjectLimit(OMOptionsInfo omOptInfo) {
        int objectCount = 0;
        try{
            // Any exception from the count is swallowed, leaving 0, so a failed read counts as
            // within the limit; 100 objects pass and 101 exceed.
            objectCount = omOptInfo.getObjCount();
        }catch(Exception e){}
        if (objectCount > 100) {
            return true;
        }
        return false;
    }
    
    public static boolean isExceedRowLimit(OMOptionsInfo omOptInfo) {
        int rowCount = 0;
        try{
            // Same swallowing rule as the object check, with a strict threshold: 100000 rows pass
            // and 100001 exceed.
            rowCount = omOptInfo.getRowCount();
        }catch(Exception e){}
        if (rowCount > 100000) {
            return true;
        }
        return false;
    }
    
    

    public static void handleNullMonitor(IProgressMonitor monitor){
        if (monitor == null) {
            monitor = new NullProgressMonitor();
        }        
    }
    
    public static void handleCanceledMonitor(IProgressMonitor parentMonitor, IProgressMonitor monitor){
        // Cancelling either monitor aborts the operation; a null monitor is treated as not
        // cancelled.
        if ((monitor != null && monitor.isCanceled()) || 
            (parentMonitor != null && parentMonitor.isCanceled())){
            throw new OperationCanceledException();
        }
    }

    public static void handleCanceledMonitor(IProgressMonitor monitor){
        if (monitor != null && monitor.isCanceled()){
            throw new OperationCanceledException();
        }
    }

    public static String quoteStrings(String name, boolean isQuotedIdentifiers) {
        // With the flag set, ORDERS becomes "ORDERS"; otherwise the name is returned unchanged.
        if (isQuotedIdentifiers) {
            name = "\"" + name + "\"";
        }
        return name;
    } 
    
    /**
     * This method is used to update schema name for sql statements
     */
    public static void setSchemaForRoutines(Routine routine, Schema srcSchema, OMOptionsInfo omOptInfo, 
            boolean replaceForRoutineSource, boolean replaceForPkgSource){
        // The target schema may be null, in which case the routine header keeps only the bare
        // routine name.
        Schema trgtSchema = omOptInfo.getTargetSchema();
        Source source = routine.getSource();
        String routineName = routine.getName();
        // The header rename runs before the schema pass, so the routine's own qualified name is
        // rewritten through the header-specific regex first.
        if (replaceForRoutineSource){
            setSchemaForRoutineBody(source, routineName, srcSchema, trgtSchema);
        }
        // Packages keep a separate body source, which gets the same header rename.
        if (replaceForPkgSource && (routine instanceof OraclePackage|| routine instanceof PLSQLPackage)) {
            setSchemaForPackageBody(routine, srcSchema, trgtSchema);
        }
        // srcSchema is appended when absent so its qualifiers are replaced even if no dependent
        // object lives in that schema.
        List<Schema> srcSchemas = getSrcSchemaReferences(routine, srcSchema, omOptInfo);
        if(!srcSchemas.contains(srcSchema)){
            srcSchemas.add(srcSchema);  // srcSchema may not use in routine
        }
        for (Schema schema : srcSchemas) {
            // Each collected schema is replaced in turn in the routine source and, for packages,
            // in the package body.
            setSchemaInRoutine(routine, schema, trgtSchema, replaceForRoutineSource, replaceForPkgSource);
        }  
    }

    private static void setSchemaInRoutine(Routine routine, Schema srcSchema,
            Schema trgtSchema, boolean replaceForRoutineSource,
            boolean replaceForPkgSource) {
        Source source = routine.getSource();
        if (replaceForRoutineSource){
            setSchemaInRoutineBody(source, srcSchema, trgtSchema);
        }
        if (replaceForPkgSource && (routine instanceof OraclePackage|| routine instanceof PLSQLPackage)) {
            // The package body is fetched through the reflective packageBody feature rather than
            // from the routine's own source.
            source = getPackageBody(routine);
            setSchemaInRoutineBody(source, srcSchema, trgtSchema);
        }
    }
    
    private static void setSchemaForRoutineBody(Source source, String routineName, Schema srcSchema, Schema trgtSchema){
        String routineSQL = source.getBody();
        // Matches the routine name, optionally prefixed by the source schema and a literal dot,
        // ending at a non-word character. The lookbehind skips names preceded by END and 1 to 999
        // whitespace characters, which keeps the closing "END PROC1" intact, and Pattern.quote
        // treats dots or brackets in names literally.
        String regex = "(?<!\\bEND\\s{1,999})\\b(" + Pattern.quote(srcSchema.getName()) + "[\\Q.\\E])?" + Pattern.quote(routineName) + "(?!\\w)";
        // For example, "CREATE PROCEDURE SRC.PROC1" with target TGT becomes "CREATE PROCEDURE
        // TGT.PROC1"; with no target it becomes "CREATE PROCEDURE PROC1".
        String replaceStr = (trgtSchema == null ? routineName : trgtSchema.getName() + "." + routineName);
        Matcher m = getPatternMatcher(routineSQL, regex);
        // quoteReplacement keeps a $ or backslash in the schema or routine name from being read as
        // a group reference.
        String result = m.replaceFirst(Matcher.quoteReplacement(replaceStr));  //only the routine's own name in its header is replaced
        source.setBody(result);
    }

    private static List<Schema> getSrcSchemaReferences(Routine routine, Schema srcSchema, OMOptionsInfo omOptInfo) {
        List<Schema> srcSchemas = new ArrayList<Schema>();
        SQLObjectTree tree = omOptInfo.getSrcSQLObjectTree();
        // The source counterpart is found by case-insensitive name only, taking the first routine
        // in the source tree with that name.
        Routine srcRoutine = (Routine)findTargetFromSource(routine, tree.getAll_routines());
        SQLObject[] children = tree.getDescendantsOf(srcRoutine, true);
        for (SQLObject sqlObject : children) {
            srcSchema = getSchema(sqlObject);
            // Duplicates are skipped, so each schema is rewritten once per routine.
            if(!srcSchemas.contains(srcSchema)){
                srcSchemas.add(srcSchema);
            }
        }
        return srcSchemas;
    }
    
    private static void setSchemaInRoutineBody(Source source, Schema srcSchema, Schema trgtSchema){
        String routineSQL = source.getBody();
        String result  = replaceSchemaNames(routineSQL, srcSchema, trgtSchema);
        // The body is written back only when replacement produced a string.
        if(result != null){
            source.setBody(result);
        }
    }
    
    /**
     * This method is used to update schema name for sql statements
     */
    public static void updateSchemaNameInViewExpr(ViewTable view, Schema trgtSchema, OMOptionsInfo omOptInfo) {
        Schema srcSchema = getSchema(view);
        String sql = view.getQueryExpression().getSQL();
        List<Schema> srcSchemas = new ArrayList<Schema>();
        SQLObjectTree tree = omOptInfo.getSrcSQLObjectTree();
        // The source view is matched by name only, case-insensitively, and its descendants supply
        // the schemas to rewrite.
        ViewTable sourceView = (ViewTable)findTargetFromSource(view, tree.getAll_views());
        SQLObject[] children = tree.getDescendantsOf(sourceView, true);
        for (SQLObject sqlObject : children) {
            srcSchema = getSchema(sqlObject);
            if(!srcSchemas.contains(srcSchema)){
                srcSchemas.add(srcSchema);
            }
        }
        String newSQL = sql;
        // Replacements are chained, each pass working on the previous pass's output.
        for (Schema schema : srcSchemas) {
            newSQL = replaceSchemaNames(newSQL, schema, trgtSchema);
        }            
        if(newSQL != null){
            view.getQueryExpression().setSQL(newSQL);
        }
    }
    
    private static String replaceSchemaNames(String source, Schema srcSchema, Schema trgtSchema){
        //if schema pattern matchs, it should be found out no matter if srcSchema matchs objectname, but not case sensitive
        String regex = "\\s{1,999}" + Pattern.quote(srcSchema.getName()) + "[\\Q.\\E]";  //statements should always in format "token schemaName.", schema is case insensitive
        String replaceStr = null;
        if(trgtSchema != null && !trgtSchema.getName().isEmpty()){
            replaceStr = " " + Matcher.quoteReplacement(trgtSchema.getName()) + ".";
        } else {
            // With no target name, the qualifier is replaced by a single space, so " FROM SRC.T1"
            // becomes " FROM T1".
            replaceStr = " ";
        }
        Matcher m = getPatternMatcher(source, regex);
        String result = findAndReplace(m, replaceStr);
        // The quoted-identifier pass runs only when the unquoted pass left the text unchanged,
        // ignoring case.
        boolean isMatchFound = !(source.equalsIgnoreCase(result));
        if(!isMatchFound){
            //check for quoted identifiers;  schema name is case insensitive
            regex = "\\s{1,999}" + "\"" + Pattern.quote(srcSchema.getName()) + "\"" + "[\\Q.\\E]";  
            replaceStr = (trgtSchema == null ? " " : " " + "\"" + Matcher.quoteReplacement(trgtSchema.getName()) + "\".");  
            m =  getPatternMatcher(source, regex);
            result = findAndReplace(m, replaceStr);
        }
        return result;
    }
    
    private static void setSchemaForPackageBody(Routine routine, Schema srcSchema, Schema trgtSchema){
        Source source = getPackageBody(routine);
        // A routine without a package body is left unchanged.
        if(source != null){
            setSchemaForRoutineBody(source, routine.getName(), srcSchema, trgtSchema);
        }
    }

    private static Source getPackageBody(Routine routine) {
        Source source = null;
        // Reads packageBody through EMF reflection so OraclePackage and PLSQLPackage are handled
        // alike without casting; classes lacking the feature yield null.
        EStructuralFeature feature = routine.eClass().getEStructuralFeature("packageBody");
        if (feature != null){
            source = (Source)routine.eGet(feature);
        }
        return source;
    }
    
    public static String findAndReplace(String input, String regex, String replaceStr) {
        // The regex is compiled case-insensitively and replaceStr uses Matcher replacement syntax,
        // so $1 refers to a group and a literal $ or backslash must be escaped by the caller.
        Matcher m = getPatternMatcher(input, regex);
        input = findAndReplace(m, replaceStr);
        return input;
    }

    private static String findAndReplace(Matcher m, String replaceStr) {
        String result = m.replaceAll(replaceStr);
        return result;
    }

    private static Matcher getPatternMatcher(String input, String regex) {
        // Every pattern here ignores case, which is why schema and routine names match regardless
        // of how they are written.
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        return m;
    }

    public static List<PersistentTable> getTables(SQLObject[] sqlPDMObjects) {
        List<PersistentTable> sqlTables = new ArrayList<PersistentTable>();
        // Keeps only persistent tables, in input order; views and other objects are dropped.
        for (SQLObject sqlObject : sqlPDMObjects) {
            if (sqlObject instanceof PersistentTable) {
                sqlTables.add((PersistentTable) sqlObject);
            }
        }
        return sqlTables;
    }

    public static List<Index> getIndices(SQLObject[] sqlPDMObjects) {
        List<Index> sqlIndices = new ArrayList<Index>();
        for (SQLObject sqlObject : sqlPDMObjects) {
            // Collects each persistent table's indexes in input order; other object kinds
            // contribute none.
            if (sqlObject instanceof PersistentTable) {
                EList<Index> indList = ((PersistentTable)sqlObject).getIndex();
                if (!indList.isEmpty()){
                    sqlIndices.addAll(indList);
                }
            }
        }
        return sqlIndices;
    }
    
    /**
     * This method is used to populate DSNUTILS call statement parameters
     */
    public static CallableStatement getDSNUTILS(String uid, String restart, String utilStmt, 
            int retCode, String utilName, Connection conn) throws SQLException {
        String empty = "";
        // The procedure takes 41 parameters, all bound below as inputs.
        String sql = "CALL SYSPROC.DSNUTILS(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"; 
        CallableStatement callStmt = conn.prepareCall(sql);
        // Parameters 1 to 5 carry the caller's values in the order uid, restart, utility
        // statement, return code and utility name.
        callStmt.setString(1, uid);
        callStmt.setString(2, restart);
        callStmt.setString(3, utilStmt);
        callStmt.setInt(4, retCode);
        callStmt.setString(5, utilName);
        // From parameter 6 on, values repeat as triples of empty string, empty string and short
        // zero, ending with the triple at 39, 40 and 41.
        callStmt.setString(6, empty); callStmt.setString(7, empty); callStmt.setShort(8, (short)0); callStmt.setString(9, empty); callStmt.setString(10, empty);callStmt.setShort(11, (short)0); callStmt.setString(12, empty); callStmt.setString(13, empty); callStmt.setShort(14, (short)0);
        callStmt.setString(15, empty); callStmt.setString(16, empty); callStmt.setShort(17, (short)0); callStmt.setString(18, empty); callStmt.setString(19, empty); callStmt.setShort(20, (short)0);
        callStmt.setString(21, empty); callStmt.setString(22, empty); callStmt.setShort(23, (short)0); callStmt.setString(24, empty); callStmt.setString(25, empty); callStmt.setShort(26, (short)0);
        callStmt.setString(27, empty); callStmt.setString(28, empty); callStmt.setShort(29, (short)0); callStmt.setString(30, empty); callStmt.setString(31, empty); callStmt.setShort(32, (short)0);
        callStmt.setString(33, empty); callStmt.setString(34, empty); callStmt.setShort(35, (short)0); callStmt.setString(36, empty); callStmt.setString(37, empty); callStmt.setShort(38, (short)0);
        callStmt.setString(39, empty); callStmt.setString(40, empty); callStmt.setShort(41, (short)0);
        // The statement is prepared and bound but neither executed nor closed here; the caller
        // owns it.
        return callStmt;
    }

    public static boolean isLOBColumn(Column column) {
        // Decided from the contained type's name alone, ignoring case.
        String colType = column.getContainedType().getName();
        boolean isLobType = false;
        // Only the names DBCLOB, CLOB and BLOB count as LOB types.
        if ("DBCLOB".equalsIgnoreCase(colType) || "CLOB".equalsIgnoreCase(colType) || "BLOB".equalsIgnoreCase(colType)){
            isLobType = true;
        }
        return isLobType;
    }
    
    public static boolean isRowIDColumn(Column column) {
        String colType = column.getContainedType().getName();
        boolean isRowIDColumn = false;
        // Only the type name ROWID qualifies, ignoring case.
        if ("ROWID".equalsIgnoreCase(colType)){
            isRowIDColumn = true;
        }
        return isRowIDColumn;
    }

    public static SQLObject findTargetFromSource(SQLObject srcObj, List<? extends SQLObject> sqlObjects) {
        SQLObject result = null;
        // Returns the first object in the list whose name equals srcObj's ignoring case, or null
        // when none does. Schemas are not compared, so same-named objects in two schemas resolve
        // to whichever comes first.
        for (SQLObject sqlObject : sqlObjects) {
            if (srcObj.getName().equalsIgnoreCase(sqlObject.getName())){
                result = sqlObject;
                break;
            }
        }
        return result;
    }
    
    public static void saveInternalStateTS(OMOptionsInfo omOptionsInfo) {
        // Copies five current option values (tablespace generation, table tablespace, database,
        // storage group and encoding) into the internal state under their option keys.
        OMOptionsInfo.InternalState internalState = omOptionsInfo.getInternalState();
        internalState.set(OMOptionsKeys.Generate_Tablespace_Names,
                omOptionsInfo.isGenerateTablespaceName());
        internalState.set(OMOptionsKeys.Tablespace_Name_For_Tables,
                omOptionsInfo.getTablespaceNameForTables());
        internalState.set(OMOptionsKeys.Database_Name, omOptionsInfo.getDatabaseName());
        internalState.set(OMOptionsKeys.Stogroup_Name, omOptionsInfo.getStoGroupName()); 
        internalState.set(OMOptionsKeys.Encoding_Scheme, omOptionsInfo.getEncodingScheme()); 
    }
    
    /**
     * This method is used to generate DDl text through string writer
     */
    public static StringWriter generateDDLText(List<String[]> ddlStmts, String terminator){
        StringWriter writer = null;              
        // An empty list returns null instead of a writer.
        if(ddlStmts.size()>=1){
            writer = new StringWriter();
            //Header line declaring the statement terminator for the SQL editor.
            String defaultEditorTermnator =  "--<ScriptOptions statementTerminator=\""
                + terminator
                + "\"/>" + System.getProperty("line.separator") + System.getProperty("line.separator");
            writer.write(defaultEditorTermnator);
            writer.write(new String(ConstantManager.Deployment_CREATE_Stmts) +                         
                System.getProperty("line.separator") + System.getProperty("line.separator"));
            // Element 0 holds the create statements.
            writeDDLStmts(writer, ddlStmts.get(0), terminator);
            // Element 1, when present, holds index and constraint statements under its own
            // heading; any elements after index 1 are not written.
            if(ddlStmts.size() > 1){
                writer.write(new String(ConstantManager.Deployment_INDEX_CONSTR_Stmts) +                         
                    System.getProperty("line.separator") + System.getProperty("line.separator"));
                writeDDLStmts(writer, ddlStmts.get(1), terminator);
            }
        }
        return writer;
    }

    private static void writeDDLStmts(StringWriter writer, String[] stmts, String terminator) {
        for (int i=0;i<stmts.length;i++){
            // Each statement gets the terminator appended directly and is followed by a blank
            // line.
            writer.write(stmts[i] + 
                terminator 
                + System.getProperty("line.separator") + System.getProperty("line.separator"));
        }
    }

    public static String generateDefaultFileName(String folderName){
        String fileName = new String();
        String baseName = ConstantManager.SCRIPT_FILENAME;
        // Existence is checked in the workspace under folderName, but the returned value is only
        // the file name, without the folder.
        if (ResourcesPlugin.getWorkspace().getRoot().exists(new Path(folderName + (String.valueOf('/'))  + baseName + "."  + "sql"))){
            int index = 1;
            while (true){
                try{
                    // Numbered candidates are tried upward from 1. For example, when base.sql and
                    // base1.sql exist, the result is base2.sql; an exception from the check is
                    // ignored and the next number is tried.
                    if(ResourcesPlugin.getWorkspace().getRoot().exists(new Path(folderName + (String.valueOf('/'))  + baseName + index + "."  + "sql")) == false){
                        fileName=baseName+index+"."+ "sql";
                        break;
                    }
                }catch(Exception e){
                }
                index++;
            }
        }else{
            fileName=baseName+"."+ "sql";
        }
        return fileName;
    } 
    
    public static String generateResourcePath(String project, String fileName){
        String path = new String();
        // A null project yields an empty path instead of a bare file name.
        if(project != null){
            path = project + (String.valueOf('/')) + fileName;     
        }
        return path;
    }
    
    /**
     * This method is used to get schema info from sqlObject through its schema feature
     */
    public static Schema getSchema(SQLObject sqlObject){
        Object result = null;
        
        // A null object yields null.
        if (sqlObject != null){
            if (sqlObject instanceof Schema) {
                result = (Schema)sqlObject;                
            } else if (sqlObject instanceof LUWModule) {
                result = ((LUWModule)sqlObject).getOwningSchema();
            } else {
                // Other objects are resolved reflectively by a feature named "schema", then
                // "Schema"; if neither exists the result is null.
                EStructuralFeature feature = sqlObject.eClass().getEStructuralFeature("schema");
                if (feature == null){
                    feature = sqlObject.eClass().getEStructuralFeature("Schema");
                }
                if (feature != null){
                    result = (Schema)sqlObject.eGet(feature);
                }
            }
        }
        return (Schema)result;
    }
    
    /**
     * This method is used to update schema name for trigger sql statements
     **/
    public static void updateSchemaNameInTriggerBody(Trigger trigger, Schema trgtSchema, OMOptionsInfo omOptionsInfo){
        Schema schema = trgtSchema;
        List<Schema> srcSchemas = new ArrayList<Schema>();
        SQLObjectTree tree = omOptionsInfo.getSrcSQLObjectTree();
        // The subject table is matched by name among all source objects, and the trigger by name
        // among that table's triggers.
        Table triggerTable = (Table)findTargetFromSource(trigger.getSubjectTable(), tree.getAll_objects());
        Trigger sourceTrigger = (Trigger)findTargetFromSource(trigger, triggerTable.getTriggers());
        Dependency[] children = (Dependency[])sourceTrigger.getDependencies().toArray(new Dependency[0]);
        for (Dependency dependency : children) {
            // The schema of each dependency target is collected once, in first-seen order.
            SQLObject obj = (SQLObject)dependency.getTargetEnd();
            schema = getSchema(obj);
            if(!srcSchemas.contains(schema)){
                srcSchemas.add(schema);
            }
        } 
        // Every action statement is rewritten with each collected schema replaced by the target,
        // passes chained as in the view rewrite.
        for (Iterator<?> it = trigger.getActionStatement().iterator(); it.hasNext();) {
            SQLStatementDefault stmt = (SQLStatementDefault)it.next();
            String newSQL = (String)stmt.getSQL();
            for (Schema srcSchema : srcSchemas) {
                newSQL = replaceSchemaNames(newSQL, srcSchema, trgtSchema);
            }            
            // A statement is updated only when the rewrite produced a string.
            if(newSQL != null){
                stmt.setSQL(newSQL);
            }
        }
    
    }   
}
