package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.IAStatement;
import com.ibm.datatools.dsoe.ia.luw.IAStatementIterator;

import java.util.ListIterator;

/**
 * This class implements the IAStatementIterator. It is used to iterate through a list of IA Statements.
 * 
 */
public class IAStatementIteratorImpl extends AbstractIteratorImpl implements IAStatementIterator {
	/**
	 * Constructs a IA Statement Iterator.
	 * 
	 * @param itr
	 *            is the ListIterator holding the IA Statements.
	 */
	public IAStatementIteratorImpl(ListIterator itr) {
		// Wraps the list iterator from the collection; the cast in next assumes the list holds
		// only IAStatement objects.
		super(itr);
	}

	/**
	 * returns true if there are more IA Statements in the iterator.
	 * 
	 * @return true it there is next element in the iterator
	 */
	public boolean hasNext() {
		return super.hasNext();
	}

	/**
	 * returns the next IA Statement in the iterator.
	 * 
	 * @return the next element in the iterator
	 */
	public IAStatement next() {
		// Delegates to nextObj and casts; an element of another type fails here with
		// ClassCastException.
		return(IAStatement) super.nextObj();
	}

}
