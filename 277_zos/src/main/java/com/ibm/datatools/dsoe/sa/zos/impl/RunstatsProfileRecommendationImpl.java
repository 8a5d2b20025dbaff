/*
 * Keeps two separate ordered lists of profile commands, one for set-profile commands and one for
 * update-profile commands, each filled by its own package-private add method. Callers read them
 * through the RunstatsProfileCommands interface. The private Commands class is both the storage
 * and the view, so each getter returns the same live object every time and later adds show in it.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommand;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommandsIterator;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileRecommendation;

import java.util.Iterator;
import java.util.LinkedList;

public class RunstatsProfileRecommendationImpl implements RunstatsProfileRecommendation {

	private final Commands setProfileCommands = new Commands();
	private final Commands updateProfileCommands = new Commands();

	public RunstatsProfileCommands getSetProfileCommands() {
		return setProfileCommands;
	}

	public RunstatsProfileCommands getUpdateProfileCommands() {
		return updateProfileCommands;
	}

	void addSetProfileCommand(RunstatsProfileCommandImpl command) {
		setProfileCommands.commands.add(command);
	}

	void addUpdateProfileCommand(RunstatsProfileCommandImpl command) {
		updateProfileCommands.commands.add(command);
	}

	/**
	 * A linked list with a size and an iterator that forwards to it; the outer class adds to the
	 * list field directly.
	 */
	private static class Commands implements RunstatsProfileCommands {
		private final LinkedList<RunstatsProfileCommandImpl> commands = new LinkedList<RunstatsProfileCommandImpl>();

		public int size() {
			return commands.size();
		}

		public RunstatsProfileCommandsIterator iterator() {
			final Iterator<RunstatsProfileCommandImpl> it = commands.iterator();
			return new RunstatsProfileCommandsIterator() {
				public boolean hasNext() {
					return it.hasNext();
				}

				public RunstatsProfileCommand next() {
					return it.next();
				}
			};
		}
	}
}
