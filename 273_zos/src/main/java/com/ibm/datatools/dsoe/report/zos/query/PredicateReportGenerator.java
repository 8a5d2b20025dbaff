package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.report.common.exception.PredicateReportException;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;

import java.util.List;

/**
 * Makes the predicate report of an explained statement: every simple predicate (of every query
 * block, nested ones in AND and OR predicates too) is listed under the table and column on each
 * side of it that is a column, with the other side as its reference. Tables are listed in the
 * order their first predicate comes, by table reference number.
 */
class PredicateReportGenerator {

	private final String className = getClass().getName();

	private final ExplainInfo explainInfo;

	private final List<PredicateTableContent> predicateReport;

	PredicateReportGenerator(ExplainInfo explainInfo, List<PredicateTableContent> predicateReport) {
		this.explainInfo = explainInfo;
		this.predicateReport = predicateReport;
	}

	/**
	 * Fills the report list given to the constructor.
	 */
	void createPredicatesReport() throws PredicateReportException {
		String methodName = "createPredicatesReport";
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID, className, methodName);
		if (explainInfo.getQuery() == null || explainInfo.getQuery().getQueryBlocks() == null)
			return;
		QueryBlockIterator qbItr = explainInfo.getQuery().getQueryBlocks().iterator();
		while (qbItr.hasNext()) {
			QueryBlock qBlock = qbItr.next();
			if (qBlock.getPredicates() == null)
				continue;
			PredicateIterator predItr = qBlock.getPredicates().iterator();
			while (predItr.hasNext()) {
				Predicate pred = predItr.next();
				// Compound predicates are walked through their children; a child listed in the
				// query block too is reported there.
				if (pred.getParent() == null || pred.getParent().getNo() == 0)
					addPredicate(pred);
			}
		}
		if (ReportTraceLogger.isTraceEnabled())
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID, className, methodName,
					predicateReport.size() + " tables with predicates");
	}

	private void addPredicate(Predicate pred) throws PredicateReportException {
		if (pred.getType() != PredicateType.SIMPLE) {
			if (pred.getChildren() == null)
				return;
			PredicateIterator childItr = pred.getChildren().iterator();
			while (childItr.hasNext())
				addPredicate(childItr.next());
			return;
		}
		if (pred.getLeftColumn() != null)
			tableOf(pred.getLeftTable(), pred.getLeftColumn()).addPredicateColumn(pred, true);
		if (pred.getRightColumn() != null)
			tableOf(pred.getRightTable(), pred.getRightColumn()).addPredicateColumn(pred, false);
	}

	/**
	 * The report's entry of the table reference (by its number), made when it is not there yet.
	 */
	private PredicateTableContent tableOf(TableRef tableRef, Column column) {
		String tabNo = tableRef == null ? "" : Integer.toString(tableRef.getTabNo());
		String creator = column.getTable().getCreator();
		String name = column.getTable().getName();
		for (int i = 0; i < predicateReport.size(); i++) {
			PredicateTableContent table = predicateReport.get(i);
			if (table.getTabNo().equals(tabNo) && table.getTbCreator().equals(creator) && table.getTbName().equals(name))
				return table;
		}
		PredicateTableContent table = new PredicateTableContent(creator, name, tabNo);
		predicateReport.add(table);
		return table;
	}
}
