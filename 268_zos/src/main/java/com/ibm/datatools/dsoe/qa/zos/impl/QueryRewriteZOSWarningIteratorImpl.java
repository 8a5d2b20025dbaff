/*
 * Adapts a ListIterator to the QueryRewriteZOSWarningIterator interface, casting each element to
 * QueryRewriteZOSWarning as it is returned; it offers forward traversal only.
 */
package com.ibm.datatools.dsoe.qa.zos.impl;

import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;

import java.util.ListIterator;

public class QueryRewriteZOSWarningIteratorImpl implements QueryRewriteZOSWarningIterator{
	private ListIterator listItr;
	public QueryRewriteZOSWarningIteratorImpl(ListIterator itr){
		listItr = itr;
	}
	public boolean hasNext(){
		return listItr.hasNext();
	}
	public QueryRewriteZOSWarning next(){
		// An element that is not a QueryRewriteZOSWarning fails here with ClassCastException.
		QueryRewriteZOSWarning warning = (QueryRewriteZOSWarning)listItr.next();
		return warning;
	}

}
