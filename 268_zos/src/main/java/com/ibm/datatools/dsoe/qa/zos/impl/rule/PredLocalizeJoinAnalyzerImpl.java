package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FMTable;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSRuleAnalyzer;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Predicate localization for joins: a compound OR predicate whose branches join tables and, in
 * every branch, hold local predicates on the same column of one table, e.g.
 * (T1.A = 1 AND T1.B = T2.B) OR (T1.A = 2 AND T1.C = T2.C). Adding the local predicate
 * (T1.A IN (1, 2)) lets DB2 filter the table before the join. One warning a common column whose
 * table has no indexable predicate yet: the OR predicate, the table and the predicate to add.
 */
public class PredLocalizeJoinAnalyzerImpl extends AbstractPredLocalizeAnalyzerImpl implements QueryRewriteZOSRuleAnalyzer
{
	/** Whether a join predicate was seen in the branches of the OR predicate being looked at. */
	private boolean joinSeen;

	public PredLocalizeJoinAnalyzerImpl()
	{
		CLASS_NAME = PredLocalizeJoinAnalyzerImpl.class.getName();
	}

	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo, ParseInfo parseInfo,
			AnnotateInfoImpl queryAnnotationInfoImpl, QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception, QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException
	{
		return localizationAnalyze(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);
	}

	protected QueryRewriteZOSWarningsImpl generateWarnings(Predicate expORPred, QueryBlock qBlock)
			throws QueryRewriteZOSParseTreeInfoMissingException
	{
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();
		HashMap colPredMap = new HashMap();
		HashMap commonTabRefMap = new HashMap();
		joinSeen = false;
		FMPredicate qualPred = isQualified(expORPred, colPredMap, commonTabRefMap);
		// Without a join predicate the OR predicate is one table's: the single table rule's case.
		if (qualPred == null || !joinSeen)
			return warnings;
		Iterator keyItr = colPredMap.keySet().iterator();
		while (keyItr.hasNext())
		{
			Column commonCol = (Column) keyItr.next();
			LinkedList listPredList = (LinkedList) colPredMap.get(commonCol);
			if (listPredList == null)
				continue;
			Plan plan = null;
			PlanIterator planItr = qBlock.getPlans().iterator();
			while (planItr.hasNext() && plan == null)
			{
				Plan candidate = planItr.next();
				if (candidate.getTableRef() != null && candidate.getTableRef().getTable() != null
						&& candidate.getTableRef().getTable().equals(commonCol.getTable()))
					plan = candidate;
			}
			// The table is already filtered on an index: nothing to gain.
			if (plan == null || checkPredProps(plan, null, 0.30d)[0])
				continue;
			String tableName = getName(commonCol.getTable());
			if (tableName == null)
				continue;
			QueryRewriteZOSWarningSeverity severity = rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT
					? rule.getUserSpecifiedSeverity() : rule.getWarningSeverity();
			String[] tokens = { qualPred.getText(), tableName, getLocalizedText(listPredList) };
			QueryRewriteZOSWarningImpl warning = generateWarning();
			warning.setWarningSeverity(severity);
			warning.setMessage(new OSCMessage(rule.getMessageID(severity).toString(), tokens));
			warning.setLineNumbers(qualPred.getLineNumbers());
			warnings.add(warning);
		}
		return warnings;
	}

	/**
	 * A join predicate (columns of several tables) qualifies and is only noted; a local predicate
	 * on a base table qualifies and is recorded under its indexable column, counted for its table
	 * in commonTabRefMap ([0] predicates, [1] with an indexable column).
	 */
	protected boolean isQualified(Predicate expPred, PredicateBasic simplePred, TabRef uniqTabRef, HashMap localPredMap,
			HashMap commonTabRefMap) throws QueryRewriteZOSParseTreeInfoMissingException
	{
		if (uniqTabRef == null)
		{
			if (expPred.getJoin() || (expPred.getLeftColumn() != null && expPred.getRightColumn() != null))
			{
				joinSeen = true;
				return true;
			}
			return false;
		}
		if (!(uniqTabRef instanceof FMTable))
			return false;
		int[] predCount = (int[]) commonTabRefMap.get(uniqTabRef);
		if (predCount == null)
		{
			predCount = new int[2];
			commonTabRefMap.put(uniqTabRef, predCount);
		}
		predCount[0]++;
		Column commonCol = getIndexableColumn(expPred);
		if (commonCol != null)
		{
			LinkedList predList = (LinkedList) localPredMap.get(commonCol);
			if (predList == null)
			{
				predList = new LinkedList();
				localPredMap.put(commonCol, predList);
			}
			predList.add(simplePred);
			predCount[1]++;
		}
		return true;
	}

	protected boolean hasCommon(HashMap childPredMap, HashMap orPredMap)
	{
		if (orPredMap.isEmpty())
		{
			Iterator keyItr = childPredMap.keySet().iterator();
			while (keyItr.hasNext())
			{
				Object commonCol = keyItr.next();
				LinkedList predList = new LinkedList();
				predList.add(childPredMap.get(commonCol));
				orPredMap.put(commonCol, predList);
			}
			return !orPredMap.isEmpty();
		}
		boolean hasCommon = false;
		Iterator keyItr = orPredMap.keySet().iterator();
		while (keyItr.hasNext())
		{
			Object commonCol = keyItr.next();
			LinkedList predList = (LinkedList) orPredMap.get(commonCol);
			if (predList == null)
				continue;
			if (childPredMap.get(commonCol) != null)
			{
				hasCommon = true;
				predList.add(childPredMap.get(commonCol));
			}
			else
				// a column missing from a branch is not common; kept with null to keep iterating
				orPredMap.put(commonCol, null);
		}
		return hasCommon;
	}
}
