package com.ibm.datatools.dsoe.wsa.generate;

import java.util.Iterator;

/**
 * 
 * The Workload Statistics Advisor iterator over WSAColumn objects.
 * 
 *
 */
public class WSAColumnIterator{
	/**
	 * This thin wrapper exposes only hasNext and next, so callers cannot remove columns through
	 * it.
	 */
	private Iterator<WSAColumn> it = null;
	public WSAColumnIterator(Iterator<WSAColumn> it){
		this.it = it;
	}
	public boolean hasNext(){
		return it.hasNext();
	}
	public WSAColumn next(){
		return it.next();
	}
}
