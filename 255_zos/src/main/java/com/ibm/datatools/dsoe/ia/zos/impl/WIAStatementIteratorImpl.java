/*
 * Typed iterator over WIAStatement objects that delegates traversal to AbstractIteratorImpl and
 * casts in next, so an element of another type raises ClassCastException.
 */
package com.ibm.datatools.dsoe.ia.zos.impl;

import com.ibm.datatools.dsoe.ia.zos.WIAStatement;
import com.ibm.datatools.dsoe.ia.zos.WIAStatementIterator;

import java.util.ListIterator;

public class WIAStatementIteratorImpl extends AbstractIteratorImpl implements
		WIAStatementIterator {
	
	public WIAStatementIteratorImpl(ListIterator itr) {
		super(itr);
	}	

	public boolean hasNext() {
		return super.hasNext();
	}

	public WIAStatement next() {
		return (WIAStatement) super.nextObj()	;
	}

}
