/*
 * Wraps a ListIterator given at construction and exposes only forward hasNext and nextObj calls to
 * subclasses.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import java.util.ListIterator;

abstract class AbstractIteratorImpl {

	private ListIterator listItr;
	
	protected AbstractIteratorImpl(ListIterator itr){
		listItr = itr;
	}
	
	protected boolean hasNext(){
		return listItr.hasNext();
	}
	
	protected Object nextObj(){
		return listItr.next();
	}
}
