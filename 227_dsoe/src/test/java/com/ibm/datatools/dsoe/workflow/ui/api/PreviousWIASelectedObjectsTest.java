/*
 * named builds a proxy of WIATable or CommonIndex that answers only getCreator and getName. The
 * first test stores a selection through one Context on a WorkflowEditorContext and reads it back
 * through a second Context on the same workflow. Tables and indexes must come back as creator.name
 * strings, the begin time unchanged, and the very object the workflow context holds. The second
 * test expects null tables, and an index array holding a plain String, to give empty sets.
 */
package com.ibm.datatools.dsoe.workflow.ui.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.WIATable;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The index advisor's review keeps its selection, by creator.name, in the workflow editor's context when it
 * closes, so a later review (a new tuning context on the same workflow) restores it.
 */
class PreviousWIASelectedObjectsTest {

	private static Object named(Class<?> type, String creator, String name) {
		return Proxy.newProxyInstance(PreviousWIASelectedObjectsTest.class.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> "getCreator".equals(m.getName()) ? creator : "getName".equals(m.getName()) ? name : null);
	}

	@Test
	void selectionKeptInTheWorkflowContextReachesTheNextReview() {
		WorkflowEditorContext workflow = new WorkflowEditorContext();
		Timestamp begin = Timestamp.valueOf("2026-12-16 05:00:00");
		Object[] tables = { named(WIATable.class, "SYSADM", "T1") };
		Object[] indexes = { named(CommonIndex.class, "SYSADM", "IX1"), named(CommonIndex.class, "U", "IX2") };

		// This Context is dropped right after the call, so the selection can only reach the second
		// one through the shared workflow context.
		new Context(workflow).setPreviousWiaSelectedObj(new PreviousWIASelectedObjects(begin, tables, indexes));

		PreviousWIASelectedObjects prev = new Context(workflow).getPreviousWiaSelectedObj();
		assertEquals(begin, prev.beginTime);
		assertEquals(Set.of("SYSADM.T1"), prev.getSelectedTable());
		// The two indexes have different creators, SYSADM and U, and each keeps its own prefix.
		assertEquals(Set.of("SYSADM.IX1", "U.IX2"), prev.getSelectedIndex());
		assertSame(prev, workflow.getPreviousWiaSelectedObj());
	}

	@Test
	void reviewWithoutTableSelectionKeepsNoTables() {
		// The String is not a CommonIndex, so it adds no entry to the index set.
		PreviousWIASelectedObjects prev = new PreviousWIASelectedObjects(null, null, new Object[] { "not an index" });
		assertTrue(prev.getSelectedTable().isEmpty());
		assertTrue(prev.getSelectedIndex().isEmpty());
	}
}
