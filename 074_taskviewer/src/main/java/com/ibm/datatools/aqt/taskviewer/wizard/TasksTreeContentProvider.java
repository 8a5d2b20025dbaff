/*
 * Gives a JFace tree viewer two levels. The roots are the main tasks in the input collection, and
 * each main task's children are its sub-tasks. Both levels are sorted on every call. The provider
 * keeps no state, so nothing is held between calls.
 */
package com.ibm.datatools.aqt.taskviewer.wizard;

import com.ibm.datatools.aqt.taskviewer.model.MainTask;
import com.ibm.datatools.aqt.taskviewer.model.SubTask;

import java.util.Collection;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The tasks of an accelerator as a tree: the main tasks (the input, a collection of them), each
 * with its sub-tasks (one a table), sorted.
 */
public class TasksTreeContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection<?>) {
			// The array is typed MainTask, so the collection may hold only main tasks. Sorting
			// uses their natural order, which needs them to be comparable.
			Object[] tasks = ((Collection<?>) inputElement).toArray(new MainTask[0]);
			java.util.Arrays.sort(tasks);
			return tasks;
		}
		// Any input that is not a collection, null included, gives an empty tree.
		return new Object[0];
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof MainTask) {
			Object[] subTasks = ((MainTask) parentElement).getSubTasks().toArray(new SubTask[0]);
			java.util.Arrays.sort(subTasks);
			return subTasks;
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		// Main tasks are the roots and get null; only sub-tasks name a parent.
		return element instanceof SubTask ? ((SubTask) element).getParent() : null;
	}

	@Override
	public boolean hasChildren(Object element) {
		// Counts the sub-tasks instead of building and sorting the child array.
		return element instanceof MainTask && ((MainTask) element).getNoOfSubTasks() > 0;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
