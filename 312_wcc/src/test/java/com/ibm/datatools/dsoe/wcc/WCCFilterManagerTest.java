package com.ibm.datatools.dsoe.wcc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.wcc.impl.WCCFilterImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The source filters of the control center: a file directory filter is the control center's own,
 * named and described, with its conditions.
 */
public class WCCFilterManagerTest {

	@Test
	void aFileDirectoryFilterIsTheControlCentersOwnWithItsConditions() throws Exception {
		List<Object> conditions = new ArrayList<>();
		conditions.add("FILENAME LIKE '%.sql'");
		Filter filter = WCCFilterManager.createFilter("sqlfiles", "the SQL files", SourceType.FILEDIR, conditions);

		assertTrue(filter instanceof WCCFilterImpl);
		assertEquals("sqlfiles", filter.getName());
		assertEquals("the SQL files", filter.getDescription());
		assertSame(conditions, filter.getConditions());
		assertSame(SourceType.getFilterType(SourceType.TYPE_FILEDIR), filter.getType());

	}
}
