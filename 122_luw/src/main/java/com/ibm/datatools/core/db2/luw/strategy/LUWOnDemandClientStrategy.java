/*
 * Returns the same mapped queries as the upfront strategy but flags each one for on-demand
 * loading. Feature lookups still go through the inherited compatibility filter. Ad-hoc lookups
 * return the map's own array unfiltered.
 */
package com.ibm.datatools.core.db2.luw.strategy;

import com.ibm.datatools.core.strategy.ICatalogQuery;
import com.ibm.datatools.core.strategy.IQueryMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWOnDemandClientStrategy extends LUWUpfrontClientStrategy {

	@Override
    public ICatalogQuery[] getCatalogQueries(EObject source, EStructuralFeature sourceFeature) {
         ICatalogQuery[] queries = getQueriesFromQueryMap(source, sourceFeature);
         return useOnDemandStrategy(source, queries);
    }
	
	@Override
	public ICatalogQuery[] getCatalogQueries(EObject source, IQueryMap.QueryType adhocQueryType) {
         ICatalogQuery[] queries = queryMap.get(adhocQueryType);
         return useOnDemandStrategy(source, queries);
    }
    
    
    /**
     * The query objects come from the shared singleton map, so the filter values and the on-demand
     * flag set here stay on them until a later strategy call sets them again. A null array is
     * passed through unchanged.
     */
    private ICatalogQuery[] useOnDemandStrategy(EObject source, ICatalogQuery[] queries) {
         if (queries == null)
              return queries;
         for (ICatalogQuery query : queries) {
              query.setFilterValues(source);
              query.setUseOnDemandQuery(true);
         }       
         return queries;
    }
}
