/*
 * Collects a table's column groups in insertion order through addColgroup, which
 * SATableImpl.addColgroup calls, and reports the set as problematic as soon as any one colgroup's
 * own check fails.
 */
package com.ibm.datatools.dsoe.sa.zos.impl;

import com.ibm.datatools.dsoe.sa.zos.SAColgroupIterator;
import com.ibm.datatools.dsoe.sa.zos.SAColgroups;

import java.util.Iterator;
import java.util.LinkedList;

public class SAColgroupsImpl implements SAColgroups {
	
	private LinkedList<SAColgroupImpl> saColgroups = new LinkedList<SAColgroupImpl>();
	
	public int size(){
		return this.saColgroups.size();
	}
	
	public SAColgroupIterator iterator(){
		SAColgroupIterator it = new SAColgroupIteratorImpl(saColgroups.iterator());
		return it;
	}
	
	/**
	 * Problematic if any colgroup in the list is problematic.
	 */
	public boolean isProblematic() {
		
		// An empty list yields false, and the loop stops at the first colgroup whose check returns
		// true.
		Iterator<SAColgroupImpl> it = this.saColgroups.iterator();
		while(it.hasNext()){
			SAColgroupImpl saColgroup = it.next();
			if(saColgroup.isProblematic())
				return true;
		}
		return false;
	}
	
	boolean addColgroup(SAColgroupImpl colgroup){
		return this.saColgroups.add(colgroup);
	}
}
