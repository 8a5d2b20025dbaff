package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wsa.util.WSAConst;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * WSA object factory
 */
public class WSAElementFactory {

	/**
	 * Both counters are reset only by clear and never raised here, so the two count methods return
	 * zero after clear.
	 */
	private static int objInUse = 0;
	private static int objInFactory = 0;

  private static HashMap<String, LinkedHashSet<Object>> objectPools = new HashMap<String, LinkedHashSet<Object>>();
  
  private static final String logClassName = WSAElementFactory.class.getName();
  

	/**
	 * create an object of class <b>className</b>
	 * 
	 * @param className
	 *            : class name
	 * @return the object with that class name
	 */
	public static synchronized Object generate(String className) {
		// Returns null when the class cannot be loaded or instantiated, so callers must check the
		// result.
		return newObject(className);
	}

	/**
	 * new a object with the className.
	 * @param className class name
	 * @return the object, or null if the class cannot be instantiated
	 */
	
	private static Object newObject(String className) {
	  final String methodName = "newObjcet(String className)";
		try {
			// Needs a public no-argument constructor; any failure, including a missing class, is
			// caught below.
			Object obj = Class.forName(className).newInstance();
			return obj;
		} catch (Exception e) {
	        if(WSAConst.isTraceEnabled())
	            Tracer.trace(19, logClassName, methodName, "No class for this class: " + className);
			return null;
		}
	}

	// object recycling is disabled
	public static synchronized void drop(Object freeObject) {
	}

	public static int countObjectInUse() {
		return objInUse;
	}

	public static int checkPoolSize() {
		return objInFactory;
	}


	/**
	 * Empties the pools and zeroes the counters under the same lock as generate and drop.
	 */
	public static synchronized void  clear()
	{
		if( objectPools != null)
		  objectPools.clear();
		objInUse = 0;
		objInFactory = 0;
		
	}
	
}
