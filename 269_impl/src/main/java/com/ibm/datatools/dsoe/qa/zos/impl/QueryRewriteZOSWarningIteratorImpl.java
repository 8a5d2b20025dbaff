package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;

import java.util.ListIterator;

/**
 * This class is to implement {@link QueryRewriteZOSWarningIterator}. Generally, it uses delegation
 * pattern to fulfill the interface.
 */
public class QueryRewriteZOSWarningIteratorImpl implements QueryRewriteZOSWarningIterator {

	/**
	 * All calls are delegated to this list iterator. next() casts each element, so the list must
	 * hold only QueryRewriteZOSWarning objects.
	 */
	private ListIterator listItr;

	/**
	 * Constructor
	 * 
	 * @param itr
	 *            an instance of listIterator
	 */
	public QueryRewriteZOSWarningIteratorImpl(ListIterator itr) {
		listItr = itr;
	}

	public boolean hasNext() {
		return listItr.hasNext();
	}

	public QueryRewriteZOSWarning next() {
		// Throws NoSuchElementException when the list is exhausted and ClassCastException for a
		// non-warning element.
		QueryRewriteZOSWarning warning = (QueryRewriteZOSWarning) listItr.next();
		return warning;
	}

}
