/*
 * Supplies the tree for the auxiliary table's column selection dialog. The roots are all schemas
 * of the auxiliary table's database, only the auxiliary table's own schema expands to its
 * persistent tables, and each table expands to its BLOB, CLOB and DBCLOB columns. getElements sets
 * the inherited m_schema from its input, and getChildren compares schema names against it.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties.auxTable;

import com.ibm.datatools.db2.internal.ui.properties.TableTreeContentProvider;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ColumnTreeContentProvider
extends TableTreeContentProvider {
	
	public ColumnTreeContentProvider(ZSeriesAuxiliaryTable auxTable) {
		super(auxTable);
	}

	public Object[] getElements(Object inputElement) {
		ArrayList returnObjs = new ArrayList();
		if (inputElement instanceof ZSeriesAuxiliaryTable) {
			ZSeriesAuxiliaryTable auxTbl = (ZSeriesAuxiliaryTable) inputElement;
			m_schema = auxTbl.getSchema();
			Database db = m_schema.getDatabase();
			for (Iterator schemaItor = db.getSchemas().iterator(); schemaItor.hasNext();) 
			{
				Schema aSchema = (Schema) schemaItor.next();
				returnObjs.add(aSchema);
			}
		}
		return returnObjs.toArray();
	}
	
	public Object[] getChildren(Object parentElement) {
		ArrayList children = new ArrayList();
		if (parentElement instanceof Schema) {
			Schema schema = (Schema) parentElement;
			// Schemas are matched by name, so the other schemas appear as roots but expand to
			// nothing.
			if (schema.getName().equals(m_schema.getName())) {
				for (Iterator tableItor = schema.getTables().iterator(); tableItor.hasNext();) {
					Table table = (Table) tableItor.next();
					if (table instanceof PersistentTable)
						children.add(table);
				}
			}
		}
		else if (parentElement instanceof PersistentTable) 
		{
			BaseTable table = (BaseTable) parentElement;
			for (Iterator colItor = table.getColumns().iterator(); colItor.hasNext();) 
			{
				Column col = (Column) colItor.next();
				// Columns are kept by data type name, so only the three large-object types appear.
				String type = col.getDataType().getName();
				if ((type.equals("BLOB") || type.equals("CLOB") || type.equals("DBCLOB")))
				   children.add(col);
			}
		}
		Object[] sorted = children.toArray();
		// Both table and column children are sorted with the inherited comparator.
		Arrays.sort(sorted, getComparator());
		return sorted;
	}

	/**
	 * Walks up from column to table, table to schema and schema to database; any other element has
	 * no parent.
	 */
	public Object getParent(Object element) {
		if (element instanceof Column) {
			return ((Column) element).getTable();
		} else if (element instanceof Table) {
			return ((Table) element).getSchema();
		}else if (element instanceof Schema) {
			return ((Schema) element).getDatabase();
		}

		return null;
	}
	/**
	 * Answers from the element's type alone without building the children, so a schema other than
	 * the auxiliary table's still reports that it has children.
	 */
	public boolean hasChildren(Object element) {
		if (element instanceof Database || element instanceof Schema || element instanceof BaseTable) {
			return true;
		}
		return false;
	}
}
