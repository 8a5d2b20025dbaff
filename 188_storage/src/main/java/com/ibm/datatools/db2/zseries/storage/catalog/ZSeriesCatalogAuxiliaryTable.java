/*
 * Models a DB2 for z/OS auxiliary table as a catalog object that fills in its base column and its
 * table space lazily from the DB2 catalog. The first call to getColumn or getTableSpace, or an
 * eIsSet check on either feature, runs one query: SYSIBM.SYSAUXRELS for the column and
 * SYSIBM.SYSTABLES for the table space. Two flags record that a load has run, and refresh clears
 * them. Each load turns off EMF notification while it sets the feature and then restores it.
 * Schemas, tables and columns named in the results are looked up in the existing model first, and
 * placeholders are created when no match exists.
 */
package com.ibm.datatools.db2.zseries.storage.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogColumn;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogDatabase;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogSchema;
import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.impl.ZSeriesAuxiliaryTableImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ZSeriesCatalogAuxiliaryTable extends ZSeriesAuxiliaryTableImpl implements ICatalogObject {

	/**
	 * Clears both loaded flags first, so the next access queries the catalog again instead of
	 * returning the stale value.
	 */
	public void refresh() {
		columLoaded = false;
		this.tableSpaceLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Depends on the owning database being a ZSeriesCatalogDatabase, because only that type
	 * supplies the live connection.
	 */
	public Connection getConnection() {
		Database database = this.getCatalogDatabase();
		return ((ZSeriesCatalogDatabase) database).getConnection();
	}

	public org.eclipse.datatools.modelbase.sql.schema.Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	public Column getColumn() {
		if (!columLoaded)
			loadColumn();
		return column;
	}
	
	public ZSeriesTableSpace getTableSpace() {
		if (!tableSpaceLoaded)
			loadTableSpace();
		return tableSpace;
	}
	
	/**
	 * Forces the lazy load for the column and table-space features before the inherited check, so
	 * reflective callers see the catalog value rather than the unloaded default.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		// 17: column feature, 18: table space feature
		if (id == 17) {
			getColumn();
		}
		else if (id == 18) {
			getTableSpace();
		}
		return super.eIsSet(eFeature);
	}

	
	/**
	 * The flag is set before querying, so a re-entrant call returns at once and a failed query is
	 * not retried until refresh. Delivery is off so setColumn does not notify listeners during the
	 * load.
	 */
	private synchronized void loadColumn() {
		if (columLoaded)
			return;
		columLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			String query = "SELECT TBOWNER, TBNAME,COLNAME" + " FROM SYSIBM.SYSAUXRELS" + " WHERE AUXTBOWNER=?"
					+ " AND AUXTBNAME=?";
			PreparedStatement s = getConnection().prepareStatement(query);
			try {
			s.setString(1, schema.getName());
			s.setString(2, getName());
			ResultSet r = s.executeQuery();
			// If several rows match, each call to setColumn replaces the previous one, so the last
			// row wins.
			while (r.next()) {
				String baseSchema = r.getString("TBOWNER");
				String baseTable = r.getString("TBNAME");
				String baseColumn = r.getString("COLNAME");
				Column column = getColumn(baseSchema, baseTable, baseColumn);
				setColumn(column);
			}
			r.close();
			} finally {
				s.close();
			}
		}catch(SQLException e) {
			
		}
		// Restores the delivery setting that was saved before the load.
		eSetDeliver(deliver);
	}
	
	private synchronized void loadTableSpace() {
		if (tableSpaceLoaded)
			return;
		tableSpaceLoaded = true;
		
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
		try {
			loadTableSpace(this.getConnection(), this);
		}catch(SQLException e){
			e.printStackTrace();
			
		}
		eSetDeliver(deliver);
	
	}
	
	/**
	 * Reads TSNAME and DBNAME for the table identified by its schema name and table name, then
	 * resolves them through ZSeriesCatalogTable.getTableSpace. The table space is set only when
	 * that lookup returns a non-null result. SQL errors go to the caller.
	 */
	public static void loadTableSpace( Connection connection, ZSeriesAuxiliaryTable table) throws SQLException {

		String query = new StringBuilder("SELECT TSNAME,DBNAME ") //$NON-NLS-1$
				.append(" FROM SYSIBM.SYSTABLES").append(" WHERE CREATOR=?") //$NON-NLS-1$ //$NON-NLS-2$
				.append(" AND NAME=?") //$NON-NLS-1$
				.toString();
		PreparedStatement s = connection.prepareStatement(query);
		try {
		s.setString(1, table.getSchema().getName());
		s.setString(2, table.getName());
		ResultSet r = s.executeQuery();

		while (r.next()) {
			{
				String tbspaceName = r.getString("TSNAME").trim();
				String dbInstanceName = r.getString("DBNAME").trim();
				if (tbspaceName != null) {
					ZSeriesTableSpace tbSpace = ZSeriesCatalogTable.getTableSpace(table,tbspaceName, dbInstanceName);
					if (tbSpace != null) {
						table.setTableSpace(tbSpace);
					}
				}
			}

		}
		r.close();
		} finally {
			s.close();
		}
	}
	
	/**
	 * Resolution order: the catalog table's own column lookup, then a name scan of the table's
	 * columns, and last a new ZSeriesCatalogColumn attached to the table. The new column uses the
	 * definition's "Char" type with length 5.
	 */
	private Column getColumn(String schemaName, String tableName, String columnName) {
		Table table = getTable(schemaName, tableName);
		Column c = null;
		if (table instanceof ZSeriesCatalogTable) {
			c =  ((ZSeriesCatalogTable) table).getColumn(columnName);
			if (c != null)
				return c;
		}
		Iterator it = table.getColumns().iterator();
		while (it.hasNext()) {
			c = (Column) it.next();
			if (c.getName().equals(columnName)) {
				return c;
			}
		}
		
		Column column = new ZSeriesCatalogColumn();

		column.setName(columnName);
		column.setTable(table);
		
		Database database = table.getSchema().getDatabase();	
		DatabaseDefinition def = DataToolsPlugin.getDefault()
		.getDatabaseDefinitionRegistry().getDefinition(database);
		CharacterStringDataType dataType = (CharacterStringDataType)def.getPredefinedDataType("Char");  // $NON-NLS-1$

		dataType.setLength(5);
		column.setContainedType(dataType);
		return column;
	}
	
	/**
	 * Resolves the table in three steps, the same way columns are resolved. A created
	 * ZSeriesCatalogTable is attached to the resolved schema through setSchema.
	 */
	private Table getTable(String schemaName, String tableName) {
		Schema schema = getSchema(schemaName);
		Table t;
		if (schema instanceof ZSeriesCatalogSchema) {
			t = ((ZSeriesCatalogSchema) schema).getTable(tableName);
			if (t != null) {
				return t;
			}
		}
		Iterator it = schema.getTables().iterator();
		while (it.hasNext()) {
			Table table = (Table) it.next();
			if (table.getName().equals(tableName))
				return table;
		}
		
		Table table = new ZSeriesCatalogTable();
		table.setName(tableName);
		table.setSchema(schema);
		return table;
	}
	/**
	 * Checks this table's own schema first, then the catalog database's lookup, then a scan of all
	 * schemas. A newly created schema is cached in a ZSeriesCatalogDatabase so later lookups by
	 * the same name find it.
	 */
	private Schema getSchema(String schemaName) {
		Schema s = getSchema();
		if (s.getName().equals(schemaName))
			return s;
		Database d = s.getDatabase();
		if (d instanceof ZSeriesCatalogDatabase) {
			s = ((ZSeriesCatalogDatabase) d).getSchema(schemaName);
			if (s != null)
				return s;
		}
		Iterator it = d.getSchemas().iterator();
		while (it.hasNext()) {
			s = (Schema) it.next();
			if (s.getName().equals(schemaName))
				return s;
		}
		
		Schema schema = new ZSeriesCatalogSchema(); 
		schema.setName(schemaName);
		schema.setDatabase(d);

		if (d instanceof ZSeriesCatalogDatabase)
			((ZSeriesCatalogDatabase) d).cacheSchema(schema);

		return schema;
	}
	/**
	 * Flags that guard the single lazy query for each feature. They are reset only by refresh.
	 */
	private boolean columLoaded = false;
	private boolean tableSpaceLoaded = false;

}
