/*
 * Holds one table's indexes in the order SATableImpl.addIndex adds them, and folds their checks
 * into a single flag used by SATableImpl.isProblematic.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.SAIndexIterator;
import com.ibm.datatools.dsoe.sa.zos.SAIndexes;

import java.util.Iterator;
import java.util.LinkedList;

public class SAIndexesImpl implements SAIndexes {

	private LinkedList<SAIndexImpl> saIndexes = new LinkedList<SAIndexImpl>();
	
	public int size(){
		return this.saIndexes.size();
	}
	
	public SAIndexIterator iterator(){
		SAIndexIterator it = new SAIndexIteratorImpl(saIndexes.iterator());
		return it;
	}
	
	/**
	 * Returns true at the first problematic index; an empty list gives false, so a table without
	 * indexes adds no problem here.
	 */
	public boolean isProblematic() {

		Iterator<SAIndexImpl> it = this.saIndexes.iterator();
		while(it.hasNext()){
			SAIndexImpl saIndex = it.next();
			if(saIndex.isProblematic())
				return true;
		}
		return false;
	}
	
	boolean addIndex(SAIndexImpl index){
		return this.saIndexes.add(index);
	}

}
