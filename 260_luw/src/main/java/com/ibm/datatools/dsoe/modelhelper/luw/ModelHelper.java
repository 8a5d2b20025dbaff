/*
 * Turns SQL text into parsed query models and loads catalog objects and statistics into those
 * models, mostly for DB2 LUW tables. Predicate text is wrapped in a synthetic SELECT so that a
 * parser yields its search condition. Lists of table names become a FROM clause whose tables are
 * then loaded from the catalog. The statistics helpers chain: loadTableAndColumnStats calls
 * loadTableStats and then loadColumnStats for each column, which may call loadColumnMaxFreqStats,
 * which reads the table's CARD through loadTableStats and findStatsValueInCatalogStatisticsList.
 * The only shared state is the process-wide System.err, which several methods swap out while the
 * parser or catalog loading runs, and the parser managers that are configured right before each
 * parse.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.constants.CatalogObjectMessages;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.LoadStatsFailureException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseErrorException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseNameException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.modelhelper.luw.util.ModelHelperTraceLogger;
import com.ibm.datatools.dsoe.modelhelper.luw.util.ModelHelperUtilPlugin;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.parsers.sql.query.db2.luw.DB2LUWQueryParserManager;

import java.io.PrintStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.query.GroupingSpecification;
import org.eclipse.datatools.modelbase.sql.query.OrderBySpecification;
import org.eclipse.datatools.modelbase.sql.query.QueryCombined;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.UpdateAssignmentExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.query.impl.SearchConditionNestedImpl;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.parsers.sql.postparse.PostParseProcessorConfiguration;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParseResult;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.URIConverter;

/**
 * All members are static and the class holds no per-call state, so the helpers can be called in
 * any order. The one field is the class label passed to every trace call.
 */
public class ModelHelper {
    /**
     * Passed as the class argument of each traceEntry, traceExit, traceError and traceException
     * call below.
     */
    protected static String CLASS_NAME = ModelHelper.class.getName();

    /**
     * Splits the input at '+' and turns each piece into a ParsedName. A piece must begin with 'Q'
     * and contain exactly one '.', giving a table part and a column part. The column part may end
     * in "(A)" or "(D)" for ascending or descending order. Otherwise it is kept whole with unknown
     * order. Any malformed piece aborts the whole call with a ParseNameException, and no partial
     * list is returned. Example: "+Q PRODUCT.\"PRODSECIRK\"(A)" yields table part "Q PRODUCT",
     * column "\"PRODSECIRK\"" and ASCENDING.
     */
    public static List<ParsedName> parseNames(String names) throws DSOEException {
        final String METHOD_NAME = "List<ParsedName> parseNames(String)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, names);

        // Names are added in input order, so index i of the result matches the i-th '+' piece.
        List<ParsedName> parsedColumns = new ArrayList<ParsedName>();

        // Column names: input param string is variable length
        // +Q PRODUCT."PRODSECIRK"(A)
        // +Q SHIP_DATE
        // +Q n.m

        String[] tokens = names.split("\\+");
        // first token is empty string

        for (int i = 1; i < tokens.length; i++) {
            // The loop starts at index 1 because index 0 holds whatever comes before the first
            // '+', and that text is ignored. An input with no '+' at all, such as "", gives a
            // one-element array, so the loop does not run and an empty list is returned.
            if (tokens[i].charAt(0) != 'Q') {
                // The offending piece, including its leading 'Q', becomes the single message
                // argument. The exception carries no cause.
                String[] messageToken = {tokens[i]};
                OSCMessage message =
                        new OSCMessage("03200001",
                                messageToken);
                throw new ParseNameException(null, message);
            }

            // The table part keeps everything before the dot, the 'Q' prefix and the space
            // included. A piece without a dot, such as "Q SHIP_DATE", has one sub-token and is
            // rejected below. So is a piece with a dot inside the column name.
            String[] subTokens = tokens[i].split("\\.");
            // should have 2 tokens: table name and column name: m.n
            if (subTokens.length != 2) {
                // Here every sub-token becomes a message argument, so a piece "Q A.B.C" reports
                // three tokens.
                String[] messageToken = subTokens;
                OSCMessage message =
                        new OSCMessage("03200001",
                                messageToken);
                throw new ParseNameException(null, message);
            }

            // len is taken from the column part only. The suffix checks below index backwards from
            // it.
            int len = subTokens[1].length();
            // the column part is a quoted name, a name ending in "(A)" or "(D)", or a plain name
            if (subTokens[1].endsWith("\"")) {
                // quoted column name: order unknown
                parsedColumns.add(new ParsedName(subTokens[0], subTokens[1],
                        ParsedName.ColumnOrder.UNKNOWN_ORDER));
            } else if (subTokens[1].endsWith(")")) {
                // ) : ASC or DESC, in either case, the next char before ) must be A or D
                ParsedName.ColumnOrder order;
                // For "X(A)", len is 4, so charAt(2) is 'A', the character just before ')'.
                if (subTokens[1].charAt(len - 2) == 'A') { // the char before ")" is A
                    order = ParsedName.ColumnOrder.ASCENDING;
                } else if (subTokens[1].charAt(len - 2) == 'D') { // the char before ")" is D
                    // "(D)" marks descending order. The suffix is cut off below in the same way as
                    // "(A)".
                    order = ParsedName.ColumnOrder.DESCENDING;
                } else {
                    // A column part that ends in ')' without A or D before it, for example
                    // "COUNT(*)", is rejected with the column part as the message argument.
                    String[] messageToken = {subTokens[1]};
                    OSCMessage message =
                            new OSCMessage("03200001",
                                    messageToken);
                    throw new ParseNameException(null, message);
                }
                // cut off the trailing "(A)" or "(D)"
                parsedColumns.add(new ParsedName(subTokens[0],
                        subTokens[1].substring(0, len - 3), order));
            } else {
                // A plain name such as "SHIP_DATE" is stored unchanged, with UNKNOWN_ORDER.
                parsedColumns.add(new ParsedName(subTokens[0], subTokens[1],
                        ParsedName.ColumnOrder.UNKNOWN_ORDER));
            }
        }

        // Exit is traced only on success. Each throw above leaves without an exit trace.
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");

        return parsedColumns;
    }

    /**
     * Create Query model for the predicate expression as input and pass back the QuerySearchCondition
     * in the return object QuerySelect. The predicateParseTree returned by QueryParseManager is a tree
     * of QuerySearchConditionCompound objects. The return entry point is the top level parse tree
     * node. If there is parse error or the predicate does not appear in a WHERE clause, the return
     * QuerySearchCondition is null.
     * 
     * @param predicateText - containing one predicate only
     * @return QuerySearchCondition - hosted by QuerySelect
     * @throws DSOEException
     */
    public static QuerySearchCondition buildPredicateParseTree(String predicateText)
            throws DSOEException {
        // Used only as the method label in the entry and exit traces.
        final String METHOD_NAME = "QuerySearchCondition buildPredicateParseTree(String)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, predicateText);

        StringBuilder sb = new StringBuilder();
        // The predicate becomes the WHERE clause of a synthetic statement. For "A > 5" the text
        // parsed is "SELECT 1 FROM WHATEVER WHERE A > 5". The single-argument generateQueryModel
        // configures no post-parse processors, so the table name WHATEVER is never looked up.
        sb.append("SELECT 1 ").append("FROM WHATEVER ").append("WHERE ").append(predicateText);
        String fakeStatement = sb.toString();
        String statementText = fakeStatement;
        // Stays null whenever parsing fails or the statement has no search condition. That null is
        // what the caller receives instead of an exception.
        QuerySearchCondition predicateParseTree = null;
        SQLQueryParseResult parseResult = null;

        // stderr is redirected during the parse so that parser console output is discarded. It is
        // put back however the parse ends. Because System.err is process-wide,
        // other threads lose their stderr for as long as it is redirected.
        PrintStream defaultErr = System.err;
        try {
            // The replacement stream writes into a StringWriter that is never read, so parser
            // output to stderr is dropped.
            System.setErr(new PrintStream(new URIConverter.WriteableOutputStream(new StringWriter(), "UTF-8")));
            // The single-argument overload throws ParseFailureException only when the parser
            // itself throws. A result whose error list is non-empty is still returned and examined
            // below.
            parseResult = generateQueryModel(statementText); // throws exception
            System.setErr(defaultErr);
        } catch (ParseFailureException pfe) {
            // Restored here before tracing, so the trace is written while the normal stderr is in
            // place. The finally block restores it again, which also covers any other exception.
            System.setErr(defaultErr);
            ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, statementText
                    + "can not be parsed by Data Studio ParseManager.");

            // A parse failure is turned into a null result, so the method returns null rather than
            // passing the exception on.
            parseResult = null;
        } finally {
            System.setErr(defaultErr);
        }

        if (parseResult != null) {
            QueryStatement resultObject = parseResult.getQueryStatement();
            // The WHERE condition of the synthetic SELECT is the root of the predicate tree.
            predicateParseTree = StatementHelper.getSearchCondition(resultObject); // top of tree

            if (predicateParseTree != null) {
                // Parentheses around the whole predicate produce nested-condition wrappers. The
                // loop peels every level, so "((A > 5))" yields the node for A > 5.
                while (predicateParseTree instanceof SearchConditionNestedImpl) {
                    predicateParseTree =
                            ((SearchConditionNestedImpl) predicateParseTree).getNestedCondition();
                }
                // now at the first node which is not a nested search condition
            }
        }

        // Reached on both success and parse failure. The trace is the same in each case.
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
        return predicateParseTree;
    }


    /**
     * Reads SYSSTAT.COLDIST rows for one column through JDBC and returns them as
     * ColumnDistFreqStats for type "F" or ColumnDistQuantileStats for type "Q", ordered by SEQNO.
     * Any other statType throws UnknownObjectException before the database is touched.
     */
    public static List loadColumnDistStats(Connection connection, String schemaName, String tableName,
            String columnName, String statType)
                    throws UnknownObjectException, LoadStatsFailureException {
        List columnDistList = null;

        // Both branches create a plain ArrayList; the element types differ only in the
        // declaration. The same statType test below picks which object is built for each row.
        if (statType.equals("F")) {
            columnDistList = new ArrayList<ColumnDistFreqStats>();
        } else if (statType.equals("Q")) {
            columnDistList = new ArrayList<ColumnDistQuantileStats>();
        } else {
            String[] messageToken = {statType};
            OSCMessage message =
                    new OSCMessage("16010402", messageToken);
            throw new UnknownObjectException(null, message);
        }

        // All four filter values are bound as parameters. ORDER BY SEQNO means the list order
        // follows the sequence numbers stored in the catalog.
        String query =
                new StringBuilder("SELECT SEQNO, COLVALUE, VALCOUNT, DISTCOUNT FROM SYSSTAT.COLDIST")
                        .append(" WHERE TABSCHEMA=?")
                        .append(" AND TABNAME =?")
                        .append(" AND COLNAME = ?")
                        .append(" AND TYPE = ?")
                        .append(" ORDER BY SEQNO ").append(" FOR FETCH ONLY").toString();
        // DISTCOUNT is only read for quantile (TYPE = 'Q') statistics

        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            // The statement and result set are closed in the finally block, however reading ends.
            statement = connection.prepareStatement(query);
            // Parameter order matches the placeholders: schema, table, column, then the statistics
            // type.
            statement.setString(1, schemaName);
            statement.setString(2, tableName);
            statement.setString(3, columnName);
            statement.setString(4, statType);
            resultSet = statement.executeQuery();

            while (resultSet.next()) {
                // VALCOUNT is read as a decimal and truncated to a whole number before use.
                BigInteger valCount = resultSet.getBigDecimal("VALCOUNT").toBigInteger();
                // A VALCOUNT of -1 ends reading. Rows after it are dropped even if they are valid.
                // Example: SEQNO 1, 2, 3 with VALCOUNT 10, -1, 5 gives a list holding only SEQNO
                // 1.
                if (valCount.longValue() == -1L) // we found error value
                    break;
                int seqNo = resultSet.getInt("SEQNO");
                String columnValue = resultSet.getString("COLVALUE");

                // statType is already known to be "F" or "Q" here, so the else branch handles only
                // quantile rows.
                if (statType.equals("F")) {
                    ColumnDistFreqStats freqStats =
                            new ColumnDistFreqStats(seqNo, valCount.longValue(), columnValue);
                    columnDistList.add(freqStats);
                } else // quantile statistics
                {
                    // -1 is kept as the distinct count when DISTCOUNT is NULL for the row.
                    long distCount = -1;
                    if (resultSet.getBigDecimal("DISTCOUNT") != null)
                        distCount = resultSet.getBigDecimal("DISTCOUNT").toBigInteger().longValue();
                    ColumnDistQuantileStats quanStats = new ColumnDistQuantileStats(seqNo,
                            valCount.longValue(), columnValue, distCount);
                    columnDistList.add(quanStats);
                }

            } // while
        } catch (SQLException se) { // catch generic SQL exception
            // The partly built list is discarded, and the caller receives a
            // LoadStatsFailureException wrapping the SQLException.
            ModelHelperTraceLogger.traceError(CLASS_NAME, "loadColumnDistStats",
                    "Failed to load Column Dist column stats for: " + columnName);
            throw new LoadStatsFailureException(se);
        } finally {
            // Runs on success, on the SQLException path and on any unchecked exception. Null
            // handles are allowed, because preparing or executing may fail before they are
            // assigned.
            closeQuietly(resultSet, statement);
        }

        // The list may be empty when the column has no rows of this type, or when the first row
        // carries the -1 marker.
        return columnDistList;
    }

    /**
     * Closes the result set and statement, either of which may be null, ignoring close errors.
     */
    private static void closeQuietly(ResultSet resultSet, PreparedStatement statement) {
        // The result set is closed before its statement. Each close sits in its own try, so a
        // failure closing the result set still lets the statement be closed.
        try {
            if (resultSet != null)
                resultSet.close();
        } catch (SQLException se) {
            // nothing more to do
        }
        try {
            if (statement != null)
                statement.close();
        } catch (SQLException se) {
            // nothing more to do
        }
    }

    /**
     * Create a query model for list of tables. 
     * @param tableNameList - the names are in the format of "schemaName"."tableName"
     * @param connInfo      - the connection info used to parse the query
     * @return QuerySelect 
     * @throws ParseErrorException
     * @throws ParseFailureException
     * @throws DSOEException
     */
    public static QuerySelect buildQueryTables(List<String> tableNameList, ConnectionInfo connInfo) 
            throws ParseErrorException, ParseFailureException, DSOEException {

        // Builds "SELECT 1 FROM t1, t2, ..." from the given names and parses it with the
        // connection's parser. The QuerySelect's FROM clause then holds one table reference per
        // name.
        QuerySelect selectQuery = null;
        String queryStatement = "SELECT 1 ";
        String fromClause = "FROM ";

        // Names are joined with ", " in list order. Example: ["S.T1", "S.T2"] gives "FROM S.T1,
        // S.T2". Each name is inserted verbatim, so quoting must already be present in the
        // strings.
        for (int i = 0; i < tableNameList.size(); i++) 
        {
            if (i>0 )
            {
               fromClause = fromClause + ", " + tableNameList.get(i); 
            } else {
               fromClause = fromClause + tableNameList.get(i); 
            }
        }
        queryStatement = queryStatement + fromClause;
        SQLQueryParseResult parsedResult = null;
        // Passes an empty default schema with omission switched on, because
        // Boolean.TRUE.booleanValue() is true. Parse errors surface as ParseErrorException from
        // the four-argument generateQueryModel.
        parsedResult = generateQueryModel(queryStatement,connInfo,"", Boolean.TRUE.booleanValue());
        // A null result means there was no parser for the connection's product and version, or
        // that product or version was missing. This is reported as a ParseFailureException without
        // a cause.
        if (parsedResult != null) 
        {
           // The cast holds because the text built above is a SELECT statement.
           QuerySelectStatement queryModel = (QuerySelectStatement) parsedResult.getQueryStatement();
           selectQuery = (QuerySelect) queryModel.getQueryExpr().getQuery();        
        }
        else 
        {
            // The message is built without argument tokens.
            OSCMessage message = new OSCMessage("16010402");  
            throw new ParseFailureException(null, message);
        }
        return selectQuery; 
    }
        
    /*
     * Load catalog info for a non-base Table reference. 
     */
    public static void loadTableCatInfo(Table table, boolean refreshDB, boolean loadStats)
            throws UnknownObjectException {
        // The method label in this trace differs from the real parameter list. It serves only as
        // trace text.
        final String METHOD_NAME = "void loadTableCatInfo(QueryStatement, boolean, boolean)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

        // Catalog loading works on the table that ExpressionHelper.findBaseTable returns for the
        // reference, not on the reference itself.
        Table underlyingTable = ExpressionHelper.findBaseTable(table);
        BaseTable baseTable = null;

        // Any result that is not a BaseTable, null included, makes the method return without
        // loading anything and without an exception.
        if (underlyingTable instanceof BaseTable)
        {
            baseTable = (BaseTable) underlyingTable;
            // Refresh and statistics loading apply only to catalog-backed tables. The getters
            // below run for every BaseTable.
            if (baseTable instanceof ICatalogObject)
            {
                // The catalog object is refreshed before the database-object refresh, as the
                // comment below also notes. The statistics loaded next therefore come from the
                // refreshed object.
                if (refreshDB) {
                    // refresh the catalog object before the database object
                    ((ICatalogObject) baseTable).refresh();
                    ((IDatabaseObject) baseTable).refresh(1);
                }

                // The returned statistics collection is discarded. Only the loading that the call
                // performs matters here.
                if (loadStats) 
                    {
                     ((IDatabaseObject) baseTable).getStatistics();
                    }
            }

            /*
             * (a) Load base table info if it was not loaded (b) load columns in column list (c) load
             * all indexes on the table
             */
    
            List columns = baseTable.getColumns(); // query catalog!

            // The column list is fetched even when neither flag is set. Only the per-column
            // refresh and statistics work depends on the flags.
            Iterator colIter = columns.iterator();
            // Each column that is an IDatabaseObject gets the same refresh and statistics
            // treatment as the table, under the same two flags.
            if (refreshDB || loadStats) {
                while (colIter.hasNext()) {
                    Column column = (Column) colIter.next();

                    if (column instanceof IDatabaseObject) {
                        if (refreshDB) {
                            ((IDatabaseObject) column).refresh(1);
                        }

                        if (loadStats) {
                            ((IDatabaseObject) column).getStatistics();
                        }
                    }
                }
            }

            // get all DB2Index defined on the table referenced
            EList indexList = baseTable.getIndex();
            // Every element of the index list is cast to DB2Index, so the list must hold only DB2
            // indexes.
            if (!indexList.isEmpty()) {
                Iterator indexListIt = indexList.iterator();
                while (indexListIt.hasNext()) {
                    DB2Index indexDefn = (DB2Index) indexListIt.next();
                    // Loads the index's member columns. The result is not used.
                    indexDefn.getMembers();
        
                    // Index refresh and statistics follow the same flags as the table and columns.
                    if (indexDefn instanceof IDatabaseObject) {
                        if (refreshDB)
                            ((IDatabaseObject) indexDefn).refresh(1);
                        if (loadStats)
                            ((IDatabaseObject) indexDefn).getStatistics();
                    }
                }
            }

            // load constraints if applicable
            EList constraintList = baseTable.getConstraints();
            // For each constraint, the getters load its related catalog objects: dependencies,
            // members, and the linked key or search condition. The returned values are discarded.
            // Constraints of any other kind are skipped.
            if (!constraintList.isEmpty()) {
                Iterator constraintListIt = constraintList.iterator();
                // get dependencies by calling getDependencies method
        
                while (constraintListIt.hasNext()) {
                    // The cast requires every element of getConstraints to be a TableConstraint.
                    TableConstraint constraint = (TableConstraint) constraintListIt.next();
        
                    if (constraint instanceof UniqueConstraint) // unique constraint
                    {
                        UniqueConstraint uc = (UniqueConstraint) constraint;
        
                        uc.getDependencies();
                        uc.getMembers();
                        uc.getForeignKey();
                    } else if (constraint instanceof PrimaryKey) {
                        PrimaryKey pk = (PrimaryKey) constraint;
        
                        pk.getDependencies();
                        pk.getMembers();
                        pk.getForeignKey();
                    } else if (constraint instanceof ForeignKey) {
                        ForeignKey fk = (ForeignKey) constraint;
        
                        fk.getMembers();
                        fk.getDependencies();
                        fk.getUniqueConstraint();
                    }

                    else if (constraint instanceof CheckConstraint) { // handle check constraint
                        CheckConstraint checkConstraint = (CheckConstraint) constraint;
                        checkConstraint.getDependencies();
                        checkConstraint.getSearchCondition();
                    }
                }
            }
        
            // Loads the schema. The value is discarded.
            baseTable.getSchema();

            // Only LUW and zSeries tables get their storage details loaded. Any other BaseTable
            // reaches UnknownObjectException, but only after its columns, indexes and constraints
            // have already been loaded above.
            if (baseTable instanceof LUWTable) {
                LUWTable LUWDBTable = (LUWTable) baseTable;
                LUWDBTable.getDataPartitions();
                LUWDBTable.getDataPartitionKey();
                LUWDBTable.getTableSpaces();
            }
            else if (baseTable instanceof ZSeriesTable) 
            {
                ZSeriesTable ZDBTable = (ZSeriesTable) baseTable;
                ZDBTable.getPartitionKey();
                ZDBTable.getTableSpace();
            } 
            else {
                // The table name is the only message argument.
                String[] messageToken = {baseTable.getName()};
                OSCMessage message =
                        new OSCMessage("16010402", messageToken);
                throw new UnknownObjectException(null, message);
            }

        }
        
        // Reached for a non-BaseTable as well as after a full load.
        return;
    }

    /**
     * Older variant limited to LUWTable. It has no statistics flag and only refreshes. Every base
     * table that is not an LUWTable, views included, raises UnknownObjectException, whereas the
     * three-argument version returns quietly for those.
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    public static void loadTableCatInfo(Table luwTable, boolean refreshDB)
            throws UnknownObjectException {
        Table baseTable = ExpressionHelper.findBaseTable(luwTable);
        // Same resolution through findBaseTable as the newer variant.
        if (baseTable instanceof LUWTable) {
            LUWTable luwDBTable = (LUWTable) baseTable;

            // Unlike the newer variant, the ICatalogObject and IDatabaseObject refreshes are each
            // guarded by their own instanceof check.
            if (refreshDB) {
                // refresh the catalog object before the database object
                if (luwDBTable instanceof ICatalogObject) {
                    ((ICatalogObject) luwDBTable).refresh();
                }
                if (luwDBTable instanceof IDatabaseObject) {
                    ((IDatabaseObject) luwDBTable).refresh(1);
                }
            }

            /*
             * (a) Load base table info if it was not loaded (b) load columns in column list (c) load all
             * indexes on the table
             */
            List columns = luwDBTable.getColumns(); // query catalog!

            // Column refresh runs only with refreshDB. Each element is cast to LUWColumn, so the
            // table must hold LUW columns only.
            if (refreshDB) {
                Iterator colIter = columns.iterator();
                while (colIter.hasNext()) {
                    LUWColumn column = (LUWColumn) colIter.next();

                    if (column instanceof IDatabaseObject) {
                        ((IDatabaseObject) column).refresh(1);
                    }
                }
            }

            // get all DB2Index defined on the table referenced
            @SuppressWarnings("rawtypes")
            EList indexList = luwDBTable.getIndex();
            // The index members are loaded even without refreshDB. Only the refresh is
            // conditional.
            if (!indexList.isEmpty()) {
                @SuppressWarnings("rawtypes")
                Iterator indexListIt = indexList.iterator();
                while (indexListIt.hasNext()) {
                    DB2Index indexDefn = (DB2Index) indexListIt.next();
                    indexDefn.getMembers();
                    // The refresh flag and the IDatabaseObject check are combined in one test
                    // here.
                    if (refreshDB && indexDefn instanceof IDatabaseObject) {
                        ((IDatabaseObject) indexDefn).refresh(1);
                    }
                }
            }

            // load constraints if applicable
            @SuppressWarnings("rawtypes")
            EList constraintList = luwDBTable.getConstraints();
            // The constraint handling matches the three-argument variant branch for branch.
            if (!constraintList.isEmpty()) {
                @SuppressWarnings("rawtypes")
                Iterator constraintListIt = constraintList.iterator();
                // get dependencies by calling getDependencies method

                while (constraintListIt.hasNext()) {
                    TableConstraint constraint = (TableConstraint) constraintListIt.next();

                    if (constraint instanceof UniqueConstraint) // unique constraint
                    {
                        UniqueConstraint uc = (UniqueConstraint) constraint;

                        uc.getDependencies();
                        uc.getMembers();
                        uc.getForeignKey();
                    } else if (constraint instanceof PrimaryKey) {
                        PrimaryKey pk = (PrimaryKey) constraint;

                        pk.getDependencies();
                        pk.getMembers();
                        pk.getForeignKey();
                    } else if (constraint instanceof ForeignKey) {
                        ForeignKey fk = (ForeignKey) constraint;

                        fk.getMembers();
                        fk.getDependencies();
                        fk.getUniqueConstraint();
                    }

                    else if (constraint instanceof CheckConstraint) { // handle check constraint
                        CheckConstraint luwCheckConstraint = (CheckConstraint) constraint;
                        luwCheckConstraint.getDependencies();
                        luwCheckConstraint.getSearchCondition();
                    }
                }
            }

            // The partition and table-space data are loaded last, with results discarded.
            luwDBTable.getDataPartitions();
            luwDBTable.getDataPartitionKey();
            luwDBTable.getTableSpaces();
        } else {
            // Thrown for every resolved table that is not an LUWTable.
            String[] messageToken = {baseTable.getName()};
            OSCMessage message =
                    new OSCMessage("16010402", messageToken);
            throw new UnknownObjectException(null, message);
        }

        return;
    }

    /*
     * load all catalog info upfront in the QueryStatement of the query block
     */
    public static void loadAllTablesCatInfo(QueryStatement queryStatement, boolean refreshDB) {
        // Collects every table reference in the statement, subqueries included, and loads catalog
        // information for each one with statistics loading off. An UnknownObjectException for one
        // table is logged and skipped, so the remaining tables are still loaded. Other exceptions
        // are not caught.
        final String METHOD_NAME = "void loadAlltableCatInfo(QueryStatement, boolean)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

        // The list may be empty, and then nothing is loaded.
        List<TableInDatabase> referencedTables = getAllReferencedTables(queryStatement);

        Iterator<TableInDatabase> iterator = referencedTables.iterator();
        while (iterator.hasNext()) {
            TableInDatabase dbTable = iterator.next();
            try {
                // Statistics are never loaded on this path; the third argument is fixed to false.
                loadTableCatInfo(dbTable.getDatabaseTable(), refreshDB, false);
            } catch (UnknownObjectException e) {
                ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
                        "Unknown server table, catalog is not loaded");
                // we keep silent on UnknownObjectException, since it just means catalog info is not loaded  
            }
        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit");
        return;
    }

    /*
     * Create query model for set of tables and Load catalog
     * info for all tables referenced in queryModel
     * 
     * This function provides an interface through which callers can do both thing in one shot.
     */
    public static List<TableInDatabase> buildQueryTablesWithCatInfo(List<String> tableNameList, 
            java.sql.Connection connection, boolean refreshDB) 
            throws ParseErrorException, ParseFailureException, DSOEException, UnknownObjectException {
        // Create a query model 
       ConnectionInfo connInfo = ConnectionFactory.getConnectionInfo(connection);
       // The FROM clause of this parse holds one TableInDatabase per name, which the cast-free
       // iteration below depends on.
       QuerySelect selectQuery = buildQueryTables(tableNameList,connInfo);
       // The FROM list of the parsed model itself is returned to the caller, after its tables have
       // been loaded.
       List<TableInDatabase> fromList = selectQuery.getFromClause();
       Iterator<TableInDatabase> iterator = fromList.iterator();
       while (iterator.hasNext()) 
       {
           TableInDatabase dbTable = iterator.next();
           // Statistics are loaded here. Unlike loadAllTablesCatInfo, an UnknownObjectException
           // from any table propagates and stops the loop.
           loadTableCatInfo(dbTable.getDatabaseTable(), refreshDB, true);
       }
       return fromList;
    }    

    /**
     * generateQueryModel will return <code>SQLQueryParseResult</code>, if parse is successfully. This
     * query model will provide low level query structure information.
     * @param qStmt is the QueryText to be parsed into QueryModel.
     * @param conInfo specifying what is the connection Data Studio is connecting.
     * @param defaultSchemaName The default Schema name.
     * @param omitDefaultSchemaName boolean when true Data Studio will omit the default schema name.
     * @return the parse result, or null if no parser is available for the database.
     */
    public static SQLQueryParseResult generateQueryModel(String qStmt, ConnectionInfo conInfo,
            String defaultSchemaName, boolean omitDefaultSchemaName) 
            throws ParseErrorException, ParseFailureException 
    {
        // Parses with the parser that matches the connection's product and version, using the
        // default post-parse processors against the connection's shared Database and the given
        // default schema. A result with any parse error becomes a ParseErrorException carrying the
        // first error's message. Parser exceptions become ParseFailureException. Returns null when
        // the product, version or parser is unavailable.
        final String METHOD_NAME =
                "SQLQueryParseResult generateQueryModel(String,ConnectionInfo, String,"
                        + "\tboolean)";

        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, qStmt);
        SQLQueryParseResult parseResult = null;
    
        // Error checking on arguments passed in
        if (qStmt == null || qStmt.trim().length() == 0) {
        ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
                    "Passed Arguments (qStmt) to generateQueryModel is null.");
            throw new IllegalArgumentException(
                    "Passed Arguments (qStmt) to generateQueryModel is null.");
        }
    
        // The parse needs both the database definition, to pick the parser, and the shared
        // Database, for post-parse resolution. A missing one is an argument error.
        if (conInfo == null || conInfo.getDatabaseDefinition() == null
                || conInfo.getSharedDatabase() == null) {
            ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
                    "Passed Arguments (conInfo) to generateQueryModel is null"
                            + " or conInfo.getDatabaseDefinition() is null.");
            throw new IllegalArgumentException(
                    "Passed Arguments (conInfo) to"
                            + " generateQueryModel is null"
                            + " or conInfo.getDatabaseDefinition() is null.");
        }
    
        DatabaseDefinition dbDef = conInfo.getDatabaseDefinition();
        Database db = conInfo.getSharedDatabase();
        String dbProduct = dbDef.getProduct();
        String dbVersion = dbDef.getVersion();
        
        // A null product or version skips the parse entirely. The method then returns null without
        // error.
        if (dbProduct != null && dbVersion != null) {
            SQLQueryParserManager parserManager = 
                    SQLQueryParserManagerProvider.getInstance().getParserManager(dbProduct, dbVersion);
            
            if (parserManager != null) {
                // A copy of the default format is changed, so the setting below affects only this
                // parse configuration.
                SQLQuerySourceFormat srcFormat = SQLQuerySourceFormat.copyDefaultFormat();
                // When omitDefaultSchemaName is set, the default schema is omitted when SQL is
                // regenerated. srcFormat is handed to the parser together with the post-parse
                // processors.
                if (srcFormat != null) {
                    // With omitDefaultSchemaName true, defaultSchemaName is set as the schema to
                    // omit. Otherwise omission is cleared with null.
                    if (omitDefaultSchemaName)
                        srcFormat.setOmitSchema(defaultSchemaName);
                    else
                        srcFormat.setOmitSchema(null);
                } 
                    
                // Post-parse processing resolves names against db with defaultSchemaName as the
                // implicit schema.
                PostParseProcessorConfiguration processorConfig = 
                        new PostParseProcessorConfiguration(db, defaultSchemaName);

                if (processorConfig != null) {
                    // The parser format and processor list are set first, then the processors get
                    // this call's Database and schema. Both are applied on every call, right
                    // before parseQuery.
                    parserManager.configParser(srcFormat, parserManager.getDefaultPostParseProcessorList());
                    parserManager.configPostParseProcessors(processorConfig);
                    try {
	                    parseResult = parserManager.parseQuery(qStmt);
                                        
	                    // Only the first error is reported. The whole result is abandoned through
	                    // ParseErrorException, so no partially parsed model reaches the caller.
	                    if (parseResult.getErrorList() != null
                        && parseResult.getErrorList().size() > 0) {
		                    SQLParseErrorInfo sqlError =
		                    (SQLParseErrorInfo) parseResult.getErrorList().get(0);
		                    String msg = sqlError.getParserErrorMessage();
		                    ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
		                    "DS parser result contains error: " + msg);
		                    throw new ParseErrorException(null, msg);
	                    }
                    } catch (SQLParserException exParser) {
                        // Both kinds of parser exception are traced and rethrown as
                        // ParseFailureException with the original as cause.
                        ModelHelperTraceLogger.traceException(exParser, CLASS_NAME, METHOD_NAME,
                    "DS parser failed with exception: " + exParser.getMessage());
                        throw new ParseFailureException(exParser);
                    } catch (SQLParserInternalException spie) {
                        ModelHelperTraceLogger
                                .traceException(spie, CLASS_NAME, METHOD_NAME,
                    "DS parser failed with internal exception: " + spie.getMessage());
                        throw new ParseFailureException(spie);
                    }
                }
            }
        }
       
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);    
        // Non-null here only when parsing produced no errors.
        return parseResult;  
    }
    
    /**
     * generateQueryModel will return <code>SQLQueryParseResult</code>, if parse is successfully. This
     * query model will provide low level query structure information.
     * @param qStmt is the QueryText to be parsed into QueryModel.
     * @return the parse result, or null if no parser manager is available.
     */
    public static SQLQueryParseResult generateQueryModel(String qStmt)
            throws ParseErrorException, ParseFailureException
    {
        // Parses with the DB2 LUW parser, with no post-parse processors, so table and column names
        // are not resolved against any catalog. Unlike the four-argument overload, a result that
        // contains parse errors is traced and still returned.
        final String METHOD_NAME = "SQLQueryParseResult generateQueryModel(String)";
    
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, qStmt);
        SQLQueryParseResult parseResult = null;
    
        // Error checking on arguments passed in
        if(qStmt == null || qStmt.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "Passed Arguments (qStmt) to generateQueryModel is null.");
        }
        
        // select parser manager for LUW
        DB2LUWQueryParserManager parserManager = null;

        try {  
            // The LUW parser manager is used whatever database the text targets. A null manager
            // leaves the result null.
            parserManager = (DB2LUWQueryParserManager)DB2LUWQueryParserManager.getInstance();
            if (parserManager != null) {
                // empty list: no post parse processors
                List<String> processors = new ArrayList<String>();
                parserManager.configParser(SQLQuerySourceFormat.SQL_SOURCE_FORMAT_DEFAULT, processors);

                parseResult = parserManager.parseQuery(qStmt);

                // Errors are only traced here. The caller receives the result as is and must check
                // its error list itself if it cares.
                if (parseResult.getErrorList() != null && parseResult.getErrorList().size() > 0) {
                    SQLParseErrorInfo sqlError =
                            (SQLParseErrorInfo) parseResult.getErrorList().get(0);
                    String msg = sqlError.getParserErrorMessage();
                    ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
                            "DS parser result contains error: " + msg);

                }
            }
    
        } catch (SQLParserException exParser) {
            // Parser exceptions are the only ones converted. Others propagate unchanged.
            ModelHelperTraceLogger.traceException(exParser, CLASS_NAME, METHOD_NAME,
                    "DS parser failed with exception: " + exParser.getMessage());
            throw new ParseFailureException(exParser);
        } catch (SQLParserInternalException spie) {
            ModelHelperTraceLogger.traceException(spie, CLASS_NAME, METHOD_NAME,
                    "DS parser failed with internal exception: " + spie.getMessage());
            throw new ParseFailureException(spie);
        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);    
        return parseResult;  
    }
    
    /* Load statistics for all columns in a table. 
     * 
     *  @param baseTable 
     *               the DB2 LUW base table whose columns will be loaded 
     *               with statistics
     *  @param refreshDB 
     *               flag whether to refresh the DB object
     * 
     */
    public static void loadAllColumnStats(Table baseTable, boolean refreshDB)
            throws DSOEException, UnknownObjectException {
        // Checked outside the try block, so a null table gives a plain IllegalArgumentException
        // rather than a wrapped one.
        if (baseTable == null) {
            throw new IllegalArgumentException(
                    "Passed Arguments (baseTable) to loadAllColumnStats is null.");
        }
        // Every Throwable raised inside, including the UnknownObjectException thrown below for a
        // non-LUW table, reaches the caller wrapped in a DSOEException.
        try {

            // No findBaseTable resolution is done here, so the argument itself must be an
            // LUWTable.
            if (baseTable instanceof LUWTable) {
                LUWTable luwTable = (LUWTable) baseTable;
                EList columnList = luwTable.getColumns();

                for (Iterator<?> columnListIter = columnList.iterator(); columnListIter.hasNext();) {
                    // Each column is cast to LUWColumn. For IDatabaseObject columns it is
                    // refreshed when asked and its statistics are loaded, with the statistics
                    // result discarded.
                    LUWColumn column = (LUWColumn) columnListIter.next();

                    if (column instanceof IDatabaseObject) {
                        if (refreshDB && column instanceof IDatabaseObject) {
                            ((IDatabaseObject) column).refresh(1);
                        }

                        if (column instanceof IDatabaseObject) {
                            ((IDatabaseObject) column).getStatistics();
                        }
                    }
                }

            } else {
                // The table name is the message argument, and the exception is wrapped by the
                // catch below.
                String[] messageToken = {baseTable.getName()};
                OSCMessage message =
                        new OSCMessage("16010402", messageToken);
                throw new UnknownObjectException(null, message);
            }

        }catch (Throwable e) {
            throw new DSOEException(e);
        }

    }
    
    
    /*
     * Find limited (max) MAXFREQ column stats for DB2 LUW column.
     * 
     * @param connection the JDBC connection to the DB2 database
     * @param column the DB2 column
     * @refreshDB flag whether to refresh the DB object 
     */
    protected static CatalogStatistics loadColumnMaxFreqStats(java.sql.Connection connection,
                                                              Column column, boolean refreshDB)
            throws LoadStatsFailureException {
        // Computes MAXFREQ for a column as the largest frequent-value count divided by the table's
        // CARD. Example: a maximum VALCOUNT of 250 and CARD 1000 give 0.25. A missing or negative
        // CARD, or missing frequency rows, yield a MAXFREQ of -1; an empty table yields 0.
        final String METHOD_NAME =
                "CatalogStatistics loadColumnMaxFreqStats(Connection connection, Column column)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, column.getName());

        CatalogStatistics maxFreq = null; // the output
        
        
        // Check input parameter
        if (connection == null) {
            throw new IllegalArgumentException(
                    "Passed Arguments (connection) to getCOLDISTStats is null.");
        }
        if (column == null) {
            throw new IllegalArgumentException(
                    "Passed Arguments (column) to getCOLDISTStats is null.");
        }

        try {
            // The table statistics come from the column's owning table, not from a table passed
            // in.
            Table dbTable = column.getTable();
            Collection tableStatsList = null;
            BigInteger tableCardValue = null;
            if (dbTable != null) {
	             // gets table statistics 
	             tableStatsList = loadTableStats(dbTable, refreshDB);
	             
	             if (tableStatsList != null && tableStatsList.size() != 0) {
	                 // CARD is the total number of rows in the table
	                 String tableCardString = "";
	                 // The value is the toString of the CARD statistic. It must parse as a plain
	                 // integer after trimming, or BigInteger throws.
	                 tableCardString = findStatsValueInCatalogStatisticsList("CARD",
	                         (List) tableStatsList);
	                 if (tableCardString != null && !tableCardString.trim().equals("")) {
	                     tableCardValue = new BigInteger(tableCardString.trim());
	                 }
	             }
	             
	             // no cardinality available
	             if (tableCardValue == null || tableCardValue.signum() < 0 )
	            	 return new CatalogStatistics("MAXFREQ",
                         CatalogObjectMessages.STAT_FREQ, CatalogObjectMessages.STAT_FREQ_DES, -1,
                         "SYSSTAT.COLDIST");
	             else if (tableCardValue.signum() == 0) //for empty table
	            	 return new CatalogStatistics("MAXFREQ",
                         CatalogObjectMessages.STAT_FREQ, CatalogObjectMessages.STAT_FREQ_DES, 0,
                         "SYSSTAT.COLDIST");
	                 
	             } // if table is not null
            
                // Schema and table names are bound as query parameters below, so a table without a
                // schema skips the query and leaves the result null.
                Schema dbSchema = dbTable.getSchema();

                if (dbTable != null && dbSchema != null) {
                    // MAX over TYPE 'F' rows for this one column. An aggregate without GROUP BY
                    // returns exactly one row, which holds NULL when the column has no frequency
                    // rows.
                    String query = new StringBuilder("SELECT MAX(VALCOUNT) AS VALCOUNT"
                            + " FROM SYSCAT.COLDIST")
                                    .append(" WHERE TABSCHEMA=?")
                                    .append(" AND TABNAME =?")
                                    .append(" AND COLNAME = ?")
                                    .append(" AND TYPE = 'F'").append(" FOR FETCH ONLY").toString();

                    // Prepared outside the inner try, so a prepare failure goes straight to the
                    // SQLException handler with nothing yet to close.
                    PreparedStatement statement = connection.prepareStatement(query);
                    ResultSet resultSet = null;
                    try {
                    statement.setString(1, dbTable.getSchema().getName());
                    statement.setString(2, dbTable.getName());
                    statement.setString(3, column.getName());
                    resultSet = statement.executeQuery();

                    if (resultSet.next()) { 
                        BigDecimal maxValueCount = resultSet.getBigDecimal("VALCOUNT");
                        
                        // no frequency statistics available
                        if (maxValueCount == null || maxValueCount.intValue()<=-1) {
                            // The finally block below still closes the result set and
                            // statement.
                            return new CatalogStatistics("MAXFREQ",
                                    CatalogObjectMessages.STAT_FREQ,
                                    CatalogObjectMessages.STAT_FREQ_DES, -1,
                                    "SYSSTAT.COLDIST");
                        }
                        
                        // The decimal is truncated to a whole count before the float division.
                        BigInteger valueCount = maxValueCount.toBigInteger();
                        
                        // MAXFREQ is MAX(VALCOUNT)/CARD
                        float frequency = (valueCount.floatValue() / (tableCardValue.floatValue()));
                        maxFreq = new CatalogStatistics("MAXFREQ",
                                CatalogObjectMessages.STAT_FREQ, CatalogObjectMessages.STAT_FREQ_DES,
                                frequency, "SYSSTAT.COLDIST");
                    }// if
                    } finally {
                        closeQuietly(resultSet, statement);
                    }
                } // if
            } catch (SQLException se) {
                // SQL failures and unknown-table failures reach the caller as
                // LoadStatsFailureException with the original as cause.
                ModelHelperTraceLogger.traceException(se, CLASS_NAME, METHOD_NAME,
                        "Failed to load MAXFREQ column stats for: " + column.getName());
                throw new LoadStatsFailureException(se);
            } catch (UnknownObjectException uoe) {
                ModelHelperTraceLogger.traceException(uoe, CLASS_NAME, METHOD_NAME,
                        "Failed to load MAXFREQ column stats for: " + column.getName());
                throw new LoadStatsFailureException(uoe);
            }

            // Still null if the aggregate returned no row or the schema was missing.
            return maxFreq;
        } // loadColumnMaxFreqStats(Connection connection, Column column)

     /**
       * Load all the catalog statistics for <code>targetColumn</code>. 
       * If the statistics contain no MAXFREQ entry, it is loaded through the connection.
       *
       * @param targetColumn
       *            the DB2 column.
       * @param refreshDB
       *            flag whether to refresh the DB objects.
       * @param connection
       *            - JDBC connection The connection is required to build a JDBC statement.
       * 
       * @see org.eclipse.datatools.modelbase.sql.tables.BaseTable#getColumns()
       * @return <code>Collection</code> of CatalogStatistics objects.
       * @throws <code>LoadStatsFailureException</code> if the target column's statistics cannot be loaded.
     */
    public static Collection loadColumnStats(LUWColumn targetColumn, boolean refreshDB,
                                             java.sql.Connection connection)
            throws LoadStatsFailureException {
        // Returns the column's catalog statistics, after refreshing the column when asked. When
        // the collection is non-empty but has no MAXFREQ entry, a MAXFREQ computed through the
        // JDBC connection is appended to that same collection.
        final String METHOD_NAME =
                "Collection loadColumnStats(LUWColumn targetColumn, boolean refreshDB,"
                        + " Connection connection)";

        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, targetColumn.getName());

        Collection LUWColumnAllStats = null;

        // Check input parameter
        if (targetColumn == null) {
            throw new IllegalArgumentException(
                    "Passed Arguments (targetColumn) to loadColumnStats is null.");
        }

        // The refresh runs before getStatistics, so the statistics read next reflect the refreshed
        // column.
        if (refreshDB && targetColumn instanceof IDatabaseObject) {
            ((IDatabaseObject) targetColumn).refresh(1);
        }

        if (targetColumn instanceof IDatabaseObject) {
            LUWColumnAllStats = ((IDatabaseObject) targetColumn).getStatistics();
        }
        // if there is statistics in the collection, then check if there exist the MAXFREQ stats
        if (LUWColumnAllStats != null && LUWColumnAllStats.size() != 0) {
            // if we can not find MAXFREQ, we need to load it.
            if (findStatsValueInCatalogStatisticsList("MAXFREQ",
                    (List) LUWColumnAllStats) == null) {
                CatalogStatistics maxFreqStats =
                        loadColumnMaxFreqStats(connection, targetColumn, refreshDB);

                // A null MAXFREQ, when the aggregate returned no row or there is no schema, is not
                // added.
                if (maxFreqStats != null) {
                    LUWColumnAllStats.add(maxFreqStats);
                }
            } // if
        } // if

        // Null statistics from an IDatabaseObject column are a failure. A column that is not an
        // IDatabaseObject returns null without error.
        if (LUWColumnAllStats == null && targetColumn != null
                && targetColumn instanceof IDatabaseObject) {
            ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
                    "Failed to load column stats for: " + targetColumn.getName());
            throw new LoadStatsFailureException(null);
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);

        return LUWColumnAllStats;
    } // loadColumnStats(LUWColumn targetColumn)

    public static LUWColumn getLUWCatalogColumn(String columnName, TableInDatabase queryTable)
    {
        // Finds the catalog column of the given name in the table a query reference resolves to.
        // Only LUW tables and LUW materialized query tables are searched; any other resolved table
        // gives null.
        final String METHOD_NAME =
                "LUWCatalogColumn getCatalogColumn(String, TableInDatabase)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        LUWColumn foundColumn = null;
        // resolve the effective table
        Table baseTable = ExpressionHelper.findBaseTable(queryTable.getDatabaseTable());

        if (baseTable instanceof LUWTable) {
            // silence stderr while the columns are loaded from the catalog
            PrintStream defaultErr = System.err;
            // stderr is silenced only around catalog loading, and is put back even if getColumns
            // throws.
            List columnList;
            // stderr is replaced only for the getColumns call. The finally block restores it even
            // if loading throws, so a failure does not leave stderr silenced.
            try {
                System.setErr(new PrintStream(new URIConverter.WriteableOutputStream(new StringWriter(), "UTF-8")));
                columnList = baseTable.getColumns();
            } finally {
                System.setErr(defaultErr);
            }

            // A null columnName or a null column list returns null without searching.
            if (columnName != null && baseTable != null && columnList != null) {
                // find the column with the matching name
                // iterate on the column list and compare names
                for (Iterator columnListIter = columnList.iterator(); columnListIter.hasNext();) {
                    LUWColumn targetColumn = (LUWColumn) columnListIter.next();

                    // Names are compared with case-sensitive equals, and the first match ends the
                    // search. Example: "empno" does not find a column named "EMPNO".
                    if (((Column) targetColumn).getName().equals(columnName)) {
                        foundColumn = targetColumn; // success, column has been found
                        break;
                    }// if
                }// for
            }// if(
        } else if (baseTable instanceof LUWMaterializedQueryTable) {
            // silence stderr while the columns are loaded from the catalog
            PrintStream defaultErr = System.err;
            // Same loading and search as the LUW table branch, for materialized query tables.
            List columnList;
            try {
                System.setErr(new PrintStream(new URIConverter.WriteableOutputStream(new StringWriter(), "UTF-8")));
                columnList = baseTable.getColumns();
            } finally {
                System.setErr(defaultErr);
            }

            if (columnName != null && baseTable != null && columnList != null) {
                // find the column with the matching name
                // iterate on the column list and compare names
                for (Iterator columnListIter = columnList.iterator(); columnListIter.hasNext();) {
                    LUWColumn targetColumn = (LUWColumn) columnListIter.next();

                    if (((Column) targetColumn).getName().equals(columnName)) {
                        foundColumn = targetColumn; // success, column has been found

                        break;
                    }// if
                }// for
            }// if
        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");

        // Null when nothing matched or the table kind is not searched.
        return foundColumn;
    } // getLUWCatalogColumn

    /**
     * This method resolves the column(object of ValueExpressionColumn) to LUWCatalogColumn
     * 
     * @param col
     *            - object of ValueExpressionColumn
     * @return an instance of LUWColumn, or null if the column parameter is an expression or the column
     *         can not be resolved.
     */
    public static LUWColumn resolveValueExpressionColumnforLUW(ValueExpressionColumn col) {
        final String METHOD_NAME =
                "LUWColumn resolveValueExpressionColumnforLUW(ValueExpressionColumn)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");

        LUWColumn foundColumn = null;

        // Error check
        if (col == null) {
            throw new IllegalArgumentException(
                    "Passed Arguments (column) to resolveValueExpressionColumnforLUW is null.");
        }

        // traverse the cast expression to get base column
        ValueExpressionColumn column = ExpressionHelper.getBaseColumn(col);

        // Name and table come from the base column after cast unwrapping, so CAST(EMPNO AS ...)
        // resolves through EMPNO.
        String columnName = column.getName();
        TableInDatabase baseTable = column.getTableInDatabase();

        // A column with no name or no table reference gives null instead of a lookup.
        if (columnName != null && baseTable != null) {
            foundColumn = getLUWCatalogColumn(columnName, baseTable);
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");

        return foundColumn;
    }

    /*
     * Load statistics for the LUW base table.
     */
    @SuppressWarnings("rawtypes")
    public static Collection loadTableStats(Table luwTable, boolean refreshDB)
            throws LoadStatsFailureException, UnknownObjectException {
        // Returns the statistics of the LUW table the reference resolves to, refreshing it first
        // when asked. Any Throwable during refresh or loading becomes a LoadStatsFailureException
        // with the cause attached.
        final String METHOD_NAME = "Collection loadTableStats(Table luwTable, boolean refreshDB)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        Collection LUWTableAllStats = null;

        // Error checking on arguments passed in
        if (luwTable == null) {
            throw new IllegalArgumentException(
                    "Passed Arguments (baseTable) to loadTableStats is null.");
        }

        Table baseTable = null;
        if (luwTable != null) {
            baseTable = ExpressionHelper.findBaseTable(luwTable);

            // A resolved table that is not an LUWTable raises UnknownObjectException. It is thrown
            // outside the try, so it reaches the caller unwrapped.
            if (!(baseTable instanceof LUWTable)) {
                // throw a unknown obj. exception
                throw new UnknownObjectException(null);
            }
            try {
                // Both refresh and statistics require the table to be an IDatabaseObject.
                // Otherwise the collection stays null and the method returns null.
                if (baseTable instanceof IDatabaseObject) {
                    if (refreshDB && baseTable instanceof IDatabaseObject) {
                        ((IDatabaseObject) baseTable).refresh(1);
                    }

                    if (baseTable instanceof IDatabaseObject) {
                        LUWTableAllStats = ((IDatabaseObject) baseTable).getStatistics();
                    }
                }
            }
            // wrap any failure in a LoadStatsFailureException
            catch (Throwable e) {
                ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
                        "Failed to load table stats for: " + luwTable.getName());
                throw new LoadStatsFailureException(e);
            }
        }

        // Null statistics from an IDatabaseObject table count as a failure, raised with no cause.
        if (LUWTableAllStats == null && baseTable != null && baseTable instanceof IDatabaseObject) {
            throw new LoadStatsFailureException(null);
        }

        // May be an empty collection, which callers such as loadColumnMaxFreqStats treat as no
        // CARD.
        return LUWTableAllStats;
    } // loadTableStats(Table luwBaseTable)

    /*
     * Load table stats together with its columns
     */
    public static void loadTableAndColumnStats(Table table, boolean refreshDB,
                                               java.sql.Connection conn)
            throws LoadStatsFailureException, UnknownObjectException {
        // Error checking on arguments passed in
        if (table == null) {
            // A null table is an argument error, raised before any loading.
            throw new IllegalArgumentException(
                    "Passed Arguments (baseTable) to loadTableAndColumnStats is null.");
        }

        if (table != null) {
            // Resolved once here. loadTableStats applies findBaseTable again to the result.
            Table baseTable = ExpressionHelper.findBaseTable(table);
            // The table statistics are loaded for their effect on the model. The returned
            // collection is not used, and a failure stops the method before any column is loaded.
            loadTableStats(baseTable, refreshDB);

            if (baseTable instanceof LUWTable) {
                LUWTable luwTable = (LUWTable) baseTable;
                List columnList = luwTable.getColumns();
                LUWColumn targetColumn;

                if (columnList != null) {
                    // iterate on the column list and get statistics for each column
                    for (Iterator columnListIter = columnList.iterator(); columnListIter.hasNext();) {
                        targetColumn = (LUWColumn) columnListIter.next();
                       
                        // Columns are loaded in list order. The first failure stops the loop and
                        // leaves later columns unloaded. conn is used only for columns whose
                        // statistics lack MAXFREQ.
                        loadColumnStats(targetColumn, refreshDB, conn);
                    } // for
                }
            }
        }

    }        
        
    /**
     * Returns the entries whose id starts with "Distribution", compared case-sensitively, in list
     * order. A null list gives an empty list, never null.
     */
    public static List findColDistStatsInCatalogStatisticsList(List statsList) {
        final String METHOD_NAME =
                "List findColDistStatsInCatalogStatisticsList(List statsList)";

        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        List colDistList = new ArrayList();

        if (statsList != null) {
            for (Iterator statsListIter = statsList.iterator(); statsListIter.hasNext();) {
                CatalogStatistics stats = (CatalogStatistics) statsListIter.next();
                String id = stats.getId(); // no need to trim

                // Prefix match, so any id that begins with "Distribution" qualifies, whatever
                // follows.
                if (id.startsWith("Distribution")) {
                    colDistList.add(stats);
                }
            }
        } // if

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);

        return colDistList;
    }

    /**
     * Returns every QuerySelect reachable from the statement, subqueries included, such as the
     * inner SELECT of an IN predicate. The order is the iteration order of the set that
     * StatementHelper returns. A null or empty set gives an empty list.
     */
    public static List<QuerySelect> getAllQuerySelect(QueryStatement queryStatement) {
        List<QuerySelect> queryBlocks = new ArrayList<QuerySelect>();

        /*
         * Scenario 20 - Statement contains subquery in where clause
         * 
         * SELECT * FROM EMPLOYEE WHERE EMPNO IN (SELECT EMPNO FROM DEPARTMENT WHERE
         * DEPTNO BETWEEN 'A00' AND 'A04' );
         * 
         * EMPLOYEE is the parent table DEPARTMENT is the child table.
         */

        Set objectSet = StatementHelper.getReferencesRecursively(queryStatement, QuerySelect.class);
        if (objectSet != null && objectSet.size() > 0) {
            queryBlocks = new ArrayList(objectSet);
        } else {
            queryBlocks = new ArrayList<QuerySelect>();
        }

        return queryBlocks;
    }
    
    /**
     * Returns every table reference in the statement, subqueries included. Both EMPLOYEE and
     * DEPARTMENT in the example below would be returned. An empty list, never null, when none are
     * found.
     */
    public static List<TableInDatabase> getAllReferencedTables(QueryStatement queryStatement)
    {
        List<TableInDatabase> tables = new ArrayList<TableInDatabase>();

        /*
         * Scenario 20 - Statement contains subquery in where clause
         * 
         * SELECT * FROM EMPLOYEE WHERE EMPNO IN (SELECT EMPNO FROM DEPARTMENT WHERE
         * DEPTNO BETWEEN 'A00' AND 'A04' );
         * 
         * EMPLOYEE is the parent table DEPARTMENT is the child table.
         */

        Set objectSet = StatementHelper
                      .getReferencesRecursively(queryStatement, TableInDatabase.class);
        if (objectSet != null && objectSet.size() > 0)
        {
            tables = new ArrayList(objectSet);
        } else {
            tables = new ArrayList<TableInDatabase>();
        }

        return tables;
    }

    /**
     * Returns every TableJoined found anywhere in the statement, or an empty list.
     */
    public static List<TableJoined> getAllTableJoined(QueryStatement queryStatement) {
        List<TableJoined> queryBlocks = new ArrayList<TableJoined>();
        Set objectSet = StatementHelper.getReferencesRecursively(queryStatement, TableJoined.class);
        if (objectSet != null && objectSet.size() > 0) {
            queryBlocks = new ArrayList(objectSet);
        } else {
            queryBlocks = new ArrayList<TableJoined>();
        }

        return queryBlocks;
    }

    /**
     * Same as getAllTableJoined but rooted at a single QuerySelect, so joins outside that
     * subselect are not included.
     */
    public static List<TableJoined> getAllTableJoinedInSubquery(QuerySelect querySelect) {
        List<TableJoined> queryBlocks = new ArrayList<TableJoined>();

        Set objectSet = StatementHelper.getReferencesRecursively(querySelect, TableJoined.class);
        if (objectSet != null && objectSet.size() > 0) {
            queryBlocks = new ArrayList(objectSet);
        } else {
            queryBlocks = new ArrayList<TableJoined>();
        }

        return queryBlocks;
    }

    /**
     * Returns the toString of the first entry whose id equals the target name, ignoring case and
     * surrounding spaces in the target. Example: "card " finds the entry with id "CARD". Returns
     * null for a null name, a null or empty list, or no match.
     */
    @SuppressWarnings("rawtypes")
    public static String findStatsValueInCatalogStatisticsList(String targetStatsName, List statsList) {
        final String METHOD_NAME =
                "String findStatsValueInCatalogStatisticsList(String targetStatsName,"
                        + " List statsList)";

        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        String statsValue = null;

        if (targetStatsName == null || statsList == null || statsList.size() == 0) {
            ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
            return statsValue;
        }

        for (Iterator statsListIter = statsList.iterator(); statsListIter.hasNext();) {
            CatalogStatistics stats = (CatalogStatistics) statsListIter.next();

            // Only the target is trimmed; the ids are compared as stored.
            if (targetStatsName.trim().equalsIgnoreCase(stats.getId())) {
                if (stats != null) {
                    statsValue = stats.toString();
                }
                // The search stops at the first match, so a duplicate id later in the list is
                // never read.
                break;
            }
        }

        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);

        return statsValue;

    } // findStatsValueInCatalogStatisticsList(String targetStatsName, List statsList)
    
    /**
     * Prints an indented outline of the statement's structure to System.out. Each deeper level
     * adds four spaces to indenLevel; with indenLevel "", levelFive is sixteen spaces. SELECT
     * statements get the most detail, UPDATE statements less, and INSERT and DELETE statements
     * only a heading.
     */
    @SuppressWarnings("unchecked")
    public static void printQueryModel(QueryStatement query, String indenLevel)
            throws UnknownObjectException {
        String indenBase = "    ";

        String levelOne = indenLevel;
        String levelTwo = levelOne.concat(indenBase);
        String levelThree = levelTwo.concat(indenBase);
        String levelFour = levelThree.concat(indenBase);
        String levelFive = levelFour.concat(indenBase);

        // A null query prints one line and returns; nothing else is printed.
        if (query == null) {
            System.out.println(levelOne + "No query given");
            return;
        }

        System.out.println(levelOne + "SQL text in the query model is ");
        System.out.println(levelTwo + query.getSQL());

        // The statement type picks the branch. Any type other than SELECT, UPDATE, INSERT or
        // DELETE falls into the last branch.
        if (query instanceof QuerySelectStatement) {
            System.out.println(levelOne + "A SELECT query statement has few components");
            QuerySelectStatement selectStatement = (QuerySelectStatement) query;
            QueryExpressionRoot queryExprRoot = selectStatement.getQueryExpr(); // get
                                                                                // QueryExpression

            EList withClause = queryExprRoot.getWithClause();
            System.out.println(levelTwo + "=========== INLINE VIEW (WITH CLAUSE) INFO ==========");
            if (withClause != null && withClause.size() > 0) {
                System.out.println(levelThree + "This query has " + withClause.size()
                        + " WITH inline views");
            } else {
                System.out.println(levelThree + "No WITH clause in the statement");
            }

            // The query body is a plain subselect, a set operation, or anything else, which is
            // reported as a VALUES query.
            QueryExpressionBody queryExprBody = queryExprRoot.getQuery(); // get QUERY which is
                                                                          // QuerySelect

            if (queryExprBody instanceof QuerySelect) {
                QuerySelect querySubselect = (QuerySelect) queryExprBody;

                EList fromClause = querySubselect.getFromClause();
                System.out.println(levelTwo + "========== FROM INFO ==========");
                System.out.println(levelThree + "This query has " + fromClause.size()
                        + " table references in FROM");

                QuerySearchCondition searchCondition = querySubselect.getWhereClause(); // get
                                                                                        // WHERE by
                                                                                        // calling
                                                                                        // QuerySelection's
                                                                                        // getWhereClause()

                System.out.println(levelTwo + "========== WHERE INFO ==========");

                if (searchCondition != null) {
                    System.out.println(levelThree + "Predicates in WHERE is ");
                    System.out.println(levelFour + searchCondition.getSQL());
                    System.out.println(levelThree + "Predicate is an object of "
                            + searchCondition.getClass().toString());

                    // break the condition down by AND
                    List<QuerySearchCondition> booleanFactors =
                            PredicateHelper.getPredicatesBreakDownAND(searchCondition);
                    // The count printed is the number of AND-separated factors, so a condition
                    // without AND reports one predicate.
                    System.out.println(levelThree + "After break down AND, got "
                            + booleanFactors.size() + " predicates:");

                    // Predicates are numbered from 1 in the order the helper returns them.
                    for (int i = 0; i < booleanFactors.size(); i++) {
                        System.out.println(levelFour + "Prdicate " + (i + 1) + ": "
                                + booleanFactors.get(i).getSQL());
                        System.out.println(levelFive + "Predicate is an object of "
                                + booleanFactors.get(i).getClass().toString());
                    }
                } else {
                    System.out.println(levelThree + "No WHERE clause ");
                }

                EList groupbyClause = querySubselect.getGroupByClause();
                System.out.println(levelTwo + "=========== GROUPBY INFO ==========");
                if (groupbyClause != null && groupbyClause.size() > 0) {
                    System.out.println(levelThree + "This query has " + groupbyClause.size()
                            + " GROUPBY items");
                    // GROUP BY items are numbered from 1 in clause order.
                    for (int i = 0; i < groupbyClause.size(); i++) {
                        GroupingSpecification groupby =
                                (GroupingSpecification) groupbyClause.get(i);
                        System.out.println(levelFour + "Group by item " + (i + 1)
                                + " is an object of " + groupby.getClass().toString());
                        System.out.println(levelFive + "group by text is " + groupby.getSQL());
                    }
                } else {
                    System.out.println(levelThree + "There is no group by clause in the statement");
                }

                QuerySearchCondition havingClause = querySubselect.getHavingClause();
                System.out.println(levelTwo + "========== HAVING INFO ==========");
                if (havingClause != null) {
                    System.out.println(levelThree + "Predicates in Having is "
                            + havingClause.getSQL());
                } else {
                    System.out.println(levelThree + "No Having clause ");
                }

                System.out.println(levelTwo + "========== SELECT CLAUSE INFO ==========");
                EList selectList = querySubselect.getSelectClause();
                System.out.println(levelThree + "This query has " + selectList.size()
                        + " select items in the SELECT");

            } // if query statement
            else if (queryExprBody instanceof QueryCombined) {
                System.out.println(levelTwo + "This query is a fullselect ");

                QueryCombined SETQuery = (QueryCombined) queryExprBody;
                System.out.println(levelThree + "Get the LHS query is a fullselect ");

                QueryExpressionBody lhsLeftQueryBody = SETQuery.getLeftQuery();
                // Only one level of nesting is inspected on each side; deeper set operations are
                // not described.
                if (lhsLeftQueryBody instanceof QueryCombined) {
                    System.out.println(levelFour + "LHS query is a SET operatoion too");
                } else {
                    System.out.println(levelFour + "LHS query is NOT a SET operatoion");
                }

                System.out.println(levelThree + "Get the RHS query is a fullselect ");
                QueryExpressionBody rhsLeftQueryBody = SETQuery.getRightQuery();
                if (rhsLeftQueryBody instanceof QueryCombined) {
                    System.out.println(levelFour + "RHS query is a SET operatoion too");
                } else {
                    System.out.println(levelFour + "RHS query is NOT a SET operatoion");
                }
            }

            else { // VALUES queries
                System.out.println(levelThree + "This is QueryValues expression");
            }

            // ORDER BY belongs to the statement, not the body, so it is printed for subselects,
            // set operations and VALUES alike.
            EList orderbyClause = selectStatement.getOrderByClause(); // get ORDERBY by calling
                                                                      // QuerySelectStatement's
                                                                      // getOrderByClause()
            System.out.println(levelTwo + "======= ORDERBY INFO ========");
            if (orderbyClause != null && orderbyClause.size() > 0) {
                System.out.println(levelThree + "This query has " + orderbyClause.size()
                        + " ORDERBY items");
                for (int i = 0; i < orderbyClause.size(); i++) {
                    OrderBySpecification orderby = (OrderBySpecification) orderbyClause.get(i);
                    System.out.println(levelFour + "Order by item " + (i + 1)
                            + " is an object of " + orderby.getClass().toString());
                    System.out.println(levelFive + "order by text is " + orderby.getSQL());
                }
            } else {
                System.out.println(levelThree + "No order by item in this statement");
            }
        } // if query statement
        else if (query instanceof QueryUpdateStatement) {
            System.out.println(levelTwo + "This is an UPDATE statements");
            QueryUpdateStatement updateStatement = (QueryUpdateStatement) query;

            // The target table's name is printed. Its assignments are counted and described one by
            // one.
            TableInDatabase updateTargetTable = updateStatement.getTargetTable();
            System.out.println(levelThree + "The target table to be updated is "
                    + updateTargetTable.getName());

            EList assignClause = updateStatement.getAssignmentClause();
            System.out.println(levelThree + "The assignment clause has " + assignClause.size()
                    + " list in it");

            QuerySearchCondition whereClause = updateStatement.getWhereClause();
            System.out.println(levelFour + "The statement has" + assignClause.size()
                    + " assignment clause");
            for (int i = 0; i < assignClause.size(); i++) {
                System.out.println(levelFive + "The " + (i + 1) + "th assignment has ");
                UpdateAssignmentExpression assignment =
                        (UpdateAssignmentExpression) assignClause.get(i);
                System.out.println(levelFive + "The " + i + " assignment has "
                        + assignment.getTargetColumnList().size() + " target columns");
                System.out.println(levelFive + "Its related update source expression is in "
                        + " assignment.getUpdateSource()");
            }

            if (whereClause != null) {
                System.out.println(levelThree + "The where clause is " + whereClause.getSQL());
            }
        } // update statement handling
        else if (query instanceof QueryInsertStatement) {
            System.out.println(levelTwo + "This is an INSERT statements");

            QueryInsertStatement statement = (QueryInsertStatement) query;
        } // insert statement handling
        else if (query instanceof QueryDeleteStatement) {
            System.out.println(levelTwo + "This is an DELETE statements");

            QueryDeleteStatement statement = (QueryDeleteStatement) query;
        } // delete statement handling
        else { // MERGE statement handling

            // Every remaining statement type is labelled as MERGE.
            System.out
                    .println(levelTwo
                            + "This is a MERGE statement, DS will support the syntax in Oct.2008");
        }
    } // printQueryModel(QueryStatement query, String indenLevel)    
    
    /**
     * Rewrites parameter markers for the query model parser. Outside single or double quotes,
     * ":?" becomes "?"; any other ':' is dropped together with the character following it.
     * Text inside quotes is kept as is.
     * 
     * @param predicate
     * @return fixed predicate
     */
    public static String fixParameterMarkerName(String predicate) {
        // Worked examples. "A = :HV" becomes "A = V", since the ':' and the 'H' after it are both
        // dropped. "B = :?" becomes "B = ?". In "C = ':X'" the colon is inside quotes and is kept.
        StringBuffer buffer = new StringBuffer();
        StringCharacterIterator iterator = new StringCharacterIterator(predicate);

        char character = iterator.first();
        // Each flag toggles on its own quote character whatever the other flag says. A doubled
        // quote such as '' flips the flag twice and leaves it unchanged.
        boolean firstSingle = false;
        boolean firstDouble = false;
        while (character != CharacterIterator.DONE) {
            switch (character) {
                case '\'':
                    if (firstSingle) {
                        firstSingle = false;
                    } else {
                        firstSingle = true;
                    }
                    buffer.append(character);
                    break;
                case '\"':
                    if (firstDouble) {
                        firstDouble = false;
                    } else {
                        firstDouble = true;
                    }
                    buffer.append(character);
                    break;
                case ':':
                    if (firstSingle || firstDouble) {
                        buffer.append(character);
                    } else {
                        // This advances the iterator past the character after ':'. That character
                        // is consumed whether or not it is '?'. A ':' at the very end reads DONE
                        // and appends nothing.
                        if (iterator.next() == '?') {
                            buffer.append('?');
                        }
                    }
                    break;

                default:
                    buffer.append(character);
            }

            // After a ':' the iterator is already one step ahead, so this skips to the character
            // following the consumed one.
            character = iterator.next();
        }

        return buffer.toString();
    }
    
    /**
     * generateQueryModelForViewMQT will return viewMQT definition name and put definition in the hash
     * map viewMQTMap, if parse is successfully. This query model will provide low level query
     * structure information.
     * 
     * @param table is the TableInDatabase object referenced in the query.
     * @param connection - database JDBC connection.
     * @param defaultSchemaName - The default Schema name.
     * @param omitDefaultSchemaName - boolean when true data studio will omit the default schema
     *            name.
     * @param refreshDB - boolean if refresh catalog
     * 
     * @return String definition name of viewMQT
     */
    public static String generateQueryModelForViewMQT(TableInDatabase table,
            Connection connection, String defaultSchemaName, boolean omitDefaultSchemaName,
            boolean refreshDB, HashMap<String, SQLQueryParseResult> viewMQTMap) {

        // For a view or an MQT, returns "schema.name" and, when its definition parses without
        // errors, stores the parse result in viewMQTMap under that name. Any other table returns
        // null and leaves the map unchanged. Parse errors and failures are logged, not thrown, but
        // a null connection raises IllegalArgumentException once a definition has been found.
        final String METHOD_NAME =
                "String generateQueryModelForViewMQT(TableInDatabase table,"
                        + " Connection connection, String defaultSchemaName,"
                        + " boolean omitDefaultSchemaName, boolean refreshDB,\tHashMap<String, "
                        + "SQLQueryParseResult> viewMQTMap)";

        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        QueryExpression queryExpr = null;
        SQLQueryParseResult defnParseResult = null;
        String name = null;

        Table dbTable = table.getDatabaseTable();
        if (dbTable instanceof LUWView) {
            LUWView view = (LUWView) dbTable;
            name = view.getSchema().getName() + "." + view.getName();
            // Refresh applies only when asked and only to catalog-backed views, before the
            // definition is read.
            if (refreshDB && view instanceof ICatalogObject) {
                ((ICatalogObject) view).refresh();
            }
            queryExpr = view.getQueryExpression();
        } else if (dbTable instanceof LUWMaterializedQueryTable) {
            LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable) dbTable;
            name = mqt.getSchema().getName() + "." + mqt.getName();

            // The refresh of a catalog-backed MQT likewise happens before its definition is read.
            if (refreshDB) {
                if (refreshDB && mqt instanceof ICatalogObject) {
                    ((ICatalogObject) mqt).refresh();
                }
            }
            queryExpr = mqt.getQueryExpression();
        } else {
            // not view or MQT
            return name;
        }

        if (queryExpr != null) {
            // The connection is checked only after a definition is found, so a view without a
            // definition returns its name even when connection is null.
            if (connection != null) {
                ConnectionInfo connectionInfo = ConnectionFactory.getConnectionInfo(connection);
                // Without connection info, nothing is parsed. The name is still returned and the
                // map is left unchanged.
                if (connectionInfo != null) {
                    String defn = queryExpr.getSQL();
                    if (defn == null) {
                        ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
                                "ViewMQT definition string is unavailable: " + name);
                        return name;
                    }

                    // The four-argument overload throws on parse errors, so a definition with
                    // errors gets no map entry. A null result, when no parser exists, also adds
                    // nothing. IllegalArgumentException from that overload is not caught.
                    try {
                        defnParseResult =
                                generateQueryModel(defn, connectionInfo, defaultSchemaName,
                                        omitDefaultSchemaName);
                    }
                    // parse problems are logged, not passed on to the caller
                    catch (ParseErrorException pee) {
                        ModelHelperTraceLogger.traceException(pee, CLASS_NAME, METHOD_NAME,
                                table.getName() + " parsed definition contains error.");
                    } catch (ParseFailureException pfe) {
                        ModelHelperTraceLogger.traceException(pfe, CLASS_NAME, METHOD_NAME,
                                table.getName()
                                        + " definition is unavailable due to DS parser failure.");
                        // Parser failures are also written to the plug-in log, with the exception
                        // attached.
                        ModelHelperUtilPlugin.writeLog(4,
                                0,
                                table.getName()
                                        + " definition is unavailable due to DS parser failure.",
                                pfe);
                    }
                }

                // HashMap.put replaces any earlier result stored under the same name.
                if (name != null && defnParseResult != null) {
                    viewMQTMap.put(name, defnParseResult);
                }

                ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
                return name;
            } // connection exists
            else {
                ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
                        "No Connection provided to generateQueryModelForViewMQT.");

                throw new IllegalArgumentException(
                        "Passed Arguments (connection) to generateQueryModelForViewMQT is null.");
            }
        } // queryExpr == null
        else {
            ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
                    "ViewMQT definition is unavailable: " + name);
            return name;
        }
    } // generateQueryModelForViewMQT

    /**
     * generateQueryModelForViewMQT parses the definition of a view or MQT and, if parse is
     * successful, puts the result in viewMQTMap under the view/MQT name.
     * 
     * @param table - is the TableInDatabase object referenced in the query.
     * @param viewMQTMap - the predefined hash map in instance pool manager to keep all the query
     *            model of view or MQT referenced in the query
     * 
     * @return String definition name of viewMQT.
     */
    public static String generateQueryModelForViewMQT(TableInDatabase table,
            HashMap<String, SQLQueryParseResult> viewMQTMap) {
        // Like the six-argument overload but without refresh or connection. It uses the LUW parser
        // with no post-parse processors. That overload returns results that contain parse errors,
        // so a definition with errors can still be stored in the map here.
        final String METHOD_NAME =
                "SQLQueryParseResult generateQueryModelForViewMQT(TableInDatabase table)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

        QueryExpression queryExpr = null;
        SQLQueryParseResult defnParseResult = null;
        String name = null;

        // Views and MQTs are recognised from the table reference's catalog table, and other tables
        // return null straight away.
        Table dbTable = table.getDatabaseTable();
        if (dbTable instanceof LUWView) {
            LUWView view = (LUWView) dbTable;
            name = view.getSchema().getName() + "." + view.getName();
            queryExpr = view.getQueryExpression();
        } else if (dbTable instanceof LUWMaterializedQueryTable) {
            LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable) dbTable;
            name = mqt.getSchema().getName() + "." + mqt.getName();

            queryExpr = mqt.getQueryExpression();
        } else {
            // not view or MQT
            return name;
        }

        if (queryExpr != null) {
            String defn = queryExpr.getSQL();
            if (defn == null) {
                ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
                        "ViewMQT definition string is unavailable: " + name);
                return name;
            }
            try {
                // ParseErrorException is caught here, but a parse with errors normally comes back
                // as a result rather than as this exception.
                defnParseResult = generateQueryModel(defn);
            }
            // parse problems are logged, not passed on to the caller
            catch (ParseErrorException pee) {
                ModelHelperTraceLogger.traceException(pee, CLASS_NAME, METHOD_NAME, table.getName()
                        + " parsed definition contains error.");
            } catch (ParseFailureException pfe) {
                ModelHelperTraceLogger.traceException(pfe, CLASS_NAME, METHOD_NAME, table.getName()
                        + " definition is unavailable due to DS parser failure.");
                ModelHelperUtilPlugin.writeLog(4,
                        0, table.getName()
                                + " definition is unavailable due to DS parser failure.", pfe);
            }

            // Only a non-null result is stored, and any earlier entry under the name is replaced.
            if (name != null && defnParseResult != null) {
                viewMQTMap.put(name, defnParseResult);
            }

            ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
            return name;
        } // queryExpr == null
        else {
            ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
                    "ViewMQT definition is unavailable.");
            return name;
        }
    } // generateQueryModelForViewMQT(TableInDatabase table)    

    public static List<TableReference> getAllExplicitJoinTables(TableJoined tableJoined) {
         
        List<TableReference> tjList = new java.util.ArrayList<TableReference>();
        // The join is wrapped in a one-element list because TableHelper works on reference lists.
        // The result holds the database tables found within the join.
        tjList.add(tableJoined);
        
        List<TableReference> dtList = TableHelper.getTableInDatabaseInTableReferenceList(tjList);
        return dtList;
}



    /**
     * The query model of a statement without connection information (the later form its callers in 326 and 328
     * use): with the default post-parse processing unless skipPPP, so column references are resolved to the tables
     * of the FROM clause without a catalog.
     */
    public static QueryStatement generateQueryModel(String qStmt, boolean skipPPP)
            throws ParseErrorException, ParseFailureException {
        // With skipPPP the single-argument overload is used, so there is no post-parse processing
        // and its exceptions pass through unchanged. The statement, or null, is returned.
        if (skipPPP) {
            SQLQueryParseResult parseResult = generateQueryModel(qStmt);
            return parseResult == null ? null : parseResult.getQueryStatement();
        }
        final String METHOD_NAME = "QueryStatement generateQueryModel(String, boolean)";
        ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, qStmt);
        QueryStatement queryStmt = null;
        try {
            // Without skipPPP the LUW parser runs the default post-parse processors with no
            // Database and no default schema. Column references are then tied to the FROM tables
            // of the text alone. Any Exception becomes a ParseFailureException, and errors listed
            // in the result are not checked.
            DB2LUWQueryParserManager parserManager = (DB2LUWQueryParserManager) DB2LUWQueryParserManager.getInstance();
            if (parserManager != null) {
                parserManager.configParser(SQLQuerySourceFormat.SQL_SOURCE_FORMAT_DEFAULT,
                        parserManager.getDefaultPostParseProcessorList());
                // A null Database and null schema mean no catalog lookup takes place during
                // post-parse processing.
                parserManager.configPostParseProcessors(new PostParseProcessorConfiguration(null, null));
                SQLQueryParseResult parseResult = parserManager.parseQuery(qStmt);
                if (parseResult != null)
                    queryStmt = parseResult.getQueryStatement();
            }
        } catch (Exception e) {
            ModelHelperTraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
                    "DS parser failed with exception: " + e.getMessage());
            throw new ParseFailureException(e);
        }
        ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
        return queryStmt;
    }


	/**
	 * Build a parse tree for predicate represented by a string, with base tables specified in FROM
	 * clause
	 * 
	 * @param predicateText
	 *            String to represent a search condition/predicate. It can be simple, with
	 *            SUBQUERIES, nested, etc.
	 * @param fromText
	 *            in FROM clause
	 * @return QuerySearchCondition
	 * @throws DSOEException
	 */
	public static QuerySearchCondition buildPredicateParseTreeWithBaseTables(String fromText,
			String predicateText) throws DSOEException {

		final String METHOD_NAME = "QuerySearchCondition buildPredicateParseTree(String)"; // $NON-NLS-1$

		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, predicateText);

		// The caller's FROM text is used as is. For fromText "EMP E" and predicateText "E.SAL >
		// 10" the parsed text is "SELECT 1  FROM EMP E WHERE E.SAL > 10", so qualified columns can
		// be tied to those tables.
		String fakeStatement = new StringBuilder("SELECT 1  FROM ") // $NON-NLS-1$
				.append(fromText).append(" WHERE ") // $NON-NLS-1$
				.append(predicateText).toString();
		QueryStatement queryStmt = null;
		QuerySearchCondition predicateParseTree = null;
		PrintStream defaultErr = System.err;
		try {
			// System.err is redirected and restored as in buildPredicateParseTree, however the
			// parse ends.
			System.setErr(new PrintStream(new URIConverter.WriteableOutputStream(new StringWriter(), "UTF-8"))); // $NON-NLS-1$
			// Post-parse processing runs here, unlike in buildPredicateParseTree. Every parser
			// exception arrives as ParseFailureException and turns into a null result.
			queryStmt = generateQueryModel(fakeStatement, false);
			System.setErr(defaultErr);
		} catch (ParseFailureException e) {
			System.setErr(defaultErr);
			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
					fakeStatement).append("can not be parsed by Data Studio ParseManager.") //$NON-NLS-1$
					.toString());
			queryStmt = null;
		} finally {
			System.setErr(defaultErr);
		}

		// As in buildPredicateParseTree, nested wrappers are peeled until the first non-nested
		// condition, so outer parentheses do not hide the predicate.
		if (queryStmt != null) {
			predicateParseTree = StatementHelper.getSearchCondition(queryStmt);
			if (predicateParseTree != null) {
				while (predicateParseTree instanceof SearchConditionNestedImpl) {
					predicateParseTree = ((SearchConditionNestedImpl) predicateParseTree)
							.getNestedCondition();
				}
			}
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit"); //$NON-NLS-1$
		return predicateParseTree;
	}
}
