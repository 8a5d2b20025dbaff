/*
 * Builds the query that reads volume IDs and storage group names from SYSIBM.SYSVOLUMES, sorted by
 * SGNAME then VOLID. generateQuery adds only the on-demand filter. The already-loaded variant
 * appends an SGNAME NOT IN list before the ordering. setFilterValues records a storage group name
 * as the value for the single SGNAME filter column.
 */
package com.ibm.datatools.db2.zseries.storage.catalog.query;

import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesCatalogQuery;
import com.ibm.datatools.db2.zseries.storage.catalog.ZSeriesCatalogStorageGroup;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesStorageGroupVolumes extends ZSeriesCatalogQuery
{
    private static String baseQuery = "SELECT VOLID,SGNAME FROM SYSIBM.SYSVOLUMES";//$NON-NLS-1$
    /**
     * SGNAME serves as the filter column, the exclusion column and the first sort key, so renaming
     * it changes all three.
     */
    private static String SGNAME = "SGNAME"; //$NON-NLS-1$
    private static String VOLID = "VOLID"; //$NON-NLS-1$
    
    public ZSeriesStorageGroupVolumes()
    {
    }

    public void setFilterValues(EObject eObject)
    {
        // Other object types leave the filter values as they were.
        if( eObject instanceof ZSeriesCatalogStorageGroup )
        {
            initializeFilterByObjects();
            filterValues[0] = ((ZSeriesCatalogStorageGroup)eObject).getName();
        }
    }

    protected void initializeFilterByObjects()
    {
        // Allocation happens only while filterColumns is still null, so repeated calls reuse the
        // arrays.
        if( filterColumns == null )
        {
            filterColumns = new String[1];
            filterValues = new String[1];
            filterColumns[0] = ZSeriesStorageGroupVolumes.SGNAME;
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
        // Evaluates to " SGNAME NOT IN(" with a leading space, so it follows AND or WHERE with a
        // separating blank.
        String notClause = new StringBuilder(" ").append( SGNAME ).append(" ").append("NOT").append(" ").append("IN").append("(").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        // baseQuery is passed alongside the built text, and the helper's answer picks AND or
        // WHERE.
        if( doesQueryAlreadyContainWhereClause(query, baseQuery) )
            alreadyLoadedBuilder.append(new StringBuilder(" AND").append(notClause).toString()); //$NON-NLS-1$
        else
            alreadyLoadedBuilder.append(new StringBuilder(" WHERE").append(notClause).toString()); //$NON-NLS-1$

        // Example: SG1 and X'Y give SGNAME NOT IN('SG1','X''Y'); a null entry is written as the
        // text null by String.valueOf.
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
     * The database argument is ignored, so no load option or owner filter applies.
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
                // false is passed because nothing has been added to baseQuery before this filter.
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
        // Appends ORDER BY SGNAME,VOLID FOR READ ONLY, grouping volumes by storage group.
        orderByBuilder.append(new StringBuilder(" ORDER BY ").append( SGNAME ).append(",").append( VOLID ).append(" ").append( "FOR READ ONLY").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return orderByBuilder.toString();
    }
}
