package com.ibm.datatools.aqt.informixadvisor.model.logic.analyzing;

import com.ibm.datatools.aqt.informixadvisor.model.Column;
import com.ibm.datatools.aqt.informixadvisor.model.Join;
import com.ibm.datatools.aqt.informixadvisor.model.Query;
import com.ibm.datatools.aqt.informixadvisor.model.QueryGroup;
import com.ibm.datatools.aqt.informixadvisor.model.Table;
import com.ibm.datatools.aqt.informixadvisor.model.exceptions.QueryAnalyzationException;
import com.ibm.datatools.aqt.informixadvisor.model.exceptions.UnsupportedQueryException;
import com.ibm.datatools.aqt.informixadvisor.model.logic.TableInfoUtility;
import com.ibm.datatools.aqt.informixadvisor.utilities.Logger;
import com.ibm.datatools.aqt.utilities.DatabaseCache;
import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManager;
import org.eclipse.datatools.sqltools.parsers.sql.query.SQLQueryParserManagerProvider;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

/**
 * Parses each workload query, records its tables, base tables and joins on the query, and groups
 * the queries by fact table.
 */
public class QueryParserAnalyzer extends AbstractQueryAnalyzer {

	public QueryParserAnalyzer(DatabaseCache dbCache,
			TableInfoUtility tabInfoUtility) {
		super(dbCache, tabInfoUtility);
	}

	/**
	 * 
	 * @param monitor
	 *            the progress monitor for reporting the progress to the UI
	 * @param workloadQueries
	 *            the set of queries that should be analyzed
	 * @return the list of analyzed queries
	 * @throws TableCardMissingException
	 *             if a table card is required but can currently not be found.
	 */
	public Collection<Query> extractInfoFromQueries(IProgressMonitor monitor,
			Collection<Query> workloadQueries) throws TableCardMissingException {
		monitor.beginTask("Analyzing trace information.",
				workloadQueries.size());
		Logger.appendln("Analyzing trace information...");
		for (Query query : workloadQueries) {
			try {
				Set<Join> joins = new HashSet<Join>();
				Set<BaseTable> baseTables = new HashSet<BaseTable>();

				QueryStatement statement = parse(query.getSqlStatement());

				// insert information obtained from database into the query
				query.setTableList(getTables(statement));
				if (query.getTableList() == null
						|| query.getTableList().size() <= 0) {
					throw new UnsupportedQueryException(
							"Unable to determine the tables that are used in the query.");
				} else {
					for (Table t : query.getTableList()) {
						if (t == null || t.getBaseTable() == null)
							throw new UnsupportedQueryException(
									"Could not determine base table for table.");
						baseTables.add(t.getBaseTable());
					}
				}
				joins.addAll(getJoins(statement));
				query.setBaseTableList(baseTables);
				query.setJoinList(joins);

				if (query.getFactTable() == null) {
					throw new UnsupportedQueryException(
							"Fact table cannot be determined.");
				}
			} catch (UnsupportedQueryException e) {
				Logger.appendln("Query '" + query.getSqlStatement()
						+ "' is not supported: " + e.getMessage());
				query.setSupported(false);
				// An unsupported query is only marked and skipped; the finally block still
				// advances the monitor. A TableCardMissingException is not caught here, so it ends
				// the whole run.
				continue;
			} finally {
				monitor.worked(1);
			}
		}
		monitor.done();

		// Returns the same collection that was passed in, with every query updated in place,
		// including those marked unsupported.
		return workloadQueries;
	}

	/**
	 * Returns a Set of all joins that are used in the query
	 * 
	 * @param query
	 *            a SQL statement represented in the form of an EMF model
	 * @return a set of all join that are used in the query
	 * @throws UnsupportedQueryException
	 *             if the queries and the joins cannot be parsed for any reason
	 * @throws TableCardMissingException
	 */
	public Set<Join> getJoins(QueryStatement query)
			throws UnsupportedQueryException, TableCardMissingException {
		Set<Join> result = new HashSet<Join>();
		// Explicit joins are collected first, so that WHERE conditions on the same table pair can
		// be merged into them by findEqualJoin.
		addExplicitJoins(query, result);
		addImplicitJoins(query, result);
		return result;
	}

	/**
	 * Adds all joins to the join set that are not explicitly stated in the
	 * query but are rather implicitly used in the query. Implicit joins are
	 * specified by join conditions in the WHERE Clause of the query.
	 * 
	 * @param query
	 *            a SQL statement represented in the form of an EMF model
	 * @param result
	 *            a set of joins
	 * @throws UnsupportedQueryException
	 *             if the SQL statement cannot be parsed for any reason
	 * @throws TableCardMissingException
	 */
	@SuppressWarnings("unchecked")
	private void addImplicitJoins(QueryStatement query, Set<Join> result)
			throws UnsupportedQueryException, TableCardMissingException {

		for (TreeIterator<EObject> i = query.eAllContents(); i.hasNext();) {
			EObject content = i.next();
			if (content instanceof PredicateBasic) {
				PredicateBasic predicate = (PredicateBasic) content;

				List<ValueExpressionColumn> columns = getValueExpressionColumns(predicate);

				// Only predicates with exactly two column references count as join conditions; for
				// example, t.a = 5 has one and is skipped.
				if (columns.size() != 2) {
					// Predicate doesn't contain two columns thus is no join
					// condition
					continue;
				} else {
					ValueExpressionColumn vec1 = columns.get(0);
					ValueExpressionColumn vec2 = columns.get(1);

					Column c1 = new Column(vec1.getName());
					Column c2 = new Column(vec2.getName());

					if (c1.getName() == null || c2.getName() == null)
						continue;

					Table[] catalogTables = getTables(query).toArray(
							new Table[getTables(query).size()]);

					String tab1 = findTableThatContainsColumn(c1.getName(),
							candidateTables(vec1, query, catalogTables));
					String tab2 = findTableThatContainsColumn(c2.getName(),
							candidateTables(vec2, query, catalogTables));

					if (tab1 == null || tab2 == null) {
						throw new UnsupportedQueryException(
								"Could not find a matching catalog table.");
					}

					// When both columns resolve to the same table, the whole query is rejected
					// rather than just this predicate.
					if (tab1.equals(tab2)) {
						throw new UnsupportedQueryException(
								"Self-joins are not supported.");
					} else {
						Join join = new Join();
						join.setType(Join.JoinType.INNER);
						// we assume join with referenced table which is the
						// table with the lower cardinality
						// the table at the 'join'-side with the higher
						// cardinality is the child

						Table table1 = tabInfoUtil.getTable(dbName, tab1);
						Table table2 = tabInfoUtil.getTable(dbName, tab2);
						// Parent starts as table2 and child as table1. If table1 has fewer rows,
						// the direction is switched, so the table with more rows always ends up as
						// the child. For example, with table1 at 100 rows and table2 at 1,000,000,
						// table1 becomes the parent.
						join.setParent(table2);
						join.setChild(table1);
						join.addColumns(c2, c1);

						double tab1Card = rcp.getRowCount(table1.getOwner(),
								table1.getTabname());
						double tab2Card = rcp.getRowCount(table2.getOwner(),
								table2.getTabname());

						// A row count of -1 means the cardinality is unknown, and the whole
						// analysis is aborted.
						if (tab1Card == -1 || tab2Card == -1) {
							throw new TableCardMissingException();
						}
						if (tab1Card < tab2Card) {
							join.switchDirection();
						}

						// operator value 0 is the equality comparison
						if (predicate.getComparisonOperator().getValue() != 0)
							join.setEquiJoin(false);

						// add join if it is not already in the result set
						Join existingJoin = findEqualJoin(result, join);
						// Only equi-joins are ever merged into an existing entry. A new join is
						// added only if isComplete() accepts it.
						if (existingJoin == null) {
							if (join.isComplete())
								result.add(join);
						} else {
							existingJoin.addColumns(join.getColumns());
						}
					}
				}
			}
		}
	}

	/**
	 * Adds all joins to the join set that are explicitly stated in the query
	 * with the JOIN keyword.
	 * 
	 * @param query
	 *            a SQL statement represented in the form of an EMF model
	 * @param result
	 *            a set of joins
	 * @throws UnsupportedQueryException
	 */
	@SuppressWarnings("unchecked")
	private void addExplicitJoins(QueryStatement query, Set<Join> result)
			throws UnsupportedQueryException {
		for (TreeIterator<EObject> i = query.eAllContents(); i.hasNext();) {
			EObject content = i.next();
			if (content instanceof TableJoined) {
				TableJoined tabJoined = (TableJoined) content;
				Join e = new Join();

				if (tabJoined.getTableRefLeft() != null
						&& tabJoined.getTableRefRight() != null
						&& tabJoined.getTableRefLeft() instanceof TableInDatabase
						&& tabJoined.getTableRefRight() instanceof TableInDatabase) {
					Table leftTab = findTableWithName(getTables(query),
							((TableInDatabase) tabJoined.getTableRefLeft())
									.getName());
					Table rightTab = findTableWithName(getTables(query),
							((TableInDatabase) tabJoined.getTableRefRight())
									.getName());

					if (leftTab == null || rightTab == null) {
						throw new UnsupportedQueryException(
								"Could not find a matching catalog table.");
					}

					e.setParent(rightTab);
					e.setChild(leftTab);

					QuerySearchCondition condition = tabJoined
							.getJoinCondition();

					List<Column> leftCols = new ArrayList<Column>();
					List<Column> rightCols = new ArrayList<Column>();

					// eContents() returns only the direct children of the condition, so columns
					// nested deeper, such as inside an AND, are not collected here.
					for (Iterator<EObject> it = condition.eContents()
							.iterator(); it.hasNext();) {
						EObject joinC = it.next();
						if (joinC instanceof ValueExpressionColumn) {
							ValueExpressionColumn col = (ValueExpressionColumn) joinC;
							Column colToAdd = new Column(col.getName());
							String tableName = null;

							if (col.getTableExpr() == null) {
								tableName = findTableThatContainsColumn(
										colToAdd.getName(), leftTab, rightTab);
							} else {
								tableName = col.getTableExpr().getName();
							}

							if (tableName == null) {
								throw new RuntimeException(
										"Cannot determine table name for column: "
												+ colToAdd.getName());
							} else {
								// Columns of the parent table go to leftCols and columns of the
								// child table go to rightCols. A column that matches neither table
								// is dropped.
								if (e.getParent().getTabname().toLowerCase()
										.equals(tableName.toLowerCase())) {
									leftCols.add(colToAdd);

								} else if (e.getChild().getTabname()
										.toLowerCase()
										.equals(tableName.toLowerCase())) {
									rightCols.add(colToAdd);
								}
							}
						}
					}

					// Ensure both join partners are added correctly
					if (leftCols.size() != rightCols.size()) {
						throw new UnsupportedQueryException(
								"Error while parsing join condition.");
					}

					for (int a = 0; a < leftCols.size(); a++) {
						e.addColumns(leftCols.get(a), rightCols.get(a));
					}

				} else if (tabJoined.getTableJoinedLeft() != null
						&& tabJoined.getTableJoinedRight() != null) {
					Table fTab = findTableWithName(getTables(query),
							tabJoined.getTableJoinedLeft().getName());
					Table sTab = findTableWithName(getTables(query),
							tabJoined.getTableJoinedRight().getName());

					e.setParent(sTab);
					e.setChild(fTab);
				}

				// Any operator other than these three leaves the type unset. RIGHT_OUTER also
				// swaps parent and child.
				if ("LEFT_OUTER".equals(tabJoined.getJoinOperator().getLiteral())) {
					e.setType(Join.JoinType.LEFTOUTER);
				} else if ("EXPLICIT_INNER".equals(tabJoined.getJoinOperator()
						.getLiteral())) {
					e.setType(Join.JoinType.INNER);
				} else if ("RIGHT_OUTER".equals(tabJoined.getJoinOperator()
						.getLiteral())) {
					e.setType(Join.JoinType.RIGHTOUTER);
					e.switchDirection();
				}

				if (tabJoined.getJoinCondition() instanceof PredicateBasic) {
					PredicateBasic pred = (PredicateBasic) tabJoined
							.getJoinCondition();
					// operator value 0 is the equality comparison
					if (pred.getComparisonOperator().getValue() != 0)
						e.setEquiJoin(false);
				}

				// add join if it is not already in the result set
				Join existingJoin = findEqualJoin(result, e);
				if (existingJoin == null) {
					if (e.isComplete())
						result.add(e);
				} else {
					existingJoin.addColumns(e.getColumns());
				}
			}
		}
	}

	/**
	 * Returns the catalog table named by the column's table qualifier, or all
	 * catalog tables if the column is unqualified or the qualifier is unknown.
	 */
	private Table[] candidateTables(ValueExpressionColumn vec,
			QueryStatement query, Table[] catalogTables) {
		if (vec.getTableExpr() == null || vec.getTableExpr().getName() == null)
			return catalogTables;
		Table t = findTableWithName(getTables(query), vec.getTableExpr()
				.getName());
		return t == null ? catalogTables : new Table[] { t };
	}

	/**
	 * Tries to find a join in the resultSet that is equal in terms of the
	 * employing tables and joining conditions (=), but does contain new
	 * equi-join-column-pairs.
	 * 
	 * @param resultSet
	 *            a Set of all joins that are used in the query until this point
	 * @param newEntry
	 *            a join that was newly found and not yet inserted into the
	 *            resultSet
	 * @return the join which is equivalent to the newEntry, or null if none
	 *         was found or newEntry is no equi-join.
	 */
	protected Join findEqualJoin(Set<Join> resultSet, Join newEntry) {
		// Non-equi joins never match, so each one stays a separate entry.
		if (!newEntry.isEquiJoin())
			return null;

		for (Join join : resultSet) {
			if (join.equalJoinTables(newEntry))
				return join;
		}

		return null;
	}

	/**
	 * Tries to find one of the provided catalog tables that contains a column
	 * with the specified name.
	 * 
	 * @param name
	 *            the name of the column
	 * @param catalogTables
	 *            the tables to search in
	 * @return the name of the table that contains the column
	 */
	protected String findTableThatContainsColumn(String name,
			Table... catalogTables) {
		// The match is case-insensitive and covers every schema in the cache. The table name is
		// returned as spelled in the cache, or null when nothing matches, for example when
		// catalogTables is empty.
		if (name == null) {
			throw new IllegalArgumentException(
					"Provided column name cannot be null.");
		}

		Set<String> tableSet = new HashSet<String>();
		for (Table t : catalogTables) {
			tableSet.add(t.getTabname().toLowerCase());
		}

		for (Schema s : dbCache.getSchemaList()) {
			for (BaseTable table : DatabaseCache.getTableList(s)) {

				if (tableSet.contains(table.getName().toLowerCase())) {
					for (Object o : table.getColumns()) {
						org.eclipse.datatools.modelbase.sql.tables.Column column = (org.eclipse.datatools.modelbase.sql.tables.Column) o;
						if (column != null && column.getName() != null
								&& column.getName().toLowerCase()
										.equals(name.toLowerCase()))
							return table.getName();
					}
				}
			}
		}

		return null;
	}

	/**
	 * Example: "select first 10 * from t" becomes "select  * from t". The pattern is
	 * case-sensitive and only the first occurrence is replaced.
	 */
	private static String removeSelectFirst(String sqlStatement) {
		return sqlStatement.replaceFirst(
				"select[\\s]*first[\\s]*[0-9][0-9]*", "select ");
	}

	@SuppressWarnings("deprecation")
	public static QueryStatement parse(String sqlStatement)
			throws UnsupportedQueryException {
		try {
			Logger.appendln("Trying to parse query: " + sqlStatement);

			SQLQueryParserManager parserManager = SQLQueryParserManagerProvider
					.getInstance().getParserManager(null, null);

			sqlStatement = removeSelectFirst(sqlStatement);
			QueryStatement st = parserManager.parseQuery(sqlStatement)
					.getQueryStatement();

			// The generated SQL is only used for the log message. Any exception in this block,
			// including one from here, becomes an UnsupportedQueryException without the original
			// cause.
			String sql = st.getSQL();

			Logger.appendln("Query parsed successfully: " + sql);
			return st;
		} catch (Exception e) {
			// If the prefix was already stripped, the logged statement is the stripped one.
			Logger.appendln("Parsing of query failed: " + sqlStatement);
			throw new UnsupportedQueryException(
					"The query cannot be parsed: " + sqlStatement);
		}
	}

	protected static void printEObjects(EList<EObject> content) {
		Iterator<EObject> i = content.iterator();
		while (i.hasNext()) {
			EObject o = i.next();
			System.out.println(o);
		}
	}

	/**
	 * Both the table name and the database of the current connection profile are compared
	 * case-insensitively. Returns null if no table matches.
	 */
	public Table findTableWithName(Set<Table> tab, String name) {
		for (Table t : tab) {
			if (t.getTabname().toLowerCase().equals(name.toLowerCase())
					&& t.getDatabase()
							.toLowerCase()
							.equals(ConnectionProfileUtility
									.getDatabaseName(
											dbCache.getIConnectionProfile())
									.toLowerCase())) {
				return t;
			}
		}
		return null;
	}

	/**
	 * Returns the set of tables the query is operating on
	 * 
	 * @param query
	 *            a SQL statement represented in the form of an EMF model
	 * @return the set of tables present in the 'from' clause.
	 */
	@SuppressWarnings("unchecked")
	public Set<Table> getTables(QueryStatement query) {
		Set<Table> result = new HashSet<Table>();
		for (TreeIterator<EObject> i = query.eAllContents(); i.hasNext();) {
			EObject content = i.next();
			if (content instanceof TableInDatabase) {
				TableInDatabase table = (TableInDatabase) content;
				// Adds one entry per table reference in the statement. The entry can be null if no
				// catalog table is found, which the caller rejects.
				result.add(tabInfoUtil.getTable(ConnectionProfileUtility
						.getDatabaseName(dbCache.getIConnectionProfile()),
						table.getName()));
			}
		}
		return result;
	}

	/**
	 * 
	 * @param pred
	 *            the predicate to search in
	 * @return a list of all columns that appear in the provided predicate
	 */
	@SuppressWarnings("unchecked")
	protected List<ValueExpressionColumn> getValueExpressionColumns(
			PredicateBasic pred) {
		List<ValueExpressionColumn> result = new ArrayList<ValueExpressionColumn>();

		for (TreeIterator<EObject> j = pred.eAllContents(); j.hasNext();) {
			EObject o = j.next();
			if (o instanceof ValueExpressionColumn) {
				result.add((ValueExpressionColumn) o);
			}
		}

		return result;
	}

	/**
	 * Queries without a fact table, including unsupported ones, share the "UNDEFINED FACT" group.
	 * The order of the groups follows the HashMap and is not fixed.
	 */
	protected List<QueryGroup> groupQueries(Collection<Query> queries) {
		Map<String, QueryGroup> queryGroups = new HashMap<String, QueryGroup>();

		for (Query query : queries) {
			String computedKey = this.computeKey(query.getFactTable());
			QueryGroup group = queryGroups.get(computedKey);
			if (group == null) {
				group = new QueryGroup(query.getFactTable());
				queryGroups.put(computedKey, group);
			}

			group.addQuery(query);
		}
		return new ArrayList<QueryGroup>(queryGroups.values());
	}

	protected String computeKey(Table factTab) {
		if (factTab == null) {
			return "UNDEFINED FACT";
		}

		// Example key: "db.owner.sales".
		return factTab.getDatabase() + "." + factTab.getOwner() + "."
				+ factTab.getTabname();
	}

	@Override
	public List<QueryGroup> analyzeAll(IProgressMonitor monitor,
			List<Query> workload) throws QueryAnalyzationException {
		try {
			return groupQueries(extractInfoFromQueries(monitor, workload));
		} catch (TableCardMissingException e) {
			// The original exception is not attached. The log is flushed on every path, including
			// failures.
			throw new QueryAnalyzationException();
		} finally {
			Logger.flushLog();
		}

	}

	/**
	 * This is a non-static inner class, so each instance belongs to an enclosing analyzer.
	 */
	public class TableCardMissingException extends Exception {
		private static final long serialVersionUID = 627588130633815124L;
	}
}
