/*
 * Label selector that picks column-organized DB2 tables whose database version is 10.5 or later.
 */
package com.ibm.datatools.db2.ui.providers.label;

import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.DB2Table;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class DB2ColumnTableLabelProvider implements LabelSelector {

    /**
     * For Column store tables
     */
    public boolean select(Object element) {
        if (element instanceof DB2Table) {
            DB2Table table = (DB2Table)element;
            if(DB2UIUtility.isColumnStore(table)) {

                // The cast to Table is only used to reach getSchema; it is the same object as
                // table.
                Schema schema = ((Table)element).getSchema();
                if(schema!=null) {
                    Database db = ModelHelper.getDatabase(schema);
                    if(db!=null) {
                        String version = db.getVersion();
                        // A missing version gives false. Otherwise the float value must reach
                        // 10.5, so 10.1 fails and 11.1 passes.
                        return version != null && ModelHelper.getVersionAsFloat(version) >=10.5f;
                    }
                }
            }
        }
        // Non-DB2 elements, row-organized tables, and tables without a schema or database all end
        // here.
        return false;
    }

}
