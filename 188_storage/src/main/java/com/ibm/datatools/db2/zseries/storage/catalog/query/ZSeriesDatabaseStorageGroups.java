/*
 * Builds the query that lists storage group names from SYSIBM.SYSSTOGROUP, ordered by NAME. Every
 * request type returns the same text. The only filter is an owner filter on CREATOR, added for
 * catalog databases that filter by owner.
 */
package com.ibm.datatools.db2.zseries.storage.catalog.query;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesCatalogQuery;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesDatabaseStorageGroups extends ZSeriesCatalogQuery
{
    private static String baseQuery = "SELECT NAME FROM SYSIBM.SYSSTOGROUP"; //$NON-NLS-1$

    public ZSeriesDatabaseStorageGroups()
    {
    }

    public String[] getFilterValues()
    {
        return null;
    }

    public void setFilterValues(EObject eObject)
    {
    }

    public String generateOnDemandQuery(Database database)
    {
        return generateUpFrontQuery(database);
    }

    public String generateUpFrontQuery(Database database)
    {
        StringBuilder builder = new StringBuilder(baseQuery);
        // Other Database types get the unfiltered list.
        if (database instanceof ZSeriesCatalogDatabase)
        {
            ZSeriesCatalogDatabase catalogDatabase = (ZSeriesCatalogDatabase)database;
            String ownerFilter = constructOwnerFilter(catalogDatabase);
            if( ownerFilter != null )
            {
                // false is passed because baseQuery has no WHERE yet and this is the only filter.
                appendFilter(builder, ownerFilter, false);
            }
        }
        
        builder.append(" ORDER BY NAME FOR READ ONLY"); //$NON-NLS-1$
        return builder.toString();
    }

    public String generateUpFrontQueryWithoutLoadedItems( Database database,
                                                          String[] alreadyLoadedValues )
    {
        return generateUpFrontQuery(database);
    }

    public String[] getFilterColumns()
    {
        return null;
    }
    
    /**
     * Overridden so the owner list is matched against CREATOR; it returns null when owner
     * filtering is off, which leaves the query unfiltered.
     */
    @Override
    protected String constructOwnerFilter( ZSeriesCatalogDatabase database )
    {
        if( !database.isFilterByOwner() )
            return null;
        
        // The output of getOwnersForFilter is inserted unchanged between the parentheses of the IN
        // list.
        return new StringBuilder().append("CREATOR").append(" IN (").append(database.getOwnersForFilter()).append(")").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
}
