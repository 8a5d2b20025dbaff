/*
 * Recycles objects by class name: drop puts an object into a per-class pool, and generate hands
 * back the oldest pooled object of the requested class, or builds a new one by reflection when
 * that pool is empty. Both methods are synchronized on the class and share the static map, the
 * subObjPool field and two counters. Pooled objects come back as they were dropped, so callers
 * reset them first, as the list classes do by calling release before drop.
 */
package com.ibm.datatools.dsoe.wqa.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.qa.zos.impl.util.QRTraceLogger;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Pools released objects per class name and hands them out again before creating new instances.
 */
public class WQAObjectFactory 
{
	 /**
	  * generate adds one to objInUse; a drop that pools a new object moves one count from objInUse
	  * to objInPool.
	  */
	 private static int objInUse = 0;
	 private static int objInPool = 0;
	 private static HashMap objectPool = new HashMap();
	 /**
	  * Reassigned on every generate and drop call; its value carries no meaning from one call to
	  * the next.
	  */
	 private static LinkedHashSet subObjPool = null;

	 private static final String CLASS_NAME = WQAObjectFactory.class.getName();

	 public static synchronized Object generate(String className)
	 {
		 final String METHOD_NAME = "generate(String)";
		 if(QRTraceLogger.isTraceEnabled())WQAConstant.entryLogTrace(CLASS_NAME, METHOD_NAME, "Starts to generate an instance for " + className );
		 
		 Object retObj = null;

		 subObjPool = (LinkedHashSet) objectPool.get(className);
		 if ((subObjPool != null) && (subObjPool.size() > 0))
		 {
			 if(QRTraceLogger.isTraceEnabled())WQAConstant.traceOnly(CLASS_NAME, METHOD_NAME, "get object pool for " + className );
		   
			 // A LinkedHashSet iterates in insertion order, so after drop(a) then drop(b), this
			 // returns a.
			 retObj = subObjPool.iterator().next();
			 subObjPool.remove(retObj);
			 objInPool -= 1;
		 } else {
			 if(QRTraceLogger.isTraceEnabled())WQAConstant.traceOnly(CLASS_NAME, METHOD_NAME, "empty object pool for " + className );
		   
			 try
			 {
				 retObj = newObj(className);
			 } catch (InstantiationException ie) {
				 if(QRTraceLogger.isTraceEnabled())WQAConstant.exceptionLogTrace(ie, CLASS_NAME, METHOD_NAME, "Internal Error: Cannot instantiate object for " + className + ", exception caught: " + ie.getMessage());
			 
				 // On any reflective failure the caller gets null and neither counter changes.
				 return null;
			 } catch (IllegalAccessException iae) {
				 if(QRTraceLogger.isTraceEnabled())WQAConstant.exceptionLogTrace(iae, CLASS_NAME, METHOD_NAME, "Internal Error: Cannot instantiate object for " + className + ", exception caught: " + iae.getMessage());
			 
				 return null;
			 } catch (ClassNotFoundException cnfe) {
				 if(QRTraceLogger.isTraceEnabled())WQAConstant.exceptionLogTrace(cnfe, CLASS_NAME, METHOD_NAME, "Internal Error: Cannot instantiate object for " + className + ", exception caught: " + cnfe.getMessage());
			 
				 return null;
			 }
		 }

		 objInUse += 1;
		 if(QRTraceLogger.isTraceEnabled())WQAConstant.exitLogTrace(CLASS_NAME, METHOD_NAME, "Returns an instance for " + className + ", totally used objects: " + objInUse);
		 
		 return retObj;
	 }


	 public static synchronized void drop(Object freeObject)
	 {
		 if (freeObject == null) {
			 return;
		 }
		 
		 final String METHOD_NAME = "drop(Object)";
		 String className = freeObject.getClass().getName();

		 if(QRTraceLogger.isTraceEnabled())WQAConstant.entryLogTrace(CLASS_NAME, METHOD_NAME, "Starts to release an object " + className );
		 
		 subObjPool = (LinkedHashSet) objectPool.get(className);

		 if (subObjPool == null) {
			 // The factory capacity only sets the set's initial size; the pool still grows past
			 // it.
			 subObjPool = new LinkedHashSet<Object>(DSOEConstants.getFactoryCapacity("WQA_FACTORY_CAPACITY"));
			 objectPool.put(className, subObjPool);
			 
			 if(QRTraceLogger.isTraceEnabled())WQAConstant.traceOnly(CLASS_NAME, METHOD_NAME, "initialize an object pool for " + className );
			 
		 } 

		 // Dropping the same object twice leaves it pooled once and moves the counters only once.
		 if (!(subObjPool.contains(freeObject)))
		 {
			 subObjPool.add(freeObject);
			 objInPool += 1;
			 objInUse -= 1;
		 }
		 
		 if(QRTraceLogger.isTraceEnabled())WQAConstant.exitLogTrace(CLASS_NAME, METHOD_NAME, "one " + className+" object is released to object pool, totally used objects: " + objInUse);
		 
		 return;
	 }

	 
	 public static int countObjectInUse() {
		 return objInUse;
	 }

	 public static int checkPoolSize() {
		 return objInPool;
	 }

	 
	 /**
	  * The name must be fully qualified, the same form getClass().getName() gives in drop, and the
	  * class needs an accessible no-argument constructor.
	  */
	 private static Object newObj(String Name) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		 Object obj = Class.forName(Name).newInstance();

		 return obj;
	 }

}
