package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * A pool of the plain Java objects (lists, maps, sets...) the index advisor's in-memory tables
 * hand out as query results: generate gives a pooled instance of the class (by its name) or a new
 * one, drop gives one back emptied. Like IADAFactory for the advisor's own objects.
 */
public class JavaFactory
{
	private static final String className = JavaFactory.class.getName();

	private static final Map<String, LinkedList<Object>> pools = new HashMap<String, LinkedList<Object>>();
	/** the objects in the pools, by identity, so that an object is pooled once */
	private static final Map<Object, Boolean> pooled = new IdentityHashMap<Object, Boolean>();
	private static int objInUse = 0;

	/**
	 * An instance of the class (its name as Class.getName() gives it; it needs a public no-argument
	 * constructor): one given back before, or a new one; null when the class cannot be made.
	 */
	public static synchronized Object generate(String name)
	{
		LinkedList<Object> pool = pools.get(name);
		Object obj = null;
		if (pool != null && !pool.isEmpty())
		{
			obj = pool.removeFirst();
			pooled.remove(obj);
		}
		else
		{
			try
			{
				obj = Class.forName(name).getDeclaredConstructor().newInstance();
			}
			catch (Exception e)
			{
				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceException(e, className, "generate(String)", "Cannot make an instance of " + name);
				return null;
			}
		}
		objInUse++;
		return obj;
	}

	/**
	 * Gives an object back: a collection or map is emptied first. Null, or an object already given
	 * back, is ignored.
	 */
	public static synchronized void drop(Object obj)
	{
		if (obj == null || pooled.containsKey(obj))
			return;
		if (obj instanceof Collection)
			((Collection<?>) obj).clear();
		else if (obj instanceof Map)
			((Map<?, ?>) obj).clear();
		String name = obj.getClass().getName();
		LinkedList<Object> pool = pools.get(name);
		if (pool == null)
		{
			pool = new LinkedList<Object>();
			pools.put(name, pool);
		}
		pool.add(obj);
		pooled.put(obj, Boolean.TRUE);
		if (objInUse > 0)
			objInUse--;
	}

	public static synchronized int countObjectInUse()
	{
		return objInUse;
	}

	public static synchronized int checkPoolSize()
	{
		return pooled.size();
	}

	/** forgets the pooled objects */
	public static synchronized void clear()
	{
		pools.clear();
		pooled.clear();
		objInUse = 0;
	}
}
