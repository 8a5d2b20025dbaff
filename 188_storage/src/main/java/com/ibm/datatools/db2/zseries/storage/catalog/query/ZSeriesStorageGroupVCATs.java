/*
 * Builds the query that reads VCATNAME and NAME from SYSIBM.SYSSTOGROUP, sorted by NAME then
 * VCATNAME. Unlike the storage group list, it uses no load options, owner filter or connection
 * filter. The only filters are the on-demand one and, for the already-loaded variant, a NAME NOT
 * IN list. setFilterValues records a storage group's name as the value for the single NAME filter
 * column.
 */
package com.ibm.datatools.db2.zseries.storage.catalog.query;

import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesCatalogQuery;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogStorageGroup;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesStorageGroupVCATs extends ZSeriesCatalogQuery
{
    private static String baseQuery = "SELECT VCATNAME,NAME FROM SYSIBM.SYSSTOGROUP";//$NON-NLS-1$
    private static String VCATNAME = "VCATNAME"; //$NON-NLS-1$

    public ZSeriesStorageGroupVCATs()
    {
    }

    public void setFilterValues(EObject eObject)
    {
        if( eObject instanceof ZSeriesCatalogStorageGroup )
        {
            initializeFilterByObjects();
            // Objects that are not a ZSeriesCatalogStorageGroup leave earlier filter values in
            // place.
            filterValues[0] = ((ZSeriesCatalogStorageGroup)eObject).getName();
        }
    }

    protected void initializeFilterByObjects()
    {
        // The arrays are created only once; later calls reuse them, and only filterValues[0]
        // changes.
        if( filterColumns == null )
        {
            filterColumns = new String[1];
            filterValues = new String[1];
            filterColumns[0] = "NAME"; //$NON-NLS-1$
        }
    }

    public String generateOnDemandQuery(Database database)
    {
        return addOrderByClause(generateQuery(database, true));
    }

    public String generateUpFrontQuery(Database database)
    {
        return addOrderByClause(generateQuery(database, false));
    }

    public String generateUpFrontQueryWithoutLoadedItems( Database database,
                                                          String[] alreadyLoadedValues )
    {
        String query = generateQuery(database, false);
        if( query == null )
            return null;

        if( alreadyLoadedValues == null || alreadyLoadedValues.length == 0 )
            return addOrderByClause(query);

        StringBuilder alreadyLoadedBuilder = new StringBuilder( query );
        String notClause = " NAME NOT IN("; //$NON-NLS-1$
        // The helper gets both the built text and baseQuery, and its answer picks AND or WHERE as
        // the joiner.
        if( doesQueryAlreadyContainWhereClause(query, baseQuery) )
            alreadyLoadedBuilder.append(new StringBuilder(" AND").append(notClause).toString()); //$NON-NLS-1$
        else
            alreadyLoadedBuilder.append(new StringBuilder(" WHERE").append(notClause).toString()); //$NON-NLS-1$

        // Example: SG1 and X'Y give NAME NOT IN('SG1','X''Y'), with commas only between entries.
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

    /**
     * database is not used, so any Database, catalog or not, gets a query.
     */
    private String generateQuery(Database database, boolean isOnDemand)
    {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append(baseQuery);

        if( isOnDemand )
        {
            String onDemandFilter = constructOnDemandFilter();
            if( onDemandFilter != null )
            {
                // false is passed because the on-demand filter is the first and only one added to
                // baseQuery.
                appendFilter(queryBuilder, onDemandFilter, false);
            }
        }

        return queryBuilder.toString();
    }

    @Override
    protected String addOrderByClause(String query)
    {
        if( query == null )
            return null;

        StringBuilder orderByBuilder = new StringBuilder(query);
        // Produces ORDER BY NAME,VCATNAME FOR READ ONLY, with the group name as the primary sort
        // key.
        orderByBuilder.append(new StringBuilder(" ORDER BY NAME,").append( VCATNAME ).append(" ").append( "FOR READ ONLY").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return orderByBuilder.toString();
    }
}
