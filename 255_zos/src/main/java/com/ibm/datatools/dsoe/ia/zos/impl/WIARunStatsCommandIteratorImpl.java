/*
 * Typed iterator over WIARunStatsCommand objects that delegates traversal to AbstractIteratorImpl
 * and casts each element in next, failing with ClassCastException on other types.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.WIARunStatsCommand;
import com.ibm.datatools.dsoe.ia.zos.WIARunStatsCommandIterator;

import java.util.ListIterator;

public class WIARunStatsCommandIteratorImpl extends AbstractIteratorImpl implements
		WIARunStatsCommandIterator {
	
	public WIARunStatsCommandIteratorImpl(ListIterator itr) {
		super(itr);
	}	

	public boolean hasNext() {
		return super.hasNext();
	}

	public WIARunStatsCommand next() {
		return (WIARunStatsCommand) super.nextObj()	;
	}

}
