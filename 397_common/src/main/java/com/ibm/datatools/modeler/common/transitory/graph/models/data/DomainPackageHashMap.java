package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

/**
 * The DomainPackageHashMap class defines a hashmap object which contains DomainPackage objects.
 * The DomainPackage objects are keyed off a domain package name.
 */
class DomainPackageHashMap implements IDomainPackageHashMapEnumerable
{
	/**
	 * All entries are DomainPackage vertices; the methods below rely on this when casting results.
	 */
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();
	
  /**
   * Returns the domain package associated with the domain package name. 
   */
  DomainPackage get(String domainPackageName)
  {	return (DomainPackage) stateGraphVertexHashMap.get(domainPackageName); 	
  } 
  /**
   * Associates a domain package name with a domain package created by the factory
   * and returns the domain package associated with the domain package name.
   * 
   * @param domainPackageName the name the domain package is associated with.
   * @param domainPackageFactory the factory which creates the domain package.
   * @return the domain package associated with the domain package name.
   */
  DomainPackage put(String domainPackageName, IStateGraphVertexFactory domainPackageFactory)
  {	return (DomainPackage) stateGraphVertexHashMap.put(domainPackageName,domainPackageFactory); 
  }	
  /**
   * Removes the domain package associated with the domain package name from the hashmap 
   * and returns it. 
   */
  DomainPackage remove(String domainPackageName)
  {	return (DomainPackage) stateGraphVertexHashMap.remove(domainPackageName); 
  }		
  /**
   * Changes the key value (domain package name) of the domain package associated with the original domain
   * package name to the new domain package name. 
   */
  void changeKey(String originalDomainPackageName,String newDomainPackageName)
  {	stateGraphVertexHashMap.changeKey(originalDomainPackageName,newDomainPackageName); 
  }
  /**
   * If the hashmap contains an existent domain package associated with the domain package name, 
   * the method returns <I>true</I>; otherwise the method returns false.
   */
  boolean containsKey(String domainPackageName)
  {	return stateGraphVertexHashMap.containsExistentKey(domainPackageName); 
  } 
  /**
   * If the hashmap contains the domain package, the method returns <I>true</I>; otherwise the method returns false.
   */
  boolean contains(DomainPackage domainPackage)
  {	return stateGraphVertexHashMap.contains(domainPackage); 
  } 
  
  /**
   * Returns <I>true</I> if the hashmap contains some domain packages and false otherwise. 
	 */
  boolean isNotEmpty()
  { return stateGraphVertexHashMap.isNotEmpty();		
  }  
  
  /**
   * Enumerates the existent domain packages in this hashmap by
   * calling the consumeDomainPackage method of the IDomainPackageConsumer interface on each of them. 
   */
  public void enumerateExistent(IDomainPackageConsumer domainPackageConsumer)
  { stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(domainPackageConsumer));			
  }	
  
  /**
   * Enumerates existent and non-existent domain packages in this hashmap by
   * calling the consumeDomainPackage method of the IDomainPackageConsumer interface on each of them.
   */
  public void enumerate(IDomainPackageConsumer domainPackageConsumer)
  { stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(domainPackageConsumer));			
  }  
  
/**
 * Adapts the generic vertex callback to IDomainPackageConsumer; a vertex that is not a
 * DomainPackage makes the cast throw ClassCastException.
 */
private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
{
	private IDomainPackageConsumer domainPackageConsumer;
	
	private StateGraphVertexConsumerAdapter(IDomainPackageConsumer domainPackageConsumer)
	{
		this.domainPackageConsumer = domainPackageConsumer;	
	}
	public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
	{
		domainPackageConsumer.consumeDomainPackage((DomainPackage) stateGraphVertex);
	}	
}  
}
