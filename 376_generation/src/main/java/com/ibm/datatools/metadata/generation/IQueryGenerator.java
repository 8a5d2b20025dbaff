package com.ibm.datatools.metadata.generation;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;

/**
 * Produces query text for a whole mapping root or for single mappings and objects.
 */
public interface IQueryGenerator 
{    
    
    /**
     * The set of queries for a collection of mappings
     * @return A collection of queries
     */
    public Collection getQuery();

    
    public String getQueryFor(EObject eObject);
    
    
    public String getQueryFor(MSLMappingSpecification map);
    
    
    /**
     * Return the mapping root model
     * @return model
     */
    public MSLMappingRootSpecification getModel();
    
}
