package com.ibm.datatools.dsoe.modelhelper.luw;

import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.modelhelper.luw.ParsedName.ColumnOrder;
import com.ibm.datatools.dsoe.modelhelper.luw.constants.CatalogObjectMessages;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.LoadStatsFailureException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseErrorException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseFailureException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.ParseNameException;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.modelhelper.luw.util.ModelHelperTraceLogger;
import com.ibm.datatools.dsoe.modelhelper.luw.util.ModelHelperUtilPlugin;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.DB2TableOrganization;
import com.ibm.db.models.db2.DB2View;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.parsers.sql.db2.luw.modelgen.DB2LUWModelgenDML;
import com.ibm.db.parsers.sql.db2.luw.parser.DB2LUWParseControllerFactory;
import com.ibm.db.parsers.sql.db2.modelgen.DB2CommentHandler;
import com.ibm.db.parsers.sql.db2.modelgen.DB2Modelgen;
import com.ibm.db.parsers.sql.db2.modelgen.resolver.DB2RoutineReferenceResolver;
import com.ibm.db.parsers.sql.db2.modelgen.resolver.DB2TableReferenceResolver;
import com.ibm.db.parsers.sql.db2.zos.modelgen.DB2ZOSModelgenDML;
import com.ibm.db.parsers.sql.db2.zos.parser.DB2ZOSParseControllerFactory;
import com.ibm.db.parsers.sql.modelgen.SQLModelModifier;
import com.ibm.db.parsers.sql.parser.ISQLParseController;
import com.ibm.db.parsers.sql.parser.ISQLParseController2;
import com.ibm.db.parsers.sql.parser.ISQLParseMessageHandler;
import com.ibm.db.parsers.sql.parser.SQLParseMessage;
import com.ibm.db.parsers.sql.parser.SQLParseMessageHandlerDefault;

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

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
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
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.UpdateAssignmentExpression;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.query.impl.SearchConditionNestedImpl;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.parsers.sql.postparse.PostParseProcessor;
import org.eclipse.datatools.sqltools.parsers.sql.postparse.PostParseProcessorConfiguration;
import org.eclipse.datatools.sqltools.parsers.sql.query.postparse.DataTypeResolver;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.resource.URIConverter.WriteableOutputStream;

/**
 * Util class for Model
 */
public class ModelHelper {
	protected static String CLASS_NAME = ModelHelper.class.getName();

	/**
	 * Generate a list of ParsedName from the given index expressions
	 * 
	 * @param names
	 *            index expressions
	 * @return List of ParsedNames
	 * 
	 * @throws DSOEException
	 */
	public static List<ParsedName> parseNames(String names) throws DSOEException {
		final String METHOD_NAME = "List<ParsedName> parseNames(String)";

		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, names);
		List<ParsedName> parsedColumns = new ArrayList<ParsedName>();
		// Splits on '+' and skips tokens[0], so only text after the first '+' becomes names; input
		// "+Q1.C1(A)+Q2.C2" yields two entries, and input with no '+' yields an empty list.
		String[] tokens = names.split("\\+"); // $NON-NLS-1$
		for (int i = 1; i < tokens.length; i++) {
			// A token that does not start with 'Q' is kept whole as the column name with an empty
			// qualifier; an empty token here throws StringIndexOutOfBoundsException from
			// charAt(0).
			if (tokens[i].charAt(0) != 'Q') // $NON-NLS-1$
				parsedColumns.add(new ParsedName("", tokens[i], ColumnOrder.UNKNOWN_ORDER)); // $NON-NLS-1$
			else {
				// A 'Q' token is split on '.' into qualifier and column part, so a column part
				// that itself contains a '.' gives more than two pieces.
				String[] subTokens = tokens[i].split("\\."); // $NON-NLS-1$
				// When the split does not give exactly two pieces, the whole token is added as the
				// column name with an empty qualifier and the next token is taken.
				if (subTokens.length != 2) {
					parsedColumns.add(new ParsedName("", tokens[i], ColumnOrder.UNKNOWN_ORDER)); // $NON-NLS-1$
					continue;
				}
				int len = subTokens[1].length();

				// A column part ending in a double quote is taken as a quoted identifier and kept
				// verbatim, with no order marker stripped.
				if (subTokens[1].endsWith("\"")) { // $NON-NLS-1$
					parsedColumns.add(new ParsedName(subTokens[0], subTokens[1], ColumnOrder.UNKNOWN_ORDER));
				} else if (subTokens[1].endsWith(")")) { // $NON-NLS-1$
					ColumnOrder order;
					// The order marker is the character just before the closing ')'; in "C1(A)"
					// len is 5, charAt(3) is 'A', and substring(0, 2) gives "C1", so exactly three
					// characters "(X)" are stripped.
					if (subTokens[1].charAt(len - 2) == 'A') // $NON-NLS-1$
						order = ColumnOrder.ASCENDING;
					else if (subTokens[1].charAt(len - 2) == 'D') // $NON-NLS-1$
						order = ColumnOrder.DESCENDING;
					else
						// unexpected order marker, stop further processing
						{
							// Any marker other than 'A' or 'D' aborts the whole parse with an
							// exception, and entries already gathered are discarded.
							String[] messageToken = { subTokens[1] };
							OSCMessage message = new OSCMessage("03200001", messageToken);
							throw new ParseNameException(null, message);
						}

					parsedColumns.add(new ParsedName(subTokens[0], subTokens[1].substring(0, len - 3),
							order));
				} else {
					// A 'Q' token with no quote and no parenthesised marker gets UNKNOWN_ORDER.
					parsedColumns.add(new ParsedName(subTokens[0], subTokens[1],
							ColumnOrder.UNKNOWN_ORDER));
				}
			}
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		return parsedColumns;
	}

	/**
	 * Build a parse tree for predicate represented by a string
	 * 
	 * @param predicateText
	 *            String to represent a search condition/predicate. can not be null. It can be
	 *            simple, with SUBQUERIES, nested, etc.
	 * @return QuerySearchCondition
	 * @throws DSOEException
	 */
	public static QuerySearchCondition buildPredicateParseTree(String predicateText)
			throws DSOEException {

		final String METHOD_NAME = "QuerySearchCondition buildPredicateParseTree(String)"; // $NON-NLS-1$

		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, predicateText);

		// Wraps the predicate in a dummy SELECT so the full statement parser can be used; the
		// WHERE clause is then pulled back out of the model. The table name is arbitrary because
		// post-parse resolution is skipped (skipPPP = true).
		String fakeStatement = new StringBuilder("SELECT 1 FROM WHATEVER WHERE ") // $NON-NLS-1$
				.append(predicateText).toString();
		QueryStatement queryStmt = null;
		QuerySearchCondition predicateParseTree = null;
		PrintStream defaultErr = System.err;
		try {
			// System.err is redirected to a throwaway buffer for the parse and restored however
			// the parse ends.
			System.setErr(new PrintStream(new WriteableOutputStream(new StringWriter(), "UTF-8"))); // $NON-NLS-1$
			// generateQueryModel wraps every failure, parse errors included, as
			// ParseFailureException, so this one catch covers every checked failure of the parse.
			queryStmt = generateQueryModel(fakeStatement, true);
			System.setErr(defaultErr);
		} catch (ParseFailureException e) {
			System.setErr(defaultErr);
			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
					fakeStatement).append("can not be parsed by Data Studio ParseManager.") //$NON-NLS-1$
					.toString());
			// A statement that cannot be parsed becomes a null result, not an exception; callers
			// must handle null.
			queryStmt = null;
		} finally {
			System.setErr(defaultErr);
		}

		if (queryStmt != null) {
			// getSearchCondition returns the WHERE clause of the dummy statement, which is the
			// parsed predicate.
			predicateParseTree = StatementHelper.getSearchCondition(queryStmt);
			if (predicateParseTree != null) {
				// Peels off every level of enclosing parentheses, so "((A = 1))" returns the inner
				// A = 1 condition rather than the nested wrapper.
				while (predicateParseTree instanceof SearchConditionNestedImpl) {
					predicateParseTree = ((SearchConditionNestedImpl) predicateParseTree)
							.getNestedCondition();
				}
			}
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit"); //$NON-NLS-1$
		return predicateParseTree;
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

		// The trace name is the same as buildPredicateParseTree's, so trace output from the two
		// methods cannot be told apart.
		final String METHOD_NAME = "QuerySearchCondition buildPredicateParseTree(String)"; // $NON-NLS-1$

		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, predicateText);

		// fromText is spliced in unchanged and needs to be a valid FROM list; here post-parse
		// processing runs (skipPPP = false), so the listed tables take part in resolution.
		String fakeStatement = new StringBuilder("SELECT 1  FROM ") // $NON-NLS-1$
				.append(fromText).append(" WHERE ") // $NON-NLS-1$
				.append(predicateText).toString();
		QueryStatement queryStmt = null;
		QuerySearchCondition predicateParseTree = null;
		PrintStream defaultErr = System.err;
		try {
			// Same System.err redirect and restore pattern as buildPredicateParseTree.
			System.setErr(new PrintStream(new WriteableOutputStream(new StringWriter(), "UTF-8"))); // $NON-NLS-1$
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

		if (queryStmt != null) {
			predicateParseTree = StatementHelper.getSearchCondition(queryStmt);
			if (predicateParseTree != null) {
				// Strips redundant parentheses as in buildPredicateParseTree.
				while (predicateParseTree instanceof SearchConditionNestedImpl) {
					predicateParseTree = ((SearchConditionNestedImpl) predicateParseTree)
							.getNestedCondition();
				}
			}
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit"); //$NON-NLS-1$
		return predicateParseTree;
	}

	/**
	 * 
	 * @param connection
	 *            JDBC Connection
	 * @param schemaName
	 *            Schema Name of the table
	 * 
	 * @param tableName
	 *            Table Name
	 * 
	 * @param columnName
	 * 
	 * @param statType
	 *            : F for frequency and Q for quantile
	 * @return List the Column Distribution Statistics
	 * @throws UnknownObjectException
	 * @throws LoadStatsFailureException
	 */
	public static List loadColumnDistStats(Connection connection, String schemaName,
			String tableName, String columnName, String statType) throws UnknownObjectException,
			LoadStatsFailureException {

		// statType is case-sensitive and must be exactly "F" or "Q"; anything else, null excepted
		// (null throws NullPointerException), is rejected before any database access.
		List columnDistList = null;
		if (statType.equals("F"))
			columnDistList = new ArrayList<ColumnDistFreqStats>();
		else if (statType.equals("Q"))
			columnDistList = new ArrayList<ColumnDistQuantileStats>();
		else {
			// exception invalid statistics type
			String[] messageToken = { statType };
			OSCMessage message = new OSCMessage("16010402", messageToken);
			throw new UnknownObjectException(null, message);
		}
		// Rows come back ordered by SEQNO, so the returned list keeps catalog sequence order.
		String query = new StringBuilder("SELECT SEQNO, COLVALUE, VALCOUNT, DISTCOUNT FROM ") //$NON-NLS-1$
				.append("SYSSTAT.COLDIST") //$NON-NLS-1$
				.append(" WHERE TABSCHEMA=?") //$NON-NLS-1$
				.append(" AND TABNAME =?") //$NON-NLS-1$
				.append(" AND COLNAME = ?") //$NON-NLS-1$
				.append(" AND TYPE = ?") //$NON-NLS-1$
				.append(" ORDER BY SEQNO ") //$NON-NLS-1$
				.append(" FOR FETCH ONLY").toString(); //$NON-NLS-1$     
		// The statement is closed in the finally block on every path, which also closes its
		// result set.
		PreparedStatement statement = null;
		try {
			statement = connection.prepareStatement(query);
			statement.setString(1, schemaName);
			statement.setString(2, tableName);
			statement.setString(3, columnName);
			statement.setString(4, statType);
			ResultSet resultSet = statement.executeQuery();
			long valCount;
			while (resultSet.next()) {
				// Assumes VALCOUNT is never null in SYSSTAT.COLDIST, since a null value would
				// throw NullPointerException here.
				valCount = (resultSet.getBigDecimal("VALCOUNT")).toBigInteger().longValue();
				// A VALCOUNT of -1 ends the read; every row after the first -1 is ignored, even if
				// later rows hold values.
				if (valCount == -1)
					break;
				int seqNo = resultSet.getInt("SEQNO");
				String columnValue = resultSet.getString("COLVALUE");
				if (statType.equals("F")) {
					ColumnDistFreqStats freqStats = new ColumnDistFreqStats(seqNo, valCount,
							columnValue);
					columnDistList.add(freqStats);
				} else {
					// A null DISTCOUNT is kept as -1 so quantile entries always carry a number.
					long distCount = -1;
					if (resultSet.getBigDecimal("DISTCOUNT") != null)
						distCount = (resultSet.getBigDecimal("DISTCOUNT")).toBigInteger()
								.longValue();

					ColumnDistQuantileStats quanStats = new ColumnDistQuantileStats(seqNo, valCount,
							columnValue, distCount);
					columnDistList.add(quanStats);
				}
			}
			resultSet.close();
			statement.close();
		} catch (SQLException se) {
			ModelHelperTraceLogger.traceError(
					CLASS_NAME,
					"loadColumnDistStats", //$NON-NLS-1$
					new StringBuilder("Failed to load Column Dist column stats for: ").append(
							columnName).toString()); //$NON-NLS-1$  
			throw new LoadStatsFailureException(se);
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
				}
			}
		}
		return columnDistList;

	}

	/**
	 * build a dummy query only with tables listed in FROM clause
	 * 
	 * @param tableNameList
	 *            with format of "SCHEMA.TABLE"
	 * @param connInfo
	 *            ConnectionInfo
	 * @return
	 * @throws ParseErrorException
	 * @throws ParseFailureException
	 * @throws DSOEException
	 */
	public static QuerySelect buildQueryTables(List<String> tableNameList, ConnectionInfo connInfo)
			throws ParseErrorException, ParseFailureException, DSOEException {
		// Builds "SELECT 1 FROM A, B, ..." only to get a parsed, resolved FROM list; an empty list
		// gives "SELECT 1 FROM ", which the parser rejects.
		QuerySelect selectQuery = null;

		String queryStatement = "SELECT 1 "; //$NON-NLS-1$
		String fromClause = "FROM "; //$NON-NLS-1$

		for (int i = 0; i < tableNameList.size(); i++) {
			if (i > 0)
				fromClause = new StringBuilder(fromClause).append(", ")
						.append(tableNameList.get(i)).toString();
			else
				fromClause = new StringBuilder(fromClause).append(tableNameList.get(i)).toString();
		}
		queryStatement = new StringBuilder(queryStatement).append(fromClause).toString();

		QueryStatement queryStmt = null;

		// Default schema is empty, so each table name needs its schema written out, as in
		// "SCHEMA.TABLE".
		queryStmt = generateQueryModel(queryStatement, connInfo, "", (Boolean.TRUE).booleanValue()); //$NON-NLS-1$
		if (queryStmt != null) {
			// The cast is sound because the text built above is always a SELECT.
			QuerySelectStatement queryModel = (QuerySelectStatement) queryStmt;
			selectQuery = (QuerySelect) queryModel.getQueryExpr().getQuery();
		} else {
			//exception: the parsing of the simpliest query failed
			throw new ParseFailureException(null, new OSCMessage("16010402"));
		}
		return selectQuery;
	}

	/**
	 * Load the catalog information of a table
	 * 
	 * @param table
	 *            table that need to load catlog information
	 * @param refreshDB
	 *            whether refresh DB catalog or not
	 * @param loadStats
	 *            whether load out stats or not
	 * @throws UnknownObjectException
	 *             base table is neither an LUW nor a zSeries table
	 */
	public static void loadTableCatInfo(Table table, boolean refreshDB, boolean loadStats)
			throws UnknownObjectException {
		final String METHOD_NAME = "void loadTableCatInfo(QueryStatement, boolean, boolean)"; // $NON-NLS-1$

		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, ""); //$NON-NLS-1$

		// Views and aliases are resolved to their underlying table first; if that is not a
		// BaseTable, the method does nothing and throws nothing.
		Table underlyingTable = ExpressionHelper.findBaseTable(table);
		BaseTable baseTable = null;

		if (underlyingTable instanceof BaseTable) {
			baseTable = (BaseTable) underlyingTable;
			// This null check is always true here, because instanceof already excludes null.
			if (baseTable != null) {
				if (baseTable instanceof ICatalogObject) {
					if (refreshDB) {
						((ICatalogObject) baseTable).refresh();
						((IDatabaseObject) baseTable).refresh(1);
					}
					if (loadStats)
						((IDatabaseObject) baseTable).getStatistics();
				}
			}
			//columns
			List columns = baseTable.getColumns();
			Iterator colIter = columns.iterator();

			// Columns are walked only when a refresh or stats load was asked for; otherwise
			// getColumns alone is enough to load them.
			if (refreshDB || loadStats) {
				//get Column info or statistics
				while (colIter.hasNext()) {
					Column column = (Column) colIter.next();
					if (column instanceof IDatabaseObject) {
						//refresh the columns from server
						if (refreshDB) {
							((IDatabaseObject) column).refresh(1);
						}
						//get Statistics info
						if (loadStats)
							((IDatabaseObject) column).getStatistics();
					}
				}
			}

			//index
			EList indexList = baseTable.getIndex();
			if (!indexList.isEmpty()) {
				Iterator indexListIt = indexList.iterator();
				//loop thru indexes 
				while (indexListIt.hasNext()) {
					// Every index is assumed to be a DB2Index; any other index type throws
					// ClassCastException.
					DB2Index indexDefn = (DB2Index) indexListIt.next();
					// The getters called in this method discard their results; each one is invoked
					// only to force the model to load that part of the catalog.
					indexDefn.getMembers();
					//refresh from server
					//get Statistics info
					if (indexDefn instanceof IDatabaseObject) {
						if (refreshDB)
							((IDatabaseObject) indexDefn).refresh(1);
						if (loadStats)
							((IDatabaseObject) indexDefn).getStatistics();
					}
				}
			}
			//constraints
			EList constraintList = baseTable.getConstraints();
			if (!constraintList.isEmpty()) {
				//loop thru constraints
				Iterator constraintListIt = constraintList.iterator();
				while (constraintListIt.hasNext()) {
					// Tests UniqueConstraint before PrimaryKey so that any constraint matching
					// both is handled by the first branch; both do the same loads anyway.
					TableConstraint constraint = (TableConstraint) constraintListIt.next();
					if (constraint instanceof UniqueConstraint) {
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
					} else if (constraint instanceof org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint) {
						CheckConstraint checkConstraint = (CheckConstraint) constraint;
						checkConstraint.getDependencies();
						checkConstraint.getSearchCondition();
					}
				}
			}

			//partition
			baseTable.getSchema();
			// Only LUW and zSeries tables are accepted. Any other base table throws, but only
			// after columns, indexes and constraints have already been loaded.
			if (baseTable instanceof LUWTable) {
				LUWTable LUWDBTable = (LUWTable) baseTable;
				LUWDBTable.getDataPartitions();
				LUWDBTable.getDataPartitionKey();
				LUWDBTable.getTableSpaces();
			} else if (baseTable instanceof ZSeriesTable) {
				ZSeriesTable ZDBTable = (ZSeriesTable) baseTable;
				ZDBTable.getPartitionKey();
				ZDBTable.getTableSpace();
			} else {
				String[] messageToken = { baseTable.getName() };
				OSCMessage message = new OSCMessage("16010402", messageToken);
				throw new UnknownObjectException(null, message);
			}
		}
		return;
	}

	/**
	 * Load the catalog information of an LUW table
	 * 
	 * @param luwTable
	 *            table that need to load catlog information
	 * @param refreshDB
	 *            whether refresh DB catalog or not
	 * @throws UnknownObjectException
	 *             base table is not an LUW table
	 */
	@Deprecated
	public static void loadTableCatInfo(Table luwTable, boolean refreshDB)
			throws UnknownObjectException {

		// Resolves to the underlying table before checking for LUW, so a view over an LUW table is
		// accepted.
		Table baseTable = ExpressionHelper.findBaseTable(luwTable);

		if (baseTable instanceof LUWTable) {
			LUWTable luwDBTable = (LUWTable) baseTable;
			if (refreshDB) {
				if (luwDBTable instanceof ICatalogObject) {
					((ICatalogObject) luwDBTable).refresh();
				}
				if (luwDBTable instanceof IDatabaseObject) {
					((IDatabaseObject) luwDBTable).refresh(1);
				}
			}
			//columns
			List columns = luwDBTable.getColumns();
			if (refreshDB) {
				//get Column info from database
				Iterator colIter = columns.iterator();
				while (colIter.hasNext()) {
					// Every column is assumed to be an LUWColumn; any other type throws
					// ClassCastException.
					LUWColumn column = (LUWColumn) colIter.next();
					if (column instanceof IDatabaseObject) {
						((IDatabaseObject) column).refresh(1);
					}
				}
			}
			//index
			EList indexList = luwDBTable.getIndex();
			if (!indexList.isEmpty()) {
				Iterator indexListIt = indexList.iterator();
				//loop thru indexes 
				while (indexListIt.hasNext()) {
					DB2Index indexDefn = (DB2Index) indexListIt.next();
					indexDefn.getMembers();
					if (refreshDB) {
						if (indexDefn instanceof IDatabaseObject) {
							((IDatabaseObject) indexDefn).refresh(1);
						}
					}

				}
			}
			//constraints
			EList constraintList = luwDBTable.getConstraints();
			if (!constraintList.isEmpty()) {
				//loop thru constraints
				Iterator constraintListIt = constraintList.iterator();
				while (constraintListIt.hasNext()) {
					TableConstraint constraint = (TableConstraint) constraintListIt.next();
					if (constraint instanceof UniqueConstraint) {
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
					} else if (constraint instanceof org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint) {
						CheckConstraint luwCheckConstraint = (CheckConstraint) constraint;
						luwCheckConstraint.getDependencies();
						luwCheckConstraint.getSearchCondition();
					}
				}
			}
			//partition
			luwDBTable.getDataPartitions();
			luwDBTable.getDataPartitionKey();
			luwDBTable.getTableSpaces();
		} else {// the underlying base table is not LUWTable, it may be a ZD table
			String[] messageToken = { baseTable.getName() };
			OSCMessage message = new OSCMessage("16010402", messageToken);
			throw new UnknownObjectException(null, message);
		}
		return;
	}

	public static void loadAllTablesCatInfo(QueryStatement queryStatement, boolean refreshDB) {
		// we need to get all referenced tables from query model
		final String METHOD_NAME = "void loadAlltableCatInfo(QueryStatement, boolean)"; // $NON-NLS-1$
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, ""); //$NON-NLS-1$		
		// Collects tables from every nesting level of the statement, subqueries included.
		List<TableInDatabase> referencedTables = getAllReferencedTables(queryStatement);
		Iterator<TableInDatabase> iterator = referencedTables.iterator();
		while (iterator.hasNext()) {
			TableInDatabase dbTable = iterator.next();
			try {
				// Statistics are never loaded here (loadStats = false); only catalog metadata is.
				loadTableCatInfo(dbTable.getDatabaseTable(), refreshDB, false);
			} catch (UnknownObjectException e) {
				ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"Unknown server table, catalog is not loaded"); //$NON-NLS-1$
			}
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Exit"); //$NON-NLS-1$
		return;
	}

	/**
	 * Load catalog information for all tables listed in FROM clause
	 * 
	 * @param tableNameList
	 *            with format of "SCHEMA.TABLE"
	 * @param connection
	 *            JDBC Connection
	 * @param refreshDB
	 *            whether refresh DB catalog or not
	 * @return list of table objects from FROM clause
	 * 
	 * @exception ParseErrorException
	 *                ParseFailureException DSOEException UnknownObjectException
	 */
	public static List<TableInDatabase> buildQueryTablesWithCatInfo(List<String> tableNameList,
			Connection connection, boolean refreshDB) throws ParseErrorException,
			ParseFailureException, DSOEException, UnknownObjectException {
		ConnectionInfo connInfo = ConnectionFactory.getConnectionInfo(connection);

		QuerySelect selectQuery = buildQueryTables(tableNameList, connInfo);
		// The FROM items of this generated query are all TableInDatabase, so the typed list is
		// valid.
		List<TableInDatabase> fromList = selectQuery.getFromClause();

		Iterator<TableInDatabase> iterator = fromList.iterator();
		while (iterator.hasNext()) {
			TableInDatabase dbTable = iterator.next();
			// Unlike loadAllTablesCatInfo, stats are loaded here and an unknown table type ends
			// the whole call.
			loadTableCatInfo(dbTable.getDatabaseTable(), refreshDB, true);
		}
		return fromList;
	}

	//parse
	/***
	 * create a new parse controller and initialize it for LUW
	 * 
	 * @return an initialized LUW parse controller
	 */
	protected static ISQLParseController parseControllerInitLUW(String stmtTerminator) {
		// The LUW controller always uses the latest grammar version.
		ISQLParseController parseController = DB2LUWParseControllerFactory
				.createParseControllerLatestVersion();
		ISQLParseMessageHandler parseMsgHandler = new SQLParseMessageHandlerDefault();
		parseController.setParseMessageHandler(parseMsgHandler);
		parseController.setStatementTerminator(stmtTerminator);

		// The DML model generator is the parse action handler; parsePostProcessing later casts it
		// back to DB2Modelgen.
		parseController.setParseActionHandler(new DB2LUWModelgenDML());

		// set comment handler to control whether we pass comments from SQL stmt
		// into model or not.  By default, the comment text won't be available in model output.
		DB2CommentHandler commentHandler = null;
		// A comment handler is set only on controllers that support ISQLParseController2;
		// elsewhere comments are simply not collected.
		if (parseController instanceof ISQLParseController2) {
			commentHandler = new DB2CommentHandler();
			((ISQLParseController2) parseController).setCommentHandler(commentHandler);
		}
		return parseController;
	}

	/***
	 * create a new parse controller and initialize it for ZD
	 * 
	 * @return an initialized ZD Parse Controller
	 */
	protected static ISQLParseController parseControllerInitZOS(String stmtTerminator) {

		ISQLParseController parseController = DB2ZOSParseControllerFactory
				.createParseControllerLatestVersion();
		ISQLParseMessageHandler parseMsgHandler = new SQLParseMessageHandlerDefault();
		parseController.setParseMessageHandler(parseMsgHandler);
		parseController.setStatementTerminator(stmtTerminator);
		// Uses the z/OS model generator, which parsePostProcessing still casts to DB2Modelgen.
		parseController.setParseActionHandler(new DB2ZOSModelgenDML());

		// set comment handler to control whether we pass comments from SQL stmt
		// into model or not.  By default, the comment text won't be available in model output.
		DB2CommentHandler commentHandler = null;
		if (parseController instanceof ISQLParseController2) {
			commentHandler = new DB2CommentHandler();
			((ISQLParseController2) parseController).setCommentHandler(commentHandler);
		}

		return parseController;
	}

	/***
	 * get the list of PostParseProcessors: DB2TableReferenceResolver DataTypeResolver
	 * DB2RoutineReferenceResolver
	 * 
	 * @param db
	 *            the database model object
	 * @param defaultSchemaName
	 * @return
	 */
	protected static List<PostParseProcessor> getPostParseProcessorList(Database db,
			String defaultSchemaName) {
		final String METHOD_NAME = "getPostParseProcessorList"; //$NON-NLS-1$
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, ""); //$NON-NLS-1$

		List<PostParseProcessor> pppList = new ArrayList<PostParseProcessor>();

		ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
				"add DB2TableReferenceResolver"); //$NON-NLS-1$
		// The order is table references, then data types, then routines; the same configuration is
		// applied to all three.
		pppList.add(new DB2TableReferenceResolver());

		ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "add DataTypeResolver"); //$NON-NLS-1$
		pppList.add(new DataTypeResolver());

		ModelHelperTraceLogger
				.traceInfo(CLASS_NAME, METHOD_NAME, "add DB2RoutineReferenceResolver"); //$NON-NLS-1$
		pppList.add(new DB2RoutineReferenceResolver());

		ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new PostParseProcessorConfiguration"); //$NON-NLS-1$
		// pass the runtime Database and the default Schema name to the Post Parse Processors
		PostParseProcessorConfiguration postParseConfig = new PostParseProcessorConfiguration(db,
				defaultSchemaName);
		Iterator<PostParseProcessor> iter = pppList.iterator();
		while (iter.hasNext()) {
			PostParseProcessor postParseProcessor = iter.next();

			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "config"); //$NON-NLS-1$
			postParseProcessor.config(postParseConfig);
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, ""); //$NON-NLS-1$
		return pppList;
	}

	/**
	 * Call DS parser to parse an SQL string with given parse controller
	 * 
	 * @param sql
	 *            the sql string
	 * @param parseController
	 * @return the parse result
	 * @throws ParseFailureException
	 * @throws ParseErrorException
	 */
	protected static Object parseSQL(String sql, ISQLParseController parseController)
			throws ParseFailureException, ParseErrorException {
		final String METHOD_NAME = "QueryStatement parse(String,parseController)"; //$NON-NLS-1$
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, sql);

		Object parseResult = null;
		try {
			// parse returns a list of QueryStatement's
			parseResult = parseController.parse(sql);
		} catch (Exception e) {
			ModelHelperTraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
					new StringBuilder("DS parser failed with exception: ").append(e.getMessage()) //$NON-NLS-1$
							.toString());
			throw new ParseFailureException(e);
		}

		// parse into model DONE, other steps: post-parse processing, resolving
		// Objects and validating

		SQLParseMessageHandlerDefault msgHandler = (SQLParseMessageHandlerDefault) parseController
				.getParseMessageHandler();
		// Any collected parse message, even one that is not fatal, is treated as a syntax error.
		// The message text is traced only, not put into the exception, so callers read it from the
		// handler again.
		if (parseResult == null
				|| (msgHandler.getParseMessageList() != null && msgHandler.getParseMessageList()
						.size() > 0)) {
			String msg = "Parse Error"; //$NON-NLS-1$
			List<SQLParseMessage> parseMsgList;
			if (msgHandler != null
					&& (parseMsgList = msgHandler.getParseMessageList()) != null
					&& parseMsgList.size() > 0) {
				// Only the first message is reported.
				msg = parseMsgList.get(0).getMessageText();
			}
			ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"DS parse result contains error: ").append(msg).toString()); //$NON-NLS-1$
			throw new ParseErrorException(null);
		}
		// The result is checked only for a leading QueryStatement and then discarded; this throws
		// ParseErrorException when there is none.
		processParseResult(parseResult);
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return parseResult;
	}

	/**
	 * Call DS parser to process a parse result object
	 * 
	 * @param parseController
	 * 
	 * @param db
	 * 
	 * @param defaultSchemaName
	 * 
	 * @param addCommentHandler
	 * 
	 * @return the query statement of the parse result
	 * 
	 * @throws ParseFailureException
	 * 
	 * @throws ParseErrorException
	 */
	protected static QueryStatement parsePostProcessing(Object parseResult,
			ISQLParseController parseController, Database db, String defaultSchemaName,
			boolean addCommentHandler, boolean addPPP) throws ParseFailureException,
			ParseErrorException {

		final String METHOD_NAME = "QueryStatement parsePostProcessing(String,parseController)"; //$NON-NLS-1$
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
				"defaultSchemaName: ").append(defaultSchemaName).append("\naddCommentHandler: ")
				.append(addCommentHandler).toString());
		QueryStatement queryStmt = null;

		ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get dmlModelgen"); //$NON-NLS-1$
		// Cast relies on parseControllerInitLUW/ZOS having installed a DB2Modelgen subclass.
		DB2Modelgen dmlModelgen = (DB2Modelgen) parseController.getParseActionHandler();

		ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get msgHandler"); //$NON-NLS-1$
		SQLParseMessageHandlerDefault msgHandler = (SQLParseMessageHandlerDefault) parseController
				.getParseMessageHandler();

		List<PostParseProcessor> postParseProcessorList = null;
		if (addPPP) {
			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "addPPP"); //$NON-NLS-1$
			postParseProcessorList = getPostParseProcessorList(db, defaultSchemaName);

		} else {
			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "no PPP"); //$NON-NLS-1$
			// With addPPP false an empty processor list is passed, so the model is processed but
			// no table, type or routine references are resolved.
			postParseProcessorList = new ArrayList<PostParseProcessor>();
		}
		try {
			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new modelModifier"); //$NON-NLS-1$
			SQLModelModifier modelModifier = new SQLModelModifier(msgHandler);

			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "getModelElementList"); //$NON-NLS-1$
			List<SQLObject> modelElemList = dmlModelgen.getModelElementList();

			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "processModelElementList"); //$NON-NLS-1$
			// parseResult is assumed to be a List of SQLObject; parseSQL returned it after
			// checking it was non-null.
			modelModifier.processModelElementList(modelElemList, (List<SQLObject>) parseResult,
					postParseProcessorList);
		} catch (Exception e) {
			ModelHelperTraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
					new StringBuilder("DS parser failed with exception: ").append(e.getMessage()) // $NON-NLS-1$
							.toString());
			throw new ParseFailureException(e);
		}

		// Messages added during post-processing, for example unresolved tables, count as errors.
		// The handler is the same one used in parsing, which came out clean, so any message here
		// is new.
		if (msgHandler != null && msgHandler.getParseMessageList() != null
				&& msgHandler.getParseMessageList().size() > 0) {
			List<SQLParseMessage> msgList = msgHandler.getParseMessageList();
			String msg = "Semantic Error"; //$NON-NLS-1$
			if (msgList != null && msgList.size() > 0) {
				msg = msgList.get(0).getMessageText();
			}
			ModelHelperTraceLogger
					.traceError(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"DS parse result contains error after post processing: ").append(msg).toString()); //$NON-NLS-1$
			throw new ParseErrorException(null);
		}

		// Comments are attached only after a successful, error-free post-process, and only when
		// the controller collected them.
		if (addCommentHandler) {
			// Add comments into the model, if the comment handler was previously set.
			DB2CommentHandler commentHandler = null;
			if (parseController instanceof ISQLParseController2) {
				ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "getCommentHandler"); //$NON-NLS-1$
				commentHandler = (DB2CommentHandler) ((ISQLParseController2) parseController)
						.getCommentHandler();
			}
			if (commentHandler != null && parseResult instanceof List) {
				ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "addCommentsToModel"); //$NON-NLS-1$
				commentHandler.addCommentsToModel(dmlModelgen, (List<SQLObject>) parseResult);
			}
		}
		queryStmt = processParseResult(parseResult);
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return queryStmt;
	}

	/**
	 * Get the first QueryStatement of a parse result
	 * 
	 * @param parseResultObj
	 *            the parse result
	 * @return the query statement
	 * @throws ParseErrorException
	 *             when the parse result contains no query statement
	 */
	@SuppressWarnings("unchecked")
	protected static QueryStatement processParseResult(Object parseResultObj)
			throws ParseErrorException {

		final String METHOD_NAME = "QueryStatement processParseResult(object)"; //$NON-NLS-1$
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, ""); //$NON-NLS-1$

		QueryStatement queryStmt = null;

		if (parseResultObj instanceof List) {
			List<?> resultList = (List<?>) parseResultObj;
			// Only the first statement is returned; any further statements in the text are
			// ignored.
			if (resultList != null && resultList.size() > 0
					&& resultList.get(0) instanceof QueryStatement)
				queryStmt = (QueryStatement) resultList.get(0);
		}
		if (queryStmt == null) {
			ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
					"DS parser failed with no model returned"); //$NON-NLS-1$
			throw new ParseErrorException(null);
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return queryStmt;
	}

	/**
	 * Call DS parser to get the query model for a QueryStatement. And then do necessary processing
	 * to set resolve status of TableInDatabase, ColumnReference, QueryValueExpression,
	 * ValueExpressionColumn.
	 * 
	 * @param qStmt
	 *            query Statement, can not be null or empty String
	 * @param conInfo
	 *            ConnectionInfo contains information to the connection to current server. It can
	 *            not be null, and conInfo.getDatabaseDefinition() can not be null.
	 * @param defaultSchemaName
	 *            the default Schema name for this query
	 * @param omitDefaultSchemaName
	 *            not used
	 * @return QueryStatement the query model object
	 * @throws ParseFailureException
	 *             when DS parse framework is broken down
	 * @throws ParseErrorException
	 *             when DS parser failed with a parse error
	 * @throws IllegalArgumentException
	 *             when passed in QueryStatement is null or empty
	 */
	public static QueryStatement generateQueryModel(String qStmt, ConnectionInfo conInfo,
			String defaultSchemaName, boolean omitDefaultSchemaName) throws ParseErrorException,
			ParseFailureException {
		final String METHOD_NAME = "QueryStatement generateQueryModel(String,ConnectionInfo, String,"
				+ "\tboolean)";

		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, qStmt);
		QueryStatement queryStmt = null;

		// A blank statement is rejected as IllegalArgumentException. That happens before the try
		// block, so it is not wrapped into ParseFailureException.
		if (qStmt == null || (qStmt.trim()).length() == 0) {
			ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
					"Passed Arguments (qStmt) to generateQueryModel is null."); //$NON-NLS-1$
			throw new IllegalArgumentException("Passed Arguments (qStmt) to generateQueryModel is null."); //$NON-NLS-1$
		}

		// A shared Database is required because it is the catalog that post-parse resolution
		// resolves against.
		if (conInfo == null || conInfo.getDatabaseDefinition() == null
				|| conInfo.getSharedDatabase() == null) {
			ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
					"Passed Arguments (conInfo) to generateQueryModel is null or" + //$NON-NLS-1$
							" conInfo.getDatabaseDefinition() is null."); //$NON-NLS-1$
			throw new IllegalArgumentException(
					"Passed Arguments (conInfo) to generateQueryModel is null or" + //$NON-NLS-1$
							" conInfo.getDatabaseDefinition() is null."); //$NON-NLS-1$
		}

		// The return value is discarded; this call has no effect beyond the null check above.
		conInfo.getDatabaseDefinition();
		Database db = conInfo.getSharedDatabase();

		String stmtTerminator = ";"; //$NON-NLS-1$

		try {
			// Always uses the LUW grammar, whatever the connection's database type.
			ISQLParseController parseController = parseControllerInitLUW(stmtTerminator);
			Object modelList = parseSQL(qStmt, parseController);

			queryStmt = parsePostProcessing(modelList, parseController, db, defaultSchemaName,
					false, true);
		} catch (Exception e) {
			ModelHelperTraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
					new StringBuilder("DS parser failed with exception: ").append(e.getMessage()) // $NON-NLS-1$
							.toString());
			throw new ParseFailureException(e);
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return queryStmt;
	}

	/**
	 * Call DS parser to get the query model for a QueryStatement, without connection information.
	 * 
	 * @param qStmt
	 *            query Statement
	 * @param skipPPP
	 *            true to skip the PPP; false to run the PPP
	 * @return QueryStatement the query model object
	 * @throws ParseFailureException
	 *             when DS parse framework is broken down
	 * @throws ParseErrorException
	 *             when DS parser failed with a parse error
	 */
	public static QueryStatement generateQueryModel(String qStmt, boolean skipPPP)
			throws ParseErrorException, ParseFailureException {
		final String METHOD_NAME = "QueryStatement generateQueryModel(String)";

		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, qStmt);
		QueryStatement queryStmt = null;

		String stmtTerminator = ";"; //$NON-NLS-1$

		try {
			ISQLParseController parseController = parseControllerInitLUW(stmtTerminator);
			Object modelList = parseSQL(qStmt, parseController);
			// No Database and no default schema are passed, so with skipPPP false resolution runs
			// without a catalog.
			queryStmt = parsePostProcessing(modelList, parseController, null, null, false, !skipPPP);
		} catch (Exception e) {
			ModelHelperTraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
					new StringBuilder("DS parser failed with exception: ").append(e.getMessage()) // $NON-NLS-1$
							.toString());
			throw new ParseFailureException(e);
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return queryStmt;
	}

	/**
	 * Parse an SQL string using DS parser and collect the parse result and its errors.
	 * 
	 * @param qStmt
	 *            SQL string to be parsed
	 * @param terminator
	 *            the statement terminator, null or empty is taken as ;
	 * @param skipPPP
	 *            true to skip the PPP when there is no connection
	 * @param dbType
	 *            the database type
	 * @param conn
	 *            the database connection, may be null
	 * @param defaultSchemaName
	 *            the default Schema name for this query
	 * @return ModelInfo a ModelInfo object which contains the query model, the statement
	 *         terminator and the syntax or semantic error information
	 * 
	 */
	public static ModelInfo generateQueryModelInfo(String qStmt, String terminator,
			boolean skipPPP, DatabaseType dbType, Connection conn, String defaultSchemaName) throws ParseFailureException,
			ParseErrorException {
		final String METHOD_NAME = "ModelInfo generateQueryModelInfo"; //$NON-NLS-1$

		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, qStmt);

		ModelInfo mInfo = new ModelInfo();

		//parse into model
		if (terminator == null || terminator.trim().equals(""))
			terminator = ";";

		// The LUW controller is always built first and is then replaced for DB2ZOS; only the final
		// controller's message handler is read.
		ISQLParseController parseController = parseControllerInitLUW(terminator);
		if (dbType != null && dbType == DatabaseType.DB2ZOS) {
			parseController = parseControllerInitZOS(terminator);
		}
		
		ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "parseController"); //$NON-NLS-1$

		SQLParseMessageHandlerDefault msgHandler = (SQLParseMessageHandlerDefault) parseController
				.getParseMessageHandler();
		List<SQLParseMessage> msgList;
		Object modelList = null;
		String parseErrorMsg = null;
		List<String> syntaxErrorTokens = null;
		QueryStatement qModel = null;

		try {
			modelList = parseSQL(qStmt, parseController);
			ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "parseSQL"); //$NON-NLS-1$
			// With no connection, only the raw parse result is taken here; post-processing without
			// a catalog runs later, after the model has been stored.
			if (conn == null) {
				qModel = processParseResult(modelList);
				ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"no connection, processParseResult"); //$NON-NLS-1$
			} else {
				ConnectionInfo conInfo = ConnectionFactory.getConnectionInfo(conn);
				Database db = conInfo.getSharedDatabase();
				if (dbType != null && dbType == DatabaseType.DB2ZOS) {
					// On z/OS, read access to the catalog is checked first; if it is missing,
					// ParseErrorException carries a description and an OSCSQLException cause,
					// which the handler below reports in place of parser messages.
					testCatalogPrivilege4ZOS(conn);
				}
				qModel = parsePostProcessing(modelList, parseController, db,
						defaultSchemaName, false, true);
				ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"with connection, parsePostProcessing");
			}
		} catch (ParseFailureException f) {
			ModelHelperTraceLogger.traceException(f, CLASS_NAME, METHOD_NAME,
					"Failed due to ParseFailureException."); //$NON-NLS-1$
			throw f;
		} catch (ParseErrorException e) {
			ModelHelperTraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
					"Failed due to ParseErrorException."); //$NON-NLS-1$
			mInfo.setSyntaxError(true);
			// Catalog privilege failures come through here; their description is used as the
			// message, and if it is blank no message is set.
			if (e.getCause() != null && e.getCause() instanceof OSCSQLException) {
				if (e.getDescription() != null && !e.getDescription().trim().equals("")) {
					mInfo.setSyntaxErrorMsg(e.getDescription());
				}
			} else if ((msgList = msgHandler.getParseMessageList()) != null && msgList.size() > 0) {
				parseErrorMsg = msgList.get(0).getMessageText();
				if (parseErrorMsg != null)
					syntaxErrorTokens = getParseErrorTokens(qStmt, msgList.get(0));
				if (syntaxErrorTokens != null && syntaxErrorTokens.size() == 2) {
					mInfo.setSyntaxErrorDetails(syntaxErrorTokens);
					mInfo.setSyntaxErrorMsg(parseErrorMsg);
				} else {
					mInfo.setSyntaxErrorMsg(parseErrorMsg);
				}
				ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
						"DS parser result contains error: " + parseErrorMsg);
			} else
				mInfo.setSyntaxError(false);
		}

		// Determine whether the error is semantic error
		if (qModel != null) {
			mInfo.setQueryModel(qModel);
			mInfo.setStmtTerminator(parseController.getStatementTerminator());
			// Set the query model and the statement terminator for the Model Info obj

			((ModelInfo) mInfo).setSyntaxError(false);
			//we still want to continue for DS post parse processing
			try {
				// With a connection, post-processing already ran above and an error there was
				// reported as a syntax error; a separate semantic pass happens only without a
				// connection.
				if (conn == null) {
					// The return value is discarded; this pass only fills the handler with
					// semantic messages and attaches comments to the model already stored.
					parsePostProcessing(modelList, parseController, null, null, true, !skipPPP);
					ModelHelperTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"no connection, parsePostProcessing"); //$NON-NLS-1$
				}
			} catch (ParseErrorException e) {
				ModelHelperTraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
						"Failed due to ParseErrorException2."); //$NON-NLS-1$
				if ((msgList = msgHandler.getParseMessageList()) != null
						&& msgList.size() > 0) {
					parseErrorMsg = msgList.get(0).getMessageText();
					// A semantic error sets the message only; the syntax-error flag stays false.
					mInfo.setSemanticErrorMsg(parseErrorMsg);
				}
			}
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return mInfo;
	}

	//test ZOS catalog table read privilege
	private static boolean testCatalogPrivilege4ZOS(Connection conn) throws ParseErrorException {
		final String METHOD_NAME = "testCatalogPrivilege4ZOS"; //$NON-NLS-1$
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
		boolean result = false;
		// A minimal read of the catalog table; only whether it succeeds matters, not the data.
		String sql = "SELECT 1 FROM SYSIBM.SYSTABLES FOR READ ONLY";
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		sqlExecutor.setSQLStatement(sql);
		try {
			sqlExecutor.executeQuery();
			result = true;
		} catch (ConnectionFailException conne) {
			ModelHelperTraceLogger.traceException(conne, CLASS_NAME, METHOD_NAME,
					"Failed due to connection issue."); //$NON-NLS-1$			
		} catch (OSCSQLException sqle) {
			ParseErrorException e = new ParseErrorException(sqle);
			//-551: no privilege on the catalog table
			if (sqle.getSqlCode().equals("-551")) {
				String msgID = "16210912";
				OSCMessage message = new OSCMessage(msgID);
				String msg = "";
				try {
					msg = ResourceReader.getResource(message);
					e.setDescription(msg);
				} catch (ResourceReaderException ex) {
					ModelHelperTraceLogger.traceException(ex, CLASS_NAME, METHOD_NAME,
							"Failed to load message for " + msgID); //$NON-NLS-1$	
				}
			} else {
				e.setDescription(sqle.getMessage());
			}

			ModelHelperTraceLogger.traceException(sqle, CLASS_NAME, METHOD_NAME,
					"Failed due to SQL exception."); //$NON-NLS-1$
			throw e;
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return result;
	}

	/**
	 * fetch error token and the token before it
	 * 
	 * @param sql
	 *            SQL statement
	 * @param error
	 *            the first parse message
	 * @return
	 */

	private static List<String> getParseErrorTokens(String sql, SQLParseMessage error) {
		final String METHOD_NAME = "getParseErrorTokens"; //$NON-NLS-1$
		List<String> tokenList = null;
		StringBuffer problemToken = new StringBuffer();
		String beforeProblemToken = null;
		// Without an error or SQL text there is nothing to cut tokens from.
		if (error == null || sql == null || sql.trim().equals(""))
			return null;
		try {
			// Line breaks are normalised so that positions count against "\n"-separated lines with
			// CR removed; lines and columns from the parser are 1-based.
			String[] splitLines = sql.split("\n");
			List<String> lines = new ArrayList<String>();
			for (String eachLine : splitLines) {
				String line = eachLine.replaceAll("\r", "");
				lines.add(line);
			}
			if (error.getStartLine() > 0 && error.getEndLine() > 0) {
				String startLine = lines.get(error.getStartLine() - 1);
				if (error.getEndLine() == error.getStartLine()) {
					// Same-line span: columns 5 to 8 give substring(4, 8), which is four
					// characters, so the end column is inclusive.
					problemToken.append(startLine.substring(error.getStartColumn() - 1,
							error.getEndColumn()));
				} else if (error.getEndLine() > error.getStartLine()) {
					String endLine = lines.get(error.getEndLine() - 1);
					int spanCount = error.getEndLine() - error.getStartLine();
					problemToken.append(startLine.substring(error.getStartColumn() - 1));
					if (spanCount == 1) {
						problemToken.append(endLine.substring(0, error.getEndColumn()));
					} else if (spanCount > 1) {
						// Whole lines strictly between the start and end lines are added with no
						// separator, so tokens across lines run together.
						for (int i = error.getStartLine(); i < error.getEndLine() - 1; i++) {
							problemToken.append(lines.get(i));
						}
						problemToken.append(endLine.substring(0, error.getEndColumn()));
					}
				}
				if (error.getStartColumn() > 20) {
					// Takes exactly the 20 characters before the error column on the same line;
					// with a start column of 25 that is substring(4, 24).
					beforeProblemToken = startLine.substring(error.getStartColumn() - 20 - 1,
							error.getStartColumn() - 1);
				} else {
					beforeProblemToken = startLine.substring(0, error.getStartColumn() - 1);
					int startLineLength = beforeProblemToken.length();
					// When fewer than 20 characters come before the error on its own line, it
					// borrows from earlier lines until 20 are gathered or the text runs out; lines
					// are joined without separators.
					for (int i = error.getStartLine() - 1 - 1; i >= 0; i--) {
						// startLineLength grows with every whole earlier line borrowed, so the
						// 20-character target counts everything gathered so far.
						if (lines.get(i).length() + startLineLength >= 20) {
							beforeProblemToken = lines
									.get(i)
									.substring(lines.get(i).length() - (20 - startLineLength))
									+ beforeProblemToken;
							break;
						} else {
							beforeProblemToken = lines.get(i) + beforeProblemToken;
							startLineLength += lines.get(i).length();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ModelHelperTraceLogger.traceException(e, CLASS_NAME, METHOD_NAME,
					"getParseErrorTokens failed with exception: " + e.getMessage()); //$NON-NLS-1$
		}
		// Both pieces must be non-empty; an error at column 1 of the first line has no preceding
		// text and so yields null.
		if (problemToken.toString().equals("") || beforeProblemToken == null
				|| beforeProblemToken.equals(""))
			return null;
		tokenList = new ArrayList<String>();
		tokenList.add(problemToken.toString());
		tokenList.add(beforeProblemToken);
		return tokenList;

	}

	/**
	 * load column statistics of all columns of the table
	 * 
	 * @param baseTable
	 * @param refreshDB
	 * @throws DSOEException
	 * @throws UnknownObjectException
	 */
	public static void loadAllColumnStats(Table baseTable, boolean refreshDB)
			throws DSOEException, UnknownObjectException {

		if (baseTable == null)
			throw new IllegalArgumentException(
					"Passed Arguments (baseTable) to loadAllColumnStats is null.");

		try {
			// Only a directly passed LUWTable works; a view is not resolved to its base table here
			// and is rejected.
			if (baseTable instanceof LUWTable) {
				LUWTable luwTable = (LUWTable) baseTable;
				EList columnList = luwTable.getColumns();
				Iterator columnListIter = columnList.iterator();
				while (columnListIter.hasNext()) {
					LUWColumn column = (LUWColumn) columnListIter.next();
					// The statistics are loaded into each column model; the returned values are
					// discarded.
					if (column instanceof IDatabaseObject) {
						if (refreshDB)
							((IDatabaseObject) column).refresh(1);
						((IDatabaseObject) column).getStatistics();
					}
				}
			} else { // and ZD Table case
				String[] messageToken = { baseTable.getName() };
				OSCMessage message = new OSCMessage("16010402", messageToken);
				throw new UnknownObjectException(null, message);
			}
		} catch (Throwable e) {
			throw new DSOEException(e);
		}
		return;
	}

	/**
	 * Load MAXFREQ statistics of a column from SYSCAT.COLDIST
	 * 
	 * @param connection
	 * @param column
	 * @param refreshDB
	 * @return the MAXFREQ statistics
	 */
	protected static CatalogStatistics loadColumnMaxFreqStats(Connection connection, Column column,
			boolean refreshDB) throws LoadStatsFailureException {

		final String METHOD_NAME = "CatalogStatistics loadColumnMaxFreqStats(Connection connection, Column column)";

		// column.getName() runs before the null check below, so a null column throws
		// NullPointerException rather than IllegalArgumentException.
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, column.getName());
		CatalogStatistics maxFreq = null;

		if (connection == null)
			throw new IllegalArgumentException(
					"Passed Arguments (connection) to getCOLDISTStats is null."); //$NON-NLS-1$
		if (column == null)
			throw new IllegalArgumentException("Passed Arguments (column) to getCOLDISTStats is null.");

		// get the COLDIST from database
		PreparedStatement statement = null;
		try {
			Table table = column.getTable();
			Collection tableStatsList = null;
			BigInteger tableCardValue = null; //get table stats: card value
			if (table != null) {
				tableStatsList = loadTableStats(table, refreshDB);
				if (tableStatsList != null && tableStatsList.size() != 0) {
					String tableCardString = "";
					// CARD is read as a string from the table statistics; an empty or missing
					// value leaves the cardinality unknown.
					tableCardString = findStatsValueInCatalogStatisticsList("CARD", //$NON-NLS-1$
							(List) tableStatsList);
					if (tableCardString != null && !tableCardString.trim().equals("")) {//$NON-NLS-1$
						tableCardValue = new BigInteger(tableCardString.trim());
					}
				}
				//check table stats value: card = -1: not collected
				if (tableCardValue != null && tableCardValue.signum() >= 0) {
					//continue, stats collected
				} else
					return new CatalogStatistics("MAXFREQ", CatalogObjectMessages.STAT_FREQ, //$NON-NLS-1$
							CatalogObjectMessages.STAT_FREQ_DES, -1, "SYSSTAT.COLDIST");
				//check table stats value: card = 0, means an empty table
				if (tableCardValue.signum() == 0)
					return new CatalogStatistics("MAXFREQ", CatalogObjectMessages.STAT_FREQ,
							CatalogObjectMessages.STAT_FREQ_DES, 0, "SYSSTAT.COLDIST");
			}

			// A null table gets past the block above and then throws NullPointerException here, so
			// the table != null check just after never prevents it.
			Schema schema = table.getSchema();

			if (table != null && schema != null) {
				// This reads SYSCAT.COLDIST, while the statistics returned are labelled with
				// SYSSTAT.COLDIST as their source.
				String query = new StringBuilder("SELECT MAX(VALCOUNT) AS VALCOUNT FROM ") //$NON-NLS-1$
						.append("SYSCAT.COLDIST") //$NON-NLS-1$
						.append(" WHERE TABSCHEMA=?") //$NON-NLS-1$
						.append(" AND TABNAME =?") //$NON-NLS-1$
						.append(" AND COLNAME = ?") //$NON-NLS-1$ 
						.append(" AND TYPE = 'F'") //$NON-NLS-1$
						.append(" FOR FETCH ONLY").toString(); //$NON-NLS-1$     
				statement = connection.prepareStatement(query);
				statement.setString(1, table.getSchema().getName());
				statement.setString(2, table.getName());
				statement.setString(3, column.getName());
				ResultSet resultSet = statement.executeQuery();
				BigDecimal maxValueCount;
				if (resultSet.next()) {
					maxValueCount = resultSet.getBigDecimal("VALCOUNT");
					BigInteger valueCount;
					// MAX over no rows is SQL NULL, so a column without frequency statistics gives
					// -1.
					if (maxValueCount != null && maxValueCount.intValue() > -1)
						valueCount = maxValueCount.toBigInteger();
					else
						return new CatalogStatistics("MAXFREQ", CatalogObjectMessages.STAT_FREQ,
								CatalogObjectMessages.STAT_FREQ_DES, -1,
								"SYSSTAT.COLDIST");
					// MAXFREQ is a fraction of the table; a top value count of 250 over a CARD of
					// 1000 gives 0.25.
					float frequency = valueCount.floatValue() / tableCardValue.floatValue();
					maxFreq = new CatalogStatistics("MAXFREQ", CatalogObjectMessages.STAT_FREQ, //$NON-NLS-1$
							CatalogObjectMessages.STAT_FREQ_DES, frequency, "SYSSTAT.COLDIST"); //$NON-NLS-1$
				}
				// On the early returns above, the finally block closes the statement and with it
				// the result set.
				resultSet.close();
				statement.close();
			}
		} catch (SQLException se) {
			ModelHelperTraceLogger.traceException(se, CLASS_NAME, METHOD_NAME,
					new StringBuilder("Failed to load MAXFREQ column stats for: ").append(
							column.getName()).toString()); //$NON-NLS-1$
			throw new LoadStatsFailureException(se);
		} catch (UnknownObjectException uoe) {
			ModelHelperTraceLogger.traceException(uoe, CLASS_NAME, METHOD_NAME,
					new StringBuilder("Failed to load MAXFREQ column stats for: ").append(
							column.getName()).toString()); //$NON-NLS-1$
			throw new LoadStatsFailureException(uoe);
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
				}
			}
		}
		return maxFreq;
	}

	/**
	 * load the statistics for this column
	 * 
	 * @param targetColumn
	 * @param refreshDB
	 * @param connection
	 * @return Collection column statistics list
	 * @throws IllegalArgumentException
	 * @throws LoadStatsFailureException
	 */
	public static Collection loadColumnStats(LUWColumn targetColumn, boolean refreshDB,
			Connection connection) throws LoadStatsFailureException {
		final String METHOD_NAME = "Collection loadColumnStats(LUWColumn targetColumn, boolean refreshDB, Connection connection)";
		// targetColumn.getName() runs before the null check below, so a null column throws
		// NullPointerException.
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, targetColumn.getName());
		Collection LUWColumnAllStats = null;

		if (targetColumn == null) {
			throw new IllegalArgumentException(
					"Passed Arguments (targetColumn) to loadColumnStats is null.");

		}
		CatalogStatistics maxFreqStats;
		//refresh column object from database
		if (refreshDB) {
			if (targetColumn instanceof IDatabaseObject) {
				((IDatabaseObject) targetColumn).refresh(1);
			}
		}
		//get Statistics info
		if (targetColumn instanceof IDatabaseObject)
			LUWColumnAllStats = ((IDatabaseObject) targetColumn).getStatistics();

		// check to see if MAXFREQ statistics is available, if not, get it from database
		if (LUWColumnAllStats != null
				&& LUWColumnAllStats.size() != 0
				&& findStatsValueInCatalogStatisticsList("MAXFREQ", (List) LUWColumnAllStats) == null) {
			maxFreqStats = loadColumnMaxFreqStats(connection, targetColumn, refreshDB);
			if (maxFreqStats != null)
				LUWColumnAllStats.add(maxFreqStats);

		}

		// Null statistics count as a failure only for a database-backed column; for any other
		// column null is returned.
		if (LUWColumnAllStats == null && targetColumn != null
				&& targetColumn instanceof IDatabaseObject) {
			ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Failed to load column stats for: ").append(
							targetColumn.getName()).toString()); //$NON-NLS-1$
			throw new LoadStatsFailureException(null);
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return LUWColumnAllStats;

	}

	/**
	 * Get LUW column object from the given column name and table
	 * 
	 * @param columnName
	 * @param queryTable
	 * @return LUWColumn
	 */
	public static LUWColumn getLUWCatalogColumn(String columnName, TableInDatabase queryTable) {
		final String METHOD_NAME = "LUWCatalogColumn getCatalogColumn(String, TableInDatabase)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);

		LUWColumn foundColumn = null;

		Table baseTable = ExpressionHelper.findBaseTable(queryTable.getDatabaseTable());

		if (baseTable instanceof LUWTable) {
			PrintStream defaultErr = System.err;
			// System.err is redirected while columns load, so any error output from the column
			// load is discarded; it is put back even if getColumns throws.
			List columnList;
			try {
				System.setErr(new PrintStream(new WriteableOutputStream(new StringWriter(), "UTF-8")));
				columnList = baseTable.getColumns();
			} finally {
				System.setErr(defaultErr);
			}

			if (columnName != null && baseTable != null && columnList != null) {
				Iterator columnListIter = columnList.iterator();

				LUWColumn targetColumn;
				while (columnListIter.hasNext()) {
					targetColumn = (LUWColumn) columnListIter.next();
					// Names are matched exactly and case-sensitively, and the first match wins.
					if (((Column) targetColumn).getName().equals(columnName)) {
						foundColumn = targetColumn;
						break;
					}
				}
			}
		} else if (baseTable instanceof LUWMaterializedQueryTable) {

			PrintStream defaultErr = System.err;
			List columnList;
			try {
				System.setErr(new PrintStream(new WriteableOutputStream(new StringWriter(), "UTF-8")));
				columnList = baseTable.getColumns();
			} finally {
				System.setErr(defaultErr);
			}

			if (columnName != null && baseTable != null && columnList != null) {
				Iterator columnListIter = columnList.iterator();

				LUWColumn targetColumn;
				while (columnListIter.hasNext()) {
					targetColumn = (LUWColumn) columnListIter.next();
					if (((Column) targetColumn).getName().equals(columnName)) {
						foundColumn = targetColumn;
						break;
					}
				}
			}
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		return foundColumn;
	}

	/**
	 * Resolve a ValueExpressionColumn to its LUW catalog column
	 * 
	 * @param col
	 *            - Column Value Expression object
	 * @return LUWColumn
	 */
	public static LUWColumn resolveValueExpressionColumnforLUW(ValueExpressionColumn col) {
		final String METHOD_NAME = "LUWColumn resolveValueExpressionColumnforLUW(ValueExpressionColumn)"; //$NON-NLS-1$
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");
		LUWColumn foundColumn = null;
		if (col == null)
			throw new IllegalArgumentException(
					"Passed Arguments (column) to resolveValueExpressionColumnforLUW is null.");

		// Follows the column back to its base column first, so a column from a derived table is
		// found in its originating table.
		ValueExpressionColumn column = ExpressionHelper.getBaseColumn(col);
		String columnName = column.getName();
		TableInDatabase baseTable = column.getTableInDatabase();

		//if there is no table and column information associated with the VEC, return null
		if (columnName != null && baseTable != null)
			foundColumn = getLUWCatalogColumn(columnName, baseTable);

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		return foundColumn;
	}

	/**
	 * Load all statistics
	 * 
	 * @param luwTable
	 * @param refreshDB
	 * @return Collection Table Statistics
	 * @throws UnknownObjectException
	 * @throws LoadStatsFailureException
	 */
	public static Collection loadTableStats(Table luwTable, boolean refreshDB)
			throws LoadStatsFailureException, UnknownObjectException {
		final String METHOD_NAME = "Collection loadTableStats(Table luwTable, boolean refreshDB)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
		Collection LUWTableAllStats = null;
		if (luwTable == null)
			throw new IllegalArgumentException(
					"Passed Arguments (baseTable) to loadTableStats is null.");

		Table baseTable = null;
		if (luwTable != null) {
			baseTable = ExpressionHelper.findBaseTable(luwTable);
			//only to load stats from LUWTable object
			if (!(baseTable instanceof LUWTable)) {
				throw new UnknownObjectException(null);
			}

			try {
				if (baseTable instanceof IDatabaseObject) {
					if (refreshDB && baseTable instanceof IDatabaseObject) {
						((IDatabaseObject) baseTable).refresh(1);
					}
					//get Statistics info
					if (baseTable instanceof IDatabaseObject)
						LUWTableAllStats = ((IDatabaseObject) baseTable).getStatistics();
				}
			} catch (Throwable e) {
				ModelHelperTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Failed to load table stats for: ").append(
								luwTable.getName()).toString()); //$NON-NLS-1$
				throw new LoadStatsFailureException(e);
			}
		}

		// Null statistics from a database-backed table count as a failure and are never returned
		// to the caller.
		if (LUWTableAllStats == null && baseTable != null && baseTable instanceof IDatabaseObject)
			throw new LoadStatsFailureException(null);
		return LUWTableAllStats;
	}

	/**
	 * load table stats and load the stats for columns in this table
	 * 
	 * @param table
	 * @param refreshDB
	 * @param conn
	 * @throws LoadStatsFailureException
	 * @throws UnknownObjectException
	 */
	public static void loadTableAndColumnStats(Table table, boolean refreshDB, Connection conn)
			throws LoadStatsFailureException, UnknownObjectException {

		if (table == null) {
			throw new IllegalArgumentException(
					"Passed Arguments (baseTable) to loadTableAndColumnStats is null."); //$NON-NLS-1$
		}
		//loading column stats must happen from the base table
		if (table != null) {
			Table baseTable = ExpressionHelper.findBaseTable(table);
			// Table statistics load first, and an unknown table type throws before any column is
			// touched.
			loadTableStats(baseTable, refreshDB);
			if (baseTable instanceof LUWTable) {
				LUWTable luwTable = (LUWTable) baseTable;
				List columnList = luwTable.getColumns();

				if (columnList != null) {
					Iterator columnListIter = columnList.iterator();

					LUWColumn targetColumn;
					while (columnListIter.hasNext()) {
						targetColumn = (LUWColumn) columnListIter.next();
						// The result is discarded; this call loads each column's statistics and,
						// where needed, adds MAXFREQ. The first column that fails stops the loop.
						loadColumnStats(targetColumn, refreshDB, conn);
					}
				}
			}
		}
	}

	/**
	 * Collect all QuerySelect objects (query block)
	 * 
	 * @param queryStatement
	 * @return List<QuerySelect> all QuerySelect objects
	 */

	public static List<QuerySelect> getAllQuerySelect(QueryStatement queryStatement) {
		List<QuerySelect> queryBlocks = new ArrayList<QuerySelect>();

		Set objectSet = StatementHelper.getReferencesRecursively(queryStatement, QuerySelect.class);

		if (objectSet != null && objectSet.size() > 0) {
			// Built from a Set, so list order is not defined and must not be relied on.
			queryBlocks = new ArrayList(objectSet);
		} else {
			queryBlocks = new ArrayList<QuerySelect>();
		}

		return queryBlocks;
	}

	/**
	 * Collect all TableInDatabase objects
	 * 
	 * @param queryStatement
	 *            QueryGraphObject
	 * @return All TableInDatabase in this query, including view, virtual table and table.
	 */
	public static List<TableInDatabase> getAllReferencedTables(QueryStatement queryStatement) {
		List<TableInDatabase> tables = new ArrayList<TableInDatabase>();

		// get the set of tables
		Set objectSet = StatementHelper.getReferencesRecursively(queryStatement,
				TableInDatabase.class);

		if (objectSet != null && objectSet.size() > 0) {
			tables = new ArrayList(objectSet);
		} else {
			tables = new ArrayList<TableInDatabase>();
		}

		return tables;
	}

	/**
	 * Collect all TableJoined objects of a query statement
	 * 
	 * @param queryStatement
	 *            QueryGraphObject
	 * @return List<TableJoined> all TableJoined objects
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
	 * Get all TableJoined objects in a SubQuery
	 * 
	 * @return List<TableJoined> list of all TableJoined objects
	 */
	public static List<TableJoined> getAllTableJoinedInSubquery(QuerySelect querySelect) {
		List<TableJoined> queryBlocks = new ArrayList<TableJoined>();
		// The search is recursive, so joins in nested subqueries of this block are included.
		Set objectSet = StatementHelper.getReferencesRecursively(querySelect, TableJoined.class);

		if (objectSet != null && objectSet.size() > 0) {
			queryBlocks = new ArrayList(objectSet);
		} else {
			queryBlocks = new ArrayList<TableJoined>();
		}
		return queryBlocks;
	}

	/**
	 * Find a stats with given stas name
	 * 
	 * @param targetStatsName
	 *            - a String identifying the target catalogStatistics to be returned
	 * @param statsList
	 *            - a List containing catalogStatistics to search in
	 * @return A string representation of the catalogStatistics that was found, returns a null String
	 *         if no catalogStatistics was found
	 * 
	 * 
	 */
	public static String findStatsValueInCatalogStatisticsList(String targetStatsName, List statsList) {
		final String METHOD_NAME = "String findStatsValueInCatalogStatisticsList(String targetStatsName, List statsList)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
		String statsValue = null;

		if (targetStatsName != null && statsList != null && statsList.size() != 0) {
			Iterator statsListIter = statsList.iterator();
			CatalogStatistics stats;
			while (statsListIter.hasNext()) {
				stats = (CatalogStatistics) statsListIter.next();
				// Matching is case-insensitive on the trimmed name, and the first match wins.
				if (targetStatsName.trim().equalsIgnoreCase(stats.getId())) {
					if (stats != null) {
						// The value is the statistic's toString(), which callers such as
						// loadColumnMaxFreqStats parse as a number.
						statsValue = stats.toString();
					}
					break;
				}
			}
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return statsValue;
	}

	/**
	 * Find column distribution statistics in a catalogStatistics list
	 * 
	 * @param statsList
	 * @return List containing distribution statistics if any found, an empty List if no stats was
	 *         found
	 * 
	 */
	public static List findColDistStatsInCatalogStatisticsList(List statsList) {
		final String METHOD_NAME = "List findColDistStatsInCatalogStatisticsList(List statsList)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
		List colDistList = new ArrayList();

		if (statsList != null) {
			Iterator statsListIter = statsList.iterator();
			CatalogStatistics stats;
			while (statsListIter.hasNext()) {
				stats = (CatalogStatistics) statsListIter.next();
				String id = stats.getId();
				// Distribution entries are recognised only by an id starting with "Distribution",
				// which is case-sensitive.
				if (id.startsWith("Distribution"))
					colDistList.add(stats);
			}
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return colDistList;
	}

	/**
	 * Print query Model Tokens in any QueryStatement's
	 * 
	 * @param query
	 *            query statement object
	 * @param indenLevel
	 *            the indent white spaces for pretty print
	 * @throws UnknownObjectException
	 */
	public static void printQueryModel(QueryStatement query, String indenLevel)
			throws UnknownObjectException {
		String indenBase = "    ";
		String levelOne = indenLevel;
		// Each level adds four spaces to the caller's base indent.
		String levelTwo = levelOne.concat(indenBase);
		String levelThree = levelTwo.concat(indenBase);
		String levelFour = levelThree.concat(indenBase);
		String levelFive = levelFour.concat(indenBase);

		//error checking
		if (query == null) {
			System.out.println(new StringBuilder(levelOne).append("No query given").toString());
			return;
		}
		System.out.println(new StringBuilder(levelOne).append("SQL text in the query model is ")
				.toString());
		System.out.println(new StringBuilder(levelTwo).append(query.getSQL()).toString());
		if (query instanceof QuerySelectStatement) {

			System.out.println(new StringBuilder(levelOne)
					.append("A SELECT query statement has few components").toString());
			QuerySelectStatement selectStatement = (QuerySelectStatement) query;
			QueryExpressionRoot queryExprRoot = (QueryExpressionRoot) selectStatement
					.getQueryExpr();
			EList withClause = queryExprRoot.getWithClause();

			System.out.println(new StringBuilder(levelTwo).append(
					"=========== INLINE VIEW (WITH CLAUSE) INFO ==========").toString());
			if (withClause != null && withClause.size() > 0) {
				System.out.println(new StringBuilder(levelThree).append("This query has ").append(
						withClause.size()).append(" WITH inline views").toString());
			} else {
				System.out.println(new StringBuilder(levelThree).append(
						"No WITH clause in the statement").toString());
			}

			QueryExpressionBody queryExprBody = queryExprRoot.getQuery();
			//Fullselect composed by UNION/EXCEPT/INTERSECT, This is QueryCombined.
			//Simply fullselect, it's either QuerySelect or QueryValues

			if (queryExprBody instanceof QuerySelect) {
				QuerySelect querySubselect = (QuerySelect) queryExprBody;

				//From
				EList fromClause = querySubselect.getFromClause();
				System.out.println(new StringBuilder(levelTwo).append(
						"========== FROM INFO ==========").toString());
				System.out.println(new StringBuilder(levelThree).append("This query has ").append(
						fromClause.size()).append(" table references in FROM").toString());

				QuerySearchCondition searchCondition;
				searchCondition = querySubselect.getWhereClause();

				System.out.println(new StringBuilder(levelTwo).append(
						"========== WHERE INFO ==========").toString());
				if (searchCondition != null) {
					System.out.println(new StringBuilder(levelThree).append(
							"Predicates in WHERE is ").toString());
					System.out.println(new StringBuilder(levelFour).append(
							searchCondition.getSQL()).toString());
					System.out.println(new StringBuilder(levelThree).append(
							"Predicate is an object of ").append(
							searchCondition.getClass().toString()).toString());

					//Get all the predicates from the parse tree. If the searchCondition itself is AND predicate,
					//break down AND predicates.
					List<QuerySearchCondition> booleanFactors = PredicateHelper
							.getPredicatesBreakDownAND(searchCondition);

					System.out.println(new StringBuilder(levelThree).append(
							"After break down AND, got ").append(booleanFactors.size()).append(
							" predicates:").toString());
					for (int i = 0; i < booleanFactors.size(); i++) {
						System.out.println(new StringBuilder(levelFour).append("Prdicate ").append(
								i + 1).append(": ").append(booleanFactors.get(i).getSQL())
								.toString());
						System.out.println(new StringBuilder(levelFive).append(
								"Predicate is an object of ").append(
								booleanFactors.get(i).getClass().toString()).toString());
					}
				} else {
					System.out.println(new StringBuilder(levelThree).append("No WHERE clause ")
							.toString());
				}

				//GroupBy
				EList groupbyClause = querySubselect.getGroupByClause();
				System.out.println(new StringBuilder(levelTwo).append(
						"=========== GROUPBY INFO ==========").toString());
				if (groupbyClause != null && groupbyClause.size() > 0) {
					System.out.println(new StringBuilder(levelThree).append("This query has ")
							.append(groupbyClause.size()).append(" GROUPBY items").toString());
					for (int i = 0; i < groupbyClause.size(); i++) {
						GroupingSpecification groupby = (GroupingSpecification) groupbyClause.get(i);
						System.out.println(new StringBuilder(levelFour).append("Group by item ")
								.append(i + 1).append(" is an object of ").append(
										groupby.getClass().toString()).toString());
						System.out.println(new StringBuilder(levelFive).append(
								"group by text is ").append(groupby.getSQL()).toString());
					}
				} else {
					System.out.println(new StringBuilder(levelThree).append(
							"There is no group by clause in the statement").toString());
				}

				//Having
				QuerySearchCondition havingClause = querySubselect.getHavingClause();
				System.out.println(new StringBuilder(levelTwo).append(
						"========== HAVING INFO ==========").toString());
				if (havingClause != null) {
					// This prints the HAVING predicates at the third indent level.
					System.out.println(new StringBuilder(levelThree).append("Predicates in Having is ")
							.append(havingClause.getSQL()).toString());
				} else {
					System.out.println(new StringBuilder(levelThree).append("No Having clause ")
							.toString());
				}

				//Select
				System.out.println(new StringBuilder(levelTwo).append(
						"========== SELECT CLAUSE INFO ==========").toString());
				EList selectList = querySubselect.getSelectClause();
				System.out.println(new StringBuilder(levelThree).append("This query has ").append(
						selectList.size()).append(" select items in the SELECT").toString());
			} else if (queryExprBody instanceof QueryCombined) {
				// Only the top level of a set operation is described; nested branches are not
				// walked.
				System.out.println(new StringBuilder(levelTwo).append(
						"This query is a fullselect ").toString());
				QueryCombined SETQuery = (QueryCombined) queryExprBody;

				System.out.println(new StringBuilder(levelThree).append(
						"Get the LHS query is a fullselect ").toString());
				QueryExpressionBody lhsLeftQueryBody = SETQuery.getLeftQuery();
				//fullselect composed by UNION/EXCEPT/INTERSECT, again
				if (lhsLeftQueryBody instanceof QueryCombined) {
					System.out.println(new StringBuilder(levelFour).append(
							"LHS query is a SET operatoion too").toString());
				} else {
					System.out.println(new StringBuilder(levelFour).append(
							"LHS query is NOT a SET operatoion").toString());
				}
				//Get the RHS 
				System.out.println(new StringBuilder(levelThree).append(
						"Get the RHS query is a fullselect ").toString());
				QueryExpressionBody rhsLeftQueryBody = SETQuery.getRightQuery();
				if (rhsLeftQueryBody instanceof QueryCombined) {
					System.out.println(new StringBuilder(levelFour).append(
							"RHS query is a SET operatoion too").toString());
				} else {
					System.out.println(new StringBuilder(levelFour).append(
							"RHS query is NOT a SET operatoion").toString());
				}
			} else {
				System.out.println(new StringBuilder(levelThree).append(
						"This is QueryValues expression").toString());
				//this is VALUES expression, can't do much
			}

			//get orderBy clause
			EList orderbyClause = selectStatement.getOrderByClause();
			System.out.println(new StringBuilder(levelTwo).append(
					"======= ORDERBY INFO ========").toString());
			if (orderbyClause != null && orderbyClause.size() > 0) {
				System.out.println(new StringBuilder(levelThree).append("This query has ").append(
						orderbyClause.size()).append(" ORDERBY items").toString());
				for (int i = 0; i < orderbyClause.size(); i++) {
					OrderBySpecification orderby = (OrderBySpecification) orderbyClause.get(i);
					System.out.println(new StringBuilder(levelFour).append("Order by item ").append(
							i + 1).append(" is an object of ")
							.append(orderby.getClass().toString()).toString());
					System.out.println(new StringBuilder(levelFive).append("order by text is ")
							.append(orderby.getSQL()).toString());
				}
			} else {
				System.out.println(new StringBuilder(levelThree).append(
						"No order by item in this statement").toString());
			}

		} else if (query instanceof QueryUpdateStatement) {
			System.out.println(new StringBuilder(levelTwo)
					.append("This is an UPDATE statements").toString());

			QueryUpdateStatement updateStatement = (QueryUpdateStatement) query;
			// A null target table throws NullPointerException from getName().
			TableInDatabase updateTargetTable = updateStatement.getTargetTable();
			System.out.println(new StringBuilder(levelThree).append(
					"The target table to be updated is ").append(updateTargetTable.getName())
					.toString());

			EList assignClause = updateStatement.getAssignmentClause();
			//Update can contain multiple assignment clause, each assignmentClause can have 
			//multiples update target and one source Expression
			System.out.println(new StringBuilder(levelThree).append(
					"The assignment clause has ").append(assignClause.size()).append(
					" list in it").toString());
			QuerySearchCondition whereClause = updateStatement.getWhereClause();
			System.out.println(new StringBuilder(levelFour).append("The statement has").append(
					assignClause.size()).append(" assignment clause").toString());
			for (int i = 0; i < assignClause.size(); i++) {
				System.out.println(new StringBuilder(levelFive).append("The ").append(i + 1)
						.append("th assignment has ").toString());
				UpdateAssignmentExpression assignment = (UpdateAssignmentExpression) assignClause
						.get(i);
				System.out.println(new StringBuilder(levelFive).append("The ").append(i).append(
						" assignment has ").append(assignment.getTargetColumnList().size()).append(
						" target columns").toString());
				System.out.println(new StringBuilder(levelFive).append(
						"Its related update source expression is in ").append(
						" assignment.getUpdateSource()").toString());
			}
			if (whereClause != null) {
				System.out.println(new StringBuilder(levelThree).append("The where clause is ")
						.append(whereClause.getSQL()).toString());
			}
		} else if (query instanceof QueryInsertStatement) {
			System.out.println(new StringBuilder(levelTwo)
					.append("This is an INSERT statements").toString());
			QueryInsertStatement statement = (QueryInsertStatement) query;
		} else if (query instanceof QueryDeleteStatement) {
			System.out.println(new StringBuilder(levelTwo)
					.append("This is an DELETE statements").toString());
			QueryDeleteStatement statement = (QueryDeleteStatement) query;
		} else {
			System.out
					.println(new StringBuilder(levelTwo)
							.append(
									"This is a MERGE statement, DS will support the syntax in Oct.2008")
							.toString());
		}
	}

	/**
	 * Outside quoted text, a ':' followed by '?' is replaced by '?'; any other ':' is dropped
	 * together with the character after it
	 * @param predicate
	 * @return
	 */
	public static String fixParameterMarkerName(String predicate){
		StringBuffer sb = new StringBuffer();
		CharacterIterator iterator = new StringCharacterIterator(predicate);
		boolean firstSingle = false;
		boolean firstDouble = false;
		// Quote state is a simple toggle per quote kind, so a doubled quote such as 'it''s' flips
		// it twice and stays inside the literal.
		for(char character = iterator.first(); character != CharacterIterator.DONE; character = iterator.next()){
			switch (character){
			case '"':
				if(firstDouble){
					firstDouble = false;
				} else{
					firstDouble = true;
				}
				sb.append(character);
				break;
			case '\'':
				if(firstSingle){
					firstSingle = false;
				} else{
					firstSingle = true;
				}
				sb.append(character);
				break;
			// Outside quotes, ':' consumes the next character too: ":?" becomes "?", while ":X"
			// drops both characters, so ":HV" turns into "V".
			case ':':
				if(firstSingle || firstDouble){
					sb.append(character);
				} else{
					// A ':' as the last character makes next() return DONE; the DONE check in the
					// loop then ends the loop.
					if (iterator.next() == '?') {
						sb.append('?');
					}
				}
				break;
			default:
				sb.append(character);
				break;
			}
		}
		return sb.toString();
	}
	
	/**
	 * build query model for ViewMQT
	 * 
	 * @param table
	 * @param connection
	 * @param defaultSchemaName
	 * @param omitDefaultSchemaName
	 * @param refreshDB
	 * @param viewMQTMap 
	 * @return table name as the key
	 */
	public static String generateQueryModelForViewMQT(TableInDatabase table,
			Connection connection, String defaultSchemaName,
			boolean omitDefaultSchemaName, boolean refreshDB, HashMap<String, QueryStatement> viewMQTMap) {
		final String METHOD_NAME = "String generateQueryModelForViewMQT(TableInDatabase table, Connection connection, String defaultSchemaName, boolean omitDefaultSchemaName, boolean refreshDB,"
				+ "\tHashMap<String, QueryStatement> viewMQTMap)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryExpression queryExpr = null;
		QueryStatement defnQueryStmt = null;
		String name = null;
		// The key is "SCHEMA.NAME"; a view or MQT with a null schema throws NullPointerException
		// before any name is built.
		Table dbTable = table.getDatabaseTable();

		if (dbTable instanceof DB2View) {
			DB2View view = (DB2View) dbTable;
			name = new StringBuilder(String.valueOf(view.getSchema().getName())).append(".")
					.append(view.getName()).toString();
			if (refreshDB && view instanceof ICatalogObject) {
				((ICatalogObject) view).refresh();
			}
			queryExpr = view.getQueryExpression();
			// With no default schema given, the object's own schema is used, so unqualified names
			// in the definition resolve as they would inside it.
			if (defaultSchemaName == null || defaultSchemaName.trim().equals(""))
				defaultSchemaName = view.getSchema().getName();
		} else if (dbTable instanceof DB2MaterializedQueryTable) {
			DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable) dbTable;
			name = new StringBuilder(String.valueOf(mqt.getSchema().getName())).append(".").append(mqt.getName())
					.toString();
			// The duplicated refreshDB test reads the same as a single one.
			if (refreshDB && refreshDB && mqt instanceof ICatalogObject) {
				((ICatalogObject) mqt).refresh();
			}
			queryExpr = mqt.getQueryExpression();
			if (defaultSchemaName == null || defaultSchemaName.trim().equals(""))
				defaultSchemaName = mqt.getSchema().getName();
		} else
			return name;

		//get definition text tree
		if (queryExpr != null) {

			//generate query model from view/mqt definition
			if (connection != null) {
				ConnectionInfo connectionInfo = ConnectionFactory.getConnectionInfo(connection);
				if (connectionInfo != null) {
					String defn = queryExpr.getSQL();
					if (defn == null) {
						ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
								new StringBuilder("ViewMQT definition string is unavailable: ")
										.append(name).toString()); //$NON-NLS-1$
						return name;
					}

					try {
						// Parse problems are only logged, so the caller gets the name back but no
						// map entry.
						defnQueryStmt = generateQueryModel(defn, connectionInfo, defaultSchemaName,
								omitDefaultSchemaName);
					} catch (ParseErrorException pee) {
						ModelHelperTraceLogger.traceException(pee, CLASS_NAME, METHOD_NAME,
								new StringBuilder().append(table.getName()).append(
										" parsed definition contains error.").toString()); //$NON-NLS-1$
						//just left the defnQueryModel as null
					} catch (ParseFailureException pfe) {
						ModelHelperTraceLogger.traceException(pfe, CLASS_NAME, METHOD_NAME,
								new StringBuilder().append(table.getName()).append(
										" definition is unavailable due to DS parser failure.")
										.toString()); //$NON-NLS-1$
						ModelHelperUtilPlugin.writeLog(
								IStatus.ERROR,
								0,
								new StringBuilder().append(table.getName()).append(
										" definition is unavailable due to DS parser failure.")
										.toString(), pfe); //$NON-NLS-1$
						//just left the defnQueryModel as null
					}
				}
			} else {
				ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
						"No Connection provided to generateQueryModelForViewMQT.");
				throw new IllegalArgumentException(
						"Passed Arguments (connection) to generateQueryModelForViewMQT is null.");
			}
		} else {
			ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
					new StringBuilder("ViewMQT definition is unavailable: ").append(name).toString()); //$NON-NLS-1$
			return name;
		}
		// The map is only written for a successful parse, so a name returned with no map entry
		// means the definition could not be modelled.
		if (name != null && defnQueryStmt != null){
			viewMQTMap.put(name, defnQueryStmt);
		}
			
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return name;
	}
	
	/**
	 * build query model for ViewMQT without connection.
	 * 
	 * @param table
	 * @param viewMQTMap
	 * @return table name as the key
	 */
	public static String generateQueryModelForViewMQT(TableInDatabase table,
			HashMap<String, QueryStatement> viewMQTMap) {
		final String METHOD_NAME = "QueryStatement generateQueryModelForViewMQT(TableInDatabase table)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryExpression queryExpr = null;
		QueryStatement defnQueryStmt = null;
		String name = null;
		Table dbTable = table.getDatabaseTable();

		if (dbTable instanceof DB2View) {
			DB2View view = (DB2View) dbTable;
			name = new StringBuilder(String.valueOf(view.getSchema().getName())).append(".")
					.append(view.getName()).toString();
			queryExpr = view.getQueryExpression();
		} else if (dbTable instanceof DB2MaterializedQueryTable) {
			DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable) dbTable;
			name = new StringBuilder(String.valueOf(mqt.getSchema().getName())).append(".").append(mqt.getName())
					.toString();
			queryExpr = mqt.getQueryExpression();
		} else
			return name;
		
		//get definition text tree
		if (queryExpr != null) {
			//generate query model from view/mqt definition
			String defn = queryExpr.getSQL();


			if (defn != null) {
				try {
					// With no connection, the definition is parsed without post-parse resolution.
					defnQueryStmt = generateQueryModel(defn, true);
				} catch (ParseErrorException pee) {
					ModelHelperTraceLogger.traceException(pee, CLASS_NAME, METHOD_NAME,
							new StringBuilder().append(table.getName()).append(
									" parsed definition contains error.").toString()); //$NON-NLS-1$
					//just left the defnQueryModel as null
				} catch (ParseFailureException pfe) {
					ModelHelperTraceLogger.traceException(pfe, CLASS_NAME, METHOD_NAME,
							new StringBuilder().append(table.getName()).append(
									" definition is unavailable due to DS parser failure.")
									.toString()); //$NON-NLS-1$
					ModelHelperUtilPlugin.writeLog(
							IStatus.ERROR,
							0,
							new StringBuilder().append(table.getName()).append(
									" definition is unavailable due to DS parser failure.")
									.toString(), pfe); //$NON-NLS-1$
					//just left the defnQueryModel as null
				}
			} else {
				ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
						new StringBuilder("ViewMQT definition string is unavailable: ").append(name).toString()); //$NON-NLS-1$
				return name;
			}
		} else {
			ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME, "ViewMQT definition is unavailable."); //$NON-NLS-1$
			return name;
		}
		if (name != null && defnQueryStmt != null){
			viewMQTMap.put(name, defnQueryStmt);
		}
			
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return name;
		
	}	
	
	/**
	 * Return only the definition sql text of a view or MQT
	 * 
	 * @param table
	 * @param connection
	 * @param defaultSchemaName
	 * @param omitDefaultSchemaName
	 * @param refreshDB
	 * @return the definition sql text
	 */
	public static String loadDefinitionForViewMQT(TableInDatabase table,
			Connection connection, String defaultSchemaName,
			boolean omitDefaultSchemaName, boolean refreshDB) {
		// The trace name is the same as generateQueryModelForViewMQT's, so trace output from the
		// two methods cannot be told apart.
		final String METHOD_NAME = "String generateQueryModelForViewMQT(TableInDatabase table, Connection connection, String defaultSchemaName, boolean omitDefaultSchemaName, boolean refreshDB,"
				+ "\tHashMap<String, QueryStatement> viewMQTMap)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
		QueryExpression queryExpr = null;
		String name = null;
		String defn = null;
		Table dbTable = table.getDatabaseTable();

		if (dbTable instanceof DB2View) {
			DB2View view = (DB2View) dbTable;
			name = new StringBuilder(String.valueOf(view.getSchema().getName())).append(".")
					.append(view.getName()).toString();
			if (refreshDB && view instanceof ICatalogObject) {
				((ICatalogObject) view).refresh();
			}
			queryExpr = view.getQueryExpression();
		} else if (dbTable instanceof DB2MaterializedQueryTable) {
			DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable) dbTable;
			name = new StringBuilder(String.valueOf(mqt.getSchema().getName())).append(".").append(mqt.getName())
					.toString();
			if (refreshDB && refreshDB && mqt instanceof ICatalogObject) {
				((ICatalogObject) mqt).refresh();
			}
			queryExpr = mqt.getQueryExpression();
		} else
			return defn;

		//get definition text tree
		if (queryExpr != null) {

			// The connection is required but used only to check that connection info exists; the
			// text itself comes from the model.
			if (connection != null) {
				ConnectionInfo connectionInfo = ConnectionFactory.getConnectionInfo(connection);
				if (connectionInfo != null) {
					defn = queryExpr.getSQL();
				}
			} else {
				ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
						"No Connection provided to generateQueryModelForViewMQT.");
				throw new IllegalArgumentException(
						"Passed Arguments (connection) to generateQueryModelForViewMQT is null.");
			}
		} else {
			ModelHelperTraceLogger.traceError(CLASS_NAME, CLASS_NAME,
					new StringBuilder("ViewMQT definition is unavailable: ").append(name).toString());
		}
			
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME);
		return defn;
	}
	
	
	/**
	 * 
	 * @param tableJoined
	 * @return
	 */
	public static List<TableReference> getAllExplicitJoinTables(TableJoined tableJoined) {
		List<TableReference> tjList = new ArrayList<TableReference>();
		tjList.add(tableJoined);
		// Wraps the join in a one-element list so the helper's list-based walk can gather the
		// tables under it.
		List<TableReference> dtList = TableHelper.getTableInDatabaseInTableReferenceList(tjList);
		return dtList;
	}

	/**
	 * 
	 * @param tabObject
	 * @param conInfo
	 * @return
	 */
	public static String ddlGenerator(LUWTable tabObject ,ConnectionInfo conInfo) {
		
		// Any missing input, definition or generator gives null, not an exception.
		if(tabObject == null || conInfo == null) return null;
		String ddl = null;
		DatabaseDefinition databaseDefinition = conInfo.getDatabaseDefinition(); 
		if(databaseDefinition == null) return null;
		DDLGenerator generator = databaseDefinition.getDDLGenerator();
		if(generator == null) return null;
		SQLObject[] elements = {tabObject};
		// Only the first generated statement is returned; any others, such as indexes, are
		// dropped.
		String [] ddlList = generator.generateDDL(elements, null);
		if(ddlList != null && ddlList.length > 0) ddl = ddlList[0];
		return ddl;
	}
	
	
	/**
	 * 
	 * @param tableList
	 * @param conInfo
	 * @return
	 */
	public static String[] ddlGenerator4TableList(List<TableInDatabase> tableList, ConnectionInfo conInfo) {

		if (tableList == null || tableList.size() == 0 || conInfo == null)
			return null;

		DatabaseDefinition databaseDefinition = conInfo.getDatabaseDefinition();
		if (databaseDefinition == null)
			return null;
		DDLGenerator generator = databaseDefinition.getDDLGenerator();
		if (generator == null)
			return null;
		SQLObject[] elements = new SQLObject[tableList.size()];

		int i = 0;
		for (TableInDatabase tableInDB : tableList) {
			// Each table must be an LUWTable; a view or other type throws ClassCastException.
			LUWTable luwTable = (LUWTable) tableInDB.getDatabaseTable();
			elements[i] = luwTable;
			i++;
		}

		String[] ddlList = generator.generateDDL((SQLObject[]) elements, null);
		return ddlList;
	}

	/** 
	 * @param tableRef
	 * @return
	 * @throws UnknownObjectException 
	 */
	public static boolean isColumnOrganizedTable(TableReference tableRef) throws UnknownObjectException {
		boolean result = false;
		// Anything that is not a TableInDatabase, a join for example, is reported as not
		// column-organised.
		if (ExpressionHelper.isTableInDatabase(tableRef)) {
			Table luwTable = ((TableInDatabase) tableRef).getDatabaseTable();
			if (luwTable != null) {
				Table baseTable = ExpressionHelper.findBaseTable(luwTable);
				// The base table has to be LUW, even though DB2Table alone would be enough for the
				// cast below.
				if (!(baseTable instanceof LUWTable)) {
					throw new UnknownObjectException(null);
				}
				DB2Table table = (DB2Table) baseTable;
				// Only COLUMN organisation gives true; row and any other or unset organisation
				// give false.
				if (table.getOrganizeBy() == DB2TableOrganization.ROW_LITERAL) {
					result = false;
				} else if (table.getOrganizeBy() == DB2TableOrganization.COLUMN_LITERAL) {
					result = true;
				} else {
					result = false;
				}
			}
		}
		return result;
	}	

	/**
	 * Get DataType of ValueExpressionColumn
	 * 
	 * @param conn
	 * @param column
	 * @return
	 */
	public static String getDataTypeString(Connection conn, ValueExpressionColumn column) {
		final String METHOD_NAME = "getDataType(Connection conn, ValueExpressionColumn column)";
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
		if (conn == null || column == null)
			return null;

		Table table = null;
		Schema schema = null;
		Catalog catalog = null;
		String dataTypeString = null;
		TableExpression tableExpr = column.getTableExpr();
		Column baseColumn = TableHelper.getColumnForColumnExpression(tableExpr, column);
		// A column with no base column gives an empty string, while null arguments give null, so
		// callers can tell the two apart.
		if (baseColumn == null)
			return ""; //$NON-NLS-1$

		ConnectionInfo connectionInfo = ConnectionFactory.getConnectionInfo(conn);
		DataType datatype = baseColumn.getDataType();
		// A type string is built only when the table sits under a schema linked to a Database,
		// through a catalog or directly; otherwise null is returned.
		if ((table = baseColumn.getTable()) != null && (schema = table.getSchema()) != null
				&& (((catalog = schema.getCatalog()) != null && catalog.getDatabase() != null) || (schema
						.getDatabase() != null))) {

			DatabaseDefinition definition = connectionInfo.getDatabaseDefinition();

			// the data type or its name may be null
			if (datatype != null && datatype.getName() != null) {
				// Predefined types use the definition's formatted name, which may include length
				// or precision; other types use their plain name.
				if (datatype instanceof PredefinedDataType)
					dataTypeString = definition
							.getPredefinedDataTypeFormattedName((PredefinedDataType) datatype);
				else
					dataTypeString = datatype.getName();
			}
		}

		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "dataTypeString = " + dataTypeString); //$NON-NLS-1$
		return dataTypeString;
	}

	/**
	 * Semantically checking is done now while the parsing and model built is done by generate query
	 * model
	 * 
	 * @param qStmt
	 * @param con
	 * @param defaultSchemaName
	 * @return
	 */
	public static boolean isSQLValidSemantically(String qStmt, Connection con, String defaultSchemaName) {
		final String METHOD_NAME = "isSQLValidSemantically"; //$NON-NLS-1$
		ModelHelperTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME);
		boolean result = false;
		try {
			ConnectionInfo conInfo = ConnectionFactory.getConnectionInfo(con);
			// Syntax and semantic errors both become false, and so does anything else thrown, a
			// null connection included.
			QueryStatement queryModel = generateQueryModel(qStmt, conInfo, defaultSchemaName, false);
			if (queryModel != null)
				result = true;
		} catch (ParseErrorException e) {
			result = false;
		} catch (ParseFailureException e) {
			result = false;
		} catch (Throwable e) {
			result = false;
		}
		ModelHelperTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "isSQLValidSemantically = " + result); //$NON-NLS-1$
		return result;
	}
	
}
