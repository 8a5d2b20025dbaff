package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Object pool keyed by class name. generate and drop synchronize on the class because the pools
 * and counters are shared static state.
 */
public class EPElementFactory
{

    private static final String logClassName = EPElementFactory.class.getName();
	private static int objInUse = 0; //counts the number of objects in use.

	private static int objInFactory = 0; //counts the number of free objects in the factory.

	@SuppressWarnings("rawtypes")
	private static HashMap objectPools = new HashMap();

	@SuppressWarnings("rawtypes")
	private static LinkedList objectPool;

	public static synchronized Object generate(String className)
	{
	    String methodName = "generate(String className)";
	    Object retValue = null;
	    objectPool = (LinkedList)objectPools.get(className);

		// With no free object for this class, a new one is built by reflection. This needs an
		// accessible no-argument constructor.
		if (objectPool == null || objectPool.size() <= 0)
		{
		    if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(logClassName, methodName, "Generates new object for: " + className);
		    retValue = newObject(className);
		}
		else
		{
		    if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(logClassName, methodName, "Gets object from object pool for: " +className);
			// Reuses the oldest freed object, since drop appends at the end.
			retValue = objectPool.getFirst();
			objectPool.removeFirst();
			objInFactory--;
		}

		//mark the object as no longer held by the pool
		if(retValue instanceof ExplainInfoImpl)
		    ((ExplainInfoImpl)retValue).setInFactory(false);
		else
		    ((ExplainElement)retValue).setInFactory(false);

		// Increase the used object number.
		objInUse++;
		return retValue;
	}

	private static Object newObject(String className)
	{
	    String methodName = "newObjcet(String className)";
	    try {
			return Class.forName(className).newInstance();


		} catch (Exception e) {
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, logClassName, methodName, "No class for this class: " + className);
		}
		return null;
	}


	@SuppressWarnings("unchecked")
	public static synchronized void drop(Object freeObject)
	{
		// The key is the runtime class name, matching the name generate is called with for that
		// class.
		objectPool = (LinkedList)objectPools.get(freeObject.getClass().getName());

		//objects already in the pool are not added again
		if(freeObject instanceof ExplainInfoImpl)
		{
		    // Dropping an object already in the pool is a no-op, so the counters are not changed
		    // twice.
		    if(((ExplainInfoImpl)freeObject).isInFactory())
		        return;
		}
		else if(((ExplainElement)freeObject).isInFactory())
		    return;

		//keep the number of free objects from overflowing the counter
		if(objInFactory >= Integer.MAX_VALUE)
		{
			// At the limit the object is not pooled but still counts as released.
			objInUse--;
			return;
		}

		if (objectPool == null)
		{
			objectPool = new LinkedList();
			objectPools.put(freeObject.getClass().getName(), objectPool);
		}

		objectPool.addLast(freeObject);
		objInUse--;
		objInFactory++;

		if(freeObject instanceof ExplainInfoImpl)
		    ((ExplainInfoImpl)freeObject).setInFactory(true);
		else
		    ((ExplainElement)freeObject).setInFactory(true);

	}

	//returns the number of objects that are in use.
	public static int countObjectInUse()
	{
		// Read without synchronization; the value is generate calls minus drop calls.
		return objInUse;
	}

	//return the number of free objects that are in pool.
	public static int checkPoolSize()
	{
		return objInFactory;
	}




}
