package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.util.List;

/**
 * The query report of an explained statement, kept with the statement: the table report (each
 * table's table space, statistics, indexes, references and column groups) and the predicate
 * report (each table's columns that predicates refer to, with the predicates).
 */
public interface QueryReportInfo extends SQLInfo {

	public List<com.ibm.datatools.dsoe.report.zos.common.TableContent> getTableReport();

	public List<PredicateTableContent> getPredicateReport();
}
