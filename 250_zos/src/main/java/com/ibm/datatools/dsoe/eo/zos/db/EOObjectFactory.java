/*
 * Keeps a class-wide pool of reusable instances, keyed by fully qualified class name. generate
 * hands out the oldest released instance for that name or, when none is pooled, creates one by
 * reflection; drop puts an instance back under its runtime class name. Both methods are
 * synchronized on the class because they share the pool map, the two counters and the subObjPool
 * field, which each call reassigns. For example, two fresh generates give 2 in use; one drop gives
 * 1 in use and 1 pooled; a further generate reuses that object, giving 2 in use and 0 pooled.
 */
package com.ibm.datatools.dsoe.eo.zos.db;

import com.ibm.datatools.dsoe.eo.zos.util.EOTraceLogger;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * An object factory for EO tool.
 * 
 */
public class EOObjectFactory
{

	/** the number of instance already in use */
	private static int objInUse = 0;

	/** the number of instance released to object pool */
	private static int objInPool = 0;

	/** the object pool with key class qualified name */
	private static HashMap objectPool = new HashMap();

	/** the sub pool for one specific class */
	private static LinkedHashSet subObjPool;

	/** Class name for tracing */
	private static final String CLASS_NAME = EOObjectFactory.class.getName();

	public synchronized static Object generate(String className)
	{
		String METHOD_NAME = "generate(String)";

		if (EOTraceLogger.isTraceEnabled())
		{
			EOTraceLogger.traceOnly(CLASS_NAME, METHOD_NAME,
					"Starts to generate an instance for " + className);
		}

		Object retObj = null;
		
		// get the object pool for newly required object
		subObjPool = (LinkedHashSet) objectPool.get(className);

		// if the pool is empty, new object will be created
		if (subObjPool == null || subObjPool.size() <= 0)
		{
			if (EOTraceLogger.isTraceEnabled())
			{
				EOTraceLogger.traceOnly(CLASS_NAME, METHOD_NAME, "empty object pool for "
						+ className);
			}
			try
			{
				// This path needs a public no-argument constructor. Each of the three reflection
				// failures is traced, and null is returned with no counter changed.
				retObj = newObj(className);
			}
			catch (InstantiationException ie)
			{
				if (EOTraceLogger.isTraceEnabled())
				{
					EOTraceLogger.exceptionTraceOnly(ie, CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot instantiate object for " + className
									+ ", exception caught: " + ie.getMessage());
				}
				return null;
			}
			catch (IllegalAccessException iae)
			{
				if (EOTraceLogger.isTraceEnabled())
				{
					EOTraceLogger.exceptionTraceOnly(iae, CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot instantiate object for " + className
									+ ", exception caught: " + iae.getMessage());
				}
				return null;
			}
			catch (ClassNotFoundException cnfe)
			{
				if (EOTraceLogger.isTraceEnabled())
				{
					EOTraceLogger.exceptionTraceOnly(cnfe, CLASS_NAME, METHOD_NAME,
							"Internal Error: Cannot instantiate object for " + className
									+ ", exception caught: " + cnfe.getMessage());
				}
				return null;
			}
		}
		// if the pool is not empty, one instance will be returned and removed from the pool
		else
		{
			if (EOTraceLogger.isTraceEnabled())
			{
				EOTraceLogger.traceOnly(CLASS_NAME, METHOD_NAME, "get object pool for "
						+ className);
			}

			// LinkedHashSet iterates in insertion order, so the earliest dropped instance is
			// handed out first. It is removed from the set so it cannot be given out twice.
			retObj = subObjPool.iterator().next();
			subObjPool.remove(retObj);
			objInPool--;
		}

		objInUse++;

		if (EOTraceLogger.isTraceEnabled())
		{
			EOTraceLogger.exitTraceOnly(CLASS_NAME, METHOD_NAME,
					"Returns an instance for " + className + ", totally used objects: "
							+ objInUse);
		}
		return retObj;
	}

	public synchronized static void drop(Object freeObject)
	{
		if (freeObject != null)
		{
			String METHOD_NAME = "drop(Object)";
			// The instance is pooled under its runtime class name, so generate must be called with
			// that exact name to reuse it.
			String className = freeObject.getClass().getName();
			if (EOTraceLogger.isTraceEnabled())
			{
				EOTraceLogger.traceOnly(CLASS_NAME, METHOD_NAME,
						"Starts to release an object " + className);
			}

			subObjPool = (LinkedHashSet) objectPool.get(className);

			// A sub-pool is created lazily on the first drop for a class; generate never creates
			// one.
			if (subObjPool == null)
			{
				subObjPool = new LinkedHashSet();
				objectPool.put(className, subObjPool);

				if (EOTraceLogger.isTraceEnabled())
				{
					EOTraceLogger.traceOnly(CLASS_NAME, METHOD_NAME,
							"initialize an object pool for " + className);
				}
			}
			// A second drop of an instance that is still pooled is ignored, leaving both counters
			// unchanged.
			if (!subObjPool.contains(freeObject))
			{
				subObjPool.add(freeObject);
				objInPool++;
				objInUse--;
			}

			if (EOTraceLogger.isTraceEnabled())
			{
				EOTraceLogger.exitTraceOnly(CLASS_NAME, METHOD_NAME, "one " + className
						+ " object is released to object pool, totally used objects: "
						+ objInUse);
			}

		}
	}

	public static int countObjectInUse()
	{
		return objInUse;
	}

	public static int checkPoolSize()
	{
		return objInPool;
	}

	private static Object newObj(String className) throws InstantiationException,
			IllegalAccessException, ClassNotFoundException
	{
		Object obj = Class.forName(className).newInstance();
		return obj;
	}

}
