/*
 * Exercises the shared ComparisonFilterManager against a temporary folder. The first test runs a
 * post filter through create, save, list, a duplicate create and delete. The second test checks
 * that a pre filter's type survives saving.
 */
package com.ibm.datatools.dsoe.wapc.common.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilterType;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Comparison filters kept in the workspace's filter folder: a post filter saved with its condition
 * is listed and read back whole, its name is then taken, and a deleted one is gone; a pre filter
 * keeps its pre filter type.
 */
class ComparisonFilterManagerTest {

	@TempDir
	Path workspace;

	@BeforeEach
	void inputFolder() {
		// Runs before each test, pointing the shared input path at that test's own empty temporary
		// folder, with a trailing separator, so the singleton manager sees no filters from other
		// tests.
		DSOEConstants.INPUT_PATH = workspace.toString() + File.separator;
	}

	@Test
	void aSavedPostFilterIsListedWithItsConditionAndItsNameIsTaken() throws Exception {
		ComparisonFilterManager manager = ComparisonFilterManager.INSTANCE;
		// With no filter saved, the listing is null, not an empty list.
		assertNull(manager.getAllPostFilters());

		PostFilter filter = manager.createPostFilter("costly");
		filter.addCondition(new CompCondition(CompFilterKeys.CCF_AP_COST_GT_PERCENT, CompConditionOperator.GREATER, "20"));
		manager.saveFilter(filter);

		List<PostFilter> filters = manager.getAllPostFilters();
		assertEquals(1, filters.size());
		PostFilter read = filters.get(0);
		assertEquals("costly", read.getBasedFilter().getName());
		// No type was set, so the read filter has the undefined post filter type.
		assertSame(PostFilterType.UN_DEFINED, read.getType());
		// The condition read back must equal the saved one in key, operator and value.
		assertEquals(List.of(new CompCondition(CompFilterKeys.CCF_AP_COST_GT_PERCENT, CompConditionOperator.GREATER, "20")),
				read.getConditions());
		// Once saved, the name is taken, so creating another post filter under it throws.
		assertThrows(FilterCreateFailException.class, () -> manager.createPostFilter("costly"));

		// Deleting reports true, and the listing goes back to null.
		assertTrue(manager.deleteFilter(read));
		assertNull(manager.getAllPostFilters());
	}

	@Test
	void aPreFilterKeepsItsType() throws Exception {
		ComparisonFilterManager manager = ComparisonFilterManager.INSTANCE;
		PreFilter filter = manager.createPreFilter("owners");
		filter.setPreFilterType(PreFilterType.PRE_FILTER_TYPE_2);
		filter.addCondition(new CompCondition(CompFilterKeys.PACKAGE_OWNER, CompConditionOperator.EQUAL, "APP"));
		manager.saveFilter(filter);

		PreFilter read = manager.getAllPreFilters().get(0);
		// The type set before saving is the one read back, not the undefined type a new pre filter
		// starts with.
		assertSame(PreFilterType.PRE_FILTER_TYPE_2, read.getPreFilterType());
		assertEquals("APP", read.getConditions().get(0).getRhs());
	}
}
