/*
 * A base class that keeps objects in a linked list, exposes its size and a list iterator, and
 * empties itself in one of two ways. dispose() hands each element to the subclass's disposeObj
 * before clearing; disposeCollection() only clears. Both then call WIAObjectFactory.drop on this
 * collection.
 */
package com.ibm.datatools.dsoe.wia.impl;

import com.ibm.datatools.dsoe.wia.util.WIAObjectFactory;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.LinkedList;
import java.util.ListIterator;

abstract class AbstractCollectionImpl
{
	private LinkedList objList = new LinkedList();
    private static final String CLASS_NAME = AbstractCollectionImpl.class.getName();
	protected AbstractCollectionImpl()
	{
	}
	
	protected int size()
	{
		return objList.size();
	}
	
	/**
	 * The iterator is live over the list, so adding through add() while it is in use may make it
	 * fail.
	 */
	protected ListIterator iter()
	{
		return objList.listIterator();
	}
	
	
	/**
	 * Add an object to this collection; null objects are not added.
	 * 
	 * @param obj the object to add
	 * @return true if the object was added
	 */
	protected boolean add(Object obj)
	{
		String METHOD_NAME = "add(Object)";
		if(obj == null)
		{
			if(WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Null object is not added into collection");
			}
			return false;
		}
		// LinkedList.add returns true, so any non-null object gives true.
		return objList.add(obj);
	}
	
	protected void disposeCollection()
	{
		if(objList != null)
			objList.clear();
		WIAObjectFactory.drop(this);
	}
	
	protected void dispose()
	{
		if(objList != null)
		{
			ListIterator itr = objList.listIterator();
			while(itr.hasNext())
			{
				Object obj = itr.next();
				// Elements go to disposeObj in list order, and only then is the list cleared.
				disposeObj(obj);
			}
			objList.clear();
		}
		WIAObjectFactory.drop(this);
	}

	protected abstract void disposeObj(Object obj);
	
}
