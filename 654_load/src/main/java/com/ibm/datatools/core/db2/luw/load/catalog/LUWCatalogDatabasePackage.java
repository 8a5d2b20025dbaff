/*
 * Catalog model object for a DB2 package whose connection comes from the database of its schema.
 * getImpacted runs one union query over SYSCAT.ROUTINEDEP and SYSCAT.TRIGDEP for dependencies of
 * type K on this package. It then matches each row to a routine or trigger already in the loaded
 * model through findSchema, findRoutine and findTrigger. Rows with no such model object are
 * dropped. The static loadReceivedPrivileges reads SYSCAT.PACKAGEAUTH for one grantee and attaches
 * the rows to the matching packages of the same catalog database.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.impl.LUWDatabasePackageImpl;

/**
 * A package of SYSCAT.PACKAGES; the objects it is impacted with are the routines and triggers whose
 * package it is (SYSCAT.ROUTINEDEP and SYSCAT.TRIGDEP, BTYPE K).
 */
public class LUWCatalogDatabasePackage extends LUWDatabasePackageImpl implements ICatalogObject {

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		// Null when the package is detached from a schema or its database is not a catalog object;
		// getImpacted then returns an empty array without querying.
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getSchema() == null ? null : getSchema().getDatabase();
	}

	/** The routines (by specific name) and triggers of the catalog whose package this is. */
	public ICatalogObject[] getImpacted() {
		List impacted = new ArrayList();
		Connection connection = getConnection();
		if (connection == null)
			return new ICatalogObject[0];
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			// Both halves of the union return the same five columns so one loop can read every
			// row. Routine rows carry 'R' and empty table columns. Trigger rows join
			// SYSCAT.TRIGGERS for the table, because findTrigger reaches a trigger only through
			// its table.
			s = connection.prepareStatement("SELECT ROUTINESCHEMA AS OBJSCHEMA, SPECIFICNAME AS OBJNAME, 'R' AS OBJTYPE, '' AS TABSCHEMA, '' AS TABNAME FROM SYSCAT.ROUTINEDEP WHERE BTYPE = 'K' AND BSCHEMA = ? AND BNAME = ?" //$NON-NLS-1$
					+ " UNION ALL SELECT D.TRIGSCHEMA, D.TRIGNAME, 'T', T.TABSCHEMA, T.TABNAME FROM SYSCAT.TRIGDEP D, SYSCAT.TRIGGERS T" //$NON-NLS-1$
					+ " WHERE D.BTYPE = 'K' AND D.BSCHEMA = ? AND D.BNAME = ? AND T.TRIGSCHEMA = D.TRIGSCHEMA AND T.TRIGNAME = D.TRIGNAME"); //$NON-NLS-1$
			String schemaName = LUWUtil.getIdentifier(getSchema().getName());
			String name = LUWUtil.getIdentifier(getName());
			// The same schema and name are bound twice, as markers 1 and 2 for the routine half
			// and 3 and 4 for the trigger half; reordering the query means rebinding.
			s.setString(1, schemaName);
			s.setString(2, name);
			s.setString(3, schemaName);
			s.setString(4, name);
			r = s.executeQuery();
			while (r.next()) {
				// Values are trimmed because they are compared with equals against model names,
				// and surrounding blanks would stop every match.
				Object object = "R".equals(r.getString("OBJTYPE").trim()) //$NON-NLS-1$ //$NON-NLS-2$
						? findRoutine(r.getString("OBJSCHEMA").trim(), r.getString("OBJNAME").trim()) //$NON-NLS-1$ //$NON-NLS-2$
						: findTrigger(r.getString("TABSCHEMA").trim(), r.getString("TABNAME").trim(), r.getString("OBJNAME").trim()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				// A dependent object outside the loaded model comes back null, and instanceof
				// rejects it, so the result holds only objects actually found.
				if (object instanceof ICatalogObject)
					impacted.add(object);
			}
		} catch (SQLException e) {
			// the objects found so far
		} finally {
			// Statement and result set are closed even after an SQLException, and the objects
			// matched before the failure are still returned.
			CatalogLoadUtil.safeClose(s, r);
		}
		return (ICatalogObject[]) impacted.toArray(new ICatalogObject[impacted.size()]);
	}

	private Schema findSchema(String schemaName) {
		Database database = getCatalogDatabase();
		// Only an LUWCatalogDatabase can look a schema up by name; any other database yields null,
		// so nothing is matched.
		return database instanceof LUWCatalogDatabase ? ((LUWCatalogDatabase) database).getSchema(schemaName) : null;
	}

	private Routine findRoutine(String schemaName, String specificName) {
		Schema schema = findSchema(schemaName);
		if (schema == null)
			return null;
		// Matches on the specific name, the value ROUTINEDEP returns as OBJNAME, so overloaded
		// routines that share a name are told apart.
		for (Iterator it = schema.getRoutines().iterator(); it.hasNext();) {
			Routine routine = (Routine) it.next();
			if (specificName.equals(routine.getSpecificName()))
				return routine;
		}
		return null;
	}

	private Trigger findTrigger(String tableSchema, String tableName, String triggerName) {
		Schema schema = findSchema(tableSchema);
		// The schema is looked up by the trigger's table schema and the table through
		// LUWCatalogSchema.getTable; any other schema type yields null.
		Table table = schema instanceof LUWCatalogSchema ? ((LUWCatalogSchema) schema).getTable(tableSchema, tableName) : null;
		if (table == null)
			return null;
		for (Iterator it = table.getTriggers().iterator(); it.hasNext();) {
			Trigger trigger = (Trigger) it.next();
			if (triggerName.equals(trigger.getName()))
				return trigger;
		}
		return null;
	}

	/**
	 * Adds to the packages of the catalog the privileges (CONTROL, BIND, EXECUTE) of SYSCAT.PACKAGEAUTH that the grantee
	 * of that type (U, G, R) holds on them, on each version of a package alike.
	 */
	static void loadReceivedPrivileges(AuthorizationIdentifier grantee, String granteeType) {
		// A grantee outside a catalog database gets no privileges loaded.
		Database database = grantee.getDatabase();
		if (!(database instanceof LUWCatalogDatabase))
			return;
		PreparedStatement s = null;
		ResultSet r = null;
		try {
			s = ((LUWCatalogDatabase) database).getConnection().prepareStatement("SELECT * FROM SYSCAT.PACKAGEAUTH WHERE GRANTEE = ? AND GRANTEETYPE = ?"); //$NON-NLS-1$
			s.setString(1, grantee.getName());
			s.setString(2, granteeType);
			r = s.executeQuery();
			while (r.next()) {
				// A row whose schema is not in the model, or is not a DB2Schema, is skipped.
				Schema schema = ((LUWCatalogDatabase) database).getSchema(r.getString("PKGSCHEMA").trim()); //$NON-NLS-1$
				if (!(schema instanceof DB2Schema))
					continue; // a schema the profile's filter leaves out
				// Every package of the schema whose name matches gets the row, so a package with
				// versions V1 and V2 receives the same CONTROL, BIND and EXECUTE privileges twice,
				// once per version.
				for (Iterator it = ((DB2Schema) schema).getPackages().iterator(); it.hasNext();) {
					DB2Package aPackage = (DB2Package) it.next();
					// Each pair names a PACKAGEAUTH column and a privilege name, and both are
					// passed with the package's own privilege list to
					// LUWCatalogTable.addPrivileges.
					if (aPackage.getName().equals(r.getString("PKGNAME").trim())) //$NON-NLS-1$
						LUWCatalogTable.addPrivileges(r, new String[][] {{"CONTROLAUTH", "CONTROL"}, {"BINDAUTH", "BIND"}, {"EXECUTEAUTH", "EXECUTE"}}, aPackage.getPrivileges(), database); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				}
			}
		} catch (SQLException e) {
			// the privileges read so far
		} finally {
			CatalogLoadUtil.safeClose(s, r);
		}
	}
}
