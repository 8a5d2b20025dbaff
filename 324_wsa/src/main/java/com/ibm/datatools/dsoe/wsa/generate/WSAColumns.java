/*
 * Keeps a group's columns in insertion order and exposes them through a WSAColumnIterator or,
 * inside the package, as the live list. dispose calls dispose on every held column before emptying
 * the list.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 
 * The Workload Statistics Advisor implementation of WSAColumns.
 * 
 *
 */
public class WSAColumns {
	private LinkedList<WSAColumn> columns = new LinkedList<WSAColumn>();
	
	public int size(){
		return columns.size();
	}
	
	public WSAColumnIterator iterator(){
		return new WSAColumnIterator(columns.iterator());
	}
	
	// methods for generating data
	public void addColumn(WSAColumn column){
		this.columns.add(column);
	}
	
	LinkedList<WSAColumn> getColumns(){
		return this.columns;
	}
	
		
	void dispose()
	{    
		Iterator<WSAColumn> it = columns.iterator();
		while (it.hasNext()) {
			WSAColumn column = it.next();
			column.dispose();
		}
		this.columns.clear();
	}
}
