/*
 * Keeps a workload's tasks in a list in the order they were added and hands them out through an
 * iterator that only forwards to the list's own iterator.
 */
package com.ibm.datatools.dsoe.wcc.task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskIterator;

/**
 * The tasks of a workload, in the order they were added.
 */
public class TaskCollectionImpl implements TaskCollection {
	private List<Task> tasks = new ArrayList<Task>();

	public void add(Task task) {
		tasks.add(task);
	}

	public int size() {
		return tasks.size();
	}

	public TaskIterator iterator() {
		// The list's iterator is taken here, so adding a task while iterating makes the next call
		// to next() fail as an ArrayList iterator does.
		final Iterator<Task> it = tasks.iterator();
		return new TaskIterator() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public Task next() {
				return it.next();
			}
		};
	}
}
