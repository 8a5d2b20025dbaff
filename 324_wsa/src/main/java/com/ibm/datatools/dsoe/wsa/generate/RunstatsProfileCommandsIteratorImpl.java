/*
 * Adapts a java.util.Iterator of profile commands to RunstatsProfileCommandsIterator, passing
 * hasNext and next straight through to it.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommand;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommandsIterator;

import java.util.Iterator;

public class RunstatsProfileCommandsIteratorImpl implements RunstatsProfileCommandsIterator {
	/**
	 * The wildcard lets an iterator over a list of an implementation class be wrapped directly.
	 */
	private final Iterator<? extends RunstatsProfileCommand> it;

	public RunstatsProfileCommandsIteratorImpl(Iterator<? extends RunstatsProfileCommand> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public RunstatsProfileCommand next() {
		return it.next();
	}
}
