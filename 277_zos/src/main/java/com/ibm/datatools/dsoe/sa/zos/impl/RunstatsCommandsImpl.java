/*
 * Keeps RUNSTATS commands in a linked list in the order addRunstatsCommand receives them, and
 * exposes them through the RunstatsCommands size and iterator.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.RunstatsCommand;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;

import java.util.Iterator;
import java.util.LinkedList;

/** The RUNSTATS commands of a recommendation, in the order they were made. */
public class RunstatsCommandsImpl implements RunstatsCommands {
	private final LinkedList<RunstatsCommandImpl> runstatsCommands = new LinkedList<RunstatsCommandImpl>();

	public int size() {
		return runstatsCommands.size();
	}

	public RunstatsCommandsIterator iterator() {
		// The iterator walks the live list, so a command added while iterating makes the next call
		// fail with ConcurrentModificationException.
		final Iterator<RunstatsCommandImpl> it = runstatsCommands.iterator();
		return new RunstatsCommandsIterator() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public RunstatsCommand next() {
				return it.next();
			}
		};
	}

	/**
	 * Package-private, so only this package fills the list; nulls and duplicates are not checked.
	 */
	void addRunstatsCommand(RunstatsCommandImpl command) {
		runstatsCommands.add(command);
	}
}
