/*
 * Finds joins a query leaves out even though catalog referential constraints link the tables it
 * reads. For each query block, analyze gathers the FROM-clause table references, including those
 * nested in explicit joins, and the equality join predicates written in join conditions and in the
 * WHERE clause. getVirtualJoinPredicatesByRI turns every catalog foreign key whose child and
 * parent tables both appear into column pairs called virtual join predicates. processVJPs groups
 * these pairs per constraint and table-reference pair. matchVirtualJpsWithRealJps then builds at
 * most one warning per group from the pairs that have no written counterpart. setQueryRewriteRule
 * must be called before analyze, because every warning copies the rule's name, type, severity and
 * explanation.
 */
package com.ibm.datatools.dsoe.qa.luw.impl.ruleAnalyzer;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogForeignKey;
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
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class MissingRIJoinLUWAnalyzer implements QueryRewriteLUWRuleAnalyzer
{

	private static final String CLASS_NAME = MissingRIJoinLUWAnalyzer.class.getName();

	/**
	 * Read only when a warning is built. A rule left unset fails only once a missing join is
	 * found, and analyze then wraps that failure in QueryRewriteLUWException.
	 */
	private QueryRewriteRule rule;

	@Override
	public void setQueryRewriteRule(QueryRewriteRule rule)
	{
		this.rule = rule;
	};

	@Override
	public QueryRewriteWarnings analyze(ParseInfo parseInfo, QueryRewriteLUWAnalysisInfo qrAnalysisInfoImpl) throws QueryRewriteLUWException
	{

		final String METHOD_NAME = "analyze";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);
		// Created on the first group of virtual predicates. analyze therefore returns null when no
		// query block has a foreign key linking two of its table references.
		QueryRewriteWarningsImpl warnings = null;

		List<QuerySelect> allQueryBlocks = qrAnalysisInfoImpl.getAllQueryBlocks();

		try
		{
			// Each query block is checked on its own: tables, real predicates and virtual
			// predicates from one block are never compared with those of another.
			for (QuerySelect query : allQueryBlocks)
			{
				List<TableReference> tablesInFromClause = query.getFromClause();
				List<TableReference> allTablesRef = new ArrayList<TableReference>(); //tables would include sub-table in TableJoined.
				ArrayList<PredicateBasic> allExistingJPs = new ArrayList<PredicateBasic>();

				for (int j = 0; j < tablesInFromClause.size(); j++) //including all tables referenced by explicit join predicates.
				{
					TableReference tableRef = tablesInFromClause.get(j);

					if (tableRef instanceof TableInDatabase)
					{
						allTablesRef.add(tableRef);
					}
					else if (tableRef instanceof TableJoined)
					{
						// Tables nested in an explicit join are flattened into the same list as
						// plain FROM tables, so foreign keys between joined tables and plain
						// tables are found as well.
						List<TableReference> allExplicitJoinTables = ModelHelper.getAllExplicitJoinTables((TableJoined) tableRef);
						allTablesRef.addAll(allExplicitJoinTables);

						ArrayList<PredicateBasic> explicitJoinPreds = QRRoutine.getAllEqualJoinPredicatesInTableJoined((TableJoined) tableRef);
						allExistingJPs.addAll(explicitJoinPreds);
						//else screen out for now
					}
				}

				// WHERE-clause equalities among the collected tables are appended to the ON-clause
				// ones. A key pair therefore counts as written wherever the query states it.
				ArrayList<PredicateBasic> implicitJPs = QRRoutine.getAllEqualJoinPredicatesInSubSelect(allTablesRef, query.getWhereClause());
				allExistingJPs.addAll(implicitJPs);

				List<VirtualJoinPredicate> virtualJPs = getVirtualJoinPredicatesByRI(allTablesRef);

				// Each group holds the pairs of one constraint between one child reference and one
				// parent reference. A composite key with several unmatched columns thus yields one
				// warning that lists them all, not one warning per column.
				Collection<List<VirtualJoinPredicate>> virtualJPGroupList = processVJPs(virtualJPs);

				for (List<VirtualJoinPredicate> VJPGroup : virtualJPGroupList)
				{
					if (warnings == null)
					{
						warnings = new QueryRewriteWarningsImpl();
					}
					warnings.add(matchVirtualJpsWithRealJps(VJPGroup, allExistingJPs, allTablesRef)); //TODO: allExistingJPs is corresponding to different allTablesRef
				}
			}
		}
		catch (Throwable e)
		{
			// Any failure is wrapped, including runtime errors raised while walking the model or
			// building a warning, so callers see only QueryRewriteLUWException.
			throw new QueryRewriteLUWException(e);
		}
		QRTracer.traceExit(CLASS_NAME, METHOD_NAME, ">>> Rule process is done > " + "MissingRIJoinLUWAnalyzer" + " >>>");

		return warnings;
	}

	/**
	 * Groups virtual predicates under the first existing key that compareKey calls equal, and
	 * starts a new list otherwise, so every returned list has at least one element. The key type
	 * does not override equals or hashCode, so a plain map lookup would miss. The result follows
	 * HashMap iteration order, not input order.
	 */
	private Collection<List<VirtualJoinPredicate>> processVJPs(List<VirtualJoinPredicate> vjpList)
	{
		HashMap<VirtualJoinPredicateKey, List<VirtualJoinPredicate>> vjpMap = new HashMap<VirtualJoinPredicateKey, List<VirtualJoinPredicate>>();

		for (VirtualJoinPredicate vjp : vjpList)
		{
			VirtualJoinPredicateKey key = vjp.getKey();

			// Every predicate builds its own key object, so vjpMap.get(key) would never find an
			// earlier group; the linear scan compares keys by their parts instead.
			List<VirtualJoinPredicate> virtualJoinPredList = getVJPList(key, vjpMap);

			if (virtualJoinPredList == null)
			{
				virtualJoinPredList = new ArrayList<VirtualJoinPredicate>();
				virtualJoinPredList.add(vjp);
				vjpMap.put(key, virtualJoinPredList);
			}
			else
			{
				//check if this new vjp is duplicate with existing VJPs?
				virtualJoinPredList.add(vjp);
			}
		}
		return vjpMap.values();
	}

	/**
	 * Scans the keys in turn and returns the list under the first key that compareKey matches with
	 * targetKey. Returns null when the map is empty or no key matches, which tells processVJPs to
	 * start a new group.
	 */
	private List<VirtualJoinPredicate> getVJPList(VirtualJoinPredicateKey targetKey, HashMap<VirtualJoinPredicateKey, List<VirtualJoinPredicate>> vjpMap)
	{
		List<VirtualJoinPredicate> virtualJoinPredList = null;

		Set<VirtualJoinPredicateKey> keySet = vjpMap.keySet();
		if (keySet == null || keySet.size() == 0)
		{
			return virtualJoinPredList;
		}
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();)
		{
			VirtualJoinPredicateKey key = (VirtualJoinPredicateKey) iterator.next();
			if (key.compareKey(targetKey))
			{
				virtualJoinPredList = vjpMap.get(key);
				break;
			}
		}

		return virtualJoinPredList;
	} //under the same Table pair, RI might be quite different

	/**
	 * Runs the whole check over one FROM list and WHERE clause without grouping by constraint. All
	 * virtual predicates go to matchVirtualJpsWithRealJps together, so at most one warning
	 * results, and explicit join predicates are not consulted.
	 */
	@SuppressWarnings(value =
	{ "unused" })
	@Deprecated
	private QueryRewriteWarnings processRIInSubQuery(List<TableReference> tablesInFromClause, QuerySearchCondition whereClause) throws UnknownObjectException
	{
		final String METHOD_NAME = "processRIInSubQuery(List<TableReference>, QuerySearchCondition)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		List<VirtualJoinPredicate> virtualJPs = getVirtualJoinPredicatesByRI(tablesInFromClause);
		ArrayList<PredicateBasic> realJPs = QRRoutine.getAllEqualJoinPredicatesInSubSelect(tablesInFromClause, whereClause);
		QueryRewriteWarnings warnings = matchVirtualJpsWithRealJps(virtualJPs, realJPs, tablesInFromClause);

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);

		return warnings;
	}

	/**
	 * Same as processRIInSubQuery, but the real predicates come from the caller instead of a WHERE
	 * clause.
	 */
	@SuppressWarnings(value =
	{ "unused" })
	@Deprecated
	private QueryRewriteWarnings processRIInTableJoined(List<TableReference> tablesInFromClause, ArrayList<PredicateBasic> joinPredicates)
			throws UnknownObjectException
	{
		final String METHOD_NAME = "processRIInTableJoined(List<TableReference>, QuerySearchCondition)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		List<VirtualJoinPredicate> virtualJPs = getVirtualJoinPredicatesByRI(tablesInFromClause);
		QueryRewriteWarnings warnings = matchVirtualJpsWithRealJps(virtualJPs, joinPredicates, tablesInFromClause);

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);

		return warnings;
	}

	/**
	 * Returns null for a null or empty group. Otherwise it returns a collection with one warning
	 * built from the unmatched pairs. The collection is empty when every pair is written or
	 * self-referencing, or when a message token fails validation.
	 */
	private QueryRewriteWarningsImpl matchVirtualJpsWithRealJps(List<VirtualJoinPredicate> virtualJPs, ArrayList<PredicateBasic> realJPs,
			List<TableReference> tablesInFromClause)
	{

		final String METHOD_NAME = "matchVirtualJpsWithRealJps(List<VirtualJoinPredicate>, ArrayList<PredicateBasic>, List<TableReference>)";

		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		QueryRewriteWarningsImpl warnings = new QueryRewriteWarningsImpl();

		String token0 = "", token1 = "", token2 = "", token3 = ""; //token0: FK column name(s), token1: table name (child table, aka the referencing table)
		//token2: PK column name(s), token3: table name (parent table, aka the referenced table)

		if (virtualJPs == null || virtualJPs.isEmpty()) return null;
		else for (int i = 0; i < virtualJPs.size(); i++)
		{
			VirtualJoinPredicate vjp = virtualJPs.get(i);
			// Set once any real predicate covers this pair; an uncovered pair adds its column
			// names to the message tokens.
			boolean matchedRjpFound = false;

			//tracing text purpose:
			String lhsTabCorrName = "n/a";
			if (vjp.lhsTab.getTableCorrelation() != null)
			{
				lhsTabCorrName = vjp.lhsTab.getTableCorrelation().getName();
			}
			String rhsTabCorrName = "n/a";
			if (vjp.rhsTab.getTableCorrelation() != null)
			{
				rhsTabCorrName = vjp.rhsTab.getTableCorrelation().getName();
			}

			String currentVjp = vjp.lhsTab.getName() + "(" + lhsTabCorrName + ")." + vjp.lhsCol.getName() + "=" + vjp.rhsTab.getName() + "(" + rhsTabCorrName
					+ ")." + vjp.rhsCol.getName();
			QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "The current virtual JP is:" + currentVjp);

			// A real predicate covers the pair when its two columns carry the same table
			// references, by TableInDatabase equality, and the same column names, in either order.
			// C.FK = P.ID and P.ID = C.FK both match the pair C.FK to P.ID.
			for (int k = 0; k < realJPs.size(); k++)
			{
				PredicateBasic rjp = realJPs.get(k);
				// Both sides are cast to column references. Real predicates are equality join
				// predicates taken from QRRoutine, and each side is unwrapped to its nested column
				// before comparison.
				ValueExpressionColumn lhs = (ValueExpressionColumn) QRRoutine.getNestedValueExpressionColumn(rjp.getLeftValueExpr());
				ValueExpressionColumn rhs = (ValueExpressionColumn) QRRoutine.getNestedValueExpressionColumn(rjp.getRightValueExpr());

				if (lhs.getTableInDatabase().equals(vjp.lhsTab) && lhs.getName().equals(vjp.lhsCol.getName()))
				{
					if (rhs.getTableInDatabase().equals(vjp.rhsTab) && rhs.getName().equals(vjp.rhsCol.getName()))
					{
						//matched join predicate found	
						QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "   >>> matched real-JP found:" + rjp.getSourceInfo().getSourceSnippet());
						matchedRjpFound = true;
						break;
					}
				}
				else if (rhs.getTableInDatabase().equals(vjp.lhsTab) && rhs.getName().equals(vjp.lhsCol.getName()))
				{
					if (lhs.getTableInDatabase().equals(vjp.rhsTab) && lhs.getName().equals(vjp.rhsCol.getName()))
					{

						QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "$$$matched real-JP found:" + rjp.getSourceInfo().getSourceSnippet());
						//matched join predicate found	
						matchedRjpFound = true;
						break;
					}
				}
			}

			// An unmatched pair whose two ends are one and the same table reference cannot be a
			// missing join between two tables, so it is traced but adds no tokens.
			if (!matchedRjpFound)
			{
				//check if self-join (to the same table)
				if (isSelfRI(vjp))
				{
					QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "*** The virtual join predicate is on one single table:" + currentVjp);
				}
				else
				{
					QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "*** The missing RI join predicate is:" + currentVjp);

					//compose message token
					if (token0.trim().equals(""))
					{
						token0 = vjp.lhsCol.getName();
					}
					else
					{
						token0 = token0 + ", " + vjp.lhsCol.getName();
					}

					// Overwriting is enough, since all pairs in a group share the same two table
					// references. The table name gets the correlation name in brackets when one
					// exists, e.g. "ORDERS(O)".
					token1 = vjp.lhsTab.getName();
					if (vjp.lhsTab.getTableCorrelation() != null) token1 = token1 + "(" + vjp.lhsTab.getTableCorrelation().getName() + ")";

					if (token2.trim().equals(""))
					{
						token2 = vjp.rhsCol.getName();
					}
					else
					{
						token2 = token2 + ", " + vjp.rhsCol.getName();
					}

					token3 = vjp.rhsTab.getName();
					if (vjp.rhsTab.getTableCorrelation() != null) token3 = token3 + "(" + vjp.rhsTab.getTableCorrelation().getName() + ")";
				}
			}
		}

		// If every pair was matched or self-referencing, all four tokens are still empty strings
		// at this point, and QRRoutine.validateToken decides whether a warning is made.
		if (QRRoutine.validateToken(token0) && QRRoutine.validateToken(token1) && QRRoutine.validateToken(token2) && QRRoutine.validateToken(token3))
		{

			QueryRewriteWarningImpl warning = new QueryRewriteWarningImpl();

			QRTracer.traceWarning(CLASS_NAME, METHOD_NAME, "Consider adding join predicates between columns " + token0 + " in table " + token1
					+ " and columns " + token2 + " in table " + token3 + " which use the referential constraints between table " + token1 + " and table "
					+ token3 + " to avoid a potentially costly Cartesian join." + " Check the explanation for this warning for more details about possible impact and examples.");

			// Each start and end number stays -1 when its table reference is not met among the
			// plain table references.
			int startNoA = -1, endNoA = -1;
			int startNoB = -1, endNoB = -1;

			for (int t = 0; t < tablesInFromClause.size(); t++)
			{
				if (tablesInFromClause.get(t) instanceof TableInDatabase)
				{
					TableInDatabase table = (TableInDatabase) tablesInFromClause.get(t);
					// The first pair stands for the whole group, since all its pairs share the
					// same two references. The first occurrence of each reference supplies its
					// span, and the loop stops as soon as both spans are set.
					VirtualJoinPredicate vjp = virtualJPs.get(0);

					if (table.equals(vjp.lhsTab) && startNoA == -1)
					{
						startNoA = AnnotationHelper.getStartLineNumber(table);
						endNoA = AnnotationHelper.getEndLineNumber(table);
					}
					else if (table.equals(vjp.rhsTab) && startNoB == -1)
					{
						startNoB = AnnotationHelper.getStartLineNumber(table);
						endNoB = AnnotationHelper.getEndLineNumber(table);
					}
				}

				if (startNoA != -1 && startNoB != -1)
				{
					break;
				}
			}

			OSCMessage msg = new OSCMessage(QueryRewriteLUWMessageID.MISSING_RI_JOIN.toString(), new String[]
			{ token0, token1, token2, token3 });

			warning.setExplanation(rule.getExplanation());
			// Spans are ordered child start, child end, parent start, parent end.
			warning.setLineNumbers(new int[]
			{ startNoA, endNoA, startNoB, endNoB });
			warning.setMessage(msg);
			warning.setRuleName(rule.getName());
			warning.setRuleType(rule.getRuleType());
			warning.setWarningSeverity(rule.getWarningSeverity());
			warnings.add(warning);
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);

		return warnings;
	}

	/**
	 * True when both ends are the same table reference by equals. One table read under two
	 * correlation names gives two references, so such a pair is still checked and can be reported.
	 */
	private boolean isSelfRI(VirtualJoinPredicate vjp)
	{
		TableInDatabase tabA = vjp.lhsTab;
		TableInDatabase tabB = vjp.rhsTab;
		if (tabA.equals(tabB))
		{
			return true;
		}

		return false;
	}

	/**
	 * For each plain table reference, reads its catalog constraints, resolving aliases, and keeps
	 * the foreign keys whose parent table is also in the list. It pairs each key's columns, then
	 * emits one virtual predicate per pair for every plain reference to the parent table. A parent
	 * read twice, under correlations P1 and P2, gives two predicates per pair, which land in
	 * separate groups.
	 */
	private List<VirtualJoinPredicate> getVirtualJoinPredicatesByRI(List<TableReference> tablesInFromClause)
	{
		final String METHOD_NAME = "getVirtualJoinPredicatesByRI(List<TableReference>)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		List<VirtualJoinPredicate> virtualJPs = new ArrayList<VirtualJoinPredicate>();

		for (int t = 0; t < tablesInFromClause.size(); t++) //iterate Table list in FROM clause
		{
			// Reset for each table reference. The name check thus only skips a key met twice among
			// one reference's constraints; a second reference to the same child table processes
			// the key again and gets its own predicates.
			Set<String> knownFKs = new HashSet<String>(); //String as FK name
			if (tablesInFromClause.get(t) instanceof TableInDatabase)
			{
				TableInDatabase table = (TableInDatabase) tablesInFromClause.get(t);

				// Null or empty for references that are neither LUW tables nor aliases whose chain
				// ends in one; such references add no predicates.
				List<TableConstraint> constraintList = loadTableRIs(table);
				if (constraintList == null || constraintList.isEmpty())
				{
					continue;
				}

				for (TableConstraint constraint : constraintList)
				{
					List<LUWColumn[]> riColumns = new ArrayList<LUWColumn[]>(); // each LUWColumn[] consists of FK (upload) and PK (down-stream)
					// retrieve RIs of each table in the FROM clause
					LUWCatalogForeignKey fks[] = loadForeignKeys(constraint);
					if (constraint.getName() != null)
					{
						QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Loaded " + fks.length + " FKs for constraint: " + constraint.getName());
					}

					for (int i = 0; i < fks.length; i++)
					{
						LUWCatalogForeignKey fk = fks[i];

						if (fk.getName() == null)
						{
							QRTracer.traceError(CLASS_NAME, METHOD_NAME, "Foreign key name is null.");
						}
						else
						{
							BaseTable referencedTable = fk.getReferencedTable();
							if (referencedTable == null)
							{
								QRTracer.traceError(CLASS_NAME, METHOD_NAME, "Unable to load ReferencedTable for this foreign key: " + fk.getName());
							}
							else
							{
								// Get the primary key from the parent table.
								PrimaryKey pk = referencedTable.getPrimaryKey();

								// The parent is matched by schema and name against each
								// reference's database table. pk may be null here;
								// getVirtualJoinPredicatesByOneForeignKey then returns no pairs.
								if (!knownFKs.contains(fk.getName()) && isParentTableInFromClause(fk.getReferencedTable(), tablesInFromClause))
								{
									//TODO get RI from ExplainInfo
									riColumns.addAll(getVirtualJoinPredicatesByOneForeignKey(fk, pk));
									knownFKs.add(fk.getName());

								}
								else if (knownFKs.contains(fk.getName()))
								{
									QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "this foreign key:" + fk.getName() + " has been handled before.");
								}
								else
								{
									QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, fk.getName() + " parent table " + fk.getReferencedTable().getName()
											+ " is not in the From-clause.");
								}
								QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "Finished analyzing foreign key: " + fk.getName());
							}
						}
					}

					/////////////////////////////////////////////
					// foreign keys analyzing end.
					/////////////////////////////////////////////
					// produce the virtual join predicates
					for (int i = 0; i < riColumns.size(); i++)
					{
						// Each pair is [child column, parent column]. A pair is used only when its
						// child column's table is the current reference's table, directly or
						// behind an alias chain. The parent column's table must equal a plain
						// reference's database table itself.
						LUWColumn[] riCol = riColumns.get(i);
						LUWColumn lhsCol = (LUWColumn) riCol[0];
						Table lhsTab = lhsCol.getTable();
						LUWColumn rhsCol = (LUWColumn) riCol[1];
						Table rhsTab = rhsCol.getTable();

						/**
						 * check RI according to current query variation...say, if lhs is in table1, rhs is in table2
						 */
						if (table.getDatabaseTable().equals(lhsTab) || (table.getDatabaseTable() instanceof DB2Alias && lhsTab != null
								&& lhsTab.equals(getAliasedCatalogTable((DB2Alias) table.getDatabaseTable()))))
						{
							for (int j = 0; j < tablesInFromClause.size(); j++)
							{
								if (tablesInFromClause.get(j) instanceof TableInDatabase)
								{
									TableInDatabase rhsTabRef = (TableInDatabase) tablesInFromClause.get(j);
									if (rhsTabRef.getDatabaseTable().equals(rhsTab))
									{
										VirtualJoinPredicate vjp = new VirtualJoinPredicate(table, lhsCol, rhsTabRef, rhsCol, constraint);
										virtualJPs.add(vjp);
									}
								}
							}
						}
					}
				}// for each constraint    
			}
		}

		// Tracing only; every predicate is written out as table(correlation).column =
		// table(correlation).column, with n/a for a missing correlation.
		for (int i = 0; i < virtualJPs.size(); i++)
		{
			String lhsTabCorrName = "n/a";
			if (virtualJPs.get(i).lhsTab.getTableCorrelation() != null)
			{
				lhsTabCorrName = virtualJPs.get(i).lhsTab.getTableCorrelation().getName();
			}
			String rhsTabCorrName = "n/a";
			if (virtualJPs.get(i).rhsTab.getTableCorrelation() != null)
			{
				rhsTabCorrName = virtualJPs.get(i).rhsTab.getTableCorrelation().getName();
			}
			QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "   <<< virtual join predicate is >>>" + virtualJPs.get(i).lhsTab.getName() + "(" + lhsTabCorrName
					+ ")." + virtualJPs.get(i).lhsCol.getName() + " = " + virtualJPs.get(i).rhsTab.getName() + "(" + rhsTabCorrName + ")."
					+ virtualJPs.get(i).rhsCol.getName());
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);

		return virtualJPs;
	}

	/**
	 * Compares the parent's schema with equals and its name as a string. For an alias reference,
	 * the alias's own schema and name are used, not those of the table it stands for.
	 */
	private boolean isParentTableInFromClause(BaseTable parentTable, List<TableReference> tablesInFromClause)
	{
		for (int i = 0; i < tablesInFromClause.size(); i++)
		{
			if (tablesInFromClause.get(i) instanceof TableInDatabase)
			{
				Table fromTable = ((TableInDatabase) tablesInFromClause.get(i)).getDatabaseTable();
				if (parentTable.getSchema().equals(fromTable.getSchema()) && parentTable.getName().equals(fromTable.getName()))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Pairs the foreign key columns with the columns they reference by position, giving {child,
	 * parent} arrays; a key on (A, B) referencing (X, Y) yields [A, X] and [B, Y].
	 */
	private List<LUWColumn[]> getVirtualJoinPredicatesByOneForeignKey(LUWCatalogForeignKey fk, PrimaryKey pk)
	{
		final String METHOD_NAME = "getVirtualJoinPredicatesByOneForeignKey(LUWCatalogForeignKey, PrimaryKey)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		List<LUWColumn[]> virtualJPs = new ArrayList<LUWColumn[]>();
		// A parent table without a primary key yields no pairs, even when the referenced-member or
		// unique-key fallback below could supply columns.
		if (pk == null)
		{
			QRTracer.traceError(CLASS_NAME, METHOD_NAME, "Primary key is null.");
			return virtualJPs;
		}
		else
		{
			// the columns the foreign key refers to: its referenced members, else those of the
			// primary or unique key it references (the catalog fills only that key), else the
			// primary key's
			List<LUWColumn> pkCols = fk.getReferencedMembers();
			if (pkCols.isEmpty())
				pkCols = fk.getUniqueConstraint() != null ? fk.getUniqueConstraint().getMembers() : pk.getMembers();
			String fkName = fk.getName();

			QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, " > > > Foreign Key is:" + fkName + " >");

			// get the columns of the foreign key and corresponding primary key
			for (int k = 0; k < fk.getMembers().size() && k < pkCols.size(); k++)
			{
				LUWColumn[] virtualJoinCols = new LUWColumn[2];
				LUWColumn childCol = (LUWColumn) fk.getMembers().get(k); // get a column of the foreign key
				LUWColumn parentCol = (LUWColumn) pkCols.get(k); // get the corresponding referenced column

				virtualJoinCols[0] = childCol;
				virtualJoinCols[1] = parentCol;
				virtualJPs.add(virtualJoinCols); // add the corresponding column mapping
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, parentCol.getTable().getName() + "." + parentCol.getName());
				QRTracer.traceInfo(CLASS_NAME, METHOD_NAME, "-->" + childCol.getTable().getName() + "." + childCol.getName());

			}
			QRTracer.traceExit(CLASS_NAME, METHOD_NAME);

			return virtualJPs;
		}
	}

	/**
	 * Returns the constraints of the LUW table itself, or of the LUW table an alias chain ends in.
	 * Returns null for any other kind of reference; the caller skips such references.
	 */
	private List<TableConstraint> loadTableRIs(TableInDatabase table)
	{
		LUWTable luwDBTable = null;

		if (table.getDatabaseTable() instanceof LUWTable)
		{
			luwDBTable = (LUWTable) table.getDatabaseTable();
		}
		else if (table.getDatabaseTable() instanceof DB2Alias)
		{
			luwDBTable = getAliasedCatalogTable((DB2Alias) table.getDatabaseTable());
		}

		List<TableConstraint> constraintList = null;

		if (luwDBTable != null)
		{
			constraintList = luwDBTable.getConstraints();
		}

		return constraintList;
	}

	// Touches the foreign key's members, referenced members, dependencies and unique constraint before returning it.
	private LUWCatalogForeignKey[] loadForeignKeys(TableConstraint constraint)
	{
		final String METHOD_NAME = "loadForeignKeys(TableConstraint constraint)";
		QRTracer.traceEntry(CLASS_NAME, METHOD_NAME);

		List<LUWCatalogForeignKey> fks = new ArrayList<LUWCatalogForeignKey>();

		// The returned array holds one key when the constraint is a catalog foreign key and is
		// empty otherwise. The results of the getter calls below are discarded.
		if (constraint instanceof LUWCatalogForeignKey)
		{
			LUWCatalogForeignKey fk = (LUWCatalogForeignKey) constraint;
			fk.getMembers();
			fk.getReferencedMembers();
			fk.getDependencies();
			fk.getUniqueConstraint();
			fks.add(fk);
		}

		QRTracer.traceExit(CLASS_NAME, METHOD_NAME);

		return (LUWCatalogForeignKey[]) fks.toArray(new LUWCatalogForeignKey[fks.size()]);
	}

	/**
	 * Follows alias-of-alias chains recursively until it reaches an LUW table. Returns null when
	 * the chain ends in anything else.
	 */
	private LUWTable getAliasedCatalogTable(DB2Alias alias)
	{
		if (alias.getAliasedTable() instanceof LUWTable)
			return (LUWTable) alias.getAliasedTable();
		else if (alias.getAliasedTable() instanceof DB2Alias) return getAliasedCatalogTable((DB2Alias) alias.getAliasedTable());
		return null;
	}

	/**
	 * One column pair of a foreign key as the query reads it. The lhs fields are the child table
	 * reference and key column, the rhs fields the parent reference and referenced column, and RI
	 * is the constraint. The outer class reads these fields directly.
	 */
	class VirtualJoinPredicate
	{

		TableInDatabase lhsTab;
		LUWColumn lhsCol;

		TableInDatabase rhsTab;
		LUWColumn rhsCol;
		TableConstraint RI = null;
		VirtualJoinPredicateKey key = null;

		VirtualJoinPredicate(TableInDatabase lhsTab, LUWColumn lhsCol, TableInDatabase rhsTab, LUWColumn rhsCol, TableConstraint ri)
		{
			this.lhsTab = lhsTab;
			this.lhsCol = lhsCol;
			this.rhsTab = rhsTab;
			this.rhsCol = rhsCol;
			this.RI = ri;

			// The key is built once from the same objects; later changes to the fields do not
			// update it.
			this.key = new VirtualJoinPredicateKey(this.lhsTab, this.rhsTab, this.RI);
		}

		public TableConstraint getRI()
		{
			return RI;
		}

		public TableInDatabase getLhsTab()
		{
			return lhsTab;
		}

		public TableInDatabase getRhsTab()
		{
			return rhsTab;
		}

		public VirtualJoinPredicateKey getKey()
		{
			return key;
		}
	}

	/**
	 * The grouping identity of a virtual predicate: constraint, child reference and parent
	 * reference. It has no equals or hashCode of its own, so it is compared only through
	 * compareKey.
	 */
	private class VirtualJoinPredicateKey
	{
		TableInDatabase lhsTab = null;
		TableInDatabase rhsTab = null;
		TableConstraint RI = null;

		VirtualJoinPredicateKey(VirtualJoinPredicate vjp)
		{
			this.lhsTab = vjp.getLhsTab();
			this.rhsTab = vjp.getRhsTab();
			this.RI = vjp.getRI();
		}

		VirtualJoinPredicateKey(TableInDatabase lhsTable, TableInDatabase rhsTable, TableConstraint RI)
		{
			this.lhsTab = lhsTable;
			this.rhsTab = rhsTable;
			this.RI = RI;
		}

		public TableConstraint getRI()
		{
			return RI;
		}

		public TableInDatabase getLhsTab()
		{
			return lhsTab;
		}

		public TableInDatabase getRhsTab()
		{
			return rhsTab;
		}

		/**
		 * Equal only when all three parts are non-null and are the very same objects (==). A key
		 * with any null part matches nothing, not even itself, so its predicate always starts a
		 * new group.
		 */
		public boolean compareKey(VirtualJoinPredicateKey key)
		{
			boolean isSame = false;

			TableConstraint key1Constraint = key.getRI();
			if (key1Constraint == null || this.RI == null || key1Constraint != this.RI) return isSame;

			TableInDatabase key1LHSTable = key.getLhsTab();
			if (key1LHSTable == null || this.lhsTab == null || key1LHSTable != this.lhsTab) return isSame;

			TableInDatabase key1RHSTable = key.getRhsTab();
			if (key1RHSTable == null || this.rhsTab == null || key1RHSTable != this.rhsTab) return isSame;

			return true;
		}
	}

}
