/*
 * Two checks in the z/OS access model package. A query block's getTAMTableAccess(int) returns the
 * access with that plan ID, or null when it has none. A TAMPredicateZOSAttr is written as a text
 * record, its values are paired with the header's names, and it is read back with the same plan
 * attributes.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * A z/OS query block finds its table accesses by plan step; a z/OS predicate's plan attributes
 * are written after the common columns and read back by the header's names.
 */
class TAMQueryBlockZOSImplTest {

	@Test
	void aTableAccessIsFoundByItsPlanStep() {
		TAMQueryBlockZOSImpl qb = new TAMQueryBlockZOSImpl();
		TAMTableAccessZOSImpl first = new TAMTableAccessZOSImpl(), second = new TAMTableAccessZOSImpl();
		first.setPlanID(1);
		second.setPlanID(2);
		qb.addTAMTableAccess(first);
		qb.addTAMTableAccess(second);
		assertSame(second, qb.getTAMTableAccess(2));
		// No access was added with plan 3.
		assertNull(qb.getTAMTableAccess(3));
	}

	@Test
	void thePlanAttributesOfAPredicateFollowTheHeader() {
		TAMPredicateZOSAttr attr = new TAMPredicateZOSAttr();
		attr.setQueryBlockID(2);
		attr.setPlanID(3);
		attr.setIndexable();
		attr.addStage("STAGE1");
		attr.addStage("STAGE2");
		attr.setAfterJoin();

		String[] names = TAMPredicateZOSAttr.getMetaData4TAMString().toString().replace("\"", "").split(",");
		// Quotes are removed, then the text is split on commas; limit -1 keeps trailing empty
		// values so the value count can equal the name count.
		String[] values = attr.toTAMString().toString().replace("\"", "").split(",", -1);
		// Each header name must have exactly one value for the pairing below to hold.
		assertEquals(names.length, values.length);
		Properties data = new Properties();
		for (int i = 0; i < names.length; i++)
			data.setProperty(names[i], values[i]);

		TAMPredicateZOSAttr read = new TAMPredicateZOSAttr();
		read.loadData(data);
		assertEquals(3, read.getPlanID());
		assertEquals(2, read.getQueryBlockID());
		// Only after-join was set, so during-join must stay false once the record is read back.
		assertTrue(read.isIndexable() && read.isAfterJoin() && !read.isDuringJoin());
		assertArrayEquals(new String[] { "STAGE1", "STAGE2" }, read.getStage());
	}
}
