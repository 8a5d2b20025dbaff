/*
 * Keeps a recommendation's profile commands in insertion order; only package code adds or clears
 * them, while callers count and iterate them.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommandsIterator;

import java.util.LinkedList;

/**
 * The statistics profile commands (SET or UPDATE PROFILE) of a recommendation, in order.
 */
public class RunstatsProfileCommandsImpl implements RunstatsProfileCommands {

	private final LinkedList<RunstatsProfileCommandImpl> commands = new LinkedList<RunstatsProfileCommandImpl>();

	public int size() {
		return commands.size();
	}

	public RunstatsProfileCommandsIterator iterator() {
		// Each call wraps a fresh iterator over the live list.
		return new RunstatsProfileCommandsIteratorImpl(commands.iterator());
	}

	void addRunstatsProfileCommand(RunstatsProfileCommandImpl command) {
		commands.add(command);
	}

	/**
	 * Empties the list only; the command objects are left as they are.
	 */
	void dispose() {
		commands.clear();
	}
}
