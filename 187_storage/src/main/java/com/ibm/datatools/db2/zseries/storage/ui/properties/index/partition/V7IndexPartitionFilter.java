/*
 * Decides whether the V7 index partition properties apply to a selected object. select accepts
 * only a ZSeriesIndex whose schema leads to a database with vendor DB2 UDB zSeries and version V7.
 * A null object, a non-index, no schema or no database each return false.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.index.partition;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.DataToolsFilter;
import com.ibm.db.models.db2.zSeries.ZSeriesIndex;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

public class V7IndexPartitionFilter extends DataToolsFilter {
    public static final String DB2_ZSERIES = "DB2 UDB zSeries";
    public static final String V7 = "V7";
    public boolean select(Object toTest) {
        EObject eObj = getObject(toTest);
        if (eObj != null)
        {
            if (eObj instanceof ZSeriesIndex)
            {
                ZSeriesIndex m_index = (ZSeriesIndex) eObj;
                Schema schema = m_index.getSchema();

                if (schema != null)
                {
                    Database db = SQLObjectUtilities.getDatabase(schema);
                    if (db != null)
                    {
                        String vendor = db.getVendor();
                        String version = db.getVersion();
                        // Both vendor and version are compared ignoring case, so "v7" also
                        // matches.
                        if (vendor.equalsIgnoreCase(DB2_ZSERIES) && 
                                version.equalsIgnoreCase(V7))               
                            return true;
                        else
                            return false;
                    }
                    else
                        return false;
                }
                else
                    return false;
            }
            else
                return false;
        }
        else
            return false;

    }
}
