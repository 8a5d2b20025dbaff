/*
 * Checks how the content provider lays tasks out as a tree. It checks the order of the roots,
 * which roots have children, how many sub-tasks a main task has, and the parent link back from a
 * sub-task. It also checks that main tasks with different ids are unequal.
 */
package com.ibm.datatools.aqt.taskviewer.wizard;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.taskviewer.model.MainTask;
import com.ibm.datatools.aqt.taskviewer.model.SubTask;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class TasksTreeContentProviderTest {

	private static CTask task(String id, String type) {
		CTask task = IsaoModelFactory.eINSTANCE.createCTask();
		task.setId(id);
		task.setType(type);
		return task;
	}

	@Test
	void anAcceleratorsTasksWithTheirTablesAsATree() {
		MainTask load = new MainTask("20", task("20", "LOAD")); //$NON-NLS-1$ //$NON-NLS-2$
		load.addSubTask("SALES", "ORDERS", task("20", "LOAD")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		load.addSubTask("SALES", "ITEMS", task("20", "LOAD")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// ITEMS is added a second time under the same schema, so the count below shows whether
		// repeats collapse.
		load.addSubTask("SALES", "ITEMS", task("20", "LOAD")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		MainTask archive = new MainTask("7", task("7", "ARCHIVE")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		TasksTreeContentProvider provider = new TasksTreeContentProvider();
		Object[] mainTasks = provider.getElements(Arrays.asList(load, archive));
		// The archive task was passed second but comes first, so the output order comes from
		// sorting, not from the input.
		assertArrayEquals(new Object[] { archive, load }, mainTasks);
		assertTrue(provider.hasChildren(load));
		assertFalse(provider.hasChildren(archive));
		Object[] subTasks = provider.getChildren(load);
		// Three additions give two sub-tasks: the repeated SALES.ITEMS is held once.
		assertEquals(2, subTasks.length);
		assertSame(load, provider.getParent(subTasks[0]));
		assertTrue(((SubTask) subTasks[0]).getLabel().length() > 0);
	}

	@Test
	void mainTasksWithOtherIdsDiffer() {
		// Only the ids differ here; the types are both LOAD.
		assertNotEquals(new MainTask("20", task("20", "LOAD")), new MainTask("7", task("7", "LOAD"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
	}
}
