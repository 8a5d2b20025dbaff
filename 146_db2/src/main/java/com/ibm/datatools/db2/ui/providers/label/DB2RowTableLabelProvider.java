/*
 * Label selector for row-organized DB2 tables on databases of version 10.5 or later. It is the
 * negated-column-store counterpart of the column-table selector.
 */
package com.ibm.datatools.db2.ui.providers.label;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class DB2RowTableLabelProvider implements LabelSelector {

    /**
     * will return true for a Row table
     * 
     */
    public boolean select(Object element) {
        if (element instanceof DB2Table) {
            DB2Table table = (DB2Table)element;
            // Column-organized tables skip this block and return false.
            if(!DB2UIUtility.isColumnStore(table)) {

                Schema schema = ((Table)element).getSchema();
                if(schema!=null) {
                    Database db = ModelHelper.getDatabase(schema);
                    if(db!=null) {
                        String version = db.getVersion();
                        // A null version fails. A parsed value of 10.1 fails, while 10.5 or 11.1
                        // passes.
                        return version != null && ModelHelper.getVersionAsFloat(version) >=10.5f;
                    }
                }
            }
        }
        // Reached by non-DB2 elements, column tables, and tables without a schema or database.
        return false;
    }

}
