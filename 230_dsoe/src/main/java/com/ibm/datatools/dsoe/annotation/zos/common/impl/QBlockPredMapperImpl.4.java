package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.SubqueryCombined;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;
import java.util.Set;

/**
 * Turns the temporary mapping between the query model before QST and the explain query blocks
 * after QST into the final qbMapping and predMapping. procPredMapping supplies the predicate pairs
 * that still need to be checked.
 */
public class QBlockPredMapperImpl implements QBlockPredMapper {

	// information of query block mapping
	private QueryBlockMappingImpl qbMapping;

	// consolidated predicate mapping
	private PredicateMappingImpl predMapping;

	// temporary predicate mapping to share processed predicate list
	private PredicateMappingImpl procPredMapping;

	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

	private boolean isSubqueryMerged(SQL sql, SubqueryBasic basicSubq, QueryBlock parentQB,
			int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo,
			Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException {
		final String METHOD_NAME = "isSubqueryMerged(SubqueryBasic,QueryBlock)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to check if subquery no.").append(basicSubq.getQBNO())
							.append(" is merged to query block no.").append(parentQB.getNo())
							.toString());
		// union branches will be treated as not being merged
		if (basicSubq.getContext() == QBlockContext.UNION
				|| basicSubq.getContext() == QBlockContext.UNION_ALL) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						new StringBuilder("Returns false for union branch subquery no.")
								.append(basicSubq.getQBNO()).append(" before QST").toString());
			return false;
		}

		// Both tests must pass for a merge: every base table of the subquery has to appear in the
		// parent query block, and then the predicates must compare equal.
		if (this.findBaseTablesInExplainInfo(basicSubq, parentQB)) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("all base tables in subquery no.")
								.append(basicSubq.getQBNO())
								.append(" before QST are found in parent query block no.")
								.append(parentQB.getNo()).append(" after QST").toString());

			if (this.comparePredicates(sql, basicSubq, parentQB, viewDegree, isUsingMQT,
					moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns true to indicate subquery no.")
									.append(basicSubq.getQBNO())
									.append(" is merged to query block no.")
									.append(parentQB.getNo()).toString());
				return true;
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns false to indicate subquery no.")
							.append(basicSubq.getQBNO()).append(" is not merged to query block no.")
							.append(parentQB.getNo()).toString());
		return false;
	}

	private boolean addFinalMapping(QueryBlock topQBlock, QueryBlockMappingImpl tmpQBMapping,
			int maxSubqueryNo) {
		final String METHOD_NAME = "addFinalMapping(QueryBlock,QueryBlockMappingImpl)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger
					.traceEntry(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Starts to add final mapping for top query block no.")
									.append(topQBlock.getNo()).toString());
		// The walk over the query block tree must succeed before merged-subquery mappings are
		// added; on failure nothing further is recorded for this top block.
		if (!this.addFinalQueryBlockMapping(topQBlock, tmpQBMapping, maxSubqueryNo)) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceExit(CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns false to indicate failed to add final query block mapping for top query block no.")
										.append(topQBlock.getNo()).toString());
			return false;
		}

		// add final mapping for all merged subqueries
		Subquery[] mergedSubqs = tmpQBMapping.getMergedSubqueries();
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
					new StringBuilder("get ").append(mergedSubqs.length)
							.append(" merged subqueries in temporary query block mapping")
							.toString());

		for (int i = 0; i < mergedSubqs.length; i++) {
			QueryBlock qbMergedTo = tmpQBMapping.getQueryBlockMergedTo(mergedSubqs[i]);
			// QB needs to be mapped for the merged subquery
			QueryBlock qbMatching = tmpQBMapping.getQueryBlockInExplainTable(mergedSubqs[i]);
			// a QB is not found for a merged subquery
			if (qbMatching == null && qbMergedTo != null) {
				this.qbMapping.addMergedSubqueryMapping(mergedSubqs[i], qbMergedTo);
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder("add final query block mapping between merged subquery no.")
									.append(mergedSubqs[i].getQBNO())
									.append(" before QST and query block merged to no.")
									.append(qbMergedTo.getNo()).append(" after QST").toString());
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder(
							"Returns true to indicate success in adding final mapping for top query block no.")
							.append(topQBlock.getNo()).toString());
		return true;
	}

	/**
	 * Builds the final query block mapping for expQBlock and everything below it, depth first. It
	 * returns false as soon as any mappable descendant or predicate cannot be placed.
	 */
	private boolean addFinalQueryBlockMapping(QueryBlock expQBlock,
			QueryBlockMappingImpl tmpQBMapping, int maxSubqueryNo) {
		final String METHOD_NAME = "addFinalQueryBlockMapping(QueryBlock,QueryBlockMappingImpl)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to add final mapping for query block no.")
							.append(expQBlock.getNo()).append(" after QST").toString());

		Subquery qmMatchingSubq = tmpQBMapping.getSubqueryInQueryModel(expQBlock);
		Subquery qmSubqBelongTo = tmpQBMapping.getSubqueryBelongTo(expQBlock);
		// No matching subquery found
		if (qmMatchingSubq == null && qmSubqBelongTo == null) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Returns false to indicate no matching subquery found for query block no.")
						.append(expQBlock.getNo()).append(" after QST").toString());
			return false;
		}

		// Recursive to process children of expQBlock
		QueryBlockIterator childQBItr = expQBlock.getChildren().iterator();
		while (childQBItr.hasNext()) {
			QueryBlock childQB = childQBItr.next();
			// Children numbered above maxSubqueryNo are skipped rather than treated as failures,
			// so only query blocks inside the query model's numbering range must map; any other
			// child that cannot be mapped aborts the whole branch with false.
			if (childQB.getNo() > maxSubqueryNo
					|| this.addFinalQueryBlockMapping(childQB, tmpQBMapping, maxSubqueryNo)) {
				continue;
			} else {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceExit(CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns false to indicate error found when adding final mapping for query block no.")
											.append(expQBlock.getNo()).append(" after QST")
											.toString());
				return false;
			}
		}
		// add final predicate mapping
		if (this.addFinalPredicateMapping(expQBlock)) {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns true to indicate adding final predicate mapping for query block no.")
										.append(expQBlock.getNo())
										.append(" after QST successfully").toString());
		} else {
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceExit(CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"Returns false to indicate error found when adding final predicate mapping for query block no.")
										.append(expQBlock.getNo()).append(" after QST")
										.toString());
			return false;
		}

		if (qmMatchingSubq != null) {
			// handle CTE subqueries whose matching query blocks are top level
			SubqueryIterator subqItr = qmMatchingSubq.getChildSubqueries().iterator();
			while (subqItr.hasNext()) {
				Subquery childSubq = subqItr.next();
				QueryBlock qbMatching = tmpQBMapping.getQueryBlockInExplainTable(childSubq);
				if (childSubq.getQBlockType() == QBlockType.CTE && qbMatching != null
						&& qbMatching.getParent() == null) {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger
								.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
										"adding final mapping for CTE subquery no.")
										.append(childSubq.getQBNO())
										.append(" before QST and matching top query block no.")
										.append(qbMatching.getNo()).append(" after QST ... ")
										.toString());
					// The result of this recursive call is ignored, so a CTE whose top-level query
					// block cannot be mapped does not make the current block fail. These CTE
					// blocks have no parent, so the top-down walk from the top block never reaches
					// them; this call is the only place they get final mappings.
					this.addFinalQueryBlockMapping(qbMatching, tmpQBMapping, maxSubqueryNo);
				}
			}

			Subquery qmParentSubq = qmMatchingSubq.getParentSubquery();
			// A UNION or UNION ALL branch whose parent subquery was merged into this same query
			// block records the parent as merged here, because that parent has no query block of
			// its own after QST.
			if (qmParentSubq != null
					&& (qmMatchingSubq.getQBlockType() == QBlockType.UNION
							|| qmMatchingSubq.getQBlockType() == QBlockType.UNIONA)
					&& expQBlock.equals(tmpQBMapping.getQueryBlockMergedTo(qmParentSubq))) {
				this.qbMapping.addMergedSubqueryMapping(qmParentSubq, expQBlock);
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							new StringBuilder(
									"add final mapping for distributed subquery upon union no.")
									.append(qmParentSubq.getQBNO())
									.append(" before QST and query block no.")
									.append(expQBlock.getNo()).append(" merged to after QST")
									.toString());
			}
			this.qbMapping.addMapping(expQBlock, qmMatchingSubq);
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder(
										"add final mapping between subquery no.")
										.append(qmMatchingSubq.getQBNO())
										.append(" before QST and query block no.")
										.append(expQBlock.getNo()).append(" after QST")
										.toString());
		}

		if (qmSubqBelongTo != null) {
			this.qbMapping.addSubqueryBelongToMapping(expQBlock, qmSubqBelongTo);
			if (AnnotateConst.isTraceEnabled())
				QATraceLogger
						.traceInfo(
								CLASS_NAME,
								METHOD_NAME,
								new StringBuilder("add final mapping for parent subquery no.")
										.append(qmSubqBelongTo.getQBNO())
										.append(" before QST and belonging query block no.")
										.append(expQBlock.getNo()).append(" after QST")
										.toString());
		}

		if (AnnotateConst.isTraceEnabled())
			QATraceLogger
					.traceExit(CLASS_NAME,
							METHOD_NAME,
							new StringBuilder(
									"Returns true to indicate success in adding final mapping for query block no.")
									.append(expQBlock.getNo()).toString());
		return true;

	}

	/**
	 * Moves each validated predicate pair from procPredMapping into predMapping. A block with no
	 * predicates returns true.
	 */
	private boolean addFinalPredicateMapping(QueryBlock expQBlock) {
		final String METHOD_NAME = "addFinalPredicateMapping(QueryBlock)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to add all predicates mapping in query block no.")
							.append(expQBlock.getNo()).append(" after QST").toString());
		PredicateIterator predItr = expQBlock.getPredicates().iterator();
		while (predItr.hasNext()) {
			Predicate expPred = predItr.next();
			// Predicates with no entry in the processed mapping are skipped silently. A mapped
			// predicate that fails validation makes the whole block fail, although the predicates
			// of this block that came before it stay in predMapping.
			FMPredicate qmPred = this.procPredMapping.getPredInQueryModel(expPred);
			if (qmPred != null) {
				if (this.validatePredicateMapping(expPred, qmPred)) {
					this.predMapping.addMapping(expPred, qmPred);
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
								new StringBuilder("add final mapping between predicate before QST: ")
										.append(qmPred.getText())
										.append(" and predicate no.").append(expPred.getNo())
										.append(" after QST: ").append(expPred.getText())
										.toString());
				} else {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
								new StringBuilder(
										"Returns false to indicate not matching subquery predicate before QST: ")
										.append(qmPred.getText()).append(" with predicate no.")
										.append(expPred.getNo()).append(" after QST: ")
										.append(expPred.getText()).toString());
					return false;
				}
			}
		}
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Finish adding all predicates mapping in query block no.").append(
					expQBlock.getNo()).append(" after QST").toString());
		return true;
	}

	/**
	 * Checks whether a subquery referenced in a predicate before QST fits a query block referenced
	 * in the matching predicate after QST. It reads only the final qbMapping, so the blocks
	 * involved must already have been mapped.
	 */
	private boolean validateMatchingQBInPred(Subquery subqInPred, QueryBlock qbInPred) {
		final String METHOD_NAME = "validateMatchingQBInPred(Subquery,QueryBlock)";
		if (AnnotateConst.isTraceEnabled())
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to check whether subquery no.").append(subqInPred.getQBNO())
					.append(" in predicate before QST is matching with query block no.")
					.append(qbInPred.getNo()).append(" in predicate after QST").toString());
		Subquery matchingSubq = this.qbMapping.getSubqueryInQueryModel(qbInPred);
		if (matchingSubq != null) {
			// The subqueries are compared by QBNO, not by object identity.
			if (matchingSubq.getQBNO() == subqInPred.getQBNO()) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder(
											"Returns true for same subquery no.")
											.append(subqInPred.getQBNO())
											.append(" in predicate before QST as the matching subquery no.")
											.append(matchingSubq.getQBNO())
											.append(" for query block no.")
											.append(qbInPred.getNo())
											.append(" in predicate after QST").toString());
				return true;
			} else {
				QueryBlock matchingQB = this.qbMapping.getQueryBlockInExplainTable(subqInPred);
				QueryBlock qbMergedTo = this.qbMapping.getQueryBlockMergedTo(subqInPred);
				// When the block maps to a combined subquery such as a union, the subquery can
				// still be accepted even though its number differs, but only if it has neither its
				// own query block nor a merge target. Otherwise it would already be accounted for
				// somewhere else.
				if (matchingSubq instanceof SubqueryCombined && matchingQB == null
						&& qbMergedTo == null) {
					if (AnnotateConst.isTraceEnabled())
						QATraceLogger
								.traceExit(
										CLASS_NAME,
										METHOD_NAME,
										new StringBuilder(
												"Returns true for union subquery no.")
												.append(matchingSubq.getQBNO())
												.append(" found matching with ")
												.append(matchingSubq.getQBNO())
												.append(" query block no.")
												.append(qbInPred.getNo())
												.append(" in predicate after QST and no matching query block found for subquery no.")
												.append(subqInPred.getQBNO())
												.append(" in predicate before QST").toString());
					return true;
				}
			}
		} else {
			// When the block after QST has no subquery of its own, it is accepted only if the
			// subquery was merged into that very block. The blocks are compared by number.
			QueryBlock qbMergedTo = this.qbMapping.getQueryBlockMergedTo(subqInPred);
			if (qbMergedTo != null && qbMergedTo.getNo() == qbInPred.getNo()) {
				if (AnnotateConst.isTraceEnabled())
					QATraceLogger
							.traceExit(
									CLASS_NAME,
									METHOD_NAME,
									new StringBuilder("Returns true for same query block no.")
											.append(qbInPred.getNo())
											.append(
													" in predicate after QST as the merged query block no.")
											.append(qbMergedTo.getNo())
											.append(" for subquery no.")
											.append(subqInPred.getQBNO())
											.append(" in predicate before QST").toString());
				return true;
			}
		}

		if (AnnotateConst.isTraceEnabled())
			QATraceLogger
					.traceExit(CLASS_NAME, METHOD_NAME,
							new StringBuilder("Returns false since subquery no.")
									.append(subqInPred.getQBNO())
									.append(" in predicate before QST is not matching with query block no.")
									.append(qbInPred.getNo())
									.append(" in predicate after QST").toString());
		return false;
	}



}
