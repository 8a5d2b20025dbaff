/*
 * Builds the query that reads SYSIBM.SYSTABLES rows with TYPE='X'. generateQuery returns null for
 * a non-catalog database or when the load options exclude all tables. Otherwise it appends, in
 * order, the on-demand, created-by, owner and connection filters, and then the TYPE condition. The
 * public methods add the already-loaded exclusion on CREATOR and then the ordering inherited from
 * the superclass.
 */
package com.ibm.datatools.db2.zseries.storage.catalog.query;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesCatalogQuery;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public class ZSeriesSchemaAuxiliaryTables extends ZSeriesCatalogQuery
{
    private static String baseQuery = "SELECT NAME,REMARKS,LABEL,CREATOR FROM SYSIBM.SYSTABLES";//$NON-NLS-1$

    /**
     * Column name constant; the TYPE condition itself is written as a literal in
     * constructAuxTypeClause.
     */
    protected static final String TYPE = "TYPE"; //$NON-NLS-1$

    public ZSeriesSchemaAuxiliaryTables()
    {
        // Uses the shared schema order query from the superclass.
        orderQuery = SCHEMA_ORDER_QUERY;
    }

    public String generateOnDemandQuery(Database database)
    {
        return addOrderByClause(generateQuery(database, true));
    }

    public String generateUpFrontQuery(Database database)
    {
        return addOrderByClause(generateQuery(database, false));
    }

    public String generateUpFrontQueryWithoutLoadedItems(Database database,
                                                         String[] alreadyLoadedValues)
    {
        String query = generateQuery(database, false);
        if( query == null )
            return null;

        if( alreadyLoadedValues == null || alreadyLoadedValues.length == 0 )
            return addOrderByClause(query);

        StringBuilder alreadyLoadedBuilder = new StringBuilder( query );
        // AND is used without checking, because generateQuery always appends the TYPE condition
        // after the base SELECT.
        alreadyLoadedBuilder.append(" AND CREATOR NOT IN("); //$NON-NLS-1$

        // Example: AB and X'Y give CREATOR NOT IN('AB','X''Y'); unlike the tablespace query,
        // creators rather than table names are excluded.
        for( int i=0; i<alreadyLoadedValues.length; ++i )
        {
            // quotes inside a name are doubled so the literal stays intact
            String loaded = String.valueOf(alreadyLoadedValues[i]).replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
            alreadyLoadedBuilder.append(new StringBuilder("'").append(loaded).append("'").toString()); //$NON-NLS-1$ //$NON-NLS-2$
            if( i!= alreadyLoadedValues.length-1)
                alreadyLoadedBuilder.append(","); //$NON-NLS-1$
        }
        alreadyLoadedBuilder.append(")"); //$NON-NLS-1$
        return addOrderByClause(alreadyLoadedBuilder.toString());
    }

    private String generateQuery(Database database, boolean isOnDemand)
    {
        boolean addedWhere = false;
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(baseQuery);

        if( !(database instanceof ZSeriesCatalogDatabase) )
            return null;

        ZSeriesCatalogDatabase catalogDatabase = (ZSeriesCatalogDatabase)database;
        int options = catalogDatabase.getLoadOptions();
        if( areAllTablesExcluded(options) )
            return null;
        
        if( isOnDemand )
        {
            String onDemandFilter = constructOnDemandFilter();
            if( onDemandFilter != null )
            {
                addedWhere = appendFilter(queryBuilder, onDemandFilter, addedWhere);
            }
        }
        
        // The created-by and owner filters come from the catalog database settings; each non-null
        // one is added with the running flag.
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
        
        // Added last and unconditionally, so every non-null query restricts TYPE to 'X'.
        addedWhere = appendFilter(queryBuilder, constructAuxTypeClause(), addedWhere);
        return queryBuilder.toString();
    }
    
    private String constructAuxTypeClause()
    {
        return "TYPE='X'"; //$NON-NLS-1$
    }

    private boolean areAllTablesExcluded(int options)
    {
        // All three bits must be set: 0x308 returns true, while 0x108 returns false because 0x200
        // is clear.
        if( (options & 8) == 8
                && (options & 0x100) == 0x100 
                && (options & 0x200) == 0x200 )
            return true;
        
        return false;
    }
}
