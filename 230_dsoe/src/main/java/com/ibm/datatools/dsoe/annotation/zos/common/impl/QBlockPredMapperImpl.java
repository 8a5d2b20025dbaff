package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAExplainInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.impl.FMPredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.StatementImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.SubqueryImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicates;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class QBlockPredMapperImpl implements QBlockPredMapper
{

	private String stage = "BEFORE";

	private QueryBlockMappingImpl qbMapping;

	private PredicateMappingImpl predMapping;

	private PredicateMappingImpl procPredMapping;

	private HashMap qblockNoMap;

	private boolean isNewQBAfterExplain;

	private boolean isQBMissingAfterExplain;

	private LinkedList notMatchingPredList = new LinkedList();

	private LinkedList notMatchingSubquery = new LinkedList();

	private Subquery qmUnionBranchSubquery = null;

	private boolean isDistributedTable = false;

	private int currentMajorVer;

	private static final int minSupportMajorVer = 8;

	/**
	 * This resets the instance for reuse by clearing the lists and the block-number map in place
	 * and disposing and dropping the two mappings and the union-branch subquery. The stage goes
	 * back to "BEFORE" before the factory drops this object.
	 */
	public void dispose()
	{
		this.currentMajorVer = 0;
		this.isDistributedTable = false;
		this.isNewQBAfterExplain = false;
		this.isQBMissingAfterExplain = false;
		if (this.notMatchingPredList != null)
			this.notMatchingPredList.clear();
		if (this.notMatchingSubquery != null)
			this.notMatchingSubquery.clear();
		if (this.predMapping != null)
		{
			this.predMapping.dispose();
			this.predMapping = null;
		}
		if (this.procPredMapping != null)
		{
			this.procPredMapping.dispose();
			this.procPredMapping = null;
		}
		if (this.qblockNoMap != null)
			this.qblockNoMap.clear();
		if (this.qbMapping != null)
		{
			this.qbMapping.dispose();
			this.qbMapping = null;
		}
		// The stored subquery is disposed through its implementation class, so it must be a
		// SubqueryImpl or the cast fails.
		if (this.qmUnionBranchSubquery != null)
		{
			((SubqueryImpl) this.qmUnionBranchSubquery).dispose();
			this.qmUnionBranchSubquery = null;
		}
		this.stage = "BEFORE";

		FormatObjectFactory.drop(this);
	}

	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

	@Override
	public QueryBlockMapping getQueryBlockMapping()
	{
		return qbMapping;
	}

	@Override
	public PredicateMapping getPredicateMapping()
	{
		// The mapping is stamped with the current stage on every read, so it reflects the most
		// recent match call rather than the stage when it was built.
		if (predMapping != null)
			predMapping.setStage(stage);
		return predMapping;
	}

	@Override
	public void match(SQL sql, Connection connection, ParseInfo parseInfo, ExplainInfo explainInfo)
			throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException,
			QAUnsupportedDB2VersionException
	{
		// The stage passed here is spelled "BEFROE", unlike the "BEFORE" held in the stage field.
		// Code that compares stage strings sees the two as different.
		match(sql, connection, parseInfo, explainInfo, "BEFROE", 0);
	}

	private HashMap getQblockHash(ExplainInfo explainInfo)
	{
		HashMap result = new HashMap();
		QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks().iterator();
		while (qbItr.hasNext())
		{
			QueryBlock qblock = qbItr.next();
			// A repeated block number replaces the earlier block, so each number maps to the last
			// block iterated.
			result.put(new Integer(qblock.getNo()), qblock);
		}

		return result;
	}

	public void matchAfter(Connection connection, ParseInfo parseInfo, ExplainInfo explainInfo)
			throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException,
			QAUnsupportedDB2VersionException
	{
		final String METHOD_NAME = "public void matchAfter(Connection, ParseInfo, ExplainInfo) throws QAExplainInfoMissingException, QAParseTreeInfoMissingException, OSCSQLException, QAUnsupportedDB2VersionException";

		if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
			QATraceLogger.logEntry(
					CLASS_NAME,
					METHOD_NAME, 
					new StringBuilder(
							"Starts to match query tables and columns in query no.")
							.append(explainInfo.getNo()).toString());
		}

		// This is set before any matching so that getPredicateMapping tags the mapping built below
		// with the after stage.
		stage = "AFTER";

		HashMap qblockHash = getQblockHash(explainInfo);
		if (AnnotateConst.isTraceEnabled()) QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,  "got query blocks from explainInfo");

		// match qblocks based on qblock no mapping
		ParseInfo stmtParseInfo = parseInfo;
		// Matching uses the statement after transformation, and its subqueries are paired with
		// explain blocks only by equal block number.
		Subqueries qmSubqueries = stmtParseInfo.getStatementAfter().getSubqueries();
		qbMapping = new QueryBlockMappingImpl(qmSubqueries.size());

		SubqueryIterator subqueryIter = qmSubqueries.iterator();

		while (subqueryIter.hasNext())
		{
			Subquery subquery = subqueryIter.next();
			QueryBlock queryBlock = (QueryBlock) qblockHash.get(new Integer(subquery.getQBNO()));
			// A subquery with no explain block of the same number gets no mapping entry and is not
			// recorded anywhere.
			if (queryBlock != null)
			{
				if (AnnotateConst.isTraceEnabled()) QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						new StringBuilder("match QueryBlock ")
							.append(queryBlock.getNo())
							.append(" and Subquery ")
							.append(subquery.getQBNO()).toString());
				qbMapping.addMapping(queryBlock, subquery);
				
			}
		}

		HashMap predicateHash = getPredicateHash(explainInfo);

		// match predicate

		FMPredicates fmPredicates = ((StatementImpl) stmtParseInfo.getStatementAfter()).getPredicates();
		// The capacity is the parsed predicate count, but only predicates with an explain match
		// are added.
		predMapping = new PredicateMappingImpl(fmPredicates.size());
		FMPredicateIterator fmPredIter = fmPredicates.iterator();
		while (fmPredIter.hasNext())
		{
			FMPredicate fmPredicate = fmPredIter.next();
			Predicate expPredicate = getPredicateInHash(predicateHash, fmPredicate);
			if (expPredicate != null)
			{
				if (AnnotateConst.isTraceEnabled()) QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
						new StringBuilder("match Predicate ")
							.append(expPredicate.getText())
							.append(" and FMPredicate ")
							.append(fmPredicate.getText()).toString());
				predMapping.addOrigToExplainedMapping(fmPredicate, expPredicate);
			}
		}
		
		if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
			QATraceLogger.logExit(
					CLASS_NAME, 
					METHOD_NAME, 
					new StringBuilder(
							"Finish matching queryblock and predicate in statement with query no.")
							.append(explainInfo.getNo()).toString());
		}

	}
	
	private Predicate getPredicateInHash(HashMap predicateHash, FMPredicate fmPredicate)
	{
		// Explain predicates are grouped by predicate number, then by query block number, so one
		// parsed predicate can match several explained copies spread over different blocks.
		Integer i = new Integer(((FMPredicateImpl) fmPredicate).getPredNo());
		HashMap predicates = (HashMap) predicateHash.get(i);
		if (predicates == null)
			return null;
		// Both bounds stay -1 only when the inner map is empty; the lookup below then finds no
		// block -1 and returns null, so the predicate is left unmatched.
		int smallQBNO = -1;
		int bigQBNO = -1;
		Set qbnos = predicates.keySet();
		if (qbnos == null)
			return null;
		Iterator iter = qbnos.iterator();
		if (iter.hasNext())
		{
			Integer firstQBNO = (Integer) iter.next();
			smallQBNO = firstQBNO.intValue();
			bigQBNO = firstQBNO.intValue();
		}
		while (iter.hasNext())
		{
			Integer secondQBNO = (Integer) iter.next();
			int temp = secondQBNO.intValue();
			if (temp < smallQBNO)
			{
				smallQBNO = temp;
			}
			if (temp > bigQBNO)
			{
				bigQBNO = temp;
			}
		}
		// Of the copies of one predicate number, a predicate inside a select list takes the one in
		// the lowest-numbered block and any other takes the highest. For example, copies in blocks
		// 2 and 5 give block 2 inside a select and block 5 otherwise.
		if (((FMPredicateImpl) fmPredicate).isWithinSelect())
		{
			Predicate predicate = (Predicate)predicates.get(new Integer(smallQBNO));
			return predicate;
		}
		else
		{
			Predicate predicate = (Predicate)predicates.get(new Integer(bigQBNO));
			return predicate;
		}
	}

	private HashMap getPredicateHash(ExplainInfo explainInfo)
	{
		HashMap result = new HashMap();
		Query equery = explainInfo.getQuery();
		QueryBlocks equeryBlocks = equery.getQueryBlocks();
		QueryBlockIterator equeryBlockIter = equeryBlocks.iterator();
		while (equeryBlockIter.hasNext())
		{
			QueryBlock equeryBlock = equeryBlockIter.next();
			Predicates preds = equeryBlock.getPredicates();
			PredicateIterator predIter = preds.iterator();
			while (predIter.hasNext())
			{
				Predicate pred = predIter.next();
				int predno = pred.getNo();
				int qbno = pred.getQblock().getNo();
				// The inner map is created on the first sighting of a predicate number and reused
				// afterwards. Putting it back is harmless when it already exists. A repeated pair
				// of predicate number and block number keeps the last predicate seen.
				HashMap tempHash = (HashMap)result.get(new Integer(predno));
				if (tempHash == null)
					tempHash = new HashMap();
				tempHash.put(new Integer(qbno), pred);
				result.put(new Integer(predno), tempHash);
			}
		}
		return result;
	}
}
