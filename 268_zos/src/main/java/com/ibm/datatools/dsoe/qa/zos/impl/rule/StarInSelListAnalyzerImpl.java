/*
 * Reports a query in which a SELECT * reaches a base table whose referenced columns add up to less
 * than half of that table's total column length. analyze first walks down from the top subquery
 * through FROM table references, table expressions, common table expressions, final tables and
 * workfiles. From that walk it collects each base table the star selects in full, paired with its
 * Table from the explain data. It then scans the ON, WHERE, GROUP BY, HAVING and ORDER BY parts of
 * every non-generated subquery, resolves each column to base table columns and records their names
 * per collected table. Last, it computes each table's length ratio and builds one warning naming
 * every table below 0.5.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.zos.list.TableIterator;
import com.ibm.datatools.dsoe.parse.zos.CommonTableExpr;
import com.ibm.datatools.dsoe.parse.zos.Delete;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.FinalTable;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.GroupItem;
import com.ibm.datatools.dsoe.parse.zos.GroupItemCase;
import com.ibm.datatools.dsoe.parse.zos.GroupItemCast;
import com.ibm.datatools.dsoe.parse.zos.GroupItemColumn;
import com.ibm.datatools.dsoe.parse.zos.GroupItemExpr;
import com.ibm.datatools.dsoe.parse.zos.GroupItemFunction;
import com.ibm.datatools.dsoe.parse.zos.InnerJoinRef;
import com.ibm.datatools.dsoe.parse.zos.Insert;
import com.ibm.datatools.dsoe.parse.zos.JoinTabRef;
import com.ibm.datatools.dsoe.parse.zos.ListItem;
import com.ibm.datatools.dsoe.parse.zos.ListItemCase;
import com.ibm.datatools.dsoe.parse.zos.ListItemCast;
import com.ibm.datatools.dsoe.parse.zos.ListItemColumn;
import com.ibm.datatools.dsoe.parse.zos.ListItemExpr;
import com.ibm.datatools.dsoe.parse.zos.ListItemFunction;
import com.ibm.datatools.dsoe.parse.zos.OrdNum;
import com.ibm.datatools.dsoe.parse.zos.OrderItem;
import com.ibm.datatools.dsoe.parse.zos.OrderItemCase;
import com.ibm.datatools.dsoe.parse.zos.OrderItemCast;
import com.ibm.datatools.dsoe.parse.zos.OrderItemColumn;
import com.ibm.datatools.dsoe.parse.zos.OrderItemExpr;
import com.ibm.datatools.dsoe.parse.zos.OrderItemFunction;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.SelClause;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.TableExpr;
import com.ibm.datatools.dsoe.parse.zos.TableFunction;
import com.ibm.datatools.dsoe.parse.zos.Update;
import com.ibm.datatools.dsoe.parse.zos.WorkFile;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.GroupItems;
import com.ibm.datatools.dsoe.parse.zos.list.ListItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.OrderItems;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleAnalyzer;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Warns when base tables are selected by "*" but less than half of their
 * row length is referenced in the query.
 * Throws QueryRewriteZOSParseTreeInfoMissingException if the parse tree cannot be found.
 */
public class StarInSelListAnalyzerImpl extends AbstractRuleAnalyzerImpl implements
		QueryRewriteZOSRuleAnalyzer {
	
	/*
	 * a recursive CTE is accessed twice, one when defining itself, the other when referring to itself in
	 * its defining table expression.
	 * This variable is used to store the recursive CTEs which have been checked to avoid
	 * infinite loop caused a recursive CTE to be accessed when it is checking itself.
	 */
	private LinkedList recusiveCTEList = new LinkedList();
	
	/**
	 * CLASS_NAME is the inherited field that every trace call in this class passes as its class
	 * name, so it is assigned here before any method runs.
	 */
	public StarInSelListAnalyzerImpl(){
		CLASS_NAME = StarInSelListAnalyzerImpl.class.getName();
	}
	
	/**
	 * Returns an empty warning collection for pruned queries, for statements that are not FMQuery,
	 * and when no base table is found fully selected by a star; otherwise it returns at most one
	 * warning that covers all low-ratio tables together.
	 */
	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo,
			ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl, QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception,
			QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {

		String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";

		// initialize common variables
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Starts star in select list analysis by ExplainInfo began at ")
							.append(explainInfo.getBeginTime())
							.append(" with query no.")
							.append(explainInfo.getNo())
							.append(" and ParseInfo began at ")
							.append(parseInfo.getBeginTime())
							.append(" with explain timestamp ")
							.append(explainInfo.getQuery().getExplainTime())
							.toString());
		}
		
		// Runs with the same arguments analyze received and before this.parseInfo, rule and
		// explainInfo are read further down.
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);

		// initialize variables
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();

		// analyze
		{
			// get query type from ExplainInfo
			QueryType queryType = explainInfo.getQuery().getType();

			/*
			 * The query has "*" in a select list of any subquery and less than 50% of the row length
			 * of any base table selected by "*" is referenced in the query.
			 * The base table reference is in the originally submitted query, not a table expression.
			 */
			// pruned queries are not analyzed
			if (queryType != QueryType.PRUNED) {
				
				// get DB2 parse node from parse tree
				Statement stmt = this.parseInfo.getStatement();

				// A null statement aborts the whole analysis with the parse tree exception instead
				// of returning an empty result.
				if (stmt == null) {
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
								"Cannot find statement in ParseInfo, throws exception");
					}
					throw new QueryRewriteZOSParseTreeInfoMissingException(null);
				}

				// Only query statements are analyzed; any other statement type falls through and
				// yields an empty warning collection.
				if (stmt instanceof FMQuery) {
					// Star detection starts at this top subquery and follows only FROM table
					// references and the child subqueries of non-basic blocks, while reference
					// counting below visits every subquery of the statement.
					Subquery topSubq = ((FMQuery) stmt).getTopSubquery();
					
					// get all base tables selected by * (with corresponding Table from ExplainInfo) 
					HashMap baseTabMap = getBaseTablesSelByStar(topSubq);
					
					if(!baseTabMap.isEmpty()){
						// build a hash map to store all referenced columns for these base tables
						HashMap tabColListMap = new HashMap(baseTabMap.size());
						// Each collected table reference gets its own empty name list; only these
						// keys are ever filled later, because checkReferencedColumn ignores base
						// columns whose table reference is not already a key.
						Iterator keyItr = baseTabMap.keySet().iterator();
						while (keyItr.hasNext()) {
							tabColListMap.put(keyItr.next(), new LinkedList());
						}
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
									"build map to store referenced columns in ")
								    .append(tabColListMap.size()).
								    append(" base tables").toString());
						}

						/*
						 *  check referenced columns for all subqueries of the query
						 *  Note: it is NOT checking the query block which defines the table expression
						 */

						// check all subqueries of the query
						SubqueryIterator subqItr = ((FMQuery) stmt).getSubqueries().iterator();
						// Shared across all subqueries of the statement, so a column object
						// already resolved in one clause or subquery is skipped when it is met
						// again.
						LinkedList touchedColList = new LinkedList();
						while (subqItr.hasNext()) {
							Subquery subq = (Subquery) subqItr.next();
							// ignore generated ones
							if (!subq.isGenerated()) {
								// Fills the name lists inside tabColListMap in place; nothing is
								// returned.
								getReferencedColumns(subq, tabColListMap, touchedColList);
							}
						}
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								"finish checking all referenced columns in the query");
						
						// check the column refer ratio in all base tables, and generate corresponding findings 
						keyItr = tabColListMap.keySet().iterator();
						// Accumulates creator.name pairs, each followed by a comma, for example
						// "S.T1,S.T2," for two reported tables; the trailing comma is cut off
						// before the message is built.
						String tabNames = "";
						List allTabLineNumbers = new ArrayList();
						// gather all tables with low refer ratio
						while (keyItr.hasNext()) {
							TabRef tabRef = (TabRef) keyItr.next();
							Table expBaseTab = (Table) baseTabMap.get(tabRef);
							// The ratio is referenced length over total length; a table with
							// columns A (10), B (20) and C (70) of which only A and B are
							// referenced gives 30 / 100 = 0.3.
							double referRatio = getColumnReferRatio(
									expBaseTab,
									(LinkedList) tabColListMap
											.get(tabRef));
							if (QRTraceLogger.isTraceEnabled()) {
								QRTraceLogger.traceInfo(CLASS_NAME,
										METHOD_NAME, new StringBuilder(
												"get referenced column ratio ")
												.append(referRatio)
												.append(
														" for table reference no.")
												.append(tabRef.getTNO())
												.append(": ")
												.append(tabRef.getText())
												.toString());
							}
							// Strictly below half: 0.3 is reported while exactly 0.5 is not. A NaN
							// ratio, which comes from a table whose column lengths sum to zero,
							// also fails this comparison and so is never reported.
							if (referRatio < 0.5) {
								tabNames = tabNames + expBaseTab.getCreator()
										+ "." + expBaseTab.getName() + ",";
								// Each entry is that table reference's own int array of line
								// numbers; the arrays are merged into one below.
								allTabLineNumbers.add(tabRef.getLineNumbers());
							}
						}
						// generate the finding
						if (tabNames != null && tabNames.length() > 0) {
							// Removes the final comma left by the loop, turning "S.T1,S.T2," into
							// "S.T1,S.T2".
							tabNames = tabNames.substring(0, tabNames
									.length() - 1);
							// A single warning is created for all reported tables rather than one
							// per table.
							QueryRewriteZOSWarningImpl warning = generateWarning();
							// A user-specified severity wins; when it is SYSDEFAULT, the rule's
							// own warning severity is used instead.
							if (rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT) {
								warning
										.setWarningSeverity(rule
												.getUserSpecifiedSeverity());
							} else {
								warning.setWarningSeverity(rule
										.getWarningSeverity());
							}
							String[] tokens = new String[1];
							tokens[0] = tabNames;
							// The message ID is looked up by the severity just assigned, so the
							// severity must be set before this line; the single message token is
							// the comma-separated table list.
							OSCMessage msg = new OSCMessage(rule.getMessageID(
									(warning.getWarningSeverity())).toString(),
									tokens);
							warning.setMessage(msg);
							// The first pass only sums the array lengths so the merged array can
							// be allocated at its exact size; tables with line numbers [3,4] and
							// [7] give count 3.
							int count = 0;
							for (int i = 0; i < allTabLineNumbers.size(); i++) {
								int[] oneTablineNumbers = (int[]) allTabLineNumbers
										.get(i);
								count = count + oneTablineNumbers.length;
							}
							int[] lineNumbers = new int[count];
							// The second pass copies the arrays in table order, so the example
							// above yields [3,4,7]; a line number shared by two tables appears
							// twice.
							int pos = 0;
							for (int i = 0; i < allTabLineNumbers.size(); i++) {
								int[] oneTablineNumbers = (int[]) allTabLineNumbers
										.get(i);
								for (int j = 0; j < oneTablineNumbers.length; j++) {
									lineNumbers[pos++] = oneTablineNumbers[j];
								}
							}
							warning.setLineNumbers(lineNumbers);
							warnings.add(warning);
							QRTraceLogger
									.traceInfo(
											CLASS_NAME,
											METHOD_NAME,
											new StringBuilder(
													"generate a warning with message ID ")
													.append(
															warning
																	.getMessage()
																	.getResourceID())
													.append(
															" and tokens: ")
													.append(
															warning
																	.getMessage()
																	.getToken()[0])
													.toString());
						}
					}
				}
			}
		}

		QRTraceLogger
				.traceInfo(
						CLASS_NAME,
						METHOD_NAME,
						new StringBuilder()
								.append(warnings.size())
								.append(
										" warnings are generated by star in select list analysis successfully")
								.toString());

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Finishes star in select list analysis by ExplainInfo began at ")
							.append(explainInfo.getBeginTime()).append(
									" with query no.").append(
									explainInfo.getNo()).append(
									" and ParseInfo began at ").append(
									parseInfo.getBeginTime()).append(
									" with explain timestamp ").append(
									explainInfo.getQuery().getExplainTime())
							.toString());
		}

		return warnings;
	}
	
	/**
	 * For a query block, if it has "select *" directly from a basic table, return a HashMap containing that basic table;
	 * if it has "select *" from the resulting table of one of its child subquery which may be a basic table, then get
	 * all "select *" basic tables from one child subquery. Cannot get these basic tables if any column in the 
	 * resulting table is not in the derived column chain of any select item in "select *" child subquery.
	 * @param subquery
	 * @return map from table reference to the corresponding Table in ExplainInfo
	 */
	private HashMap getBaseTablesSelByStar(Subquery subquery)throws QueryRewriteZOSParseTreeInfoMissingException {
		
		String METHOD_NAME = "getBaseTablesSelByStar(Subquery)";
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get base tables which are selected by * in subquery no.")
					.append(subquery.getQBNO()).toString());
		}

		
		// Only a SubqueryBasic has its SELECT and FROM clauses inspected here; any other subquery
		// kind is handled in the else branch by merging the results of its child subqueries.
		if (subquery instanceof SubqueryBasic) {

			SubqueryBasic basicSubq = (SubqueryBasic) subquery;
			SelClause sel = basicSubq.getSelClause();
			HashMap baseTabMap = new HashMap();

			// With a star, every FROM table reference is followed with a null column list, which
			// the table-reference overload treats as all of its columns being selected.
			if (sel.isAsterisk()) {
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("* in select list is found in basic subquery no.")
							.append(subquery.getQBNO()).toString());
				}
				TabRefIterator tabRefItr = basicSubq.getFromClause().getTabRefs().iterator();
				while (tabRefItr.hasNext()) {
					TabRef tabRef = (TabRef) tabRefItr.next();
					// putAll keeps the first Table recorded for a table reference, so a reference
					// reached a second time does not overwrite it.
					putAll(baseTabMap, getBaseTablesSelByStar(tabRef, null));
				}
			} else {
				// build a map to store referenced columns in select table references
				HashMap tabColsMap = new HashMap();

				// check each select item
				ListItemIterator selItr = sel.getListItems().iterator();
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						"* is not found in select list, checking select items...");
				// Only plain column select items are grouped; case, cast, expression and function
				// items are skipped, so a table reached only through them is not collected.
				while (selItr.hasNext()) {
					ListItem selItem = (ListItem) selItr.next();

					// if it is a selected column, check whether it is in the map; if not, put it to
					// the map; if yes, add it to the column list in the map
					if (selItem instanceof ListItemColumn) {
						FMColumn selCol = ((ListItemColumn) selItem)
								.getColumn();
						TabRef selTabRef = selCol.getTabRef();
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("get select column ")
											.append(selCol.getName())
											.append(" in table ").append(
													selTabRef.getText())
											.toString());
						}
						// A workfile column is redirected to its real table reference; when there
						// is none, the column is dropped from grouping instead of failing the
						// analysis.
						if (selTabRef instanceof WorkFile) {
							if (selCol.getRealTabRef() == null) {
							    // cannot find reference to real table reference for the column in workfile
								selTabRef = null;
								if (QRTraceLogger.isTraceEnabled()) {
									QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
											new StringBuilder("cannot get real table reference for column ").
											append(selCol.getText()).toString());
								}
							} else {
								selTabRef = selCol.getRealTabRef();
							}
						}
						if (selTabRef != null) {
							Iterator tabItr = tabColsMap.keySet().iterator();
							boolean found = false;
							// Grouping matches table references by TNO, so two different TabRef
							// objects with the same TNO share one list, and the first matching key
							// receives the name.
							while (tabItr.hasNext() && !found) {
								TabRef tabRef = (TabRef) tabItr.next();
								if (tabRef.getTNO() == selTabRef.getTNO()) {
									found = true;
									LinkedList colNameList = (LinkedList) tabColsMap
											.get(tabRef);
									// Names are kept unique per table reference, so selecting the
									// same column twice adds it once.
									if (!colNameList.contains(selCol.getName())) {
										colNameList.add(selCol.getName());
										QRTraceLogger
												.traceInfo(
														CLASS_NAME,
														METHOD_NAME,
														new StringBuilder(
																"find a new column ")
																.append(
																		selCol
																				.getName())
																.append(
																		" in table reference: ")
																.append(
																		tabRef
																				.getText())
																.toString());
									}
									// Re-putting the same list under the same key leaves the map
									// unchanged; the list was already updated in place.
									tabColsMap.put(tabRef, colNameList);
								}
							}
							// The first column seen for this table reference starts a new one-name
							// list, keyed by the column's table reference after any workfile
							// redirection.
							if (!found) {
								LinkedList colNameList = new LinkedList();
								colNameList.add(selCol.getName());
								tabColsMap.put(selTabRef, colNameList);
								if (QRTraceLogger.isTraceEnabled()) {
									QRTraceLogger
											.traceInfo(
													CLASS_NAME,
													METHOD_NAME,
													new StringBuilder(
															"find a new table reference: ")
															.append(
																	selTabRef
																			.getText())
															.toString());
								}
							}
						}
					}
				}

				// check all select table references to find all base tables selected via chain of "*"
				Iterator tabItr = tabColsMap.keySet().iterator();
				// Each grouped table reference is followed with its selected names; a base table
				// is collected only if those names cover every one of its columns, as checked in
				// getBaseTable.
				while (tabItr.hasNext()) {
					TabRef tabRef = (TabRef) tabItr.next();
					LinkedList colNameList = (LinkedList) tabColsMap
							.get(tabRef);
					putAll(baseTabMap, getBaseTablesSelByStar(tabRef,
							colNameList));
				}
			}
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
						new StringBuilder("Returns ")
						.append(baseTabMap.size())
						.append(" base tables which are selected by * in subquery no.")
						.append(subquery.getQBNO()).toString());
			}
			return baseTabMap;
		} else {

			// check all child subqueries (whose resulting tables belong to the parent)
			HashMap baseTabMap = new HashMap();
			// Children are merged in iteration order; a table reference already present keeps the
			// Table found through the earlier child.
			SubqueryIterator subqItr = subquery.getChildSubqueries().iterator();
			while (subqItr.hasNext()) {
				Subquery subq = (Subquery) subqItr.next();
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("checking child subquery no.")
							.append(subq.getQBNO()).toString());
				}
				putAll(baseTabMap, getBaseTablesSelByStar(subq));
			}
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns ")
						.append(baseTabMap.size())
						.append(" base tables which are selected by * in subquery no.")
						.append(subquery.getQBNO()).toString());
			}
			return baseTabMap;
		}
	}

	/**
	 * The table reference is directly from FROM clause of its parent query block.
	 * Return all base tables used to get real data for the table reference.
	 * There is only one base table if the table reference is a base table, view
	 * or materialized query table. Multiple base tables may be involved for a 
	 * table expression. For a final table or a workfile, 0 or multiple base tables
	 * may be involved.
	 * @param tabRefSelByStar
	 * @param selColNameList if null, any table expression column can lead to the result
	 * @return map from table reference to the corresponding Table in ExplainInfo
	 * @throws QueryRewriteZOSParseTreeInfoMissingException 
	 */
	private HashMap getBaseTablesSelByStar(TabRef tabRefSelByStar, LinkedList selColNameList)
	throws QueryRewriteZOSParseTreeInfoMissingException {
		
		String METHOD_NAME = "getBaseTablesSelByStar(TabRef,LinkedList)";
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to find base tables selected by * in table reference ")
					.append(tabRefSelByStar.getText()).toString());
		}

		
		// Starts empty, so a table reference of a kind not handled below, such as a TableFunction,
		// contributes no base tables.
		HashMap baseTabMap = new HashMap();
		
		// the table reference is a base table
		if(tabRefSelByStar instanceof FMTable){
			// Returns null when no explain table matches by creator and name, or when
			// selColNameList is non-null and misses one of the table's columns; in both cases
			// nothing is collected.
			Table expBaseTab = getBaseTable(tabRefSelByStar, selColNameList);
			if(expBaseTab != null){
				baseTabMap.put(tabRefSelByStar, expBaseTab);
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("find a base table selected by * no.")
							.append(tabRefSelByStar.getTNO()).append(": ")
							.append(tabRefSelByStar.getText()).toString());
				}
			}
		}
		// the table reference is a table expression or common table expression
        // Note that recursive CTEs would cause an infinite loop, 
		// so need to check whether a CTE has already been checked before checking it deeply 
		else if(tabRefSelByStar instanceof TableExpr || tabRefSelByStar instanceof CommonTableExpr){
			Subquery topSubq;
			if(tabRefSelByStar instanceof TableExpr){
				topSubq = ((TableExpr)tabRefSelByStar).getTopSubquery();
			}else{
				CommonTableExpr cte = (CommonTableExpr) tabRefSelByStar;
				// Only recursive CTEs are recorded, by name; a second visit to the same name
				// returns the empty map at once, which breaks the cycle through the CTE's
				// reference to itself.
				if(cte.isRecursive()){
					if(recusiveCTEList.contains(tabRefSelByStar.getName())){
						QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
								new StringBuilder("Returns ")
								.append(baseTabMap.size())
								.append(" base tables selected by * for a recursive CTE which is already accessed: ")
								.append(tabRefSelByStar.getText()).toString());
						return baseTabMap;
					}else{
						// Recorded before descending into the CTE body, so the self-reference met
						// during that descent is caught by the check above.
						recusiveCTEList.add(tabRefSelByStar.getName());
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("a new recursive CTE found: ")
									.append(tabRefSelByStar.getText()).toString());
						}
					}
				}
				topSubq = cte.getTopSubquery();
			}
			
			// if the table expression is directly cited, check its top subquery
			if(selColNameList == null){
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("checking top subquery no.")
							.append(topSubq.getQBNO())
							.append(" of table expression: ")
							.append(tabRefSelByStar.getText()).toString());
				}
				putAll(baseTabMap, getBaseTablesSelByStar(topSubq));
			}else{
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("checking selected columns for table expression ")
							.append(tabRefSelByStar.getName()).append(": ")
							.append(tabRefSelByStar.getText()).toString());
				}
				
				// group selected columns in a table reference
				HashMap tabColMap = new HashMap();
				FMColumnIterator colItr;
				if(tabRefSelByStar instanceof TableExpr){
					colItr = ((TableExpr)tabRefSelByStar).getColumns().iterator();
				}else{
					colItr = ((CommonTableExpr)tabRefSelByStar).getColumns().iterator();
				}
				ListItemIterator selItemItr;
				while(colItr.hasNext()){
					FMColumn col = (FMColumn)colItr.next();
					// Example: the outer block selects X and Y from a table expression whose X and
					// Y come from T1.A and T1.B; T1 is grouped with [A, B] and later collected
					// only if A and B are all of T1's columns.
					if(selColNameList.contains(col.getName())){
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("table expression column ")
									.append(col.getName()).append(" is selected").toString());
						}
						if(tabRefSelByStar instanceof TableExpr){
							// getListItemsFromColumn may return several select items for one table
							// expression column; each of them is examined.
							selItemItr = ((TableExpr)tabRefSelByStar).getListItemsFromColumn(col).iterator();
						}else{
							selItemItr = ((CommonTableExpr)tabRefSelByStar).getListItemsFromColumn(col).iterator();
						}
						while(selItemItr.hasNext()){
							ListItem selItem = (ListItem)selItemItr.next();
							// only handle column type
							if(selItem instanceof ListItemColumn){
								FMColumn selCol = ((ListItemColumn)selItem).getColumn();
								TabRef tabRefInTE = selCol.getTabRef();
								// get real tab ref for a column which is from WorkFile
								if(tabRefInTE instanceof WorkFile){
									// Unlike the subquery overload, a missing real table reference
									// here only traces and skips the item.
									tabRefInTE = selCol.getRealTabRef();
									if(tabRefInTE == null && QRTraceLogger.isTraceEnabled()){
										QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
												new StringBuilder("Cannot get real table reference for column in workfile: ")
												.append(selCol.getText()).toString());
									}
								}
								if(tabRefInTE != null){
									if (QRTraceLogger.isTraceEnabled()) {
										QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
												new StringBuilder("get corresponding column ")
												.append(selCol.getText())
												.append(" of table reference ")
												.append(tabRefInTE.getText()).toString());
									}
									// find corresponding table reference
									boolean found = false;
									Iterator keyTabItr = tabColMap.keySet().iterator();
									while(keyTabItr.hasNext() && !found){
										TabRef tmpTabRef = (TabRef)keyTabItr.next();
										if(tmpTabRef.equals(tabRefInTE)){
											found = true;
											// find corresponding column in table reference
											LinkedList colNameListInTE = (LinkedList)tabColMap.get(tmpTabRef);
											if(!colNameListInTE.contains(selCol.getName())){
												colNameListInTE.add(selCol.getName());
												tabColMap.put(tmpTabRef, colNameListInTE);
												QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
														new StringBuilder("selected column ")
														.append(selCol.getName()).append(" in table reference ")
														.append(tabRefInTE.getText()).toString());
											}
										}
									}
									// The first item seen for this inner table reference creates
									// its list, keyed by that reference.
									if(!found){
										LinkedList colNameListInTE = new LinkedList();
										colNameListInTE.add(selCol.getName());
										tabColMap.put(tabRefInTE, colNameListInTE);
										QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
												new StringBuilder("find a table reference ")
												.append(tabRefInTE.getText()).append(" in table expression ")
												.append(tabRefSelByStar.getText())
												.append(" which have columns selected").toString());
									}
								}
							}
						}
					}
				}
				// check each selected table reference within the table expression
				Iterator keyTabItr = tabColMap.keySet().iterator();
				while(keyTabItr.hasNext()){
					TabRef tabRefInTE = (TabRef)keyTabItr.next();
					LinkedList colNameListInTE = (LinkedList)tabColMap.get(tabRefInTE);
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("checking select columns in table reference ")
								.append(tabRefInTE.getText()).append(" within table expression: ")
								.append(tabRefSelByStar.getText()).toString());
					}
					// Recurses with the inner name lists, so chains of nested table expressions
					// are followed all the way down to base tables.
					putAll(baseTabMap, getBaseTablesSelByStar(tabRefInTE, colNameListInTE));
				}
			}

		}
		// the table reference is a final table, check the target table reference of its
		// insert, delete or update statement
		else if(tabRefSelByStar instanceof FinalTable){
			// for the reference to final table, if there is no column reference, we should check the whole final table;
			// otherwise, we should check the selected columns.
			boolean found = true;
			// With a column list, the final table is followed only if every one of its columns was
			// selected; a single missing column stops the loop and yields no base tables.
			if(selColNameList != null){
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("checking selected columns for final table: ")
							.append(tabRefSelByStar.getText()).toString());
				}
				// check all selected columns to see whether they are in select list
				FMColumnIterator colItr = ((FinalTable)tabRefSelByStar).getColumns().iterator();
				while(colItr.hasNext() && found){
					FMColumn col = (FMColumn)colItr.next();
					if(!selColNameList.contains(col.getName())){
						found = false;
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("column ")
									.append(col.getName()).append(" in final table ")
									.append(tabRefSelByStar.getText())
									.append(" is not in select list").toString());
						}
					}
				}
			}
			
			// found stays true when selColNameList is null, so a star over the final table always
			// goes on to its statement.
			if(found){
				// check corresponding table within the statement
				Statement stmt = ((FinalTable)tabRefSelByStar).getStatement();
				
				if(stmt == null){
					if(QRTraceLogger.isTraceEnabled()){
						QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Cannot get statement for final table ")
								.append(tabRefSelByStar.getName()).append(", throws exception ...").toString());
					}
					// A final table without a statement aborts the analysis with the parse tree
					// exception.
					throw new QueryRewriteZOSParseTreeInfoMissingException(null);
				}
				
				TabRef tabRefInFT;
				// The target table of the INSERT, DELETE or UPDATE becomes the data source; any
				// other statement kind aborts the analysis with the parse tree exception below.
				if(stmt instanceof Insert){
					tabRefInFT = ((Insert)stmt).getTabRef();
				}else if(stmt instanceof Delete){
					tabRefInFT = ((Delete)stmt).getTabRef();
				}else if(stmt instanceof Update){
					tabRefInFT = ((Update)stmt).getTabRef();
				}else{
					if(QRTraceLogger.isTraceEnabled()){
						QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
								new StringBuilder("Cannot identify statement type in final table ")
								.append(tabRefSelByStar.getName()).append(", throws exception ...").toString());
					}
					throw new QueryRewriteZOSParseTreeInfoMissingException(null);
				}
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get table reference ")
					    .append(tabRefInFT.getText()).
					    append(" within final table ").append(tabRefSelByStar.getText()).toString());
				}
				// The target is followed with a null list, meaning all its columns, because
				// reaching this line requires that all final table columns were selected.
				putAll(baseTabMap, getBaseTablesSelByStar(tabRefInFT, null));
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get all base tables selected by * in final table ").
						append(tabRefSelByStar.getName()).append(": ").append(stmt.getText()).toString());
				}
			}
		}
		// the table reference is a workfile, which may have multiple underlying corresponding table references
		else if(tabRefSelByStar instanceof WorkFile){
			// check each corresponding table reference
			TabRefIterator wfTabRefItr = ((WorkFile)tabRefSelByStar).getCorrespondingTabRefs().iterator();
			while(wfTabRefItr.hasNext()){
				TabRef wfTabRef = (TabRef)wfTabRefItr.next();
				// The same column list is handed to every underlying table reference of the
				// workfile, and their results are merged.
				putAll(baseTabMap, getBaseTablesSelByStar(wfTabRef, selColNameList));
			}
			if(QRTraceLogger.isTraceEnabled()){
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder(	"get all base tables selected by * in workfile: ")
						.append(tabRefSelByStar.getName()).append(": ")
						.append(tabRefSelByStar.getText()).toString());
			}
		}
		
		if(QRTraceLogger.isTraceEnabled()){
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					new StringBuilder("Returns ")
					.append(baseTabMap.size())
					.append(" base tables selected by * in table reference ")
					.append(tabRefSelByStar.getText()).toString());
		}
		
		return baseTabMap;
	}
	
	/**
	 * Calculate column refer ratio according to total length of columns in the base table
	 * @param table
	 * @param referColList
	 * @return
	 */
	private double getColumnReferRatio(Table table, LinkedList referColList){
		
		String METHOD_NAME = "getColumnReferRatio(Table,LinkedList)";
		
		if(QRTraceLogger.isTraceEnabled()){
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, 
					new StringBuilder("Starts to calculate referenced columns ratio in table ")
					.append(table.getCreator()).append(".").append(table.getName()).toString());
		}
		
		// Iterates the explain table's columns, so names that are in the list but not in the table
		// add nothing, and each column's length is counted at most once.
		ColumnIterator colItr = table.getColumns().iterator();
		double totalLen = 0;
		double referLen = 0;
		while(colItr.hasNext()){
			Column col = (Column) colItr.next();
			// Matching is exact String equality through LinkedList.contains, so it is
			// case-sensitive, unlike the case-insensitive table match in getBaseTable.
			if (referColList.contains(col.getName())) {
				referLen += col.getLength();
				if(QRTraceLogger.isTraceEnabled()){
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
							new StringBuilder("referenced column ").append(col.getName()).
							append(" with length ").append(col.getLength()).toString());
				}
			}
			totalLen += col.getLength();
		}
		if(QRTraceLogger.isTraceEnabled()){
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
					new StringBuilder("referenced column length ").append(referLen).
					append(" compared to total column length: ").append(totalLen).toString());
		}
		
		// With no referenced columns the ratio is 0.0; when all column lengths sum to zero the
		// division is 0 / 0 and gives NaN rather than an exception, because both operands are
		// double.
		double ratio = referLen / totalLen;

		if(QRTraceLogger.isTraceEnabled()){
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					new StringBuilder("Returns columns referenced ratio ")
					.append(ratio).append(" in table ")
					.append(table.getCreator()).append(".").append(table.getName()).toString());
		}
		
		return ratio;
	}
	
	/**
	 * get all referenced columns for a subquery and store them in a map with base tables
	 * @param subquery
	 * @param tabColListMap
	 * @param touchedColList
	 * @throws QueryRewriteZOSParseTreeInfoMissingException 
	 */
	private void getReferencedColumns(Subquery subquery, HashMap tabColListMap, LinkedList touchedColList)
	throws QueryRewriteZOSParseTreeInfoMissingException{
		
		String METHOD_NAME = "getReferencedColumns(Subquery,HashMap,LinkedList)";
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get referenced columns for ")
					.append(tabColListMap.size()).append(" table references in subquery no.")
					.append(subquery.getQBNO()).toString());
		}
		
		// get all referenced columns for the subquery
		if (subquery instanceof SubqueryBasic) {
			
			// The select list itself is not scanned here; its items are reached only when GROUP BY
			// or ORDER BY items point to them.
			SubqueryBasic basicSubq = (SubqueryBasic) subquery;

			// check the ON clauses of join table references in FROM clause
			FromItemIterator fromItr = basicSubq.getFromClause().getFromItems().iterator();
			// Only join table references in FROM are inspected, for their ON predicates; plain
			// table references carry no predicates of their own.
			while(fromItr.hasNext()){
				FromItem fromItem = (FromItem)fromItr.next();
				if(fromItem instanceof JoinTabRef){
					JoinTabRef joinTabRef = (JoinTabRef)fromItem;
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("checking referenced columns in join table reference: ")
								.append(joinTabRef.getText()).toString());
					}
					getReferencedColumns(joinTabRef, tabColListMap, touchedColList);
				}
			}

			// check where clause
			if (basicSubq.getWhereClause() != null) {
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"checking referenced columns in WHERE clause...");
				}
				// WHERE, HAVING and ON predicates all go through the same FMPredicates overload.
				getReferencedColumns(basicSubq.getWhereClause().getPredicates(), tabColListMap, touchedColList);
			}
			
			// check group by clause
			if (basicSubq.getGroupBy() != null) {
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"checking referenced columns in GROUP BY clause...");
				}
				getReferencedColumns(basicSubq.getGroupBy()
						.getGroupItems(), tabColListMap, touchedColList);
			}
			
			// check having clause
			if (basicSubq.getHavingClause() != null) {
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"checking referenced columns in HAVING clause...");
				}
				getReferencedColumns(basicSubq.getHavingClause().getPredicates(), tabColListMap, touchedColList);
			}
			
			// check order by clause
			if (basicSubq.getOrderBy() != null) {
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"checking referenced columns in ORDER BY clause...");
				}
				getReferencedColumns(basicSubq.getOrderBy()
						.getOrderItems(), tabColListMap, touchedColList);
			}
		} else if (subquery.getOrderBy() != null) {
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"checking referenced columns in ORDER BY clause...");
			}
			getReferencedColumns(subquery.getOrderBy().getOrderItems(), tabColListMap, touchedColList);
		}
		
		// child subqueries are not checked here, each subquery is checked by the caller
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				new StringBuilder("find all referenced columns in subquery no.").
				append(subquery.getQBNO()).toString());
		}
	}
	
	/**
	 * A join reference may contain other join references in its
	 * left and right operands
	 * @param joinTabRef
	 * @param tabColListMap
	 * @param touchedColList
	 * @throws QueryRewriteZOSParseTreeInfoMissingException 
	 */
	private void getReferencedColumns(JoinTabRef joinTabRef, HashMap tabColListMap, LinkedList touchedColList) 
	throws QueryRewriteZOSParseTreeInfoMissingException{
		
		String METHOD_NAME = "getReferencedColumns(JoinTabRef,HashMap,LinkedList)";
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to get referenced columns in join table reference: ")
					.append(joinTabRef.getText()).toString());
		}
		
		// ON predicates are scanned first, whatever the join type.
		if(joinTabRef.getOnClause() != null){
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("checking referenced columns in predicates in ON clause: ")
						.append(joinTabRef.getOnClause().getText()).toString());
			}
			getReferencedColumns(joinTabRef.getOnClause().getPredicates(), tabColListMap, touchedColList);
		}

		// Nested joins in the operands are descended only for joins that are not InnerJoinRef; for
		// an InnerJoinRef only its own ON clause is read here.
		if(!(joinTabRef instanceof InnerJoinRef)){
			FromItem lhsTabRef = joinTabRef.getLHS().getFromItem();
			FromItem rhsTabRef = joinTabRef.getRHS().getFromItem();
			if(lhsTabRef instanceof JoinTabRef){
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("checking referenced columns in left joined table reference: ")
							.append(lhsTabRef.getText()).toString());
				}
				getReferencedColumns((JoinTabRef)lhsTabRef, tabColListMap, touchedColList);
			}
			if(rhsTabRef instanceof JoinTabRef){
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("checking referenced columns in right joined table reference: ")
							.append(rhsTabRef.getText()).toString());
				}
				getReferencedColumns((JoinTabRef)rhsTabRef, tabColListMap, touchedColList);
			}
		}
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Finish finding all referenced columns in join table reference: ")
					.append(joinTabRef.getText()).toString());
		}
	}
	
	/**
	 * get all referenced columns for a list of predicates and store them in a map with their base tables.
	 * this function is generic to call for where/having clause where predicates are used, or on clause
	 * where predicates are used.
	 * @param predicates
	 * @param tabColListMap
	 * @param touchedColList
	 * @throws QueryRewriteZOSParseTreeInfoMissingException 
	 */
	private void getReferencedColumns(FMPredicates predicates, HashMap tabColListMap, LinkedList touchedColList)
	throws QueryRewriteZOSParseTreeInfoMissingException {
		
		String METHOD_NAME = "getReferencedColumns(FMPredicates,HashMap,LinkedList)";
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to get referenced columns in predicates");
		}
		
		FMPredicateIterator predItr = predicates.iterator();
		while (predItr.hasNext()) {
			FMPredicate pred = (FMPredicate) predItr.next();

			// if it is a basic predicate, check all columns used in the
			// predicate; otherwise, ignore it because subqueries in the
			// predicate are checked as subqueries of the query
			if (pred instanceof PredicateBasic) {
				PredicateBasic basicPred = (PredicateBasic) pred;
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("finding referenced columns in simple predicate ")
					    .append(basicPred.getText()).toString());
				}
				FMColumn[] distCols;
				// Pass 0 reads the left side and pass 1 the right side; each column found is
				// passed to checkReferencedColumn, which skips columns already touched.
				for (int i = 0; i < 2; i++) {
					if (i == 0) {
						distCols = getDistinctColumns(basicPred.getLHS());
					} else {
						distCols = getDistinctColumns(basicPred.getRHS());
					}
					for (int j = 0; j < distCols.length; j++) {
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("checking if it is a referenced column: ")
							    .append(distCols[j].getText()).toString());
						}
						checkReferencedColumn(distCols[j], tabColListMap, touchedColList);
					}
				}
			}
		}
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish finding all referenced columns in predicates");
		}
	}
	
	/**
	 * get all referenced columns in GROUP BY items
	 * @param gbItems
	 * @param tabColListMap
	 * @param touchedColList
	 * @throws QueryRewriteZOSParseTreeInfoMissingException 
	 */
	private void getReferencedColumns(GroupItems gbItems, HashMap tabColListMap, LinkedList touchedColList)
	throws QueryRewriteZOSParseTreeInfoMissingException {
		
		String METHOD_NAME = "getReferencedColumns(GroupItems,HashMap,LinkedList)";
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
				new StringBuilder("Starts to find referenced columns in ")
			    .append(gbItems.size()).append(" GROUP BY items").toString());
		}
		
		GroupItemIterator gbItr = gbItems.iterator();

		while (gbItr.hasNext()) {

			GroupItem gbItem = (GroupItem) gbItr.next();
			FMColumns distCols = null;
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get group by item ")
					    .append(gbItem.getText()).toString());
			}

			// Both flags of a column item are checked independently, so one item can be resolved
			// both as a plain column and through the select list item it names.
			if (gbItem instanceof GroupItemColumn) {
				GroupItemColumn gbItemCol = (GroupItemColumn) gbItem;
				if (gbItemCol.isColumn()) {
					FMColumn col = gbItemCol.getColumn();
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("checking if it is a referenced column: ")
						    .append(col.getText()).toString());
					}
					checkReferencedColumn(col, tabColListMap,
							touchedColList);
				}
				if (gbItemCol.isListItem()) {
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("checking if select list item having referenced column: ")
						    .append(gbItemCol.getText()).toString());
					}
					getReferencedColumns(gbItemCol.getListItem(), tabColListMap, touchedColList);
				}
			} else if (gbItem instanceof GroupItemCase) {
				// The remaining item kinds all reduce to their distinct columns, resolved in the
				// common loop below; an item of any other kind leaves distCols null and adds
				// nothing.
				distCols = ((GroupItemCase) gbItem).getCase()
						.getDistinctColumns();
			} else if (gbItem instanceof GroupItemCast) {
				distCols = ((GroupItemCast) gbItem).getCast()
						.getDistinctColumns();
			} else if (gbItem instanceof GroupItemExpr) {
				distCols = ((GroupItemExpr) gbItem).getExpression()
						.getDistinctColumns();
			} else if (gbItem instanceof GroupItemFunction) {
				distCols = ((GroupItemFunction) gbItem).getFunction()
						.getDistinctColumns();
			}

			// check the distinct columns of the item
			if (distCols != null) {
				FMColumnIterator colItr = distCols.iterator();
				while (colItr.hasNext()) {
					FMColumn col = (FMColumn) colItr.next();
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("checking if it is a referenced column: ")
						    .append(col.getText()).toString());
					}
					checkReferencedColumn(col, tabColListMap,
							touchedColList);
				}
			}

		}
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finish finding all referenced columns in GROUP BY items");
		}
	}
	
	/**
	 * get all referenced columns in ORDER BY items
	 * @param obItems
	 * @param tabColListMap
	 * @param touchedColList
	 * @throws QueryRewriteZOSParseTreeInfoMissingException 
	 */
	private void getReferencedColumns(OrderItems obItems, HashMap tabColListMap, LinkedList touchedColList) 
	throws QueryRewriteZOSParseTreeInfoMissingException{
		
		String METHOD_NAME = "getReferencedColumns(OrderItems,HashMap,LinkedList)";
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
				new StringBuilder("Starts to find referenced columns in ")
			    .append(obItems.size()).append(" ORDER BY items").toString());
		}
		
		OrderItemIterator obItr = obItems.iterator();

		while (obItr.hasNext()) {

			OrderItem obItem = (OrderItem) obItr.next();
			FMColumns distCols = null;
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get order by item ")
					    .append(obItem.getText()).toString());
			}

			// Column items and ordinal positions can both point at select list items, which are
			// then scanned through the ListItem overload.
			if (obItem instanceof OrderItemColumn
					|| obItem instanceof OrdNum) {
				ListItemIterator selItemItr = null;
				if (obItem instanceof OrderItemColumn) {
					OrderItemColumn obItemCol = (OrderItemColumn) obItem;
					if (obItemCol.isColumn()) {
						FMColumn col = obItemCol.getColumn();
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("checking if it is a referenced column: ")
							    .append(col.getText()).toString());
						}
						checkReferencedColumn(col, tabColListMap,
								touchedColList);
					}
					if (obItemCol.isListItems()) {
						selItemItr = obItemCol.getListItems()
								.iterator();
					}
				} else {
					// An ordinal item, such as the 2 in ORDER BY 2, supplies its select items
					// through getListItems.
					selItemItr = ((OrdNum) obItem).getListItems()
							.iterator();
				}
				if (selItemItr != null) {
					while (selItemItr.hasNext()) {
						ListItem selItem = (ListItem) selItemItr
								.next();
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("checking if select list item having referenced column: ")
							    .append(selItem.getText()).toString());
						}
						getReferencedColumns(selItem, tabColListMap, touchedColList);
					}
				}

			} else if (obItem instanceof OrderItemCase) {
				distCols = ((OrderItemCase) obItem).getCase()
						.getDistinctColumns();
			} else if (obItem instanceof OrderItemCast) {
				distCols = ((OrderItemCast) obItem).getCast()
						.getDistinctColumns();
			} else if (obItem instanceof OrderItemExpr) {
				distCols = ((OrderItemExpr) obItem).getExpression()
						.getDistinctColumns();
			} else if (obItem instanceof OrderItemFunction) {
				distCols = ((OrderItemFunction) obItem).getFunction()
						.getDistinctColumns();
			}

			// check the distinct columns of the item
			if (distCols != null) {
				FMColumnIterator colItr = distCols.iterator();
				while (colItr.hasNext()) {
					FMColumn col = (FMColumn) colItr.next();
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("checking if it is a referenced column: ")
						    .append(col.getText()).toString());
					}
					checkReferencedColumn(col, tabColListMap,
							touchedColList);
				}
			}

		}
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				"Finish finding all referenced columns in ORDER BY items");
		}
	}
	
	/**
	 * get all referenced columns in a select list item
	 * @param selItem
	 * @param tabColListMap
	 * @param touchedColList
	 * @throws QueryRewriteZOSParseTreeInfoMissingException 
	 */
	private void getReferencedColumns(ListItem selItem, HashMap tabColListMap, LinkedList touchedColList)
	throws QueryRewriteZOSParseTreeInfoMissingException{
		String METHOD_NAME = "getReferencedColumns(ListItem,HashMap,LinkedList)";
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
				new StringBuilder("Starts to find referenced columns in select list item: ")
			    .append(selItem.getText()).toString());
		}

		FMColumns distCols = null;
		// A plain column is checked directly; case, cast, expression and function items contribute
		// all their distinct columns; any other item kind contributes nothing.
		if (selItem instanceof ListItemColumn) {
			FMColumn col = ((ListItemColumn) selItem).getColumn();
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("checking if it is a referenced column: ")
				    .append(col.getText()).toString());
			}
			checkReferencedColumn(col, tabColListMap, touchedColList);
		} else if (selItem instanceof ListItemCase) {
			distCols = ((ListItemCase) selItem).getCase()
					.getDistinctColumns();
		} else if (selItem instanceof ListItemCast) {
			distCols = ((ListItemCast) selItem).getCast()
					.getDistinctColumns();
		} else if (selItem instanceof ListItemExpr) {
			distCols = ((ListItemExpr) selItem).getExpression()
					.getDistinctColumns();
		} else if (selItem instanceof ListItemFunction) {
			distCols = ((ListItemFunction) selItem).getFunction()
					.getDistinctColumns();
		}

		if (distCols != null) {
			FMColumnIterator colItr = distCols.iterator();
			while (colItr.hasNext()) {
				FMColumn col = (FMColumn) colItr.next();
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("checking if it is a referenced column: ")
					    .append(col.getText()).toString());
				}
				checkReferencedColumn(col, tabColListMap,
						touchedColList);
			}
		}
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				new StringBuilder("Finish finding all referenced columns in select list item ")
			    .append(selItem.getText()).toString());
		}
	}
	
	/**
	 * get columns in base tables for a column
	 * @param column
	 * @return the base table columns, or null if the table reference cannot be resolved
	 * @throws QueryRewriteZOSParseTreeInfoMissingException 
	 */
	private FMColumn[] getColsInBaseTables(FMColumn column)
	throws QueryRewriteZOSParseTreeInfoMissingException {
		
		String METHOD_NAME = "getColsInBaseTables(FMColumn)";
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Starts to get columns in base tables for column: ")
					.append(column.getText()).toString());
		}
		
		// Resolution depends on the table reference kind: the column itself for a base table, the
		// union of inner results for table expressions, the inside column's result for a final
		// table, and an empty array for a table function.
		TabRef tabRef = column.getTabRef();
		// for a column in a workfile, use the real table reference
		if(tabRef instanceof WorkFile){
			if(column.getRealTabRef() == null){
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Cannot get real table reference for column in workfile ")
							.append(column.getText()).toString());
				}
				// null marks an unresolvable column; checkReferencedColumn turns it into the parse
				// tree exception.
				return null;
			}else{
				tabRef = column.getRealTabRef();
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get real table reference ")
						.append(tabRef.getText()).append(" for column in workfile ")
						.append(column.getText()).toString());
			}
		}

		// the table reference is a base table, return
		// the column itself
		if (tabRef instanceof FMTable) {
			FMColumn[] baseCols = { column };
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns column ")
					.append(column.getText()).append(" itself in base table no.")
					.append(tabRef.getTNO()).append(": ").append(tabRef.getText()).toString());
			}
			return baseCols;
		}// the column refers to a table expression or CTE
		else if (tabRef instanceof TableExpr || tabRef instanceof CommonTableExpr) {
			LinkedList colInBaseTabList = new LinkedList();
			// Yields the inner columns behind this table expression column; each of them is
			// resolved recursively in the loop below.
			FMColumn[] colsInTabExpr = getColumnsInTableExpr(column,
					tabRef, false);
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get ")
				    .append(colsInTabExpr.length).append(" columns for column ")
				    .append(column.getName()).append(" of table expression ").
				    append(tabRef.getText()).toString());
			}
			for (int i = 0; i < colsInTabExpr.length; i++) {
				// A null result from the recursive call is passed up, so an unresolvable column
				// inside a table expression leads to the parse tree exception in the caller.
				FMColumn[] colsInBaseTab = getColsInBaseTables(colsInTabExpr[i]);
				if (colsInBaseTab == null) {
					return null;
				}
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get ")
				    .append(colsInBaseTab.length).append(
							" columns in base tables for table expression column: ").
							append(colsInTabExpr[i].getText()).toString());
				for (int j = 0; j < colsInBaseTab.length; j++) {
					// Duplicates across inner columns are dropped using equals, so a base column
					// reached through two paths appears only once.
					if (!colInBaseTabList.contains(colsInBaseTab[j])) {
						colInBaseTabList.add(colsInBaseTab[j]);
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("find a new column in base table: ")
							    .append(colsInBaseTab[j].getText()).toString());
						}
					}
				}
			}
			
			FMColumn[] cols = new FMColumn[colInBaseTabList.size()];
			cols = (FMColumn[]) colInBaseTabList.toArray(cols);
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ")
					.append(cols.length).append(" columns in base tables for table expression column: ").
					append(column.getName()).toString());
			}
			return cols;
		}// the table reference is final table, return the base table
		// columns of the corresponding inside column
		else if (tabRef instanceof FinalTable) {
			// A final table column maps to its inside column; a missing mapping aborts with the
			// parse tree exception instead of returning null.
			FMColumn colInFT = ((FinalTable) tabRef).getInsideColumn(column);
			if(colInFT == null){
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Cannot get corresponding column in final table for column ")
							.append(column.getText()).toString());
				}
				throw new QueryRewriteZOSParseTreeInfoMissingException(null);
			}
			if(QRTraceLogger.isTraceEnabled()){
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get corresponding column in final table ")
						.append(colInFT.getText()).append(" for column ").
						append(column.getText()).toString());
			}
			return getColsInBaseTables(colInFT);
		}// the table reference is a table function, returns
		// nothing
		else if (tabRef instanceof TableFunction) {
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Returns 0 column in base table for column refering to table function ")
					.append(column.getText()).toString());
			}
			// An empty array rather than null, so a table function column counts as resolved but
			// references no base table.
			FMColumn[] cols = {};
			return cols;
		}

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				new StringBuilder("Returns null for column refering to table reference cannot be recognized: ")
				.append(column.getText()).toString());
		}
		// Any other table reference kind yields null, which checkReferencedColumn reports as
		// missing parse tree information.
		return null;
	}

	
	/**
	 * get corresponding 1:1 base table after QST for a base table reference,
	 * and check whether all columns of the base table are in colNameList, if yes,
	 * returns the base table; if no, returns null
	 * @param tabRef
	 * @param colNameList
	 * @return
	 */
	private Table getBaseTable(TabRef tabRef, LinkedList colNameList){

		String METHOD_NAME = "getBaseTable(TabRef,LinkedList)";
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
				new StringBuilder("Starts to get corresponding base table after QST for table reference ")
			    .append(tabRef.getText()).toString());
		}
		
		// Only an FMTable can resolve to a base table here; every other kind returns null at the
		// end.
		if(tabRef instanceof FMTable){
			FMTable baseTab = (FMTable)tabRef;
			// Scans the explain tables in order and stops at the first whose creator and name
			// match case-insensitively; a later table with the same names is never considered.
			TableIterator tabItr = explainInfo.getQuery().getTables().iterator();
			Table expTab = null;
			boolean found = false;
			while(tabItr.hasNext() && !found){
				expTab = tabItr.next();
				if(expTab.getCreator().equalsIgnoreCase(baseTab.getCreator())
						&& expTab.getName().equalsIgnoreCase(baseTab.getName())){
					found = true;
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("find base table after QST with same name: ")
						    .append(expTab.getCreator()).append(".").
						    append(expTab.getName()).toString());
					}
				}
			}
			// With a null list the matched table is returned at once. Otherwise every explain
			// column name must appear in colNameList: columns A, B, C with list [A, B] give null,
			// while [A, B, C, D] returns the table because extra names are ignored.
			if(found == true){
			    // colNameList is null, the table must be base table after QST
				if(colNameList == null){
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
							new StringBuilder("Returns base table after QST: ")
						    .append(expTab.getCreator()).append(".").append(expTab.getName()).toString());
					}
					return expTab;
				}// check whether all columns of the base table are in colNameList
				else {
					ColumnIterator colItr = expTab.getColumns().iterator();
					boolean all = true;
					while (colItr.hasNext() && all) {
						Column col = (Column) colItr.next();
						if (!colNameList.contains(col.getName())) {
							all = false;
							if (QRTraceLogger.isTraceEnabled()) {
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("column ")
								    .append(col.getName()).append(" is not in select list").toString());
							}
						}
					}
					if(all){
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
								new StringBuilder("Returns base table after QST because all columns are in select list: ")
							    .append(expTab.getCreator()).append(".").
							    append(expTab.getName()).toString());
						}
						return expTab;
					}else{
						QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
								"Returns no base table after QST because some columns are not in select list");
						return null;
					}
				}
			}else{
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
						new StringBuilder("No base table is found after QST for table reference ")
					    .append(tabRef.getText()) .toString());
				}
				return null;
			}
		}else{
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns no base table for table reference is not base table before QST: ")
				    .append(tabRef.getText()).toString());
			}
			return null;
		}
	}
	
	/**
	 * Resolves one column to its base table columns and appends their names to the matching lists
	 * in tabColListMap, throwing the parse tree exception when resolution fails.
	 */
	private void checkReferencedColumn(FMColumn col, HashMap tabColListMap, LinkedList touchedColList)
	throws QueryRewriteZOSParseTreeInfoMissingException{
		
		String METHOD_NAME = "checkReferencedColumn(FMColumn,HashMap,LinkedList)";
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
				new StringBuilder("Starts to check if column ")
			    .append(col.getText()).append(" is in any base table selected by *").toString());
		}
		
		// The column object is compared with equals, so each parsed column is resolved at most
		// once per analyze call; it is marked only after all its base columns are processed, so a
		// throw leaves it unmarked.
		if(!touchedColList.contains(col)){
			FMColumn[] baseCols = getColsInBaseTables(col);
			if(baseCols == null){
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Cannot get corresponding columns in base table for column: ")
							.append(col.getText()).toString());
				}
				throw new QueryRewriteZOSParseTreeInfoMissingException(null);
			}
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get ")
				    .append(baseCols.length).append(" columns in base tables for column ").
				    append(col.getText()).toString());
			}
			for(int i = 0; i < baseCols.length; i++){
				
				/* check whether the column appears in any map table reference */
				TabRef baseTabRef = baseCols[i].getTabRef();
				// for a column in a workfile, use the real table reference
				if(baseTabRef instanceof WorkFile){
					baseTabRef = baseCols[i].getRealTabRef();
					if(baseTabRef == null){
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
									new StringBuilder("Cannot get real table reference for column in workfile: ")
									.append(baseCols[i].getText()).toString());
						}
						throw new QueryRewriteZOSParseTreeInfoMissingException(null);
					}
				}
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("get column ")
					    .append(baseCols[i].getText()).append(" in base table ").
					    append(baseTabRef.getText()).toString());
				}
				// Base columns whose table reference is not a key are ignored, so only tables
				// collected as star-selected accumulate names.
				Iterator keyTabItr = tabColListMap.keySet().iterator();
				
				while(keyTabItr.hasNext()){
					TabRef keyTabRef = (TabRef)keyTabItr.next();
					if(keyTabRef.equals(baseTabRef)){
						LinkedList colNameList = (LinkedList)tabColListMap.get(keyTabRef);
						// Names stay unique per list, so the ratio counts each column's length
						// once, however often the column is referenced.
						if(!colNameList.contains(baseCols[i].getName())){
							colNameList.add(baseCols[i].getName());
							tabColListMap.put(keyTabRef, colNameList);
				
							if (QRTraceLogger.isTraceEnabled()) {
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder("find a new referenced column ")
								    .append(baseCols[i].getName())
								    .append(" in table reference no.")
								    .append(keyTabRef.getTNO())
								    .append(": ")
								    .append(keyTabRef.getText()).toString());
							}
						}
					}
				}
			}
			touchedColList.add(col);
		}
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
				new StringBuilder("Finish checking column ")
			    .append(col.getText()).toString());
		}
	}
	
	/**
	 * Copies each entry whose table reference is not yet a key, using a linear equals scan over
	 * the target keys; existing keys keep their value, so the first Table recorded for a reference
	 * wins.
	 */
	private void putAll(HashMap mapCopyTo, HashMap mapCopyFrom){
		Iterator fromKeyItr = mapCopyFrom.keySet().iterator();
		while(fromKeyItr.hasNext()){
			TabRef tabRefCopyFrom = (TabRef)fromKeyItr.next();
			boolean found = false;
			Iterator toKeyItr = mapCopyTo.keySet().iterator();
			while(toKeyItr.hasNext() && !found){
				TabRef tabRefCopyTo = (TabRef)toKeyItr.next();
				if(tabRefCopyTo.equals(tabRefCopyFrom))
					found = true;
			}
			if(!found)
			    mapCopyTo.put(tabRefCopyFrom, mapCopyFrom.get(tabRefCopyFrom));
		}
	}
}
