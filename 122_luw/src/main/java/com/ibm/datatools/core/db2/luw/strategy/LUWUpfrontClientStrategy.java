/*
 * Looks up catalog queries in the shared LUWQueryMap, sets each query's filter values from the
 * source object and marks it for upfront rather than on-demand loading. Feature lookups keep only
 * the queries compatible with the source. Ad-hoc lookups use every query mapped to the type. A
 * null result means there is nothing to run.
 */
package com.ibm.datatools.core.db2.luw.strategy;

import com.ibm.datatools.core.db2.luw.catalog.query.LUWQueryMap;
import com.ibm.datatools.core.db2.luw.load.catalog.query.LUWCatalogQuery;
import com.ibm.datatools.core.strategy.ICatalogQuery;
import com.ibm.datatools.core.strategy.IClientStrategy;
import com.ibm.datatools.core.strategy.IQueryMap;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LUWUpfrontClientStrategy implements IClientStrategy {

    
    /**
     * Protected so that the on-demand subclass reads the same singleton map.
     */
    protected LUWQueryMap queryMap;
    
    public LUWUpfrontClientStrategy() {
        this.queryMap = LUWQueryMap.getInstance();
    }
    
    @Override
    public ICatalogQuery[] getCatalogQueries(EObject source, EStructuralFeature sourceFeature) {
        ICatalogQuery[] queries = getQueriesFromQueryMap(source, sourceFeature);
        return useUpfrontStrategy(source, queries);
    }

    @Override
	public ICatalogQuery[] getCatalogQueries(EObject source, IQueryMap.QueryType adhocQueryType) {
    	ICatalogQuery[] queries = queryMap.get(adhocQueryType);
        return useUpfrontStrategy(source, queries);
	}
 
    
    /**
     * Both setters run on each query before the array is returned, so callers get queries already
     * set up for this source.
     */
    private ICatalogQuery[] useUpfrontStrategy(EObject source, ICatalogQuery[] queries) {
         if (queries == null)
              return queries;
         for (ICatalogQuery query : queries) {
              query.setFilterValues(source);
              query.setUseOnDemandQuery(false);
         }       
         return queries;
       }    
    
    // Returns the mapped queries compatible with the source object, or null if there are none.
    protected ICatalogQuery[] getQueriesFromQueryMap(EObject source, EStructuralFeature sourceFeature) {
    	ICatalogQuery[] queries = queryMap.get(sourceFeature);
        if (queries == null)
        	return null;        
        
        List<ICatalogQuery> compatibleQueries = new ArrayList<ICatalogQuery>();
        for (ICatalogQuery query : queries) {
        	// Every query mapped to a feature is assumed to be an LUWCatalogQuery; any other type
        	// would throw ClassCastException here.
        	LUWCatalogQuery luwQuery = (LUWCatalogQuery) query; 
             if (luwQuery.isCompatibleWith(source))
                     compatibleQueries.add(luwQuery);
        }
        // An empty result becomes null, so callers test only one case. For example, a feature
        // mapped to one query that is incompatible with the source gives null, not a zero-length
        // array.
        if (compatibleQueries.size() == 0) 
              return null;
        else
             return compatibleQueries.toArray(new ICatalogQuery[compatibleQueries.size()]);
     }
 	
}
