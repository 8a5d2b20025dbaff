/*
 * Keeps objects in a private LinkedList and gives subclasses add, size, a list iterator and two
 * teardown routes. disposeCollection only empties the list, while dispose first passes each
 * element to the subclass's disposeObj. Both then hand the collection to IAObjectFactory.drop.
 */
package com.ibm.datatools.dsoe.ia.luw.impl;

import com.ibm.datatools.dsoe.ia.luw.util.IATraceLogger;

import java.util.LinkedList;
import java.util.ListIterator;

abstract class AbstractCollectionImpl{

	private LinkedList objList = new LinkedList();
	
	private static final String CLASS_NAME = AbstractCollectionImpl.class.getName();
	protected AbstractCollectionImpl(){
	}
	
	protected int size(){
		return objList.size();
	}	
	
	protected ListIterator iter(){	
		return objList.listIterator();
	}

	/**
	 * A null element is never stored: the call logs a trace exit and returns false, so the size
	 * stays unchanged.
	 */
	protected boolean add(Object obj) {
		final String METHOD_NAME = "add(Object)";
		if (obj == null) {
			if (IATraceLogger.isTraceEnabled())
				IATraceLogger.traceExit(CLASS_NAME,METHOD_NAME,"Null object is not added into collection");
			return false;
		}
		return objList.add(obj);	
	}
	
	/**
	 * Remove the objects in the collection <br>
	 * and drop the collection itself
	 */
	protected void disposeCollection() {
		if (objList != null) {
			objList.clear();
		}
		
		IAObjectFactory.drop(this);
	}
	
	/**
	 * Call disposeObj on each object in the collection<br>
	 * and drop the collection itself
	 */
	protected void dispose() {
		if (objList != null) {
			// Every element goes through disposeObj before the list is cleared, so subclasses can
			// release what each element holds. disposeCollection skips this step.
			ListIterator itr = objList.listIterator();
			while (itr.hasNext()) {
				Object obj = itr.next();
				disposeObj(obj);
			}
			objList.clear();
		}
		
		IAObjectFactory.drop(this);
	}
	
	protected abstract void disposeObj(Object obj);
	
}
