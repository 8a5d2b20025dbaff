/*
 * Builds the query that reads partition rows from SYSIBM.SYSTABLEPART, with DBNAME and TSNAME
 * named as the first and second columns for the superclass. setFilterValues takes both values from
 * one tablespace: its database instance name and its own name.
 */
package com.ibm.datatools.db2.zseries.storage.catalog.query;

import com.ibm.datatools.db2.zseries.catalog.query.ZSeries2ColumnFilterQuery;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

public class ZSeriesTablespacePartitions extends ZSeries2ColumnFilterQuery
{
    private static String baseQuery = "SELECT PARTITION,PQTY,SQTY,COMPRESS,GBPCACHE,STORTYPE,FREEPAGE,PCTFREE,LIMITKEY,STORNAME," +
                                      				"VCATNAME,TRACKMOD,DBNAME,TSNAME FROM SYSIBM.SYSTABLEPART";

    public ZSeriesTablespacePartitions()
    {
    }

    public String getBaseQuery(Database database)
    {
        return baseQuery;
    }

    public String getFirstColumnName()
    {
        return "DBNAME"; //$NON-NLS-1$
    }

    public String getSecondColumnName()
    {
        return "TSNAME"; //$NON-NLS-1$
    }

    public void setFilterValues(EObject eObject)
    {
        if( eObject instanceof ZSeriesTableSpace )
        {
            // The inherited initializeFilterByObjects must leave filterValues with room for two
            // entries, matching the two column names.
            initializeFilterByObjects();
            filterValues[0] = ((ZSeriesTableSpace)eObject).getDatabaseInstance().getName();
            filterValues[1] = ((ZSeriesTableSpace)eObject).getName();
        }
    }
}
