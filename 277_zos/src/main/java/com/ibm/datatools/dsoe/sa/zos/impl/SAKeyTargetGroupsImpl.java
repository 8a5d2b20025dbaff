/*
 * Holds the key target groups that SAIndexImpl.addKeyTargetGroup adds to one index, in insertion
 * order, and folds their checks into that index's isProblematic result.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroupIterator;
import com.ibm.datatools.dsoe.sa.zos.SAKeyTargetGroups;

import java.util.Iterator;
import java.util.LinkedList;

public class SAKeyTargetGroupsImpl implements SAKeyTargetGroups{
	
	private LinkedList<SAKeyTargetGroupImpl> saKeyTargetGroups = new LinkedList<SAKeyTargetGroupImpl>();
	
	public int size(){
		return this.saKeyTargetGroups.size();
	}
	
	/**
	 * The iterator wraps the list's own iterator, so it walks the same groups this object holds.
	 */
	public SAKeyTargetGroupIterator iterator(){
		SAKeyTargetGroupIterator it = new SAKeyTargetGroupIteratorImpl(saKeyTargetGroups.iterator());
		return it;
	}
	
	/**
	 * Stops at the first problematic group; with none added it returns false.
	 */
	public boolean isProblematic() {
		Iterator<SAKeyTargetGroupImpl> it = this.saKeyTargetGroups.iterator();
		while(it.hasNext()){
			SAKeyTargetGroupImpl saKeyTargetGroup = it.next();
			if(saKeyTargetGroup.isProblematic())
				return true;
		}
		return false;
	}
	
	boolean addKeyTargetGroup(SAKeyTargetGroupImpl keyTargetGroup){
		return this.saKeyTargetGroups.add(keyTargetGroup);
	}

}
