/*
 * Builds the tree and the labels for a wizard's table chooser: the provider object itself is the
 * root, schemas are under it, then tables, then XML-typed columns, and DB2 XML schemas lead to
 * their documents. The constructor runs a catalog query once, which fills a map from schema name
 * to the names of tables that have XML columns. If that query succeeds, the map decides which
 * schemas and tables getChildren returns. If it fails or is skipped, getChildren falls back to
 * filtering by name prefix. getElements hands off to getChildren, and getText and getImage label
 * whatever getChildren returned.
 */
package com.ibm.datatools.xml.populate.ui.wizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.db.models.db2.DB2XMLSchema;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

public class AvailableTablesTreeProvider extends LabelProvider implements ITreeContentProvider {

	/**
	 * Raw list of model Schema objects; the constructor swaps null for an empty list, so later
	 * iteration never sees null.
	 */
	private List fSchemaList;

	private boolean showSchema;

	private Database database;

	/**
	 * Maps a schema name to the names of its tables that have XML columns. It is filled only by
	 * the catalog query and is emptied when that query fails.
	 */
	private Map<String, List<String>> xmlSchemaTables;

	/**
	 * Set true only after the catalog query has read every row; getChildren filters through the
	 * map only while it is true.
	 */
	private boolean tablesFetchedFromDB = false;

	public AvailableTablesTreeProvider(List schemaList, Database db, boolean showSchemas) {
		fSchemaList = schemaList;
		showSchema = showSchemas;
		database = db;
		if (fSchemaList == null)
			fSchemaList = new ArrayList();
		xmlSchemaTables = new HashMap<String, List<String>>();
		// Runs in the constructor, so the database is queried once per provider, before any tree
		// request.
		evaluateSchemasWithXMLColumns();
	}

	public Object[] getChildren(Object parentElement) {

		List childList = new ArrayList();
		if (parentElement instanceof AvailableTablesTreeProvider) {

			Iterator schemaListIter = fSchemaList.iterator();
			while (schemaListIter.hasNext()) {
				org.eclipse.datatools.modelbase.sql.schema.Schema schema = (org.eclipse.datatools.modelbase.sql.schema.Schema) schemaListIter
						.next();
				// When catalog data exists, a schema appears only if it owns at least one table
				// with an XML column.
				if (tablesFetchedFromDB) {
					if (xmlSchemaTables.containsKey(schema.getName()))
						childList.add(schema);
				} else {
					// Fallback: the schema is kept only if its name does not start with SYS in any
					// case and showSchema is false.
					if (!schema.getName().toUpperCase().startsWith("SYS") && !showSchema)
						childList.add(schema);
				}
			}
		}

		if (parentElement instanceof org.eclipse.datatools.modelbase.sql.schema.Schema) {
			if (tablesFetchedFromDB) {
				// The lookup finds a list because, with catalog data, only schemas present in the
				// map are shown as children.
				List<String> tables = xmlSchemaTables.get(((org.eclipse.datatools.modelbase.sql.schema.Schema) parentElement)
						.getName());
				for (Table t : (List<Table>) ((Schema) parentElement).getTables()) {
					if (tables.contains(t.getName()))
						childList.add(t);
				}
			} else {
				// Fallback returns the schema's own table list, unfiltered.
				childList = ((org.eclipse.datatools.modelbase.sql.schema.Schema) parentElement).getTables();
			}
		}

		if (parentElement instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
			// A table node shows every XML-typed column (eagerEval false, so there is no early
			// stop).
			childList = getXMLColumns((org.eclipse.datatools.modelbase.sql.tables.Table) parentElement, false);
		}
		if (parentElement instanceof DB2XMLSchema) {
			childList = new ArrayList();
			DB2XMLSchema xmlSchema = (DB2XMLSchema) parentElement;
			List schemaList = xmlSchema.getXmlSchemaDocs();
			Iterator schemaListIter = schemaList.iterator();
			while (schemaListIter.hasNext()) {
				DB2XMLSchemaDocument schemaDoc = (DB2XMLSchemaDocument) schemaListIter.next();
				childList.add(schemaDoc);
			}
		}

		return childList.toArray();
	}

	private void evaluateSchemasWithXMLColumns() {
		// With no schemas there is nothing to filter, so no connection is opened.
		if (fSchemaList.isEmpty()) {
			return;
		}
		ConnectionInfo conInfo = (ConnectionInfo) DatabaseConnectionRegistry.getConnectionForDatabase(database);
		Connection conn = conInfo.getSharedConnection();
		DB2Version db2version = DB2Version.getSharedInstance(conInfo);
		if (Utility.isXMLSchemaSupported(conInfo)) {
			Statement st = null;
			try {
				// Get schemas and tables with xml columns from the database
				String sql_zos = "SELECT TBOWNER AS SCHEMA, TBNAME AS TABLE FROM SYSIBM.SYSXMLRELS";
				String sql_luw = "SELECT DISTINCT TABLE_SCHEMA AS SCHEMA, TABLE_NAME AS TABLE " + " FROM SYSIBM.COLUMNS "
						+ " WHERE DATA_TYPE = 'XML' AND TABLE_SCHEMA NOT LIKE 'SYS%' ";
				String sql = "";
				// z/OS reads table owners and names from the XML relations catalog; other
				// platforms read distinct schema and table pairs from the columns view, leaving
				// out SYS% schemas.
				if (db2version.isDB390()) {
					sql = sql_zos;
				} else {
					sql = sql_luw;
				}
				st = conn.createStatement();
				ResultSet rs = st.executeQuery(sql);
				// Groups rows by schema, e.g. rows (A,T1), (A,T2), (B,T3) give {A:[T1,T2],
				// B:[T3]}.
				while (rs.next()) {
					String schema = rs.getString("SCHEMA");
					String table = rs.getString("TABLE");
					if (xmlSchemaTables.containsKey(schema))
						xmlSchemaTables.get(schema).add(table);
					else {
						List<String> l = new ArrayList<String>();
						l.add(table);
						xmlSchemaTables.put(schema, l);
					}
				}
				tablesFetchedFromDB = true;

			} catch (SQLException e) {
				// A failed query drops any rows already read, so getChildren uses the name-prefix
				// fallback instead of partial data.
				tablesFetchedFromDB = false;
				xmlSchemaTables.clear();
			} finally {
				if (st != null) {
					try {
						st.close();
					} catch (SQLException e) {
					}
				}
			}
		}
	}

	/**
	 * A column is kept when its data type's string form contains "XML". With eagerEval true the
	 * loop stops after the first match, giving a list of zero or one.
	 */
	private List<Column> getXMLColumns(org.eclipse.datatools.modelbase.sql.tables.Table table, boolean eagerEval) {
		List<Column> columns = new ArrayList<Column>();
		for (Iterator<Column> cols = table.getColumns().iterator(); cols.hasNext();) {
			Column col = cols.next();
			if (col.getDataType().toString().indexOf("XML") == -1)
				continue;
			columns.add(col);
			if (eagerEval)
				break;
		}
		return columns;

	}

	public Object getParent(Object element) {
		// Always null, so the viewer gets no parent for any node.
		return null;
	}

	public boolean hasChildren(Object element) {
		boolean hasChildren = false;

		// Schemas and tables always report children, even ones that may expand to an empty list.
		if (element instanceof org.eclipse.datatools.modelbase.sql.schema.Schema) {
			hasChildren = true;
		} else if (element instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
			hasChildren = true;
		}
		return hasChildren;
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public String getText(Object object) {
		String text = "";
		if (object instanceof org.eclipse.datatools.modelbase.sql.schema.Schema) {
			text = ((org.eclipse.datatools.modelbase.sql.schema.Schema) object).getName();
		} else if (object instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
			text = ((org.eclipse.datatools.modelbase.sql.tables.Table) object).getName();
		} else if (object instanceof org.eclipse.datatools.modelbase.sql.tables.Column) {
			text = ((org.eclipse.datatools.modelbase.sql.tables.Column) object).getName();
		} else if (object instanceof DB2XMLSchema) {
			text = ((DB2XMLSchema) object).getName();
		} else if (object instanceof DB2XMLSchemaDocument) {
			text = ((DB2XMLSchemaDocument) object).getName();
		}
		// A null name becomes an empty label; unmatched element types also get "".
		if (text == null)
			text = "";
		return text;
	}

	public Image getImage(Object object) {
		Image image = null;
		// Elements other than the four listed types, including DB2XMLSchemaDocument, get a null
		// image.
		if (object instanceof org.eclipse.datatools.modelbase.sql.schema.Schema) {
			image = DevPlugin.getDefault().getImage("schema");
		} else if (object instanceof org.eclipse.datatools.modelbase.sql.tables.Table) {
			image = DevPlugin.getDefault().getImage("table");
		} else if (object instanceof org.eclipse.datatools.modelbase.sql.tables.Column) {
			image = DevPlugin.getDefault().getImage("columns");
		} else if (object instanceof DB2XMLSchema) {
			image = DevPlugin.getDefault().getImage("xmlschema");
		}
		return image;
	}

}
