/*
 * Adds and removes Oracle table adapters when a model is opened or closed. Both events walk the
 * same path, from each Database child of the model through its schemas to its Oracle tables. For a
 * table whose Including value is set, the column whose name equals that value's string form gets
 * the including-column adapter, and the table's primary key, if any, gets the PK adapter. Closing
 * undoes each step with the matching remove call. The other events do nothing, and openEditor
 * returns false.
 */
package com.ibm.datatools.oracle.ui.transaction.listener;

import com.ibm.datatools.oracle.ui.adapter.util.AdapterUtil;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.services.IModelListenerService;
import com.ibm.db.models.oracle.OracleTable;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;

public class OracleIncludingColumnModelListener implements IModelListenerService {

	public void createOverviewDiagramEvent(SQLObject root,boolean inferRelationship) {
		
		
	}

	public void newModelEvent(IModel model) {

		
	}

	public void newRootEvent(SQLObject root) {
		

	}

	public void modelOpenedEvent(IModel model) {

		List children = model.getChildren();

		for (Iterator iterator = children.iterator(); iterator.hasNext();) {

			Object child = iterator.next();

			// Children that are not Database objects are skipped, so their tables get no adapters.
			if (child instanceof Database) {
				Database db = (Database) child;
				addAdapters(db);
			}
		}
	}

	private void addAdapters(Schema schema) {
		List tables = schema.getTables();
		for (Iterator iterator = tables.iterator(); iterator.hasNext();) {
			Object next = iterator.next();

			// Tables that are not OracleTable instances are skipped.
			if (next instanceof OracleTable) {
				OracleTable table = (OracleTable)next;
				// The PK adapter is registered only for tables that have an Including value, so a
				// table with a primary key but no Including value gets no adapter here.
				if (table.getIncluding() != null){
					List columns = table.getColumns();
					for (Iterator i = columns.iterator(); i.hasNext();) {
						Column column = (Column) i.next();
						if (column.getName().equals(table.getIncluding().toString())) {
							AdapterUtil.registerIncludingColumnAdapter(column);
						}
					}
					if(table.getPrimaryKey() != null){
						AdapterUtil.registerPKAdapter(table.getPrimaryKey());
					}
				}
			}
		}
	}

	private void addAdapters(Database database) {
		List<Schema> schemas = database.getSchemas();
		for (Schema schema : schemas) {
			addAdapters(schema);
		}
	}

	public void modelClosedEvent(IModel model, SQLObject[] root) {
		// A null model ends the call without touching any adapters.
		if (model == null)
			return;
		List children = model.getChildren();

		for (Iterator iterator = children.iterator(); iterator.hasNext();) {

			Object child = iterator.next();

			if (child instanceof Database) {
				Database db = (Database) child;
				removeAdapters(db);
			}
		}

	}

	private void removeAdapters(Database child) {
		List<Schema> schemas = child.getSchemas();
		for (Schema schema : schemas) {
			removeAdapters(schema);
		}
	}

	private void removeAdapters(Schema schema) {
		List tables = schema.getTables();
		for (Iterator iterator = tables.iterator(); iterator.hasNext();) {
			Object next = iterator.next();

			if (next instanceof OracleTable) {
				OracleTable table = (OracleTable)next;
				// Checks the same conditions as addAdapters(Schema), with each register call
				// replaced by its remove call.
				if (table.getIncluding() != null){
					List columns = table.getColumns();
					for (Iterator i = columns.iterator(); i.hasNext();) {
						Column column = (Column) i.next();
						if (column.getName().equals(table.getIncluding().toString())) {
							AdapterUtil.removeIncludingColumnAdapter(column);
						}
					}
					if(table.getPrimaryKey() != null){
						AdapterUtil.removePKColumnAdapter(table.getPrimaryKey());
					}
				}
			}
		}
	}

	public void modelPreSavedEvent(IModel model) {
		

	}

	/**
	 * Returning false declines to open an editor for the object.
	 */
	public boolean openEditor(Object object) {
		return false;
	}

}
