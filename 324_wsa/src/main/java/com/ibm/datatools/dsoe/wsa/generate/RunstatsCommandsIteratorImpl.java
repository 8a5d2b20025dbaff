/*
 * Adapts a java.util.Iterator of RUNSTATS commands to RunstatsCommandsIterator; hasNext and next
 * pass straight through, so order and end behavior are the wrapped iterator's.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.sa.zos.RunstatsCommand;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommandsIterator;

import java.util.Iterator;

public class RunstatsCommandsIteratorImpl implements RunstatsCommandsIterator {
	private final Iterator<? extends RunstatsCommand> it;

	public RunstatsCommandsIteratorImpl(Iterator<? extends RunstatsCommand> it) {
		this.it = it;
	}

	public boolean hasNext() {
		return it.hasNext();
	}

	public RunstatsCommand next() {
		return it.next();
	}
}
