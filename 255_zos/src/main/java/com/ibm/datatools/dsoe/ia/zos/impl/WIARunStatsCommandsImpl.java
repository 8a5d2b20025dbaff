/*
 * Keeps the recommended RUNSTATS commands in the base collection and hands them out through a
 * typed iterator that casts each stored element.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.WIARunStatsCommand;
import com.ibm.datatools.dsoe.ia.zos.WIARunStatsCommandIterator;
import com.ibm.datatools.dsoe.ia.zos.WIARunStatsCommands;

import java.util.ListIterator;

/**
 * The RUNSTATS commands the advisor recommends before its indexes are used.
 */
public class WIARunStatsCommandsImpl extends AbstractCollectionImpl implements WIARunStatsCommands {
	public boolean add(WIARunStatsCommand command) {
		return super.add(command);
	}

	public WIARunStatsCommandIterator iterator() {
		final ListIterator itr = super.iter();
		return new WIARunStatsCommandIterator() {
			public boolean hasNext() {
				return itr.hasNext();
			}

			public WIARunStatsCommand next() {
				return (WIARunStatsCommand) itr.next();
			}
		};
	}

	public int size() {
		return super.size();
	}

	/**
	 * Empty, so commands passed here are not disposed; WIATablesImpl disposes its tables at the
	 * same point.
	 */
	protected void disposeObj(Object obj) {
	}

	protected void dispose() {
		super.dispose();
	}
}
