package com.ibm.datatools.dsoe.ia.luw.impl;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Pools the index analysis objects by class: a dropped object is handed out again by generate
 * instead of a new one.
 */
public class IAObjectFactory {

	private static final HashMap<String, LinkedList<Object>> pools = new HashMap<String, LinkedList<Object>>();

	/**
	 * A free object of the class, or a new one made by its no-argument constructor; null when it
	 * cannot be made.
	 */
	public static synchronized Object generate(String className) {
		LinkedList<Object> pool = pools.get(className);
		if (pool != null && !pool.isEmpty())
			return pool.removeFirst();
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Takes back an object no longer used; an object already in its pool is not added twice.
	 */
	public static synchronized void drop(Object obj) {
		if (obj == null)
			return;
		LinkedList<Object> pool = pools.get(obj.getClass().getName());
		if (pool == null) {
			pool = new LinkedList<Object>();
			pools.put(obj.getClass().getName(), pool);
		}
		for (Object o : pool)
			if (o == obj)
				return;
		pool.addLast(obj);
	}
}
