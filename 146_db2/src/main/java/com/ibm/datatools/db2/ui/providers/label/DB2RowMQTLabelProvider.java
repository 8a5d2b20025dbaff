/*
 * Label selector for row-organized materialized query tables. It mirrors the column-MQT selector
 * with the column-store test negated, so an MQT on a 10.5+ database matches exactly one of the
 * two.
 */
package com.ibm.datatools.db2.ui.providers.label;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class DB2RowMQTLabelProvider implements LabelSelector {

    /**
     * will return true for an DB2MaterializedQueryTable that is a row table and if supported by the DBServer
     */
    public boolean select(Object element) {
        if (element instanceof DB2MaterializedQueryTable) {
            DB2MaterializedQueryTable table = (DB2MaterializedQueryTable) element;

            // Column-organized tables skip this block and return false.
            if(!DB2UIUtility.isColumnStore(table)) {
                Schema schema = table.getSchema();
                if(schema!=null) {
                    Database db = ModelHelper.getDatabase(schema);
                    if(db!=null) {
                        String version = db.getVersion();
                        // A null version fails, 10.1 fails, and 10.5 or higher passes.
                        return version != null && ModelHelper.getVersionAsFloat(version)>=10.5f;
                    }
                }
            }

        }

        // Reached by non-MQT elements, column-organized MQTs, and MQTs lacking a schema or
        // database.
        return false;
    }

}
