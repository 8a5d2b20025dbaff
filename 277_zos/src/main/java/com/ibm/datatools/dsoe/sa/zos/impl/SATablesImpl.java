/*
 * Keeps a list of tables and answers whether any of them needs attention; a global temporary table
 * never counts, because SATableImpl.isProblematic returns false for it.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.SATableIterator;
import com.ibm.datatools.dsoe.sa.zos.SATables;

import java.util.Iterator;
import java.util.LinkedList;

public class SATablesImpl implements SATables {
	private LinkedList<SATableImpl> saTables = new LinkedList<SATableImpl>();
	
	public int size(){
		return this.saTables.size();
	}
	
	public SATableIterator iterator(){
		SATableIterator it = new SATableIteratorImpl(saTables.iterator());
		return it;
	}
	
	/**
	 * Returns true at the first problematic table; an empty list gives false.
	 */
	public boolean isProblematic() {
		Iterator<SATableImpl> it = this.saTables.iterator();
		while(it.hasNext()){
			SATableImpl saTable = it.next();
			if(saTable.isProblematic())
				return true;
		}
		return false;
	}
	
	boolean addTable(SATableImpl saTableImpl){
		return this.saTables.add(saTableImpl);
	}
}
