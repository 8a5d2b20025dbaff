package com.ibm.datatools.dsoe.report.luw;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.util.List;

/**
 * The query report of an explained LUW statement, kept with the statement: the table report (one
 * TableContent per table the plan uses) and the predicate report (one PredicateContent per
 * predicate of the plan).
 */
public interface QueryReportInfo extends SQLInfo {

	public List getTableReport();

	public List getPredicateReport();

	public List getIndexReport();
}
