/*
 * Builds the query that lists database instances from SYSIBM.SYSDATABASE, ordered by NAME.
 * On-demand, up-front and already-loaded requests all return the same text, because no parent
 * filter or exclusion list is applied and both filter accessors return null. A connection filter,
 * when one is found, becomes a WHERE clause on NAME.
 */
package com.ibm.datatools.db2.zseries.storage.catalog.query;

import com.ibm.datatools.db2.zseries.catalog.query.ZSeriesCatalogQuery;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesDatabaseDBInstances extends ZSeriesCatalogQuery
{
    private static String baseQuery = "SELECT NAME,TYPE,BPOOL,ENCODING_SCHEME,BPOOL,INDEXBP,STGROUP,GROUP_MEMBER,CREATOR FROM SYSIBM.SYSDATABASE";

    public ZSeriesDatabaseDBInstances()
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
        ConnectionFilter filter = getConnectionFilter(database);
        StringBuilder builder = new StringBuilder(baseQuery);
        // Without a filter the query lists every row in SYSIBM.SYSDATABASE.
        if( filter != null )
            builder.append( generateFilterWhereClause(filter) );
        builder.append(" ORDER BY NAME FOR READ ONLY");//$NON-NLS-1$
        return builder.toString();
    }

    public String generateUpFrontQueryWithoutLoadedItems( Database database,
                                                          String[] alreadyLoadedValues )
    {
        // alreadyLoadedValues is ignored, so instances that are already loaded are read again.
        return generateUpFrontQuery(database);
    }

    public String[] getFilterColumns()
    {
        return null;
    }
    
    private ConnectionFilter getConnectionFilter( Database database )
    {
        ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
        // A key scoped to this database is tried first: the database name, then ::, then the
        // predicate name. The unscoped predicate key is the fallback, and null from both means no
        // WHERE clause.
        ConnectionFilter filter = connectionInfo.getFilter(new StringBuilder().append(database.getName()).append("::").append("DatatoolsDatabaseInstanceFilterPredicate").toString() ); //$NON-NLS-1$ //$NON-NLS-2$
        if( filter == null )
            filter = connectionInfo.getFilter("DatatoolsDatabaseInstanceFilterPredicate"); //$NON-NLS-1$
        return filter;
    }
    
    private String generateFilterWhereClause(ConnectionFilter filter)
    {
        StringBuilder whereClause = new StringBuilder(" WHERE ");
        // CatalogLoadUtil turns the stored predicate into a condition on the NAME column.
        whereClause.append(CatalogLoadUtil.getFilterString(filter.getPredicate(), "NAME" )); //$NON-NLS-1$
        return whereClause.toString();
    }

}
