/*
 * Builds a package comparison result of one owner with one package pair, applies an access path
 * change post filter, and checks the copy it returns. The first test goes through the factory and
 * also checks that the input is untouched: its pair still holds both entries and its post filter
 * count stays 0, while the copy's count is 1. The second test constructs the processor directly
 * and checks that a pair whose entries all fail is kept with an empty list and a count of 0 rather
 * than dropped. The PostFilter is a dynamic proxy that answers only getConditions.
 */
package com.ibm.datatools.dsoe.wapc.zos.postfilter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.OwnerSet;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.result.OwnerSetImpl;
import com.ibm.datatools.dsoe.wapc.common.result.PackagePairImpl;
import com.ibm.datatools.dsoe.wapc.common.result.StatementEntryImpl;
import com.ibm.datatools.dsoe.wapc.zos.result.PackageComparisonResultImpl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * A post filter on a package comparison result (through the factory the comparison facade asks):
 * a copy of the result keeps, in each package pair, the statements that pass it, with the pair's
 * counts taken again; the result filtered stays as it was.
 */
class PackagePostFilterProcessorTest {

	@Test
	void aCopyKeepsThePairsStatementsWhoseAccessPathChanged() {
		// Entry 1 has a changed access path and entry 2 does not, so the SELECTED Y condition
		// should keep only entry 1.
		PackagePairImpl pair = new PackagePairImpl("P1");
		pair.addStatementEntry(entry(1, true));
		pair.addStatementEntry(entry(2, false));
		OwnerSetImpl owner = new OwnerSetImpl();
		owner.setOwnerName("OWN1");
		owner.setPackagePairList(new ArrayList<PackagePair>(Arrays.asList(pair)));
		PackageComparisonResultImpl result = new PackageComparisonResultImpl();
		result.getDetail().add(owner);

		// The factory is handed the result itself; the cast expects the processor it returns to
		// give back a package comparison result.
		PackageComparisonResultImpl filtered = (PackageComparisonResultImpl) PostFilterProcessorFactory.getProcessor(result)
				.apply(result, postFilter(new CompCondition(CompFilterKeys.CCF_AP_CHANGE, CompConditionOperator.SELECTED, "Y")));

		PackagePair kept = filtered.getDetail().get(0).getPackagePairList().get(0);
		assertEquals(1, kept.getStatementList().size());
		assertEquals(1, kept.getStatementList().get(0).getStmtID());
		// The pair's statement count is taken again from the kept entries: 2 before filtering, 1
		// after.
		assertEquals(1, kept.getStmtCount());
		assertEquals(1, filtered.getPostFilterCount());
		// The original pair still holds 2 entries, which shows the copy does not share its
		// statement list.
		assertEquals(2, pair.getStatementList().size());
		assertEquals(0, result.getPostFilterCount());
	}

	@Test
	void aPairWithNoStatementPassingListsNone() {
		PackagePairImpl pair = new PackagePairImpl("P1");
		pair.addStatementEntry(entry(1, false));
		OwnerSetImpl owner = new OwnerSetImpl();
		owner.setOwnerName("OWN1");
		owner.setPackagePairList(new ArrayList<PackagePair>(Arrays.asList(pair)));
		PackageComparisonResultImpl result = new PackageComparisonResultImpl();
		result.getDetail().add(owner);

		// Here the processor is called directly rather than through the factory, and apply returns
		// the package result type without a cast.
		PackageComparisonResultImpl filtered = new PackagePostFilterProcessor().apply(result,
				postFilter(new CompCondition(CompFilterKeys.CCF_AP_CHANGE, CompConditionOperator.SELECTED, "Y")));

		OwnerSet filteredOwner = filtered.getDetail().get(0);
		// The pair stays in the copy with an empty statement list instead of being removed.
		assertTrue(filteredOwner.getPackagePairList().get(0).getStatementList().isEmpty());
		assertEquals(0, filteredOwner.getPackagePairList().get(0).getStmtCount());
	}

	/**
	 * Each entry sets only its ID, the access path flag that the filter reads and a NO_CHANGE
	 * category.
	 */
	private static StatementEntryImpl entry(int id, boolean accessPathChanged) {
		StatementEntryImpl e = new StatementEntryImpl();
		e.setStmtID(id);
		e.setAccessPathChanged(accessPathChanged);
		e.setChangeCategory(StatementChangeCategory.NO_CHANGE);
		return e;
	}

	/**
	 * The proxy returns null for every method but getConditions, so the conditions are the only
	 * thing the processor can get from the filter.
	 */
	private static PostFilter postFilter(CompCondition... conditions) {
		List<CompCondition> list = Arrays.asList(conditions);
		return (PostFilter) Proxy.newProxyInstance(PostFilter.class.getClassLoader(), new Class<?>[] { PostFilter.class },
				(p, m, args) -> switch (m.getName()) {
				case "getConditions" -> list;
				default -> null;
				});
	}
}
