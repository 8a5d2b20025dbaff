package com.ibm.datatools.dsoe.eia.luw.impl;

import com.ibm.datatools.dsoe.eia.luw.util.EIALogTracer;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * 
 * Factory class of all EIA elements Java object.
 *
 */
public class EIAFactory
{
  /**
   * Logger class.
   */
  private static final String logClassName = EIAFactory.class.getName();
  
  
  /**
   * Number of Java objects in use.
   */
  private static int objInUse = 0;
  
  
  /**
   * total number of Java object in Factory.
   */
  private static int objInFactory = 0;
  
  
  /**
   * Object pools keyed by class name.
   */
  private static HashMap objectPools = new HashMap();
  
  
  /**
   * LinkedHashSet object pool for one kind of Java object.
   */
  private static LinkedHashSet objectPool;
  
  
  
  /**
   * Method to generate a Java object.
   * 
   * @param EIAElementName
   * @return Java object
   */
  public static synchronized Object generate(String EIAElementName)
  {
    String methodName = "generate(String className)";
    Object retValue = null;
    
    // The pool is looked up by the fully qualified class name, which is the same key drop uses.
    objectPool = (LinkedHashSet)objectPools.get(EIAElementName);   
    if( objectPool!=null && objectPool.size()>0 )
    {
      if( EIALogTracer.isTraceEnabled() )
        EIALogTracer.traceOnly(logClassName, methodName, "Gets object from object pool for: " + EIAElementName);
            
      // This takes the oldest pooled object, because LinkedHashSet keeps insertion order.
      retValue = objectPool.iterator().next();
      objectPool.remove(retValue);
      objInFactory--;
    }
    else
    {
      if( EIALogTracer.isTraceEnabled() )
        EIALogTracer.traceOnly(logClassName, methodName, "Generates new object for: " + EIAElementName);
      
      retValue = newObject(EIAElementName);
    }
    // An unknown class name gives null and does not count as an object in use.
    if( retValue == null )
    {
      return null;
    }

    objInUse++;
    
    return retValue;
  }
  
  
  /**
   * Method to create a object for this type.
   * 
   * @param className
   * @return new object, or null if the class name is unknown
   */
  private static Object newObject(String className)
  {
    String methodName = "newObjcet(String className)";
    
    if( TableRefImpl.class.getName().equals(className) )
    {
      return new TableRefImpl();
    }
    if( IndexAssessmentImpl.class.getName().equals(className) )
    {
      return new IndexAssessmentImpl();
    }
    if( PredicateImpl.class.getName().equals(className) )
    {
      return new PredicateImpl();
    }
    if( LocalFilteringInfoImpl.class.getName().equals(className) )
    {
      return new LocalFilteringInfoImpl();
    }
    if( FilteringElementImpl.class.getName().equals(className) )
    {
      return new FilteringElementImpl();
    }
    if( JoinProcessingInfoImpl.class.getName().equals(className) )
    {
      return new JoinProcessingInfoImpl();
    }
    if( IndexAssessInfoImpl.class.getName().equals(className) )
    {
      return new IndexAssessInfoImpl();
    }
    
    if( EIALogTracer.isTraceEnabled() )
      EIALogTracer.traceOnly(logClassName, methodName, "No class for theis class name: " + className);
    
    return null;
  }

  
  /**
   * Method to Drop a Java object.
   * 
   * @param freeObject
   */
  public static synchronized void drop(Object freeObject)
  {    
    // A null argument throws NullPointerException here.
    objectPool = (LinkedHashSet)objectPools.get(freeObject.getClass().getName());
    
    //avoid duplicate objects in the pool.
    if (objectPool != null && objectPool.contains(freeObject)) 
    {
    	// An object that is already pooled is ignored, so dropping it twice does not change the
    	// counters a second time.
    	return;
    }
  
    
    // With the pool count at its limit, the object is not kept, but it still stops counting as in
    // use.
    if( objInFactory >= Integer.MAX_VALUE )
    {
      objInUse--;
      return;
    }
    
    //if pool is empty, create LinkedHashSet object pool for a kind object.
    if( objectPool==null )
    {
      objectPool = new LinkedHashSet();
      objectPools.put(freeObject.getClass().getName(), objectPool);
    }
    
    
    objectPool.add(freeObject);
    
    
    objInUse--;
    objInFactory++;
  }
  
  
  /**
   * Method to return number of elements in use.
   * 
   * @return number of elements in use
   */
  public static int countObjectInUse()
  {
    return objInUse;
  }
  
  
  /**
   * Method to return number of elements in pool.
   * 
   * @return number of elements in pool.
   */
  public static int checkPoolSize()
  {
    return objInFactory;
  }
  
  
  /**
   * Method to clear all stored objects in pool.
   * 
   *
   */
  public static synchronized void clear()
  {
    // Pooled objects are discarded and both counters are reset, even if some objects are still out
    // on loan.
    if( objectPools != null )
      objectPools.clear();
    
    objInUse = 0;
    objInFactory = 0;    
  }
}
