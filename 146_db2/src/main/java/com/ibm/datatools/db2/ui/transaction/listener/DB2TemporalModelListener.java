/*
 * Model listener that acts when a model opens. It walks each database child whose server supports
 * temporal tables, then registers temporal adapters on every DB2 table that has a history table
 * and on that table's columns. All other model events are ignored, and openEditor declines every
 * selection.
 */
package com.ibm.datatools.db2.ui.transaction.listener;

import com.ibm.datatools.db2.internal.ui.util.TemporalUtility;
import com.ibm.datatools.db2.ui.adapter.util.AdapterUtil;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.services.IModelListenerService;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2Table;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class DB2TemporalModelListener implements IModelListenerService {


    public void createOverviewDiagramEvent(SQLObject SQLObject,
            boolean performInferRelationship) {

    }

    public void modelClosedEvent(IModel model, SQLObject[] rootSQLObjects) {

    }

    public void modelOpenedEvent(IModel model) {
        List children = model.getChildren();
        Iterator childrenIterator = children.iterator();
        while(childrenIterator.hasNext()) {
            Object child = childrenIterator.next();

            // Non-database children and databases without temporal support are skipped.
            if(child instanceof Database && TemporalUtility.isTemporalSupportedByDBServer((Database)child)) {
                addAdapters((Database) child);
            }
        }
    }

    /**
     * Only tables with a history table get adapters; non-DB2 tables and DB2 tables without history
     * are passed over.
     */
    private void addAdapters(Schema schema) {
        List tables = schema.getTables();

        Iterator tablesIterator = tables.iterator();
        while(tablesIterator.hasNext()) {
            Object next = tablesIterator.next();
            if(next instanceof DB2Table) {
                DB2Table table = (DB2Table)next;
                if(table.getHistoryTable()!=null) {
                    List<DB2Column> columns = table.getColumns();
                    for(DB2Column column : columns){
                        AdapterUtil.registerTemporalColumnAdapter(column);
                    }
                    // Columns are registered before the table itself.
                    AdapterUtil.registerTemporalTableAdapter(table);
                }
            }
        }

    }

    /**
     * Visits each schema of the database in list order.
     */
    private void addAdapters(Database database) {
        List<Schema> schemas = database.getSchemas();

        for(Schema schema:schemas) {
            addAdapters(schema);
        }


    }

    public void modelPreSavedEvent(IModel model) {

    }

    public boolean openEditor(Object selectedObject) {
        // No selected object is claimed for opening an editor.
        return false;
    }

    public void newModelEvent(IModel model) {

    }

    public void newRootEvent(SQLObject SQLObject) {

    }

}
