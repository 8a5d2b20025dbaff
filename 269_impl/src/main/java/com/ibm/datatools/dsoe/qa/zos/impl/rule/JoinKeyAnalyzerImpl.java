package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.ColumnType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.explain.zos.list.PlanIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import com.ibm.datatools.dsoe.parse.zos.list.TabRefIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarnings;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSExplainInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.qa.zos.exception.QueryRewriteZOSUnSupportedDB2Exception;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSWarningsImpl;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class JoinKeyAnalyzerImpl extends AbstractRuleAnalyzerImpl {

	public JoinKeyAnalyzerImpl() {
		CLASS_NAME = JoinKeyAnalyzerImpl.class.getName();
	}
	

	/**
	 * main method to analyze local filtering problems for potential join columns.
	 * 
	 * @return QueryRewriteWarnings
	 */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo,
			ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl,
			QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception,
			QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {

		String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";

		QRTraceLogger.traceEntry(
				CLASS_NAME,
				METHOD_NAME,
				new StringBuilder(
						"Starts join key analysis by ExplainInfo began at ")
						.append(explainInfo.getBeginTime())
						.append(" with query no.").append(explainInfo.getNo())
						.append(" and ParseInfo began at ")
						.append(parseInfo.getBeginTime())
						.append(" with explain timestamp ")
						.append(explainInfo.getQuery().getExplainTime())
						.toString());
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder(
							"Starts join key analysis by ExplainInfo began at ")
							.append(explainInfo.getBeginTime())
							.append(" with query no.").append(explainInfo.getNo())
							.append(" and ParseInfo began at ")
							.append(parseInfo.getBeginTime())
							.append(" with explain timestamp ")
							.append(explainInfo.getQuery().getExplainTime())
							.toString());
		}

		// The fields read below (this.explainInfo, this.parseInfo, qrInfoImpl) are used only after
		// this call. The entry trace above reads the method parameters.
		prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl,
				qrAnalysisInfoImpl);

		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();

		// a pruned query gets no warning
		if (explainInfo.getQuery().getType() != QueryType.PRUNED) {
			this.parseInfo.getStatement();

			// build the query block and predicate mapping
			try {
				// An unsupported DB2 version ends the analysis with an empty result instead of an
				// exception.
				getQBlockPredMapping();
			} catch (QAUnsupportedDB2VersionException usve) {
				// logger this exception without throwing it out
				QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME, "not supported DB2 version is found by Query Annotation");
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no warning for internal error occurs");
				}
				return warnings;
			}
			QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
			if (qbMap == null) {
				// cannot conduct the nullableFK analysis without query block mapping
				QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns no warning by nullable foreign key analysis without query block mapping");
				return warnings;
			}

			// create the subquery and query block mapping
			QueryBlockIterator qbItr = this.explainInfo.getQuery().getQueryBlocks().iterator();
			// Key: the query-model subquery. Value: every explain query block that resolves to it,
			// since several blocks can map to one subquery. HashMap order is not defined, so the
			// order of warnings across subqueries is not fixed.
			HashMap subqQBMap = new HashMap();
			while (qbItr.hasNext()) {
				QueryBlock qBlock = (QueryBlock) qbItr.next();

				Subquery matchingSubq = qbMap.getSubqueryInQueryModel(qBlock);

				// fall back to the subquery the query block belongs to
				matchingSubq = (matchingSubq == null ? qbMap
						.getSubqueryBelongTo(qBlock) : matchingSubq);

				if (matchingSubq != null) {

					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"get matching subquery no.").append(
										matchingSubq.getQBNO()).append(
										" for query block no.").append(
										qBlock.getNo()).toString());
					}
					QueryBlock matchingQB = qbMap
							.getQueryBlockInExplainTable(matchingSubq);
					// fall back to the query block the subquery is merged to
					matchingQB = (matchingQB == null ? qbMap
							.getQueryBlockMergedTo(matchingSubq) : matchingQB);

					// The key is re-resolved from the block actually found, so blocks reached
					// through either fallback share one canonical subquery key.
					matchingSubq = qbMap.getSubqueryInQueryModel(matchingQB);
					if ((matchingSubq != null) && (matchingQB != null)) {
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
									new StringBuilder(
											"get matching query block no.")
											.append(matchingQB.getNo()).append(
													" for subquery no.").append(
													matchingSubq.getQBNO())
											.toString());
						}
						// add a subquery and query block mapping into the checking
						// list
						if (subqQBMap.containsKey(matchingSubq)) {
							LinkedList qbList = (LinkedList) subqQBMap
									.get(matchingSubq);
							qbList.add(qBlock);
							subqQBMap.put(matchingSubq, qbList);
							if (QRTraceLogger.isTraceEnabled()) {
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										new StringBuilder("put a query block no.")
												.append(qBlock.getNo()).append(
														" for a matching subquery no.")
												.append(matchingSubq.getQBNO())
												.append(" which is already in the map")
												.toString());
							}
						} else {
							LinkedList qbList = new LinkedList();
							qbList.add(qBlock);
							subqQBMap.put(matchingSubq, qbList);
							if (QRTraceLogger.isTraceEnabled()) {
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										new StringBuilder(
												"put a new subquery no.").append(
												matchingSubq.getQBNO()).append(
												" and matching query block no.")
												.append(qBlock.getNo())
												.toString());
							}
						}
					}
				}
			}

			// check each subquery to generate warnings
			Iterator keySubqItr = subqQBMap.keySet().iterator();
			boolean outerJoin = false;
			while (keySubqItr.hasNext()) {
				Subquery matchingSubq = (Subquery) keySubqItr.next();
				LinkedList qbList = (LinkedList) subqQBMap.get(matchingSubq);
				QueryBlock[] qbs = new QueryBlock[qbList.size()];
				qbs = (QueryBlock[]) qbList.toArray(qbs);
				for (int i = 0; i < qbs.length; i++) {
					// first check if there is outer join
					outerJoin = false;
					PlanIterator planItr = qbs[i].getPlans().iterator();
					while (planItr.hasNext()) {
						Plan plan = (Plan) planItr.next();
						if ((plan.getJoinType() == JoinType.FULL_OUTER_JOIN)
								|| (plan.getJoinType() == JoinType.LEFT_OUT_JOIN)) {
							outerJoin = true;
							break;
						}
					}
					if (outerJoin) {
						continue;
					}
					// Keyed by Column. One predicate can be listed under both its wider numeric
					// column and its nullable column. Each column's list holds a predicate only
					// once.
					HashMap joinPredicateMapping = new HashMap();
					Predicate[] jps = getJoinPredicates(qbs[i]);
					// jps is null when the block has no WHERE clause or no qualifying join
					// predicate.
					if (jps != null) {
						for (int j = 0; j < jps.length; j++) {
							Column c = getBiggerNumericalColumn(jps[j]);
							if (c != null) {
								if (joinPredicateMapping.containsKey(c)) {
									LinkedList predList = (LinkedList) joinPredicateMapping.get(c);
									if (!predList.contains(jps[j])) {
										predList.add(jps[j]);
									}
								} else {
									LinkedList predList = new LinkedList();
									predList.add(jps[j]);
									joinPredicateMapping.put(c, predList);
								}
							}
							// A nullable column gets an entry, or the predicate is added once to
							// the list already kept for that column.
							c = getNullableColumn(jps[j]);
							if (c != null) {
								if (joinPredicateMapping.containsKey(c)) {
									LinkedList predList = (LinkedList) joinPredicateMapping
											.get(c);
									if (!predList.contains(jps[j])) {
										predList.add(jps[j]);
									}
								} else {
									LinkedList predList = new LinkedList();
									predList.add(jps[j]);
									joinPredicateMapping.put(c, predList);
								}
							}
						}
						if (joinPredicateMapping.size() > 0) {
							// lps may be null, and getExtraPredicate accepts that.
							Predicate[] lps = getLocalPredicateCandidates(qbs[i]);
							Iterator columnItr = joinPredicateMapping.keySet().iterator();
							while (columnItr.hasNext()) {
								Column c = (Column) columnItr.next();
								LinkedList ll = (LinkedList) joinPredicateMapping.get(c);
								Predicate[] ps = new Predicate[ll.size()];
								ps = (Predicate[]) ll.toArray(ps);
								// A null text means the local filtering is already present, so no
								// warning is produced.
								String extraPredText = getExtraPredicate(c, ps, lps);
								if (extraPredText != null) {
									generateWarning(warnings, c, ps, qbs[i],
											matchingSubq, extraPredText);
								}
							}
						}
					}
				}
			}
		}
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder(String
							.valueOf(warnings.size()))
							.append(
									" warnings are generated by nullable FK analysis successfully")
							.toString());
		}

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder(
							"Finishes nullable FK analysis by ExplainInfo began at ")
							.append(explainInfo.getBeginTime())
							.append(" with query no.").append(explainInfo.getNo())
							.append(" and ParseInfo began at ")
							.append(parseInfo.getBeginTime())
							.append(" with explain timestamp ")
							.append(explainInfo.getQuery().getExplainTime())
							.toString());
		}

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder(
							"Finishes nullable FK analysis by ExplainInfo began at ")
							.append(explainInfo.getBeginTime())
							.append(" with query no.").append(explainInfo.getNo())
							.append(" and ParseInfo began at ")
							.append(parseInfo.getBeginTime())
							.append(" with explain timestamp ")
							.append(explainInfo.getQuery().getExplainTime())
							.toString());
		}
		return warnings;
	}
	/**
	 * generate the warning report
	 * 
	 * @param warnings -- the warnings container
	 * @param column -- the column of local filtering
	 * @param preds -- the join predicates
	 * @param block -- query block which the join happens
	 * @param matchingSubq --  subquery which the join happens
	 * @param extraPredText --  recommended predicate to add
	 */
	private void generateWarning(QueryRewriteZOSWarningsImpl warnings, Column column,
			Predicate[] preds, QueryBlock block, Subquery matchingSubq, String extraPredText) {

		final String METHOD_NAME = "generateWarning(QueryRewriteWarningsImpl,Column, Predicate[], QueryBlock,Subquery, String)";
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Starts to generate the warning to join key dismatching on column ")
							.append(column.getName()).append(" in query block no.")
							.append(matchingSubq.getQBNO()).toString());
		}
		QueryRewriteZOSWarningImpl warning = generateWarning();
		// the severity could be defined by user-defined severity or system default severity
		if (this.rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT) {
			warning.setWarningSeverity(rule.getUserSpecifiedSeverity());
		} else {
			warning.setWarningSeverity(rule.getWarningSeverity());
		}
		
		// message tokens: column name, qualified table name, recommended predicate
		String[] tokens = {column.getName() ,
				new StringBuilder(String.valueOf(column.getTable().getCreator())).append(".").append(column.getTable().getName()).toString(),
				extraPredText};
		// The message ID follows the rule's default severity, even when a user severity was set on
		// the warning above.
		OSCMessage msg = new OSCMessage(rule.getMessageID(
				rule.getWarningSeverity()).toString(), tokens);

		warning.setMessage(msg);
		PredicateMapping pm = qrInfoImpl.getPredicateMapping();
		// put line numbers for join predicates
		LinkedList lineNumbers = new LinkedList();
		// Line numbers from all join predicates are added in order and duplicates are kept.
		// Without a predicate mapping the array is empty.
		if (pm != null) {
			for (int i=0; i<preds.length; i++) {
				 FMPredicate fmp = pm.getPredInQueryModel(preds[i]);
				 if (fmp != null) {
					 int[] lns = fmp.getLineNumbers();
					 if (lns != null) {
						 for (int j=0; j<lns.length; j++) {
							 lineNumbers.add(new Integer(lns[j]));
						 }
					 }
				 }
			}
		}
		int[] lineNumbersArray = new int[lineNumbers.size()];
		for (int i=0; i<lineNumbersArray.length; i++) {
			lineNumbersArray[i] = ((Integer) lineNumbers.get(i)).intValue();
		}
		warning.setLineNumbers(lineNumbersArray);
		warnings.add(warning);
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger
					.traceInfo(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"generate a predicate localization warning for joined tables with severity ")
									.append(warning.getWarningSeverity()
											.toString()).append(
											" and message tokens: ").append(
											tokens[0]).append(" , ").append(
											tokens[1]).append(" , ").append(
														tokens[2]).toString());
		}

	}	

	/**
	 * the private method to return a TabRef object for a TableRef object. if
	 * no such TabRef object is found, null is returned.
	 * 
	 * @param qBlock
	 * @param block
	 * @param tableRef
	 * @return
	 * @throws QueryRewriteZOSParseTreeInfoMissingException
	 * @throws QueryRewriteZOSExplainInfoMissingException
	 * @throws OSCSQLException
	 */
	@SuppressWarnings("unused")
	private TabRef getTabRef(QueryBlock qBlock, Subquery block,
			TableRef tableRef) throws QueryRewriteZOSParseTreeInfoMissingException,
			QueryRewriteZOSExplainInfoMissingException, OSCSQLException {

		final String METHOD_NAME = "getTabRef(Subquery,Table)";
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Starts to find correponding base table in subquery no.")
							.append(block.getQBNO()).append(
									" in ParseInfo for table reference no.")
							.append(tableRef.getTabNo())
							.append(" in ExplainInfo").toString());
		}

		// 1. try to find corresponding table in root block
		if (block instanceof SubqueryBasic) { // for base table
			// get each TableRef from tableRefIterator in
			// query model object
			TabRefIterator tabItr = ((SubqueryBasic) block).getFromClause().getTabRefs()
					.iterator();
			while (tabItr.hasNext()) {
				TabRef tabRef = tabItr.next();
				if (compareTableRef(tabRef, tableRef, checkDistribution(qBlock))) {

					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"Returns correponding table reference ")
								.append(tabRef.getText())
								.append(" in subquery no.").append(block.getQBNO())
								.toString());
					}
					return tabRef;
				}
			}
		}

		QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
		// 2. try to find corresponding table in child query block
		SubqueryIterator subqItr = block.getChildSubqueries().iterator();
		while (subqItr.hasNext()) {
			Subquery childSubq = (Subquery) subqItr.next();
			// only a subquery that disappears in ExplainInfo and is merged
			// into this query block is searched
			if (qbMap.getQueryBlockInExplainTable(childSubq) == null
					&& (qBlock == null || qbMap.getQueryBlockMergedTo(childSubq).getNo() == qBlock.getNo())) {
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder(
									"child subquery no.")
									.append(childSubq.getQBNO())
									.append(
											" before QST is merged to query block no.")
									.append(qBlock.getNo()).append(
											" after QST").toString());
				}
				TabRef qmTable = getTabRef(qBlock, childSubq, tableRef);
				if (qmTable != null) {
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"Returns correponding table reference ")
										.append(qmTable.getText()).append(
												" in child subquery no.").append(
												childSubq.getQBNO()).append(" before QST")
										.toString());
					}
					return qmTable;
				}
			}
		}
		
		// 3. if the current block is a branch of union query block
		// then we should consistently take the whole union query block  
		if ((qBlock != null) && ((qBlock.getContext() == QBlockContext.UNION) || (qBlock.getContext() == QBlockContext.UNION_ALL))){
			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("query block no.")
								.append(qBlock.getNo()).append(
												" after QST is a branch of union query block")
								.toString());
			}
			Subquery matchingUnion = qbMap.getSubqueryInQueryModel(qBlock.getParent());
			if ((matchingUnion != null) && (matchingUnion.getParentSubquery() != null)) {
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("get matching union subquery no.")
									.append(matchingUnion.getQBNO()).append(" and parent subquery no.")
									.append(matchingUnion.getParentSubquery().getQBNO())
									.append(" before QST").toString());
				}
				TabRef qmTable = getTabRef(null, matchingUnion.getParentSubquery(), tableRef);
				if (qmTable != null) {
					if (QRTraceLogger.isTraceEnabled()) {
						QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"Returns correponding table reference ")
										.append(qmTable.getText()).append(
												" before QST in query block no.").append(
												qBlock.getNo()).append(" after QST")
										.toString());
					}
					return qmTable;
				}
			}
		}

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"cannot find correponding base table in subquery no.")
							.append(block.getQBNO())
							.append(" for table reference no.").append(
									tableRef.getTabNo()).toString());
		}
		return null;
	}
	
	/**
	 * get and return all join predicates in the WHERE clause.
	 * 
	 * @return Predicate 
	 * @throws QueryRewriteZOSExplainInfoMissingException
	 */
	private Predicate[] getJoinPredicates(QueryBlock qBlock)
	throws QueryRewriteZOSExplainInfoMissingException {
		final String METHOD_NAME = "getJoinPredicates(QueryBlock)";
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger
			.traceEntry(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder(
					"Starts to get join predicates in query block no.")
					.append(qBlock.getNo()).toString());
		}
		int count = 0;
		PredicateMapping pm = qrInfoImpl.getPredicateMapping();
		Predicate[] preds = null;
		Predicate[] joinPreds = null;

		LinkedList ll = new LinkedList();
		
		// Returns null, not an empty array, when there is no WHERE clause.
		if (qBlock.getWhereRootPredicate() == null) {
			// end method if where clause is null
			return joinPreds;
		}

		// get all candidate join predicates in the WHERE clause
		Predicate rootPred = qBlock.getWhereRootPredicate();
		// Only the top-level WHERE is searched: a simple root, or the children of an AND root. An
		// OR root gives no join predicates.
		if ((rootPred.getType() == PredicateType.SIMPLE))
				{
			if (rootPred.getAdded()) {
				// skip add predicates by transitive closure
			} else if (rootPred.getLeftColumn() != null
					&& rootPred.getRightColumn() != null
					&& (rootPred.getOperator() == PredicateOperator.EQUAL)) {
				if (rootPred.getLeftTable().getTabNo() != rootPred
						.getRightTable().getTabNo()) {
					// pm is dereferenced here without a check, so a predicate mapping must exist
					// whenever such a predicate is seen. Predicates without a query-model match
					// are counted but not returned, so the traced count can exceed the array
					// length.
					if (pm.getPredInQueryModel(rootPred) != null) {
						ll.add(rootPred);
					}
					count++;
				}
			}
		} else if (rootPred.getType() == PredicateType.AND) {
				preds = getActualChildren(qBlock.getWhereRootPredicate());			
			// check whether there are join predicates
			for (int j = 0; j < preds.length; j++) {
				if (preds[j].getAdded()) {
					// skip add predicates by transitive closure
				} else if (preds[j].getLeftColumn() != null
						&& preds[j].getRightColumn() != null
						&& (preds[j].getOperator() == PredicateOperator.EQUAL)) {
					if (preds[j].getLeftTable().getTabNo() != preds[j]
							.getRightTable().getTabNo()) {
						if (pm.getPredInQueryModel(preds[j]) != null) {
							ll.add(preds[j]);
						}
						count++;
					}
				} 
			}

			if (QRTraceLogger.isTraceEnabled()) {
				QRTraceLogger
						.traceExit(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(String.valueOf(count))
										.append(
												" join predicates are found in query block no.")
										.append(qBlock.getNo()).toString());
			}
		}
		if (ll.size() > 0) {
			joinPreds = new Predicate[ll.size()];
			joinPreds = (Predicate[])ll.toArray(joinPreds);
		}
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger
					.traceEntry(
							CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Finish getting join predicates in query block no.")
									.append(qBlock.getNo()).toString());
		}

		return joinPreds;
	}
	
	/**
	 * get and return all Boolean-term simple predicates.
	 * 
	 * @return Predicate 
	 */
	private Predicate[] getLocalPredicateCandidates(QueryBlock qBlock) {
		final String METHOD_NAME = "getLocalPredicates(QueryBlock)";
		Predicate[] preds = null;
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger
			.traceEntry(
					CLASS_NAME,
					METHOD_NAME,
					new StringBuilder(
					"Starts to get Boolean-term local predicates in query block no.")
					.append(qBlock.getNo()).toString());
		}

		LinkedList ll = new LinkedList();			
		int count = 0;
		// rootPred is not null-checked. This is only reached after getJoinPredicates found
		// predicates, which implies a WHERE clause exists.
		Predicate rootPred = qBlock.getWhereRootPredicate();

		// 1st check rootPred if it is simple
		if (rootPred.getType() == PredicateType.SIMPLE) {
				if ((rootPred.getType() == PredicateType.SIMPLE) &&
						(!rootPred.getAdded()))
						{
					if (rootPred.getJoin() == false && rootPred.getBooleanTerm() == true)
					{
						ll.add(rootPred);
						count++;
					}
				} 
		} else {//check the where conditions if there is simple predicate that is a Boolean term predicate
			if (rootPred.getType() == PredicateType.AND) {
				Predicate[] childPreds = getActualChildren(qBlock.getWhereRootPredicate());
				for (int i=0; i<childPreds.length; i++) {
					if (childPreds[i].getType() == PredicateType.SIMPLE &&
					(!childPreds[i].getAdded()) && childPreds[i].getJoin() == false &&
					childPreds[i].getBooleanTerm() == true)
					{
						ll.add(childPreds[i]);
						count++;
					}						
				}				
			}
		}
		if (ll.size() > 0) {
			preds = new Predicate[ll.size()];
			preds = (Predicate[]) ll.toArray(preds);	
		}

		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns ").append(count).append(
							" Boolean-term local predicates in query block no.")
							.append(qBlock.getNo()).toString());
		}

		return preds;
	}
	
	/**
	 * get the column in the join predicate that has larger numerical
	 * type. if neither of them is, null will be returned.
	 * 
	 * If the rightColumn or leftColumn is null, then this method will simply return null.
	 * 
	 * @param p -- join predicate
	 * @return Column
	 */
	private Column getBiggerNumericalColumn(Predicate p) {
		Column result = null;
		
		// If the rightColumn or leftColumn is null, then this method will return null
		if (p.getLeftColumn() == null || p.getRightColumn() == null)
		{
			return null;
		}
		
		ColumnType lt = p.getLeftColumn().getType();
		ColumnType rt = p.getRightColumn().getType();
		if ((((lt == ColumnType.BIGINT) ||(lt == ColumnType.FLOAT) || (lt == ColumnType.INTEGER) ||(lt == ColumnType.SMALLINT)) && (lt != rt))) {
			if (lt == ColumnType.FLOAT) {
				result = p.getLeftColumn();
			} else 
				if (rt == ColumnType.FLOAT) {
					result = p.getRightColumn();
				} else if (lt == ColumnType.BIGINT) {
					result = p.getLeftColumn();
				} else if (rt == ColumnType.BIGINT) {
					result = p.getRightColumn();
				} else if (lt == ColumnType.INTEGER) {
					result = p.getLeftColumn();
				} else if (rt == ColumnType.INTEGER) {
					result = p.getRightColumn();
				} else 
				if (QRTraceLogger.isTraceEnabled()) {
					QRTraceLogger.traceInfo(CLASS_NAME, "getBiggerNumericalColumn(Predicate)", "Faild to get the column with bigger numerical type.");
				}
		}
		return result;
	}
	
	/**
	 * if both of the left and right column is of the same nullability. then the method will return null. 
	 * if the left column is nullable, then the left column will be returned
	 * if the right column is nullable, then the right column will be returned
	 * 
	 * If the rightColumn or leftColumn is null, then this method will simply return null.
	 * @param p -- join predicate
	 * @return the nullable column, or null
	 */
	private Column getNullableColumn(Predicate p)
	{
		Column result;
		// If the rightColumn or leftColumn is null, then this method will simply return null
		if (p.getLeftColumn() == null || p.getRightColumn() == null)
		{
			return null;
		}
		// A column is returned only when exactly one side is nullable. Both nullable or both not
		// nullable gives null.
		if (p.getLeftColumn().getNullable() != p.getRightColumn().getNullable() )
		{
			result = p.getLeftColumn().getNullable() ? p.getLeftColumn() : p.getRightColumn(); 
		}else{
			result = null;
		}
		return result;
	}
	
	/**
	 * the method to check if there are recommended predicates on the left table
	 * or right table. if there is, nothing need to report. otherwise, we should 
	 * show the recommended predicate like "nullable_column IS NOT NULL"
	 * 
	 * @param c - nullable column or column of the bigger numerical type
	 * @param jps - join predicates
	 * @param lps - Boolean-term simple local predicates
	 * @return recommended extra predicate
	 */
	private String getExtraPredicate(Column c, Predicate[] jps, Predicate[] lps)
	{
		final String METHOD_NAME = "getExtraPredicate(Column, Predicate[],boolean)";
		String extraPredicate = null;
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to validate the local filtering on column ").
					append(c.getName()).toString());
		}
			
		// The search starts at FLOAT, the widest type, so the loop can only lower it to the
		// narrowest partner type. compareColumnType returns -99 for a non-numeric partner, so such
		// a partner never replaces it.
		ColumnType smallestColumnType = ColumnType.FLOAT; 
		Column jc;
		Column[] jcs = new Column[jps.length];
		for (int j=0; j<jps.length; j++)
		{
			Predicate jp = jps[j];
			// Column objects are compared by identity. c was taken from one side of each of these
			// predicates, so jc is always the other side.
			jc = jp.getLeftColumn() == c ? jp.getRightColumn() : jp.getLeftColumn();
			jcs[j] = jc;
			if (compareColumnType(smallestColumnType, jc.getType()) > 0) {
				smallestColumnType = jc.getType();
			}
		}
		// The range branch runs only when c is strictly wider than its narrowest partner, so
		// smallestColumnType is then BIGINT, INTEGER or SMALLINT and getUpLowLimit returns
		// non-null. Example: c is BIGINT and is joined to an INTEGER and a SMALLINT column, with
		// no local predicate. The limits are [-32768, 32767] and the result is "C>=-32768 AND
		// C<=32767". Equal types, non-numeric types and a FLOAT narrowest type all go to the IS
		// NOT NULL branch.
		if (compareColumnType(c.getType(), smallestColumnType) > 0) {
			// get the upper limit and lower limit
			boolean uplimited = false;
			boolean lowlimited = false;
			long[] limitvalues = getUpLowLimit(smallestColumnType);
			if (lps != null) {
				// The loop stops as soon as both limits are found.
				for (int i=0; (i<lps.length) && (!(lowlimited && uplimited)) ; i++)
				{
					Predicate lp = lps[i]; 
					// only the first joined column is compared
					int m = 0;
					if (m < jcs.length && ((lp.getLeftColumn() != null && (lp.getLeftColumn() == c || lp.getLeftColumn() == jcs[m])) ||
							(lp.getRightColumn() != null && (lp.getRightColumn() == c || lp.getRightColumn() == jcs[m])))) {
						
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, 
									new StringBuilder("The Boolean-term local predicate ").append(lp.getText())
									.append(" is on the join column ").append(c.getName()).append(". Checking the limitation")
									.toString());
						}							
						String[] lits = lp.getLiterals();
						if (lits != null) {
							try {
								// One equality literal inside the partner range settles both
								// bounds.
								if (lp.getOperator() == PredicateOperator.EQUAL) {
									long longLits0 = getLongValue(lits[0]);
									if (longLits0 <= limitvalues[1] && (longLits0 >= limitvalues[0])) {
										uplimited = true;
										lowlimited = true;
									}
								} else if (lp.getOperator() == PredicateOperator.RANGE) {
									long longLits0 = getLongValue(lits[0]);
									if (longLits0 >= limitvalues[0] && longLits0 <= limitvalues[1]) {
										// The direction comes from the predicate text: any ">"
										// (including ">=") counts as a lower bound, and anything
										// else counts as an upper bound. A literal outside the
										// partner range sets neither.
										if (lp.getText().contains(">")) {
											lowlimited = true;
										} else {
											uplimited = true;
										}
									}
								} else if (lp.getOperator() == PredicateOperator.BETWEEN) {
									// Each BETWEEN bound is checked on one side only, so a bound
									// below the range still counts as an upper limit.
									if (getLongValue(lits[0]) >= limitvalues[0]){
										lowlimited = true;
									}
									if (getLongValue(lits[1]) <= limitvalues[1]){
										uplimited = true;
									}
								} else if (lp.getOperator() == PredicateOperator.IN) {
									// A single IN literal inside the range is enough to mark both
									// limits.
									for (int k = 0; k < lits.length; k++){
										if (getLongValue(lits[k]) <= limitvalues[1] && (getLongValue(lits[k]) >= limitvalues[0])){
											uplimited = true;
											lowlimited = true;	
											break;
										}						
									}
								}
							} catch (NumberFormatException nfe) {
								if (QRTraceLogger.isTraceEnabled()) {
									QRTraceLogger.traceException(nfe, CLASS_NAME, METHOD_NAME, 
											new StringBuilder("Fail to parse the literal value to Long in predicate ")
											.append(lp.getText()).append(". No warning generated.").toString());
								}
								// One unparsable literal suppresses the warning for this column
								// completely, even if other predicates already set limits.
								return null;
							}
						}
					}
				}
			}
			// add a predicate for each missing limit on the column
			String p1 = null, p2 = null;
			// Each missing limit adds one predicate. Both missing gives "p1 AND p2".
			if (!lowlimited) {
				p1 = new StringBuilder(String.valueOf(c.getName())).append(">=").append(limitvalues[0]).toString();
			}
			if (!uplimited) {
				p2 = new StringBuilder(String.valueOf(c.getName())).append("<=").append(limitvalues[1]).toString();
			}
			if (p1 != null && p2 != null) 			
			{
				extraPredicate = new StringBuilder(p1).append(" AND ").append(p2).toString();
			} else  			
			{
				extraPredicate = (p1 != null) ? p1 : p2; 
			}				
		}else {
			// Nullable-key case: any Boolean-term local predicate on c, whatever its operator, is
			// taken as enough filtering.
			boolean hasLocalP = false;
			if (lps != null) {
				for (int i=0; i<lps.length; i++)
				{
					Predicate lp = lps[i]; 
					if (lp.getLeftColumn() == c || lp.getRightColumn() == c) {
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "There is Boolean-term Local predicate on the nullable column. No warning generated");
						}
						hasLocalP = true;
						break;											
					}
				}
			}
			if (!hasLocalP) {

				// otherwise, generate a warning
				extraPredicate = new StringBuilder(String.valueOf(c.getName())).append(" IS NOT NULL").toString();
			}					
		}
		
		if (QRTraceLogger.isTraceEnabled()) {
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Ends to validate the local filtering on column ").
					append(c.getName()).toString());
		}
		
		return extraPredicate;
	}
	
	/**
	 * compare two numerical column types.
	 * returns 1 if ct1 is bigger, -1 if ct1 is smaller, 0 if they are
	 * the same, and -99 if either of them is not numerical.
	 * 
	 * @param ct1
	 * @param ct2
	 * @return int
	 */
	private int compareColumnType(ColumnType ct1, ColumnType ct2) {
		int result = 0;
		if (((ct1==ColumnType.BIGINT)||(ct1==ColumnType.FLOAT)||(ct1==ColumnType.INTEGER)||(ct1==ColumnType.SMALLINT)) &&
				((ct2==ColumnType.BIGINT)||(ct2==ColumnType.FLOAT)||(ct2==ColumnType.INTEGER)||(ct2==ColumnType.SMALLINT))) {
			if (ct1 == ColumnType.FLOAT && ct2 != ColumnType.FLOAT) {
				return 1;
			} else if (ct1 != ColumnType.FLOAT && ct2 == ColumnType.FLOAT) {
				return -1;
			}else if (ct1 == ColumnType.BIGINT && ct2 != ColumnType.BIGINT) {
				return 1;
			} else if (ct1 != ColumnType.BIGINT && ct2 == ColumnType.BIGINT) {
				return -1;
			} else if (ct1 == ColumnType.INTEGER && ct2 != ColumnType.INTEGER) {
				return 1;
			} else if (ct1 != ColumnType.INTEGER && ct2 == ColumnType.INTEGER) {
				return -1;
			}
		} else {
			// column types that are not numerical
			result = -99;
		}		
		return result;
	}
	
	/**
	 * get the upper limit and low limit for column type.
	 * 
	 * @param ct ColumnType
	 * @return long[]
	 */
	private long[] getUpLowLimit(ColumnType ct)
	{
		long[] values = null;
		if (ct == ColumnType.BIGINT)
		{
			values = new long[] {Long.MIN_VALUE, Long.MAX_VALUE};
		}else if (ct == ColumnType.INTEGER)
		{
			values = new long[] {Integer.MIN_VALUE, Integer.MAX_VALUE};
		}else if (ct == ColumnType.SMALLINT)
		{
			values = new long[] {Short.MIN_VALUE, Short.MAX_VALUE};
		}

		return values;
	}
	
	// parses a numeric literal; the exponent after "E" may carry a sign and scales the base
	// by powers of ten
	private static long getLongValue(String lits) {
		float value = (float)0.0;
		int Epos = lits.indexOf("E");
		if (Epos > 0) {
			String base = lits.substring(0,Epos);
			String extend = lits.substring(Epos+1);
			float baseNumber = (Float.valueOf(base)).floatValue();
			
			long times;		
			if (extend.length() > 0){
				times = (Long.valueOf(extend)).longValue();
			}else{
				times = 0;
			}
				
			value = baseNumber;
			if (times > 0){
				for (int i = 0; i < times; i ++){
					value = value * 10;
				}
			}else{
				for (long i = 0; i > times; i --){
					value = value / 10;
				}
			}								
		}else {
			value = (Float.valueOf(lits)).floatValue();
		}	

		// The float keeps 24 significand bits, so large integers are rounded (16777217 becomes
		// 16777216). A float beyond the long range narrows to Long.MIN_VALUE or Long.MAX_VALUE.
		return(long) value;
	}
}
