/*
 * Sorts the workload predicates of one SQL statement into three groups by how their filter factor
 * is to be analyzed: EXPLAIN predicates grouped by table and column, case-counting predicates
 * grouped by a single table, and direct-counting predicates in one list. Each adapter is cached
 * per SQL object and holds a table-reference mapping between the EXPLAIN model and the parse
 * model, built once in the constructor. classifyWLPreds is the entry point. For each predicate it
 * fills in the basic EXPLAIN and parse-model predicates on demand through setBasicPreds, records
 * related tables, cardinalities and columns, and appends the predicate to a group that callers
 * read back through the getters. The two static helpers classify a predicate pair by operator and
 * test whether it is simple, and neither touches instance state.
 */
package com.ibm.datatools.dsoe.eo.zos.preanalyze;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.MappingUtil;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateType;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.impl.ColumnImpl;
import com.ibm.datatools.dsoe.explain.zos.impl.PredicateImpl;
import com.ibm.datatools.dsoe.explain.zos.impl.SimplePredicateImpl;
import com.ibm.datatools.dsoe.explain.zos.impl.TableImpl;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.TabCorr;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.impl.FMColumnImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FMPredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.LHSImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.PredicateBasicImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.RHSImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.TabCorrImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.TabRefImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnIteratorImpl;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EOPredicateAdapter
{

	/**
	 * Keyed first by the quoted table name, with the correlation name appended after a space when
	 * one exists, then by column name. Each list holds the EXPLAIN predicates on that column in
	 * the order classifyWLPreds reached them.
	 */
	private HashMap<String, HashMap<String, ArrayList<EOPredicateData>>> expPredsMap;

	/**
	 * Case-counting predicates keyed by the one table they touch, using the quoted form built in
	 * classifyWLPreds, or by SYSIBM.SYSDUMMY1 when neither side has a column.
	 */
	private HashMap<String, ArrayList<EOPredicateData>> caseCntPredsMap;

	/**
	 * Direct-counting predicates in classification order; every predicate of that type lands here,
	 * whatever tables it resolves to.
	 */
	private ArrayList<EOPredicateData> directCntPredsList;

	private ArrayList<EOPredicateData> otherPredsList;

	/**
	 * Two-way mapping between EXPLAIN table references and parse-model table references, used to
	 * find correlation names and table cardinalities.
	 */
	private TableRefMapping tabMap;

	/**
	 * Kept so setBasicPreds can read the EXPLAIN and parse information again later.
	 */
	private SQL sql;

	/**
	 * One adapter per SQL key, found through the key's equals and hashCode, so the classified
	 * groups accumulate across calls made on the same adapter.
	 */
	private static Map<SQL, EOPredicateAdapter> theInstances = new HashMap<SQL, EOPredicateAdapter>();

	private EOPredicateAdapter(SQL sqlContainer)
	{
		// The parse and EXPLAIN info are read here once, so the table mapping reflects the info
		// attached to the container when the adapter is first created.
		MappingUtil mapper = new MappingUtil();
		ExplainInfo epInfo = (ExplainInfo) sqlContainer.getInfo(ExplainInfo.class.getName());
		ParseInfo paInfo = (ParseInfo) sqlContainer.getInfo(ParseInfo.class.getName());
		sql = sqlContainer;
		tabMap = mapper.getTableRefMapping(paInfo, epInfo, "AFTER");
		expPredsMap = new HashMap<String, HashMap<String, ArrayList<EOPredicateData>>>();
		caseCntPredsMap = new HashMap<String, ArrayList<EOPredicateData>>();
		directCntPredsList = new ArrayList<EOPredicateData>();
		otherPredsList = new ArrayList<EOPredicateData>();
	}

	public static EOPredicateAdapter getInstance(SQL sql)
	{
		// A later call with an equal SQL returns this same adapter, together with whatever groups
		// earlier classifyWLPreds calls filled.
		EOPredicateAdapter adapter = theInstances.get(sql);
		if (null == adapter)
		{
			adapter = new EOPredicateAdapter(sql);
			theInstances.put(sql, adapter);
		}
		return adapter;
	}
	
	
	/**
	 * Returns the live field rather than a copy, so changes made by callers or by later
	 * classification are visible both ways.
	 */
	public HashMap<String, HashMap<String, ArrayList<EOPredicateData>>> getExpWLPredsMap()
	{
		return expPredsMap;
	}

	public HashMap<String, ArrayList<EOPredicateData>> getCaseCntWLPredsMap()
	{
		return caseCntPredsMap;
	}

	public ArrayList<EOPredicateData> getDirectCntWLPredsList()
	{
		return directCntPredsList;
	}

	/**
	 * Get predicate type of EXPLAIN predicate
	 * 
	 * @param epPred
	 * @param fmPred
	 * @return
	 */
	public static EOPredicateType getEOPredicateType(PredicateImpl epPred, FMPredicateImpl fmPred)
	{

		// Any subquery side is checked first, so a predicate with a subquery side is SUBQUERY even
		// when its operator is EQUAL or IN. For the other operators, the EXPLAIN operator picks a
		// family and the parse-model operator picks the member; for example, EXPLAIN RANGE with
		// parse-model LESS_THAN gives LT. fmPred is cast to PredicateBasicImpl for every simple
		// predicate.
		if (epPred.getType().equals(PredicateType.SIMPLE))
		{ // simple predicate
			if (epPred.getOperator().equals(PredicateOperator.SUBQUERY)
					|| epPred.getLHS().equals(SideType.SUBQUERY)
					|| epPred.getLHS().equals(SideType.CORSUB)
					|| epPred.getLHS().equals(SideType.NONCORSUB)
					|| epPred.getRHS().equals(SideType.SUBQUERY)
					|| epPred.getRHS().equals(SideType.CORSUB)
					|| epPred.getRHS().equals(SideType.NONCORSUB)
					|| ((PredicateBasicImpl) fmPred).getRHS().isSubquery()
					|| ((PredicateBasicImpl) fmPred).getLHS().isSubquery())
			{
				return EOPredicateType.SUBQUERY;
			}
			else if (epPred.getOperator().equals(PredicateOperator.BETWEEN))
			{
				if (((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.NOT_BETWEEN))
				{
					return EOPredicateType.NBETWEEN;
				}
				else
				{
					return EOPredicateType.BETWEEN;
				}
			}
			else if (epPred.getOperator().equals(PredicateOperator.EQUAL))
			{
				// If an EQUAL-family predicate has a parse-model operator that is none of these
				// four, it falls out of the chain and ends in null below, because the AND test
				// cannot match a SIMPLE type.
				if (((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.EQUAL))
				{
					return EOPredicateType.EQUAL;
				}
				else if (((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.NOT_EQUAL))
				{
					return EOPredicateType.NE;
				}
				else if (((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.IS_DISTINCT))
				{
					return EOPredicateType.DIST;
				}
				else if (((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.IS_NOT_DISTINCT))
				{
					return EOPredicateType.NDIST;
				}
			}
			else if (epPred.getOperator().equals(PredicateOperator.RANGE))
			{
				if (((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.GREATER_THAN))
				{
					return EOPredicateType.GT;
				}
				else if (((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.GREATER_THAN_OR_EQUAL))
				{
					return EOPredicateType.GTE;
				}
				else if (((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.LESS_THAN))
				{
					return EOPredicateType.LT;
				}
				else if (((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.LESS_THAN_OR_EQUAL))
				{
					return EOPredicateType.LTE;
				}
			}
			else if (epPred.getOperator().equals(PredicateOperator.IN))
			{
				// Any parse-model operator other than IN is treated as NOT IN here.
				if (((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.IN))
				{
					return EOPredicateType.IN;
				}
				else
					return EOPredicateType.NIN;
			}
			else if (epPred.getOperator().equals(PredicateOperator.LIKE))
			{
				return EOPredicateType.LIKE;
			}
			else if (epPred.getOperator().equals(PredicateOperator.NOT_LIKE))
			{
				return EOPredicateType.NLIKE;
			}
		} // simple predicate
		// AND predicates map to AND without looking at fmPred; any other non-simple type gives
		// null.
		if (epPred.getType().equals(PredicateType.AND))
		{ // AND predicate
			return EOPredicateType.AND;
		}
		return null;
	}

	/**
	 * Judge whether the predicate is simple predicate
	 * 
	 * @param epPred
	 * @param fmPred
	 * @return
	 */
	public static boolean isSimplePredicate(PredicateImpl epPred, FMPredicateImpl fmPred)
	{

		// Returns true only for a SIMPLE, non-join predicate that passes every exclusion below: no
		// SUBQUERY, IN, LIKE or NOT LIKE operator, no expression or subquery side, and not a
		// column compared with a column. Because && binds tighter than ||, each of the last two
		// groups rejects a literal VALUE side that is not a parameter marker unless the
		// parse-model operator is BETWEEN or NOT BETWEEN. For example, C1 = 5 is rejected through
		// the right-side group.
		if (epPred.getType().equals(PredicateType.SIMPLE))
		{ // simple predicate
			if (epPred.getOperator().equals(PredicateOperator.SUBQUERY)
					|| epPred.getOperator().equals(PredicateOperator.IN)
					|| epPred.getOperator().equals(PredicateOperator.LIKE)
					|| epPred.getOperator().equals(PredicateOperator.NOT_LIKE)
					|| epPred.getLHS().equals(SideType.COLEXP)
					|| epPred.getLHS().equals(SideType.NONCOLEXP)
					|| epPred.getLHS().equals(SideType.CORSUB)
					|| epPred.getLHS().equals(SideType.NONCORSUB)
					|| epPred.getRHS().equals(SideType.COLEXP)
					|| epPred.getRHS().equals(SideType.NONCOLEXP)
					|| epPred.getRHS().equals(SideType.CORSUB)
					|| epPred.getRHS().equals(SideType.NONCORSUB)
					|| (epPred.getLHS().equals(SideType.COLUMN) && epPred.getRHS().equals(
							SideType.COLUMN)) || ((PredicateBasicImpl) fmPred).getRHS().isSubquery()
					|| ((PredicateBasicImpl) fmPred).getLHS().isSubquery()
					|| !((PredicateBasicImpl) fmPred).getRHS().isParameterMarker()
					&& epPred.getRHS().equals(SideType.VALUE)
					&& !((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.BETWEEN)
					&& !((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.NOT_BETWEEN)
					|| !((PredicateBasicImpl) fmPred).getLHS().isParameterMarker()
					&& epPred.getLHS().equals(SideType.VALUE)
					&& !((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.BETWEEN)
					&& !((PredicateBasicImpl) fmPred).getOperator().equals(PredicateBasicOperator.NOT_BETWEEN))
			{
				return false;
			}
			else
			{
				// Join predicates return false even when none of the exclusions above matched.
				if (epPred.isJoin())
				{
					return false;
				}

				return true;
			}
		} // simple predicate
		return false;
	}

	/**
	 * Classify Potential Candiate Predicates
	 * 
	 * @param predicates
	 */
	public void classifyWLPreds(HashMap<Integer, EOPredicateData> predicates)
	{
		// Works in two passes over the same map values. The first pass gathers literal sequence
		// numbers from the predicates that still need a filter factor. The second pass routes each
		// predicate by its analyze type and resolves its basic predicates the first time they are
		// needed.
		Iterator<EOPredicateData> candidatePrediates = predicates.values().iterator();
		List<Integer> allCandiateLiterals = new ArrayList<Integer>();
		
		while (candidatePrediates.hasNext())
		{
			EOPredicateData data = candidatePrediates.next();
			// Skips any predicate whose FF is non-negative and was entered by the user (it needs no
			// literal values); NaN also fails both comparisons and is skipped. Only a negative FF, or
			// one not entered by the user, contributes literals to the shared candidate list.
			if (!(data.getFF() < 0) && (!(data.getFF() >= 0) || data.isFFInputByUser()))
				continue;

			int[] literalSeqs;
			if (data.getLiteralSeqs()!= null)
			{
				for (int index : literalSeqs= data.getLiteralSeqs())
				{
					allCandiateLiterals.add(index);
				}
			}
		}
		
		Collections.sort(allCandiateLiterals);

		candidatePrediates = predicates.values().iterator();
		while (candidatePrediates.hasNext())
		{
			EOPredicateData aPred = candidatePrediates.next();
			FFQueryType ffQueryType = aPred.getAnalyzeType();
			List<Integer> literalPosInCandiates;
			int[] literalSeqs = aPred.getLiteralSeqs();

			literalPosInCandiates = new ArrayList<Integer>();
			if (literalSeqs != null)
			{
				for (int literalSeq : literalSeqs)
				{
					if (allCandiateLiterals.indexOf(literalSeq) >= 0)
						literalPosInCandiates.add(allCandiateLiterals.indexOf(literalSeq));
				}
			}

			// An EXPLAIN predicate is filed under the table and column of its first basic EXPLAIN
			// predicate only, taking the left side when it has a table and column and the right
			// side otherwise.
			if (ffQueryType.equals(FFQueryType.EXPLAIN))
			{
				// The predicate number must match at least one EXPLAIN predicate; otherwise next()
				// below throws NoSuchElementException.
				if (aPred.getEpBasicPreds().isEmpty())
					setBasicPreds(aPred);
				SimplePredicateImpl aBasicPred = (SimplePredicateImpl) aPred.getEpBasicPreds()
						.iterator().next();
				TableRef tabRef = aBasicPred.getLeftTable() == null ? aBasicPred.getRightTable()
						: aBasicPred.getLeftTable();
				TableImpl table = (TableImpl) tabRef.getTable();
				ColumnImpl column = (ColumnImpl) (aBasicPred.getLeftColumn() == null ? aBasicPred
						.getRightColumn() : aBasicPred.getLeftColumn());
				// The parse-model table reference supplies the correlation name. When there is no
				// mapping or no correlation, the table name is used without one.
				TabRef fmTabRef = tabMap.getTabRefInQueryModel(tabRef);
				TabCorr fmTabCorr = null;
				String tabCorrName = null;
				if (fmTabRef != null)
				{
					fmTabCorr = fmTabRef.getTabCorr();
					if (fmTabCorr != null)
						tabCorrName = fmTabCorr.getName();
				}
				// The related-table entry is unquoted, while the map key is quoted. For example,
				// creator A, table T and correlation X give A.T X here and "A"."T" X as the
				// EXPLAIN key.
				aPred.addRelatedTab(table.getCreator() + "." + table.getName()
						+ (tabCorrName == null ? "" : " " + tabCorrName));
				addToEXPLAIN("\"" + table.getCreator() + "\"" + "." + "\"" + table.getName()
						+ "\"" + (tabCorrName == null ? "" : " " + tabCorrName), column.getName(),
						aPred);
			}
			// Collects every distinct table referenced by either side of the first parse-model
			// basic predicate. tableRefList is shared by both sides, so a table that appears on
			// both sides is added only once.
			if (ffQueryType.equals(FFQueryType.CASECOUNTING))
			{
				PredicateBasicImpl fmBasicPred;
				TableRef tableRef;
				List<TableRef> tableRefList = new ArrayList<TableRef>();

				if (aPred.getPaBasicPreds().isEmpty())
					setBasicPreds(aPred);
				fmBasicPred = (PredicateBasicImpl) aPred.getPaBasicPreds().iterator().next();
				LHSImpl fmLHS = (LHSImpl) fmBasicPred.getLHS();
				RHSImpl fmRHS = (RHSImpl) fmBasicPred.getRHS();
				if (fmLHS != null)
				{
					FMColumnsImpl fmCols = null;
					FMColumnIteratorImpl fmColItr = null;
					FMColumnImpl fmCol = null;
					TabRefImpl fmTabRef = null;
					TabCorrImpl fmTabCorr = null;

					fmCols = (FMColumnsImpl) fmLHS.getDistinctColumns();
					fmColItr = (FMColumnIteratorImpl) fmCols.iterator();
					while (fmColItr.hasNext())
					{
						fmCol = (FMColumnImpl) fmColItr.next();
						fmTabRef = (TabRefImpl) fmCol.getTabRef();
						tableRef = tabMap.getTableRefInExplainTable(fmTabRef);
						if (!tableRefList.contains(tableRef))
						{
							tableRefList.add(tableRef);
							fmTabCorr = (TabCorrImpl) fmTabRef.getTabCorr();
							aPred.addRelatedTab("\"" + fmTabRef.getCreator() + "\"" + "." + "\""
									+ fmTabRef.getName()
									+ "\""
									+ (fmTabCorr == null ? "" : " " + fmTabCorr.getName()));
							// The cardinality is stored under the unquoted creator.name key,
							// unlike the quoted related-table entry above.
							double tableCard = tableRef.getTable().getCardinality();
							aPred.addTableCard(
									fmTabRef.getCreator() + "." + fmTabRef.getName(), tableCard);
						}
					}
				}
				if (fmRHS != null)
				{
					FMColumnsImpl fmCols = null;
					FMColumnIteratorImpl fmColItr = null;
					FMColumnImpl fmCol = null;
					TabRefImpl fmTabRef = null;
					TabCorrImpl fmTabCorr = null;

					fmCols = (FMColumnsImpl) fmRHS.getDistinctColumns();
					fmColItr = (FMColumnIteratorImpl) fmCols.iterator();
					while (fmColItr.hasNext())
					{
						fmCol = (FMColumnImpl) fmColItr.next();
						fmTabRef = (TabRefImpl) fmCol.getTabRef();
						tableRef = tabMap.getTableRefInExplainTable(fmTabRef);
						if (!tableRefList.contains(tableRef))
						{
							tableRefList.add(tableRef);
							fmTabCorr = (TabCorrImpl) fmTabRef.getTabCorr();
							aPred.addRelatedTab("\"" + fmTabRef.getCreator() + "\"" + "." + "\""
									+ fmTabRef.getName()
									+ "\""
									+ (fmTabCorr == null ? "" : " " + fmTabCorr.getName()));
							double tableCard = tableRef.getTable().getCardinality();
							aPred.addTableCard(
									fmTabRef.getCreator() + "." + fmTabRef.getName(), tableCard);
						}
					}
				}
				// Only predicates touching exactly one related table are grouped. With none, they
				// go under SYSIBM.SYSDUMMY1; with two or more tables, they join no group at all.
				HashSet<String> caseCntTabs = aPred.getRelatedTabs();
				if (caseCntTabs.size() == 1)
					addToCASECNT(caseCntTabs.iterator().next(), aPred);
				else if (caseCntTabs.size() == 0)
					addToCASECNT("SYSIBM.SYSDUMMY1", aPred);
			}
			// Direct-counting predicates are always appended below. When isEXIST is true, the
			// predicate is counted against SYSIBM.SYSDUMMY1 instead of resolving its tables.
			if (ffQueryType.equals(FFQueryType.DIRECTCOUNTING))
			{
				if (!aPred.isEXIST())
				{
					PredicateBasicImpl aBasicFMPred = null;
					if (aPred.getPaBasicPreds().isEmpty())
						setBasicPreds(aPred);

					// Unlike the other two types, every parse-model basic predicate is resolved
					// here, not just the first.
					for (Iterator<PredicateBasicImpl> basicEPPredItr = aPred.getPaBasicPreds()
							.iterator(); basicEPPredItr.hasNext();)
					{
						aBasicFMPred = basicEPPredItr.next();
						resolveTableForWLBasicPred(aPred, aBasicFMPred);
					}
				}
				else
				{
					aPred.addRelatedTab("SYSIBM.SYSDUMMY1");
				}
				addToDIRECTCNT(aPred);
			}
		}
	}

	/**
	 * Set QueryModel Predicates
	 * 
	 * @param predData
	 * @return
	 */
	private SimplePredicateImpl setBasicPreds(EOPredicateData predData)
	{
		// Scans every predicate of every query block and adds each one whose number equals the
		// data's predicate number, together with its parse-model counterpart from a
		// PredicateMapping that is rebuilt in "AFTER" mode on each call. Each match is cast to
		// SimplePredicateImpl, so the number must identify a simple predicate. The return value is
		// always null and callers ignore it; the results are stored in predData.
		ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
		ParseInfo paInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
		
		Query query = epInfo.getQuery();
		QueryBlockIterator qbItr = query.getQueryBlocks().iterator();
		MappingUtil mapper = new MappingUtil();
		PredicateMapping predMap = mapper.getPredicateMapping(paInfo,epInfo,"AFTER");
		for (; qbItr.hasNext();)
		{
			Predicates preds = qbItr.next().getPredicates();
			PredicateIterator predItr;
			for (predItr = preds.iterator(); predItr.hasNext();)
			{
				PredicateImpl pred = (PredicateImpl) predItr.next();
				if (pred.getNo() == predData.getPredNo())
				{
					predData.addEpBasicPred((SimplePredicateImpl) pred);
					predData.addPaBasicPred((PredicateBasicImpl) predMap.getPredInQueryModel(pred) );
				}
			}
		}
		return null;
	}

	/**
	 * Resolve Target Table for direct counting predicates
	 * 
	 * @param aWLPred
	 * @param aFMBasicPred
	 */
	private void resolveTableForWLBasicPred(EOPredicateData aWLPred, PredicateBasicImpl aFMBasicPred)
	{
		// For each side of one parse-model basic predicate, records every column under its quoted
		// table name. For each table reference seen for the first time in this call, it also
		// records the related table and its cardinality. The duplicate check is local to this
		// call, so the add methods run again for a table reached from another basic predicate.
		List<TableRef> tableRefList = new ArrayList<TableRef>();
		LHSImpl fmLHS = (LHSImpl) aFMBasicPred.getLHS();
		RHSImpl fmRHS = (RHSImpl) aFMBasicPred.getRHS();
		if (fmLHS != null)
		{
			FMColumnsImpl fmCols = null;
			FMColumnIteratorImpl fmColItr = null;
			FMColumnImpl fmCol = null;
			TabRefImpl fmTabRef = null;
			fmCols = (FMColumnsImpl) fmLHS.getDistinctColumns();
			fmColItr = (FMColumnIteratorImpl) fmCols.iterator();
			while (fmColItr.hasNext())
			{
				fmCol = (FMColumnImpl) fmColItr.next();
				fmTabRef = (TabRefImpl) fmCol.getTabRef();
				TableRef tableRef = tabMap.getTableRefInExplainTable(fmTabRef);
				// Quoted without a correlation name, so creator A and table T give "A"."T". This
				// string keys the columns, the related table and any nonzero cardinality.
				String fullTableName = "\"" + fmTabRef.getCreator() + "\"" + "." + "\""
						+ fmTabRef.getName() + "\"";
				aWLPred.addTableCols(fullTableName, "\"" + fmCol.getName() + "\"");
				if (!tableRefList.contains(tableRef))
				{
					tableRefList.add(tableRef);
					TabCorrImpl tabCorr = (TabCorrImpl) fmTabRef.getTabCorr();
					aWLPred.addRelatedTab(fullTableName);
					double tableCard = tableRef.getTable().getCardinality();
					// A cardinality of 0 is recorded under the unquoted A.T name. A value of -1
					// stores a COUNT(*) query over the quoted name instead of a cardinality. Any
					// other value is stored directly under the quoted name.
					if (tableCard == 0)
						aWLPred.addTableCardEqual0(fmTabRef.getCreator() + "." + fmTabRef.getName());
					else if (tableCard == -1)
					{
						// This local sql hides the field of the same name inside this block.
						String sql = "SELECT COUNT(*) FROM " + fullTableName;
						aWLPred.setSql2CalculateTabCard(sql);
					}
					else
						aWLPred.addTableCard(fullTableName, tableCard);
				}
			}
		}
		// The right side repeats the left-side steps and shares tableRefList, so a table already
		// seen on the left is not recorded a second time.
		if (fmRHS != null)
		{
			FMColumnsImpl fmCols = null;
			FMColumnIteratorImpl fmColItr = null;
			FMColumnImpl fmCol = null;
			TabRefImpl fmTabRef = null;
			fmCols = (FMColumnsImpl) fmRHS.getDistinctColumns();
			fmColItr = (FMColumnIteratorImpl) fmCols.iterator();
			while (fmColItr.hasNext())
			{
				fmCol = (FMColumnImpl) fmColItr.next();
				fmTabRef = (TabRefImpl) fmCol.getTabRef();
				TableRef tableRef = tabMap.getTableRefInExplainTable(fmTabRef);
				String fullTableName = "\"" + fmTabRef.getCreator() + "\"" + "." + "\""
						+ fmTabRef.getName() + "\"";
				aWLPred.addTableCols(fullTableName, "\"" + fmCol.getName() + "\"");
				if (!tableRefList.contains(tableRef))
				{
					tableRefList.add(tableRef);
					TabCorrImpl tabCorr = (TabCorrImpl) fmTabRef.getTabCorr();
					aWLPred.addRelatedTab(fullTableName);
					double tableCard = tableRef.getTable().getCardinality();
					if (tableCard == 0)
						aWLPred.addTableCardEqual0(fmTabRef.getCreator() + "." + fmTabRef.getName());
					else if (tableCard == -1)
					{
						String sql = "SELECT COUNT(*) FROM " + fullTableName;
						aWLPred.setSql2CalculateTabCard(sql);
					}
					else
						aWLPred.addTableCard(fullTableName, tableCard);
				}
			}
		}
	}

	/**
	 * Add to EXPLAIN
	 * 
	 * @param tab
	 * @param col
	 * @param wlPred
	 */
	private void addToEXPLAIN(String tab, String col, EOPredicateData wlPred)
	{

		// Creates the inner column map and its list on first use. Predicates are appended without
		// a check, so a predicate classified twice appears twice.
		if (expPredsMap.containsKey(tab))
		{
			HashMap<String, ArrayList<EOPredicateData>> colPredMap = expPredsMap.get(tab);
			if (colPredMap.containsKey(col))
			{
				ArrayList<EOPredicateData> wlPredsOfCol = colPredMap.get(col);
				wlPredsOfCol.add(wlPred);
			}
			else
			{
				ArrayList<EOPredicateData> wlPredsOfCol = new ArrayList<EOPredicateData>();
				wlPredsOfCol.add(wlPred);
				colPredMap.put(col, wlPredsOfCol);
			}
		}
		else
		{
			ArrayList<EOPredicateData> wlPredsOfCol = new ArrayList<EOPredicateData>();
			wlPredsOfCol.add(wlPred);
			HashMap<String, ArrayList<EOPredicateData>> colPredMap = new HashMap<String, ArrayList<EOPredicateData>>();
			colPredMap.put(col, wlPredsOfCol);
			expPredsMap.put(tab, colPredMap);
		}
	}

	/**
	 * Add to CASECNT
	 * 
	 * @param tab
	 * @param wlPred
	 */
	private void addToCASECNT(String tab, EOPredicateData wlPred)
	{

		// Uses the same create-on-first-use pattern as addToEXPLAIN, but one level shallower: the
		// table maps straight to its predicate list.
		if (caseCntPredsMap.containsKey(tab))
		{
			ArrayList<EOPredicateData> wlPredsOfTab = caseCntPredsMap.get(tab);
			wlPredsOfTab.add(wlPred);
		}
		else
		{
			ArrayList<EOPredicateData> wlPredsOfTab = new ArrayList<EOPredicateData>();
			wlPredsOfTab.add(wlPred);
			caseCntPredsMap.put(tab, wlPredsOfTab);
		}
	}

	/**
	 * Add to DIRECTCNT
	 * 
	 * @param wlPred
	 */
	private void addToDIRECTCNT(EOPredicateData wlPred)
	{
		// Has no duplicate check; each call appends one more entry.
		directCntPredsList.add(wlPred);
	}

}
