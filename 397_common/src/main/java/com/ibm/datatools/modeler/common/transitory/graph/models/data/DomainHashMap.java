/*
 * Wraps a StateGraphVertexHashMap keyed by domain name and casts the vertices it returns to
 * Domain, so callers handle domains rather than graph vertices. Inserts go through a factory.
 * During enumeration, the inner adapter turns each vertex callback into a consumeDomain call.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class DomainHashMap implements IDomainHashMapEnumerable
{
	private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();
	
  Domain get(String domainName)
  {	return (Domain) stateGraphVertexHashMap.get(domainName); 	
  } 
  Domain put(String domainName,IStateGraphVertexFactory domainFactory)
  {	return (Domain) stateGraphVertexHashMap.put(domainName,domainFactory); 
  }	
  Domain remove(String domainName)
  {	return (Domain) stateGraphVertexHashMap.remove(domainName); 
  }		
  void changeKey(String originalDomainName,String newDomainName)
  {	stateGraphVertexHashMap.changeKey(originalDomainName,newDomainName); 
  }
  /**
   * Uses the vertex map's existent-key check, whereas contains tests for a given Domain object.
   */
  boolean containsKey(String domainName)
  {	return stateGraphVertexHashMap.containsExistentKey(domainName); 
  } 

  boolean contains(Domain domain)
  {	return stateGraphVertexHashMap.contains(domain); 
  } 
  
  boolean isNotEmpty()
  { return stateGraphVertexHashMap.isNotEmpty();		
  }  
  
  /**
   * enumerateExistent and enumerate forward to the vertex map's methods of the same name, each
   * through a new adapter wrapping the consumer.
   */
  public void enumerateExistent(IDomainConsumer domainConsumer)
  { stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(domainConsumer));			
  }	
  
  public void enumerate(IDomainConsumer domainConsumer)
  { stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(domainConsumer));			
  }  
private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
{
	private IDomainConsumer domainConsumer;
	
	private StateGraphVertexConsumerAdapter(IDomainConsumer domainConsumer)
	{
		this.domainConsumer = domainConsumer;	
	}
	public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
	{
		domainConsumer.consumeDomain((Domain) stateGraphVertex);
	}	
}  
}
