/*
 * Keeps RUNSTATS commands in the order they are added. It gives their count and an iterator
 * wrapped in RunstatsCommandsIteratorImpl, and it disposes of them together.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.sa.zos.RunstatsCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;

import java.util.Iterator;
import java.util.LinkedList;

public class RunstatsCommandsImpl implements RunstatsCommands {

	private LinkedList<RunstatsCommandImpl> runstatsCommands = new LinkedList<RunstatsCommandImpl>();

	public int size() {
		return runstatsCommands.size();
	}

	public RunstatsCommandsIterator iterator() {
		RunstatsCommandsIterator it = new RunstatsCommandsIteratorImpl(
				runstatsCommands.iterator());
		return it;
	}

	void addRunstatsCommand(RunstatsCommandImpl command) {
		runstatsCommands.add(command);
	}

	/**
	 * Each command is disposed before the list is cleared, so afterwards size() returns 0 and the
	 * iterator yields nothing.
	 */
	void dispose() {
		Iterator<RunstatsCommandImpl> it = runstatsCommands.iterator();
		while (it.hasNext()) {
			RunstatsCommandImpl command = it.next();
			command.dispose();
		}
		runstatsCommands.clear();
	}

}
