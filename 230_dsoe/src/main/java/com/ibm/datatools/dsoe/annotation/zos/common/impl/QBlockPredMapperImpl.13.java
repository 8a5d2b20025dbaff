package com.ibm.datatools.dsoe.annotation.zos.common.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QBlockPredMapper;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAParseTreeInfoMissingException;
import com.ibm.datatools.dsoe.annotation.zos.util.AnnotateConst;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.PredicateCombined;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateCombinedOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicateIterator;
import java.util.Set;

/**
 * Matches predicates from the parse tree before QST against the explain predicates after QST. The
 * overload taking a single explain predicate is called by name only and its code is not shown
 * here.
 */
public class QBlockPredMapperImpl implements QBlockPredMapper {

	private static final String CLASS_NAME = QBlockPredMapperImpl.class.getName();

	/**
	 * this method is recursively called to find all preds which are the same with or under the
	 * specified predicate
	 * 
	 * @param sql
	 * @param qmRootPred
	 *            this predicate can be a root predicate or all the elements of all nested compound
	 *            predicates await searching
	 * @param expRootPreds
	 *            the root predicates after QST await searching
	 * @param viewDegree
	 * @param isUsingMQT
	 * @param moreTabRefInParseInfo
	 * @param moreTableRefInExplainInfo
	 * @return whether all preds which are the same with or under the specified root predicate are
	 *         found
	 * @throws QAParseTreeInfoMissingException
	 */
	private boolean findPredicates(SQL sql, FMPredicate qmRootPred, Predicate[] expRootPreds,
			int viewDegree, boolean isUsingMQT, Set moreTabRefInParseInfo,
			Set moreTableRefInExplainInfo) throws QAParseTreeInfoMissingException {

		// The trace name lists only two parameter types although the method takes seven.
		final String METHOD_NAME = "findPredicates(FMPredicate,Predicate[])";
		if (AnnotateConst.isTraceEnabled()) {
			QATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to find predicates under root predicate before QST: ").append(
					qmRootPred.getText()).append(" under ").append(expRootPreds.length).append(
					" root predicates after QST").toString());
		}

		FMPredicate qmChildPred;
		int i;
		// The whole predicate is tried against each root after QST first. The first root that
		// contains it ends the search, so roots later in the array are not checked once a match is
		// found.
		for (i = 0; i < expRootPreds.length; i++) {
			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"finding all predicates under root predicate before QST: ").append(
						qmRootPred.getText()).append(" under root predicate no.").append(
						expRootPreds[i].getNo()).append(" after QST: ").append(
						expRootPreds[i].getText()).toString());
			}

			if (this.findPredicates(sql, qmRootPred, expRootPreds[i], viewDegree, isUsingMQT,
					moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Returns true because all predicates under root predicate before QST: ").append(
							qmRootPred.getText())
							.append(" are found under root predicate no.").append(
									expRootPreds[i].getNo()).append(" after QST: ").append(
									expRootPreds[i].getText()).toString());
				}
				return true;
			}
		}

		// Only when no single root holds the whole predicate is a compound predicate split into
		// its children.
		if (qmRootPred instanceof PredicateCombined) {
			PredicateCombined compoundPred = (PredicateCombined) qmRootPred;

			// Under AND, each child may be found under a different root after QST. For example,
			// with "A AND B", A may match root 1 and B root 2, and the call still returns true.
			if (compoundPred.getOperator() == PredicateCombinedOperator.AND) {
				for (FMPredicateIterator predItr = compoundPred.getChildren().iterator(); predItr
						.hasNext();) {
					qmChildPred = predItr.next();

					// The loop stops at the first root that holds this child, so any remaining
					// roots are left unsearched.
					boolean found = false;
					for (i = 0; i < expRootPreds.length && !found; i++) {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
									"finding child predicate before QST: ").append(
									qmChildPred.getText()).append(" under root predicate no.")
									.append(expRootPreds[i].getNo()).append(" after QST: ").append(
											expRootPreds[i].getText()).toString());
						}

						// Each child goes back through the single-root overload, which decides how
						// nested predicates are matched.
						if (this.findPredicates(sql, qmChildPred, expRootPreds[i], viewDegree,
								isUsingMQT, moreTabRefInParseInfo, moreTableRefInExplainInfo)) {
							found = true;

							if (AnnotateConst.isTraceEnabled()) {
								QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
										"all children under predicate before QST: ").append(
										qmChildPred.getText()).append(
										" are found under root predicate no.").append(
										expRootPreds[i].getNo()).append(" after QST: ").append(
										expRootPreds[i].getText()).toString());
							}
						}
					}

					// A single missing child under AND is enough to fail the whole compound
					// predicate, and the remaining children are skipped.
					if (!found) {
						if (AnnotateConst.isTraceEnabled()) {
							QATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder(
									"child predicate before QST is not found: ").append(
									qmChildPred.getText()).toString());
						}
						return false;
					}
				}

				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Returns true because all children under root predicate before QST: ")
							.append(qmRootPred.getText()).append(
									" are found under any of the root predicates after QST")
							.toString());
				}
				// An AND with no children reaches this point without any check and returns true.
				return true;
			}
			else {
				if (AnnotateConst.isTraceEnabled()) {
					QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
							"Returns false because compound OR predicate before QST is not found: ")
							.append(qmRootPred.getText()).toString());
				}
				return false;
			}
		}
		else {// simple predicate is not found

			if (AnnotateConst.isTraceEnabled()) {
				QATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(
						"Returns false because simple predicate before QST is not found: ").append(
						qmRootPred.getText()).toString());
			}
			return false;
		}
	}

}
