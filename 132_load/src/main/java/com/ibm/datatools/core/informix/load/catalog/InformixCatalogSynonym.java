/*
 * Represents an Informix synonym whose base table, columns and privileges are resolved from the
 * catalog on first access. loadAliasedTable finds the base table through syssyntable and resolves
 * it to a model Table, reusing one already in the schema or creating a placeholder
 * InformixCatalogTable attached to it. Columns are then copied from that table through
 * InformixCatalogTable.loadColumns, and privileges come from InformixCatalogTable.loadPrivileges.
 * Each loader suppresses EMF notification while it runs, and refresh() drops all three flags so
 * the next access reloads.
 */
package com.ibm.datatools.core.informix.load.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.informix.impl.InformixSynonymImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class InformixCatalogSynonym extends InformixSynonymImpl implements ICatalogObject {

	/**
	 * privilegeLoaded is reset here too, so privileges are reloaded after refresh().
	 */
	public void refresh() {
		aliasedTableLoaded = false;
		columnsLoaded = false;
		privilegeLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}
	
	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return ((InformixCatalogDatabase)database).getConnection();
	}
	
	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	/**
	 * The field stays null when no syssyntable row matches; a failed load resets the flag so the
	 * next call retries.
	 */
	public Table getTable(){
		if (!aliasedTableLoaded)
			loadAliasedTable();
		
		return table;
	}
	
	public EList getColumns() {
		if (!columnsLoaded) {
			loadColumns();
		}
		return columns;
	}

	public EList getPrivileges() {
		if (!privilegeLoaded) {
			loadPrivileges();
		}
		return privileges;
	}
	
	/**
	 * Calling the getter first forces the lazy load, so super.eIsSet reports the catalog state.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		
		int id = eDerivedStructuralFeatureID(eFeature);
		
		// lazy load Synonym related features (aliased table, columns, privileges)
		if (id == 19)
			getTable();
		else if (id == 8)
			getColumns();
		else if (id == 7)
			getPrivileges();
		
		return super.eIsSet(eFeature);
	}

	private synchronized void loadAliasedTable(){
		// do we have it?
		if (aliasedTableLoaded) return;
		
	
		// The flag is set before querying so re-entrant calls return early; the catch below resets
		// it so a failed load is retried.
		aliasedTableLoaded = true;
						
		// cache current delivery flag and turn off event notification 
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			Database database = getSchema().getDatabase();
			
			DatabaseDefinition databaseDefinition = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);
			databaseDefinition.getDataModelElementFactory();
			Connection connection = getConnection();
			// T matches the synonym by name and owner, and BT is the base table reached through
			// S.btabid. The parameter order is name then owner.
			String query = "SELECT BT.owner, BT.tabname" +
					" FROM informix.syssyntable S, informix.systables T, informix.systables BT" +
					" WHERE  S.btabid = BT.tabid" +
					" AND S.tabid = T.tabid" +
					" AND T.tabname =?" +
					" AND T.owner =?";
		
			PreparedStatement s = connection.prepareStatement(query,
					ResultSet.TYPE_SCROLL_INSENSITIVE,
					ResultSet.CONCUR_READ_ONLY,
					ResultSet.HOLD_CURSORS_OVER_COMMIT);
			try {
			s.setString(1, getName());
			s.setString(2, getSchema().getName());
			
			ResultSet r = s.executeQuery();
			while (r.next()) {
				// Only the owner is trimmed; the table name is used as returned.
				String tableSchemaName = r.getString("owner").trim();
				String tableName = r.getString("tabname");

				// With several rows, the last resolved table is kept.
				setTable(getTable(tableSchemaName, tableName));
				
			}
			r.close();
			}
			finally {
				s.close();
			}
		}
		catch  (Exception e){
			aliasedTableLoaded = false;
		}
		
		eSetDeliver(deliver);
	}

	
	private synchronized void loadColumns(){
		// do we have it?
		if (columnsLoaded) return;
			
		// cache current delivery flag and turn off event notification 
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			// getTable() here may trigger the aliased-table load; the base table's columns are
			// loaded into this synonym's own list.
			InformixCatalogTable.loadColumns(getConnection(), super.getColumns(),getTable());
			// Set only after a successful load, so a failed column load is retried.
			columnsLoaded = true;
		}
		catch (Exception e){
		}
		eSetDeliver(deliver);
	}
	private synchronized void loadPrivileges() {
		// do we have it?
		if (privilegeLoaded) return;
		privilegeLoaded = true;
		
		EList privileges = super.getPrivileges();
		for (Iterator iter = privileges.iterator(); iter.hasNext();) {
			Privilege privilege = (Privilege)iter.next();
			privilege.setGrantor(null);
			privilege.setGrantee(null);
		
		}
		privileges.clear();
		
		// cache current delivery flag and turn off event notification 
		boolean deliver = eDeliver();
		eSetDeliver(false);
		
			
		try {
			// The synonym itself is passed as the privilege owner, with no grantee filter.
			InformixCatalogTable.loadPrivileges(getConnection(),privileges, this,"");
		}
		catch (Exception e){
			// Resetting the flag lets the next getPrivileges() retry after a failure.
			privilegeLoaded = false;
		}
		
		eSetDeliver(deliver);
	}
	/**
	 * Lookup order: the schema's own lookup if it is an InformixCatalogSchema, then an exact-name
	 * scan of its tables, and otherwise a new table with that name attached to the schema. If the
	 * schema resolves to null, s.getTables() throws NullPointerException, which loadAliasedTable
	 * catches.
	 */
	private Table getTable(String schema, String tableName)
	{
		Schema s = getSchema(schema);
		if (s instanceof InformixCatalogSchema) {
			Table t = ((InformixCatalogSchema)s).getTable(schema, tableName);
			if (t != null)
				return t;
		}
		
		
		for (Iterator iter = s.getTables().iterator(); iter.hasNext();) {
			Table t = (Table )iter.next();
			if (t.getName().equals(tableName))
					return t;
		}

		
		// table is not in cache so create a cataloged table
		Table table = new InformixCatalogTable();
		table.setName(tableName);
		
		// add to schema so we can lazy resolve
		table.setSchema(s);
		return table;
	
	
	}
	/**
	 * Resolves the name through InformixCatalogSchema.getSchema, starting from this synonym's own
	 * schema.
	 */
	private Schema getSchema(String schemaName){
		Schema s = getSchema();
		return InformixCatalogSchema.getSchema(s,schemaName);
	}
	
	/**
	 * Runs only before a full load. It neither clears the list nor sets the flag, so a later
	 * getPrivileges() replaces these entries with all grantees.
	 */
	protected void getPrivilegesWithFilter(String grantee) throws SQLException
	{
		if (privilegeLoaded) return;
		
		
		EList privileges = super.getPrivileges();
				// cache current delivery flag and turn off event notification 
		boolean deliver = eDeliver();
		eSetDeliver(false);

		try {
			InformixCatalogTable.loadPrivileges(getConnection(), privileges, this,grantee);
		
		}
		catch (Exception e){
		}
		
		eSetDeliver(deliver);
	}
	/**
	 * Load flags: false means the feature has not been read since creation, the last refresh(), or
	 * a failed attempt that reset it.
	 */
	private boolean aliasedTableLoaded = false;
	
	private boolean columnsLoaded = false;
	
	private boolean privilegeLoaded = false;

}
