/*
 * Decides whether a top-level cursor query leaves its read-only status ambiguous and, if so,
 * reports one rule warning. analyze skips pruned queries and statements that are not FMQuery, then
 * uses three check helpers as gates. A ReadOnlyClause, an UpdateClause or a UR isolation clause
 * ends the analysis without a warning. So does a FROM clause other than one base table, or a
 * DISTINCT, GROUP BY or ORDER BY. Only when every gate passes does it read the query block mapping
 * and test each subquery predicate in the top WHERE clause with checkSubquery, collecting the
 * source lines of every predicate whose subquery was merged into the top block.
 */
package com.ibm.datatools.dsoe.qa.zos.impl.rule;

import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.exception.QAUnsupportedDB2VersionException;
import com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.constants.QueryType;
import com.ibm.datatools.dsoe.parse.zos.AdditionalClause;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.FMQuery;
import com.ibm.datatools.dsoe.parse.zos.FromItem;
import com.ibm.datatools.dsoe.parse.zos.IsolationClause;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.ReadOnlyClause;
import com.ibm.datatools.dsoe.parse.zos.Statement;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.SubqueryBasic;
import com.ibm.datatools.dsoe.parse.zos.TabRef;
import com.ibm.datatools.dsoe.parse.zos.UpdateClause;
import com.ibm.datatools.dsoe.parse.zos.dataType.FMTableType;
import com.ibm.datatools.dsoe.parse.zos.dataType.IsolationLevel;
import com.ibm.datatools.dsoe.parse.zos.impl.LHSImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.RHSImpl;
import com.ibm.datatools.dsoe.parse.zos.list.AdditionalClauseIterator;
import com.ibm.datatools.dsoe.parse.zos.list.AdditionalClauses;
import com.ibm.datatools.dsoe.parse.zos.list.FMPredicateIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FromItems;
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

/**
 * The implementation class to analyze read only attribute issue of cursor.
 *
 */

public class AmbiguousCursorAnalyzerImpl extends AbstractRuleAnalyzerImpl implements
		QueryRewriteZOSRuleAnalyzer {

	/**
	 * Sets the inherited CLASS_NAME that tags every trace call below.
	 */
	public AmbiguousCursorAnalyzerImpl() {
		CLASS_NAME = AmbiguousCursorAnalyzerImpl.class.getName();
	}

	/**
	 * Returns a collection holding either no warning or exactly one; all flagged predicates share
	 * that single warning through their combined line numbers. A null statement raises the
	 * parse-tree exception, while an unsupported version reported during the mapping step yields
	 * the empty collection instead of an exception.
	 */
	@Override
	public QueryRewriteZOSWarnings analyze(Connection conn, ExplainInfo explainInfo,
			ParseInfo parseInfo, AnnotateInfoImpl queryAnnotationInfoImpl,
			QueryRewriteZOSAnalysisInfoImpl qrAnalysisInfoImpl)
			throws QueryRewriteZOSUnSupportedDB2Exception, QueryRewriteZOSExplainInfoMissingException,
			QueryRewriteZOSParseTreeInfoMissingException, OSCSQLException {
		String METHOD_NAME = "analyze(Connection,ExplainInfo,ParseInfo,QueryAnnotationInfo,QueryRewriteAnalysisInfoImpl)";

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts ambiguous cursor analysis by ExplainInfo began at "
							+ explainInfo.getBeginTime() + " with query no." + explainInfo.getNo()
							+ " and ParseInfo began at " + parseInfo.getBeginTime()
							+ " with explain timestamp "
							+ explainInfo.getQuery().getExplainTime());

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts ambiguous cursor analysis by ExplainInfo began at "
							+ explainInfo.getBeginTime() + " with query no." + explainInfo.getNo()
							+ " and ParseInfo began at " + parseInfo.getBeginTime()
							+ " with explain timestamp "
							+ explainInfo.getQuery().getExplainTime());

		// prepare
		this.prepare(conn, explainInfo, parseInfo, queryAnnotationInfoImpl, qrAnalysisInfoImpl);

		// Created before any branch so that every early return and every skipped case hands back
		// an empty, non-null collection.
		QueryRewriteZOSWarningsImpl warnings = new QueryRewriteZOSWarningsImpl();

		// Pruned queries are skipped entirely and produce no warning.
		if (explainInfo.getQuery().getType() != QueryType.PRUNED) {

			Statement stmt = this.parseInfo.getStatement();
			if (stmt == null) {
				if (QRTraceLogger.isTraceEnabled())
					QRTraceLogger.traceError(CLASS_NAME, METHOD_NAME,
							"Cannot find statement in ParseInfo, throws exception");
				throw new QueryRewriteZOSParseTreeInfoMissingException(null);
			}

			// Only FMQuery statements are analyzed; any other statement type falls through to the
			// empty result.
			if (stmt instanceof FMQuery) {
				FMQuery fmStmt = (FMQuery) stmt;
				// A false result means a clause already fixes the cursor's behaviour, so only a
				// trace is written and no warning is built.
				if (!checkAdditionalClauses(fmStmt.getAdditionClauses())) {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"The cursor is READ-ONLY due to DB2 can recogonize it from the additional clause.");
				}

				// check top level FROM items and GROUP BY/ORDER BY/DISTINCT clause
				else if (checkTopLevelQBFromItems(fmStmt) && checkDISTGBOB(fmStmt.getTopSubquery())) {
					// Reached only when the top block reads a single base table and has no
					// DISTINCT, GROUP BY or ORDER BY; this call comes before
					// qrInfoImpl.getQueryBlockMapping() is read below.
					try {
						this.getQBlockPredMapping();
					} catch (QAUnsupportedDB2VersionException usve) {
						if (QRTraceLogger.isTraceEnabled()) {
							QRTraceLogger.traceException(usve, CLASS_NAME, METHOD_NAME,
									"not supported DB2 version is found by Query Annotation");
						}
						if (QRTraceLogger.isTraceEnabled())
							QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
									"Returns no warning for internal error occurs");
						return warnings;
					}

					Subquery topQ = fmStmt.getTopSubquery();
					// checkTopLevelQBFromItems returns true for a non-null query only when its top
					// block is a SubqueryBasic, so this cast matches what was already checked.
					SubqueryBasic topQb = (SubqueryBasic) topQ;
					QueryBlockMapping qbMap = qrInfoImpl.getQueryBlockMapping();
					ArrayList<Integer> lineNumbers = new ArrayList<Integer>();

					// Without a WHERE clause there are no predicates to test and no warning is
					// produced.
					if (topQb.getWhereClause() != null) {

						boolean hasWarning = false;
						FMPredicateIterator pi = topQb.getWhereClause().getPredicates().iterator();
						while (pi.hasNext()) {

							FMPredicate p = pi.next();
							// Only PredicateBasic predicates are examined; other predicate kinds
							// are ignored.
							if (p instanceof PredicateBasic) {
								PredicateBasic pb = (PredicateBasic) p;
								LHSImpl lhsI = pb.getLHS() == null ? null : (LHSImpl) pb.getLHS();
								RHSImpl rhsI = pb.getRHS() == null ? null : (RHSImpl) pb.getRHS();

								// The left side is tested first; if it holds a subquery the right
								// side is never looked at, so a predicate with subqueries on both
								// sides is judged by its left one only.
								if (lhsI != null && lhsI.isSubquery()) {
									if (checkSubquery(lhsI.getSubquery(), topQ, qbMap)) {
										hasWarning = true;
										for (int i = 0; i < p.getLineNumbers().length; i++) {
											lineNumbers.add(new Integer(p.getLineNumbers()[i]));
										}
									}
								} else if (rhsI != null && rhsI.isSubquery()) {
									if (checkSubquery(rhsI.getSubquery(), topQ, qbMap)) {
										hasWarning = true;
										for (int i = 0; i < p.getLineNumbers().length; i++) {
											lineNumbers.add(new Integer(p.getLineNumbers()[i]));
										}
									}
								}

							}
						}

						// One warning covers all flagged predicates rather than one warning per
						// predicate.
						if (hasWarning) {
							QueryRewriteZOSWarningImpl warning = this.generateWarning();

							// The message takes no tokens, so null is passed to OSCMessage.
							Object[] tokens = null;
							// A user-chosen severity overrides the rule default unless it is
							// SYSDEFAULT, and the message ID is then picked for whichever severity
							// was set.
							if (rule.getUserSpecifiedSeverity() != QueryRewriteZOSWarningSeverity.SYSDEFAULT)
								warning.setWarningSeverity(rule.getUserSpecifiedSeverity());
							else
								warning.setWarningSeverity(rule.getWarningSeverity());

							OSCMessage msg = new OSCMessage(rule.getMessageID(
									warning.getWarningSeverity()).toString(), tokens);
							warning.setMessage(msg);

							// Unboxes the collected line numbers into the int array the warning
							// stores, keeping the order in which the predicates were visited.
							int[] lines = new int[lineNumbers.size()];
							for (int i = 0; i < lines.length; i++)
								lines[i] = (Integer) lineNumbers.get(i);

							warning.setLineNumbers(lines);
							warnings.add(warning);

							if (QRTraceLogger.isTraceEnabled())
								QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
										"generate a warning with message ID "
												+ warning.getMessage().getResourceID()
												+ " without tokens. ");
						}

					}

				} else {
					if (QRTraceLogger.isTraceEnabled())
						QRTraceLogger
								.traceInfo(
										CLASS_NAME,
										METHOD_NAME,
										"The cursor is READ-ONLY due to DB2 can recogonize it from GROUP BY/ORDER BY/DISTINCT clause or from the items in the top level query block's FROM clause.");
				}
			}
		}

		QRTraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, warnings.size()
				+ " warnings are generated by read-only clause analysis successfully");

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes read only analysis by ExplainInfo began at "
							+ explainInfo.getBeginTime() + " with query no." + explainInfo.getNo()
							+ " and ParseInfo began at " + parseInfo.getBeginTime()
							+ " with explain timestamp "
							+ explainInfo.getQuery().getExplainTime());

		if (QRTraceLogger.isTraceEnabled())
			QRTraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Finishes ambiguous cursor analysis by ExplainInfo began at "
							+ explainInfo.getBeginTime() + " with query no." + explainInfo.getNo()
							+ " and ParseInfo began at " + parseInfo.getBeginTime()
							+ " with explain timestamp "
							+ explainInfo.getQuery().getExplainTime());
		return warnings;
	}

	/**
	 * True when the subquery has no query block of its own in the explain table and the block it
	 * was merged into is the one that represents the top query, meaning it was folded into the top
	 * block. A subquery with its own explain block, or one merged into some other block, gives
	 * false. The blocks are compared by reference.
	 */
	private boolean checkSubquery(Subquery subquery, Subquery topQ, QueryBlockMapping qbMap) {
		if (qbMap.getQueryBlockInExplainTable(subquery) == null
				&& qbMap.getQueryBlockInExplainTable(topQ) == qbMap.getQueryBlockMergedTo(subquery))
			return true;

		return false;
	}

	/**
	 * Returns false as soon as any clause is a ReadOnlyClause, an UpdateClause, or an
	 * IsolationClause at level UR. A null list, an empty list, or clauses of any other kind give
	 * true.
	 */
	private boolean checkAdditionalClauses(AdditionalClauses acs) {
		if (acs != null) {
			AdditionalClauseIterator aci = acs.iterator();
			while (aci.hasNext()) {
				AdditionalClause ac = aci.next();
				if (ac instanceof ReadOnlyClause || ac instanceof UpdateClause)
					return false;
				else if (ac instanceof IsolationClause
						&& ((IsolationClause) ac).getLevel() == IsolationLevel.UR)
					return false;
			}
		}

		return true;

	}

	/**
	 * Returns false when the block has ORDER BY, GROUP BY or a DISTINCT select clause; a null or
	 * non-basic subquery gives true because there is nothing here to inspect.
	 */
	private boolean checkDISTGBOB(Subquery subq) {
		if (subq != null && subq instanceof SubqueryBasic) {
			SubqueryBasic bSubq = (SubqueryBasic) subq;
			if (bSubq.getOrderBy() != null || bSubq.getGroupBy() != null)
				return false;

			if (bSubq.getSelClause().isDistinct())
				return false;
		}

		return true;
	}

	/**
	 * True only for a top SubqueryBasic whose FROM clause holds exactly one TabRef of type TABLE.
	 * More than one item, a non-table reference, another item kind or a non-basic top block gives
	 * false, while a null query gives true.
	 */
	private boolean checkTopLevelQBFromItems(FMQuery query) {
		if (query != null) {
			Subquery topQb = query.getTopSubquery();
			if (topQb instanceof SubqueryBasic) {
				FromItems fis = ((SubqueryBasic) topQb).getFromClause().getFromItems();
				if (fis.size() > 1)
					return false;

				// Past the size check at most one item remains, so the first item alone decides
				// the result.
				FromItem fi = fis.iterator().next();
				if (fi instanceof TabRef) {
					if (((TabRef) fi).getType() == FMTableType.TABLE)
						return true;
					else
						return false;
				}

			}
		} else
			return true;

		return false;
	}

}
