/*
 * Builds detached copies of the tables, schemas and databases behind a mapping's inputs. The
 * constructor walks the inputs: a table is copied whole, while for a column every column of its
 * table is copied into an emptied table copy. getTable, getSchema and getDatabase copy each
 * original at most once, clear the copy's child list and link it to the copied parent. The results
 * are cached by original in the three tables.
 */
package com.ibm.datatools.metadata.mapping.edit.action.expression;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Helper to build a light-weight copy of the databases, schemas and
 * tables referenced by the inputs of a mapping, to be used in the
 * ExpressionbuilderDialog
 *
 */
class SQLModelHelper {

	/**
	 * Each table is keyed by original object and holds its single copy.
	 */
	private Hashtable databases = new Hashtable();
	private Hashtable schemas = new Hashtable();
	private Hashtable tables = new Hashtable();

	public SQLModelHelper(MSLMapping mapping) {
		super();

		for (Iterator iter = mapping.getInputs().iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (element instanceof Table) {
				Table table = (Table) element;
				// Tables already copied, directly or through a column, are skipped.
				if (tables.containsKey(table)) continue;
				Table copy = (Table) EcoreUtil.copy(table);
				copy.setSchema(getSchema(table));
				tables.put(table, copy);
			}
			else if (element instanceof Column) {
				Column col = (Column) element;
				// Columns whose table was already copied are skipped. Otherwise every column of
				// that table is copied, not only the input column.
				if (tables.containsKey(col.getTable())) continue;
				for (Iterator iterator = col.getTable().getColumns().iterator(); iterator.hasNext();) {
					Column column = (Column) iterator.next();
					Column columnCopy = (Column) EcoreUtil.copy(column);
					columnCopy.setTable(getTable(column));
				}
			}
			else throw new RuntimeException("Unsupported basetype!"); //$NON-NLS-1$
		}
	}

	public List getRealNameSchemaCopies() {
		List returnList = new ArrayList(schemas.values());
		return returnList;
	}

	private Table getTable(Column column) {
		Table newTable = (Table) tables.get(column.getTable());
		if (newTable == null) {
			Table oldTable = column.getTable();
			newTable = (Table) EcoreUtil.copy(oldTable);
			newTable.getColumns().clear();
			newTable.setSchema(getSchema(oldTable));
			tables.put(oldTable, newTable);
		}
		return newTable;
	}

	private Schema getSchema(Table table) {
		Schema newSchema = (Schema) schemas.get(table.getSchema());
		if (newSchema == null) {
			Schema oldSchema = table.getSchema();
			newSchema = (Schema) EcoreUtil.copy(oldSchema);
			newSchema.getTables().clear();
			newSchema.setDatabase(getDatabase(oldSchema));
			schemas.put(oldSchema, newSchema);
		}
		return newSchema;
	}

	private Database getDatabase(Schema schema) {
		Database newDatabase = (Database) databases.get(schema.getDatabase());
		if (newDatabase == null) {
			Database oldDatabase = schema.getDatabase();
			newDatabase = (Database) EcoreUtil.copy(oldDatabase);
			newDatabase.getSchemas().clear();
			databases.put(oldDatabase, newDatabase);
		}
		return newDatabase;
	}

	public Database getMergedDatabase() {
		// Returns any one of the copied databases; with no copies, the iterator throws
		// NoSuchElementException.
		Database db = (Database) databases.values().iterator().next();
		return db;
	}
}
