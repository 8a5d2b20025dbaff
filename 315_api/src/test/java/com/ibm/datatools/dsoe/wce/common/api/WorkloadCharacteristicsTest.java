package com.ibm.datatools.dsoe.wce.common.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class WorkloadCharacteristicsTest {

	/** Interesting column groups sort most referenced first; a copy counts its statements apart. */
	@Test
	void columnGroupsSortByReferencesAndCopyTheirStatements() {
		InterestingColumnGroups few = new InterestingColumnGroups();
		few.addRefCount(2);
		few.addRelatedINSTIDList(7);
		InterestingColumnGroups many = new InterestingColumnGroups();
		many.addRefCount(5);
		List<InterestingColumnGroups> groups = new ArrayList<>(Arrays.asList(few, many));
		Collections.sort(groups);
		assertEquals(many, groups.get(0));

		InterestingColumnGroups copy = few.clone();
		copy.addRelatedINSTIDList(8);
		assertEquals(2, copy.getRefCount());
		assertEquals(Arrays.asList(7), few.getRelatedINSTIDList());
		assertEquals(Arrays.asList(7, 8), copy.getRelatedINSTIDList());
	}

	/** Table references are one when schema and name match, whatever their counts. */
	@Test
	void tableReferencesMatchBySchemaAndName() {
		TableReferenceConsolidation a = reference("S", "T");
		a.addRefrenceCount(3);
		assertEquals(a, reference("S", "T"));
		assertNotEquals(a, reference("S", "U"));
		assertNotEquals(a, reference("R", "T"));
	}

	/** Predicates order by statement first, then by text, the same read from either side. */
	@Test
	void predicatesOrderByStatementThenText() {
		WCEPredicate first = new WCEPredicate(1, 1, "B = 2");
		WCEPredicate second = new WCEPredicate(2, 1, "A = 1");
		assertTrue(first.compareTo(second) < 0);
		assertTrue(second.compareTo(first) > 0);
	}

	private static TableReferenceConsolidation reference(String schema, String name) {
		WCETable table = new WCETable(schema, name);
		TableReferenceConsolidation reference = new TableReferenceConsolidation();
		reference.setTable(table);
		return reference;
	}
}
