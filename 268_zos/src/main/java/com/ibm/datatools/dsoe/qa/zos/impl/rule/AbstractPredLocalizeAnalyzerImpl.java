package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Base of the predicate localization rules: a compound OR predicate whose every branch holds
 * predicates on the same column can be helped by a local predicate on that column (the branches'
 * predicates joined by OR, or an IN list), which DB2 can use on an index. The rule decides which
 * simple predicates qualify (isQualified) and how the columns of the branches are intersected
 * (hasCommon).
 */
abstract class AbstractPredLocalizeAnalyzerImpl extends AbstractRuleAnalyzerImpl
{
	/**
	 * The warnings for one compound OR predicate of a query block.
	 */
	protected abstract QueryRewriteZOSWarningsImpl generateWarnings(Predicate expORPred, QueryBlock qBlock)
			throws QueryRewriteZOSParseTreeInfoMissingException;

	/**
	 * Whether one simple predicate of a branch qualifies; records it in localPredMap (column to
	 * its predicates) and commonTabRefMap.
	 */
	protected abstract boolean isQualified(Predicate expPred, PredicateBasic simplePred, TabRef uniqTabRef,
			HashMap localPredMap, HashMap commonTabRefMap) throws QueryRewriteZOSParseTreeInfoMissingException;

	/**
	 * Intersects the columns of one branch (childPredMap) with those of the branches before it
	 * (orPredMap); false when no column is left common.
	 */
	protected abstract boolean hasCommon(HashMap childPredMap, HashMap orPredMap);

	/**
	 * Runs generateWarnings on every compound OR predicate (boolean term, not added by DB2) of
	 * every query block.
	 */
	protected QueryRewriteZOSWarningsImpl localizationAnalyze(Connection conn, ExplainInfo explainInfo,
			ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl, QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception, QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException
	{
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();
		try
		{
			getQBlockPredMapping();
		} catch (QAUnsupportedDB2VersionException usve)
		{
			// An unsupported DB2 version found by annotation ends the analysis with no warnings.
			if (QRTraceLogger.isTraceEnabled())
				QRTraceLogger.traceException(usve, CLASS_NAME, "localizationAnalyze", "not supported DB2 version is found by Query Annotation");
			return warnings;
		}
		QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks().iterator();
		while (qbItr.hasNext())
		{
			QueryBlock qBlock = qbItr.next();
			PredicateIterator predItr = qBlock.getPredicates().iterator();
			while (predItr.hasNext())
			{
				Predicate pred = predItr.next();
				// Only the top OR predicates: a nested one is looked at through its parent.
				if (pred.getType() == PredicateType.OR && pred.getBooleanTerm() && !pred.getAdded()
						&& (pred.getParent() == null || pred.getParent().getType() != PredicateType.OR))
					warnings.add(generateWarnings(pred, qBlock));
			}
		}
		return warnings;
	}

	/**
	 * The parsed OR predicate when every branch qualifies and some column is common to all
	 * branches; colPredMap then maps each column to the list (one entry a branch) of the
	 * branch's predicates on it (a null value: not common). Null otherwise.
	 */
	protected FMPredicate isQualified(Predicate expORPred, HashMap colPredMap, HashMap commonTabRefMap)
			throws QueryRewriteZOSParseTreeInfoMissingException
	{
		final String METHOD_NAME = "isQualified(Predicate,HashMap,HashMap)";
		PredicateMapping mapping = qrInfoImpl.getPredicateMapping();
		if (mapping == null)
			return null;
		FMPredicate orPred = mapping.getPredInQueryModel(expORPred);
		if (orPred == null)
			return null;
		Predicate[] branches = getActualChildren(expORPred);
		if (branches.length < 2)
			return null;
		for (int i = 0; i < branches.length; i++)
		{
			Predicate[] simplePreds = branches[i].getType() == PredicateType.SIMPLE ? new Predicate[] { branches[i] }
					: getActualChildren(branches[i]);
			HashMap childPredMap = new HashMap();
			for (int j = 0; j < simplePreds.length; j++)
			{
				Predicate expPred = simplePreds[j];
				if (expPred.getType() != PredicateType.SIMPLE)
					return null;
				FMPredicate fmPred = mapping.getPredInQueryModel(expPred);
				if (!(fmPred instanceof PredicateBasic))
					return null;
				FMColumn uniqCol = getUniqueColumn((PredicateBasic) fmPred, false);
				TabRef uniqTabRef = uniqCol == null ? null : uniqCol.getTabRef();
				if (!isQualified(expPred, (PredicateBasic) fmPred, uniqTabRef, childPredMap, commonTabRefMap))
					return null;
			}
			if (!hasCommon(childPredMap, colPredMap))
				return null;
		}
		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "qualified OR predicate: " + orPred.getText());
		return orPred;
	}

	/**
	 * The local predicate to add for one common column: listPredList holds, a branch each, the
	 * list of the branch's predicates on the column. Single equal predicates with a literal give
	 * "COL IN (v1, v2 ...)"; else the branches' predicates, joined by AND within a branch, are
	 * joined by OR.
	 */
	protected String getLocalizedText(LinkedList listPredList)
	{
		boolean inList = true;
		String colText = null;
		StringBuilder values = new StringBuilder();
		StringBuilder ors = new StringBuilder();
		Iterator branchItr = listPredList.iterator();
		while (branchItr.hasNext())
		{
			LinkedList preds = (LinkedList) branchItr.next();
			if (ors.length() > 0)
				ors.append(" OR ");
			ors.append("(");
			for (int i = 0; i < preds.size(); i++)
			{
				PredicateBasic pred = (PredicateBasic) preds.get(i);
				if (i > 0)
					ors.append(" AND ");
				ors.append(pred.getText());
			}
			ors.append(")");
			if (inList)
			{
				PredicateBasic pred = (PredicateBasic) preds.getFirst();
				inList = preds.size() == 1 && pred.getOperator() == PredicateBasicOperator.EQUAL
						&& pred.getLHS() != null && pred.getLHS().isColumn() && pred.getRHS() != null
						&& pred.getRHS().isLiteral() && (colText == null || colText.equalsIgnoreCase(pred.getLHS().getText()));
				if (inList)
				{
					colText = pred.getLHS().getText();
					if (values.length() > 0)
						values.append(", ");
					values.append(pred.getRHS().getText());
				}
			}
		}
		return inList && colText != null ? colText + " IN (" + values + ")" : ors.toString();
	}
}
