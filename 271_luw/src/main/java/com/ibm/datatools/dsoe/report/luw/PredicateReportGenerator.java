/*
 * Turns the predicates of an explained LUW statement into PredicateContent rows and appends them
 * to a list the caller owns. The caller builds the generator with the explain data and the target
 * list, then calls createPredicatesReport. Each call appends again without clearing, so a second
 * call lists every predicate twice.
 */
package com.ibm.datatools.dsoe.report.luw;

import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;

import java.util.List;

/**
 * Builds the predicate report of an explained statement: one PredicateContent per predicate of
 * the plan, in the plan's order, added to the given list.
 */
public class PredicateReportGenerator {
	private final String className = getClass().getName();

	private ExplainInfo info;

	private List predicateReport;

	public PredicateReportGenerator(ExplainInfo info, List predicateReport) {
		this.info = info;
		this.predicateReport = predicateReport;
	}

	public void createPredicatesReport() {
		String methodName = "createPredicatesReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);

		ExplainStatement stmt = info.getExplainStatement();
		// A missing statement or predicate list leaves the caller's list unchanged rather than
		// failing.
		if (stmt != null && stmt.getExplainPredicates() != null) {
			for (ExplainPredicateIterator it = stmt.getExplainPredicates().iterator(); it.hasNext();) {
				ExplainPredicate pred = it.next();
				PredicateContent content = new PredicateContent();
				content.id = pred.getID();
				content.text = pred.getText();
				// Operator and when-evaluated are kept as their toString text, and a null stays
				// null; save then leaves that attribute out of the XML.
				content.operator = pred.getOperator() == null ? null : pred.getOperator().toString();
				content.whenEvaluated = pred.getWhenEvaluated() == null ? null : pred.getWhenEvaluated().toString();
				content.filterFactor = pred.getFilterFactor();
				predicateReport.add(content);
			}
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName);
	}
}
