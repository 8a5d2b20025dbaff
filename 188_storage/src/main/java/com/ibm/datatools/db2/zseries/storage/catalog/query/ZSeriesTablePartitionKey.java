/*
 * Builds the query that reads CREATOR, NAME and PARTKEYCOLNUM from SYSIBM.SYSTABLES, limited to
 * rows where PARTKEYCOLNUM is above zero. The two column-name getters name CREATOR and NAME as the
 * first and second columns for the superclass. generateQuery returns null for a non-catalog
 * database. Otherwise it appends the on-demand, created-by, owner and connection filters before
 * the partition-key condition.
 */
package com.ibm.datatools.db2.zseries.storage.catalog.query;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeries2ColumnFilterQuery;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public class ZSeriesTablePartitionKey extends ZSeries2ColumnFilterQuery
{
    private static String baseQuery = "SELECT CREATOR,NAME,PARTKEYCOLNUM FROM SYSIBM.SYSTABLES";//$NON-NLS-1$

    public ZSeriesTablePartitionKey()
    {
    }

    /**
     * Returns the same text for every database.
     */
    public String getBaseQuery(Database database)
    {
        return baseQuery;
    }

    public String getFirstColumnName()
    {
        return "CREATOR"; //$NON-NLS-1$
    }

    public String getSecondColumnName()
    {
        return "NAME"; //$NON-NLS-1$
    }

    /**
     * Unlike the tablespace and table queries, load options are not checked, so only the database
     * type can make this return null.
     */
    public String generateQuery(Database database, boolean isOnDemand)
    {
        boolean addedWhere = false;
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(baseQuery);

        if( !(database instanceof ZSeriesCatalogDatabase) )
            return null;

        ZSeriesCatalogDatabase catalogDatabase = (ZSeriesCatalogDatabase)database;
        if( isOnDemand )
        {
            String onDemandFilter = constructOnDemandFilter();
            if( onDemandFilter != null )
            {
                // The returned flag carries into each later appendFilter call.
                addedWhere = appendFilter(queryBuilder, onDemandFilter, addedWhere);
            }
        }
        
        String createdByFilter = constructCreatedByFilter(catalogDatabase);
        if( createdByFilter != null )
            addedWhere = appendFilter(queryBuilder, createdByFilter, addedWhere);
        
        String ownerFilter = constructOwnerFilter(catalogDatabase);
        if( ownerFilter != null )
            addedWhere = appendFilter(queryBuilder, ownerFilter, addedWhere);

        String optionalFilters = constructConnectionFilter("DatatoolsTableFilterPredicate", database); //$NON-NLS-1$
        if( optionalFilters != null && optionalFilters.length() > 0 )
        {
            addedWhere = appendFilter(queryBuilder, optionalFilters, addedWhere);
        }
        
        // Always added last, so every non-null result carries PARTKEYCOLNUM>0.
        addedWhere = appendFilter(queryBuilder, constructPartKeyClause(), addedWhere);
        return queryBuilder.toString();
    } 
    
    private String constructPartKeyClause()
    {
        return "PARTKEYCOLNUM>0"; //$NON-NLS-1$
    }
}
