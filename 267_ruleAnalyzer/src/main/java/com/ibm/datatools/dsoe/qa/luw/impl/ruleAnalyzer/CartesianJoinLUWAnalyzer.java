/*
 * Flags SELECT blocks whose FROM clause lists several tables where at least one table has no join
 * predicate linking it to another, the pattern behind a Cartesian product. analyze walks every
 * query block and gathers the FROM-clause tables, expanding explicit joins into their member
 * tables. It also gathers the join predicates from both ON clauses and the WHERE clause.
 * getAllJoinTables keeps the tables that some predicate references, and getTablesWithoutJoin keeps
 * the rest. createWarnings turns each leftover table into one warning built from the rule held in
 * a static field, so setQueryRewriteRule must run before any block can yield a warning.
 */
package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.dsoe.annotation.util.AnnotationHelper;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule;
import com.ibm.datatools.dsoe.qa.common.util.QRTracer;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarnings;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningImpl;
import com.ibm.datatools.dsoe.qa.common.warning.impl.QueryRewriteWarningsImpl;
import com.ibm.datatools.dsoe.qa.luw.exception.QueryRewriteLUWException;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWAnalysisInfo;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWMessageID;
import com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWRuleAnalyzer;
import com.ibm.db.models.sql.query.db2.DB2TableQueryLateral;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.WithTableReference;

/** 
 * The class checks whether each table in the select query has join predicate with other tables or not.
 */
public class CartesianJoinLUWAnalyzer implements QueryRewriteLUWRuleAnalyzer
{

	/** Class name for tracing */
	private static final String CLASS_NAME = CartesianJoinLUWAnalyzer.class.getName();
	
	/** the rule to be processed */
	private static QueryRewriteRule rule;

	// (non-Javadoc)
	// @see com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWRuleAnalyzer#setQueryRewriteRule(com.ibm.datatools.dsoe.qa.common.rule.QueryRewriteRule)
	public void setQueryRewriteRule(QueryRewriteRule rule)
	{
		// The field is static, so the last rule set here is the one seen by every instance and by
		// the static createWarnings.
		CartesianJoinLUWAnalyzer.rule = rule;
	}

	// (non-Javadoc)
	// @see com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWRuleAnalyzer#analyze(com.ibm.datatools.dsoe.parse.luw.api.ParseInfo,
	// com.ibm.datatools.dsoe.qa.luw.impl.QueryRewriteLUWAnalysisInfo)
	public QueryRewriteWarnings analyze(ParseInfo parseInfo, QueryRewriteLUWAnalysisInfo qrAnalysisInfoImpl) throws QueryRewriteLUWException
	{

		final String METHOD_NAME = "analyze";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		// One combined result per call; each select block that trips the rule adds its own nested
		// set of warnings to it.
		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();

		List allQueryBlocks = qrAnalysisInfoImpl.getAllQueryBlocks();

		for (int i = 0; i < allQueryBlocks.size(); i++)
		{
			// Only QuerySelect blocks are examined; DELETE, UPDATE, INSERT and any other block
			// kinds produce no warning.
			if (allQueryBlocks.get(i) instanceof QuerySelect)
			{

				QuerySelect query = (QuerySelect) allQueryBlocks.get(i);

				List<TableReference> tablesInFromClause = query.getFromClause();
				List<TableReference> allTablesRef = new ArrayList<TableReference>(); // all 
																	// candidate 
																	// tables 
																	// directly 
																	// specified 
																	// in FROM 
																	// clause
				ArrayList<QuerySearchCondition> allExistingJPs = new ArrayList<QuerySearchCondition>(); // all
																			// found
																			// join
																			// predicates

				// get all the candidate tables and join predicates
				for (int j = 0; j < tablesInFromClause.size(); j++)
				{

					TableReference tableRef = tablesInFromClause.get(j);

					// Base tables, nested selects, lateral table queries and WITH references each
					// count as a single table; FROM entries of any other type are not tracked, so
					// they can never be reported.
					if (tableRef instanceof TableInDatabase)
					{
						allTablesRef.add(tableRef);
					}
					else if (tableRef instanceof TableJoined)
					{

						// process explicit join
						List<TableReference> allExplicitJoinTables = ModelHelper.getAllExplicitJoinTables((TableJoined) tableRef);
						// An explicit join contributes each table it joins rather than itself, so
						// a table inside the join is checked just like one listed directly.
						allTablesRef.addAll(allExplicitJoinTables);

						ArrayList<QuerySearchCondition> explicitJoinPreds;
						try
						{
							// ON-clause predicates of the join count as existing join predicates;
							// a model lookup failure aborts the whole analysis as a
							// QueryRewriteLUWException.
							explicitJoinPreds = QRRoutine.getAllJoinPredicatesInTableJoined((TableJoined) tableRef);
						}
						catch (UnknownObjectException e)
						{
							throw new QueryRewriteLUWException(e);
						}
						allExistingJPs.addAll(explicitJoinPreds);

					}
					else if (tableRef instanceof QuerySelect)
					{
						allTablesRef.add(tableRef);
					}
					else if (tableRef instanceof DB2TableQueryLateral)
					{
						allTablesRef.add(tableRef);
					}
					else if (tableRef instanceof WithTableReference)
					{
						allTablesRef.add(tableRef);
					}
				}

				ArrayList<QuerySearchCondition> implicitJPs;
				try
				{
					// The WHERE clause is searched, against the tables collected so far, for
					// implicit join predicates, which are merged with the explicit ones so that
					// either kind can connect a table.
					implicitJPs = QRRoutine.getAllJoinPredicatesInSubSelect(allTablesRef, query.getWhereClause());
				}
				catch (UnknownObjectException e)
				{
					throw new QueryRewriteLUWException(e);
				}
				allExistingJPs.addAll(implicitJPs); // add implicit join
													// predicate

				List<TableReference> tablesWithJoin = getAllJoinTables(allTablesRef, allExistingJPs);
				List<TableReference> tablesWithoutJoin = getTablesWithoutJoin(allTablesRef, tablesWithJoin);

				// A lone table cannot form a Cartesian join, hence the size check. Example: FROM
				// T1, T2, T3, where the collected predicates reference only T1 and T2, gives
				// tablesWithJoin [T1, T2], tablesWithoutJoin [T3] and one warning for T3; FROM T1
				// alone gives no warning even though T1 has no join.
				if (allTablesRef.size() > 1 && tablesWithoutJoin.size() > 0)
				{
					warnings.add(createWarnings(tablesWithoutJoin));
				}
			}
			else if (allQueryBlocks.get(i) instanceof QueryDeleteStatement || allQueryBlocks.get(i) instanceof QueryUpdateStatement
					|| allQueryBlocks.get(i) instanceof QueryInsertStatement)
			{
			}
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, ">>> Rule process is done > CartesianJoinLUWAnalyzer >>>");
		return warnings;
	}

	/**
	 * Get the list of tables that don't have join predicate on them
	 * 
	 * @param tablesInFromClause
	 * @param tablesWithJoin
	 * @return
	 */
	private static List<TableReference> getTablesWithoutJoin(List<TableReference> tablesInFromClause, List<TableReference> tablesWithJoin)
	{
		// Result keeps the FROM order; membership is tested with equals on each table reference,
		// one linear scan per table.
		List<TableReference> tablesWithoutJoin = new ArrayList<TableReference>();

		for (int i = 0; i < tablesInFromClause.size(); i++)
		{
			TableReference currentTable = tablesInFromClause.get(i);
			// Exclude SYSDUMMY tables, not user tables, ignore WARNING for them
			if (currentTable != null && currentTable.getName() != null && currentTable.getName().startsWith("SYSDUMMY"))
				continue;

			boolean found = false;
			for (int j = 0; j < tablesWithJoin.size(); j++)
			{
				TableReference tableWithJoin = tablesWithJoin.get(j);
				if (currentTable.equals(tableWithJoin))
				{
					found = true;
					break;
				}
			}

			if (!found)
			{
				// A table reaches here only when no entry in tablesWithJoin equals it.
				tablesWithoutJoin.add(currentTable);
			}
		}

		return tablesWithoutJoin;
	}

	/**
	 * Generate warnings for all tables having no join predicate with other tables
	 * 
	 * @param tablesInFromClause
	 * @return
	 */
	private static QueryRewriteWarnings createWarnings(List<TableReference> tablesInFromClause)
	{
		final String METHOD_NAME = "analyze";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		// Holds one warning per table passed in, in the same order.
		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();
		for (int k = 0; k < tablesInFromClause.size(); k++)
		{
			// Add warning ONLY for the table having no join predicate with any
			// other tables in FROM clause.
			TableReference targetTab = tablesInFromClause.get(k);

			// Mark Warning generated
			QRTracer.traceWarning(CLASS_NAME, METHOD_NAME, ">>> Warning " + targetTab.getSourceInfo().getSourceSnippet()
					+ " has no join-predicate with it <<<");

			if (warnings == null)
			{
				warnings = new QueryRewriteWarningsImpl();
			}

			QueryRewriteWarningImpl warning = new QueryRewriteWarningImpl();
			/**
			 * Collect the needed message token two parts: 1) the table name 2) the corresponding correlation name if has
			 */
			String token = "";
			// Token examples: name EMP with correlation E gives "EMP (E)", an unnamed reference
			// with correlation X gives "X", and with neither the token stays empty.
			if (targetTab.getName() != null)
			{
				token = targetTab.getName();
				if (targetTab instanceof TableExpression)
				{
					TableCorrelation corrName = ((TableExpression) targetTab).getTableCorrelation();
					if (corrName != null)
						token += (" (" + corrName.getName() + ")");
				}
			}
			else
			{
				if (targetTab instanceof TableExpression)
				{
					TableCorrelation corrName = ((TableExpression) targetTab).getTableCorrelation();
					if (corrName != null)
						token += (corrName.getName());
				}
			}
			QRTracer.traceWarning(CLASS_NAME, METHOD_NAME, "No join predicate exists between table " + token + " and other tables. "
					+ "Consider adding join predicates for " + token + " to avoid a costly Cartesian join.");
			// The token fills the single placeholder of the CARTESIAN_JOIN message.
			OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.CARTESIAN_JOIN.toString(), new String[] { token });

			// Explanation, name, type and severity all come from the static rule, so it must have
			// been set beforehand or these calls throw NullPointerException.
			warning.setExplanation(rule.getExplanation());

			// The line span covers just the offending table reference, so the warning points at
			// that FROM entry rather than the whole query.
			int startNo = AnnotationHelper.getStartLineNumber(targetTab);
			int endNo = AnnotationHelper.getEndLineNumber(targetTab);

			warning.setLineNumbers(new int[] { startNo, endNo });

			warning.setMessage(msg);
			warning.setRuleName(rule.getName());
			warning.setRuleType(rule.getRuleType());
			warning.setWarningSeverity(rule.getWarningSeverity());
			warnings.add(warning);
		}
		return warnings;
	}

	/**
	 * Get the tables that are referenced by at least one of the given join predicates
	 * 
	 * @param tablesInFromClause
	 * @param allExistingJPs
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<TableReference> getAllJoinTables(List<TableReference> tablesInFromClause, ArrayList<QuerySearchCondition> allExistingJPs)
	{
		final String METHOD_NAME = "getAllJoinTables(List<TableReference>, Predicate[])";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		// Each table is added at most once, because the inner loop stops at the first predicate
		// that references it; a table that no predicate names is left out.
		List<TableReference> joinedTables = new ArrayList<TableReference>();

		for (int i = 0; i < tablesInFromClause.size(); i++)
		{

			TableReference table = tablesInFromClause.get(i);

			for (int k = 0; k < allExistingJPs.size(); k++)
			{
				QuerySearchCondition jp = allExistingJPs.get(k);
				List<TableExpression> joinRefTables = null;

				// Only simple predicates and combined search conditions are inspected; any other
				// condition type leaves the list null and is skipped.
				if (jp instanceof Predicate)
				{
					joinRefTables = (List<TableExpression>) QRRoutine.getRefTableInPredicate(jp);
				}
				else if (jp instanceof SearchConditionCombined)
				{
					joinRefTables = (List<TableExpression>) QRRoutine.getRefTableInPredicate(jp);
				}

				// contains relies on equals, so a match needs the predicate's referenced tables to
				// equal the references collected from the FROM clause.
				if (joinRefTables != null && joinRefTables.contains(table))
				{
					joinedTables.add(table);
					break;
				}
			}
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);
		return joinedTables;
	}
}
