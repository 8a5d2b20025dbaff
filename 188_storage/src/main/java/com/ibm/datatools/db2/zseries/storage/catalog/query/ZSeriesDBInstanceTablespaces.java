/*
 * Builds the catalog query that reads tablespace rows from SYSIBM.SYSTABLESPACE. The three public
 * generators share generateQuery. It returns null for a non-catalog database or when the load
 * options exclude tablespaces; otherwise it appends the on-demand and connection filters to the
 * base SELECT. Each path ends in addOrderByClause, which passes a null query through unchanged.
 * setFilterValues supplies the instance name for the single DBNAME filter column.
 */
package com.ibm.datatools.db2.zseries.storage.catalog.query;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesCatalogQuery;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesDBInstanceTablespaces extends ZSeriesCatalogQuery
{
    private static String baseQuery = "SELECT NAME,TYPE,LOG,DSSIZE,SEGSIZE,CLOSERULE,ERASERULE,MAXROWS,LOCKRULE," +
                                    "LOCKMAX,BPOOL,ENCODING_SCHEME,DBNAME,IMPLICIT,STATUS,CREATOR FROM SYSIBM.SYSTABLESPACE";

    public ZSeriesDBInstanceTablespaces()
    {
        // Gives the inherited orderQuery field a database-instance query; nothing in this class
        // reads it.
        orderQuery = new ZSeriesDatabaseDBInstances();
    }

    public String generateOnDemandQuery(Database database)
    {
        return addOrderByClause(generateQuery(database, true));
    }

    public String generateUpFrontQuery(Database database)
    {
        return addOrderByClause(generateQuery(database, false));
    }

    public String generateUpFrontQueryWithoutLoadedItems(Database database, String[] alreadyLoadedValues)
    {
        // Built without the on-demand filter, just as generateUpFrontQuery builds it.
        String query = generateQuery(database, false);
        if( query == null )
            return null;
        
        if( alreadyLoadedValues == null || alreadyLoadedValues.length == 0 )
            return addOrderByClause(query);

        StringBuilder alreadyLoadedBuilder = new StringBuilder( query );
        String notClause = " DBNAME NOT IN(";
        // The helper receives both the built text and baseQuery, and its answer decides whether
        // the exclusion joins with AND or opens its own WHERE.
        if( doesQueryAlreadyContainWhereClause(query, baseQuery) )
            alreadyLoadedBuilder.append(new StringBuilder(" AND").append(notClause).toString()); //$NON-NLS-1$
        else
            alreadyLoadedBuilder.append(new StringBuilder(" WHERE").append(notClause).toString()); //$NON-NLS-1$

        // Example: values AB and X'Y give DBNAME NOT IN('AB','X''Y'), with no comma after the last
        // entry; a null entry becomes the text null through String.valueOf.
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

        // Only ZSeriesCatalogDatabase supplies load options, so any other Database yields null,
        // which every public method passes on.
        if( !(database instanceof ZSeriesCatalogDatabase) )
            return null;

        ZSeriesCatalogDatabase catalogDatabase = (ZSeriesCatalogDatabase)database;
        int options = catalogDatabase.getLoadOptions();
        if( areAllTablespacesExcluded(options) )
            return null;

        if( isOnDemand )
        {
            String onDemandFilter = constructOnDemandFilter();
            if( onDemandFilter != null )
            {
                // The returned flag is carried into the next appendFilter call, so filters are
                // added in the order written here.
                addedWhere = appendFilter(queryBuilder, onDemandFilter, addedWhere);
            }
        }
        
        // Null or empty connection filter text adds nothing to the query.
        String optionalFilters = constructConnectionFilter("DatatoolsTablespaceFilterPredicate", database); //$NON-NLS-1$
        if( optionalFilters != null && optionalFilters.length() > 0 )
        {
            addedWhere = appendFilter(queryBuilder, optionalFilters, addedWhere);
        }
        return queryBuilder.toString();
    }

    public void setFilterValues(EObject eObject)
    {
        if( eObject instanceof ZSeriesDatabaseInstance )
        {
            initializeFilterByObjects();
            filterValues[0] = ((ZSeriesDatabaseInstance)eObject).getName();
        }
    }

    protected void initializeFilterByObjects()
    {
        // The arrays are allocated only on the first call; later calls just overwrite
        // filterValues[0].
        if( filterColumns == null )
        {
            filterColumns = new String[1];
            filterValues = new String[1];
            filterColumns[0] = "DBNAME"; //$NON-NLS-1$
        }
    }
   
    @Override
    protected String addOrderByClause(String query)
    {
        if( query == null )
            return null;
        
        StringBuilder orderByBuilder = new StringBuilder(query);
        orderByBuilder.append(" ORDER BY DBNAME,NAME FOR READ ONLY"); //$NON-NLS-1$
        return orderByBuilder.toString();
    }
    
    private boolean areAllTablespacesExcluded(int options)
    {
        // Only the 0x80 bit matters: options 0x180 returns true, while 0x100 returns false.
        if( (options & 0x80) == 0x80 )
            return true;
        
        return false;
    }
}
