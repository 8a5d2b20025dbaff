/*
 * Creates explain element objects by class name through reflection, with every public entry point
 * synchronized on the class. generate returns a fresh instance each time, and drop,
 * countObjectInUse, checkPoolSize and clear make up the remaining interface.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Factory for all EPImpl classes
 * 
 */
public class EPElementFactory 
{
	private static final String logClassName = EPElementFactory.class.getName();
	
	//----indicators
	private static int objInUse=0;
	private static int objInFactory=0;	
	
	private static HashMap objectPools = new HashMap();
	private static LinkedList objectPool;
	
	public static synchronized Object generate(String className)
	{
		Object retValue = newObject(className);
		return retValue;
	}
	
	private static Object newObject(String className)
	{
		String methodName = "newObjcet(String className)";
		try
		{
			Class ep_class = Class.forName(className);
			// Needs an accessible no-argument constructor; any failure is traced and turned into a
			// null result, so callers that cast the value receive null.
			Object o = ep_class.newInstance();//instance reflection
			return o;
		}
		catch (Exception e)
		{
			if (EPLogTracer.isTraceEnabled()){
				EPLogTracer.exceptionTraceOnly(e, logClassName, methodName, "No class for this class: "+className);
			}
			return null;
		}
	}
	
	public static synchronized void drop(Object freeObject)
	{
		freeObject=null;
	}	
	
	public static int countObjectInUse()
	{
		return objInUse;
	}

	public static int checkPoolSize()
	{
		return objInFactory;
	}

	static synchronized void clear()
	{
		// Resets the map and both counters together under the class lock.
		if (objectPools!=null) objectPools.clear();
		objInUse = 0;
		objInFactory = 0;
	}
	

}
