package com.ibm.datatools.dsoe.sw.zos.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * a factory that pools objects by class name for reuse
 * 
 *
 */
class SWFactory {

	/**
	 * These counters are only updated inside synchronized methods, but the getters read them
	 * without locking.
	 */
	private static int objInUse = 0;
	private static int objInPool = 0;
	
	@SuppressWarnings("unchecked")
	private static HashMap objectPool = new HashMap();
	@SuppressWarnings("unchecked")
	private static LinkedHashSet subObjPool;
	
	private final static String CLASS_NAME = SWFactory.class.getName();

	/**
	 * create an object of a given class name; 
	 * 		the object is either instantiated by JAVA new instance or
	 * 		selected from the object pool
	 * 
	 * @param className canonical name of an interested class
	 * @return instance of the given class
	 */
	public static synchronized Object create(String className){

		final String METHOD_NAME = "create(String)";
		if(SWRoutine.isTraceEnabled()){
			SWRoutine.entryTrace( CLASS_NAME, METHOD_NAME, "Starts to generate an instance for " + className);
		}
		
		Object retObj = null;
		subObjPool = (LinkedHashSet) objectPool.get(className);
        if (subObjPool != null && subObjPool.size() > 0) {
			if(SWRoutine.isTraceEnabled()){
				SWRoutine.infoTrace(CLASS_NAME, METHOD_NAME, "get object pool for " + className);
			}
        	// LinkedHashSet keeps insertion order, so the earliest dropped object is handed out
        	// first.
        	retObj = subObjPool.iterator().next();
        	subObjPool.remove(retObj);
        	objInPool -- ;
		} else {
			try {
				retObj = newObj(className);
			} catch (Exception ie) {
				if(SWRoutine.isTraceEnabled()){
					SWRoutine.exceptionLogTrace(ie, CLASS_NAME, METHOD_NAME, "Internal Error: Cannot instantiate object for " + className + ", exception caught: " + ie.getMessage());
				}
				return null;
			}
		}
		
		// Counts every successful create, whether the object came from the pool or was newly
		// built.
		objInUse ++;
		
		return retObj;
	}

	/**
	 * drop an object of a given type into object pool; 
	 * 
	 * @param freeObject instance of a class object
	 */
	public static synchronized void drop(Object freeObject){
		if (freeObject != null) {
			final String METHOD_NAME = "drop(Object)";
			String className = freeObject.getClass().getName();

			if(SWRoutine.isTraceEnabled()){
				SWRoutine.entryTrace(CLASS_NAME, METHOD_NAME, "Starts to release an object " + className);
			}

			subObjPool = (LinkedHashSet) objectPool.get(className);

			if( subObjPool == null ) {
				// The pool for a class is made lazily on its first drop, sized from the configured
				// factory capacity.
				subObjPool = new LinkedHashSet(DSOEConstants.getFactoryCapacity("PARSE_FACTORY_CAPACITY"));
				objectPool.put(className, subObjPool);
				if(SWRoutine.isTraceEnabled()){
					SWRoutine.infoTrace(CLASS_NAME, METHOD_NAME, "initialize an object pool for " + className);
				}
			}

			// Dropping an object already in the pool changes nothing, so counters move only once
			// per object. Because a set is used, objects whose equals treats them as equal share
			// one slot.
			if ( !subObjPool.contains(freeObject) ){
				subObjPool.add(freeObject);
				objInPool ++;
				objInUse -- ;
			}

			if(SWRoutine.isTraceEnabled()){
				SWRoutine.exitTrace(CLASS_NAME, METHOD_NAME, "one " + className + " object is released to object pool, totally used objects: " + objInUse);
			}
		}
	}

	/**
	 * count how many objects in use, not return back to object pool
	 * 
	 * @return number of objects in use, not returned into object pool
	 */
	public static int countObjectInUse()
	{
		return objInUse;
	}

	/**
	 * check current size of object pool
	 * 
	 * @return number of objects in object pool
	 */
	public static int checkPoolSize()
	{
		return objInPool;
	}

	/**
	 * instantiate an object based on given class name
	 * 
	 * @param className class to be instantiated
	 * @return object of referred class
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws ClassNotFoundException
	 */
	private static Object newObj( String className ) throws InstantiationException, IllegalAccessException, ClassNotFoundException
	{	
		// Needs a public no-argument constructor. Any failure surfaces as an exception that create
		// turns into null.
		Object obj = Class.forName(className).newInstance();
	    return obj;
	}
}
