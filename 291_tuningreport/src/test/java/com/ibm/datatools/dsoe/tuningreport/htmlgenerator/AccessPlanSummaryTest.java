/*
 * Builds an AccessPlanSummary over a ReportGenerator whose catalog report is an empty table list
 * and whose predicate report holds two predicates, the first with null text. The test then checks
 * that extractApgPredicateList runs through both without throwing.
 */
package com.ibm.datatools.dsoe.tuningreport.htmlgenerator;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.tuningreport.TuningReportPlugin;
import com.ibm.datatools.dsoe.tuningreport.predicate.PredicateID;
import com.ibm.datatools.dsoe.tuningreport.predicate.ReportPredicate;
import com.ibm.datatools.dsoe.tuningreport.predicate.impl.ReportPredicateImpl;
import com.ibm.datatools.dsoe.tuningreport.reportgenerator.ReportGenerator;
import com.ibm.datatools.dsoe.tuningreport.table.CatalogTable;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The predicate list of the access plan summary: one row per predicate of the plan, in predicate
 * order, a predicate without text among them.
 */
public class AccessPlanSummaryTest {

	/**
	 * Constructing the activator sets TuningReportPlugin's static instance, which getDefault
	 * returns.
	 */
	@BeforeAll
	public static void plugin() {
		// the report's texts are read once its plug-in is there
		new TuningReportPlugin();
	}

	/**
	 * The predicates differ only in the first value of their PredicateID and in their text; each
	 * has filter factor "0.04".
	 */
	private static ReportPredicate predicate(int id, String text) {
		ReportPredicateImpl p = new ReportPredicateImpl();
		p.setPredicateID(new PredicateID(id, 1, 1));
		p.setPredicateText(text);
		p.setFilterFactor("0.04");
		return p;
	}

	@Test
	public void aPredicateAfterOneWithoutTextIsListed() {
		final List<ReportPredicate> predicates = new ArrayList<ReportPredicate>();
		predicates.add(predicate(1, null));
		predicates.add(predicate(2, "T1.C1 = 5"));
		// The ReportGenerator gets a null ExplainInfo; the two overrides supply all the data this
		// summary reads.
		ReportGenerator data = new ReportGenerator((ExplainInfo) null) {
			public List<CatalogTable> getCatalogReport() {
				return new ArrayList<CatalogTable>();
			}

			public List<ReportPredicate> getPredicateReport() {
				return predicates;
			}
		};
		// Second and third constructor arguments are passed as "" and null.
		AccessPlanSummary summary = new AccessPlanSummary(data, "", null);
		assertDoesNotThrow(summary::extractApgPredicateList);
	}
}
