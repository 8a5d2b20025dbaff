/*
 * Rebuilds a database's tablespace list from the Oracle catalog while reusing the model objects it
 * already holds. getTablespace snapshots and clears the list, then builds a TABLESPACE_NAME query
 * with an optional name filter. For each row it either refreshes the matching old tablespace or
 * creates a new OracleCatalogTablespace. findElement matches names and metaclasses against the
 * snapshot.
 */
package com.ibm.datatools.oracle.storage.catalog;

import com.ibm.datatools.oracle.catalog.OracleCatalogDatabase;
import com.ibm.datatools.oracle.catalog.OracleStorageProvider;
import com.ibm.db.models.oracle.OracleModelPackage;
import com.ibm.db.models.oracle.OracleTablespace;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class OracleCatalogStorageProvider implements OracleStorageProvider {

	public OracleCatalogStorageProvider() {
		super();
	}


	/*
	 * @see OracleStorageProvider
	 */
	public Collection getTablespace(OracleCatalogDatabase db) {
		EList tspList = db.getTablespaces();
		// The old contents are copied out before clearing so existing tablespace objects can be
		// matched by name and reused rather than replaced.
		Object[] oldList = tspList.toArray();
		tspList.clear();
		// load option bit 0x80 suppresses loading of tablespaces
		if ((db.getLoadOptions() & 0x80) == 128)
			return tspList;
		
		Connection connection = db.getConnection();

		String query = "SELECT TABLESPACE_NAME"; //$NON-NLS-1$
		// Catalog type 2 reads DBA_TABLESPACES; type 1 and any other value read USER_TABLESPACES.
		switch (db.getCatalogType()) {
		case 1 :
			query += " FROM USER_TABLESPACES";  //$NON-NLS-1$
			break;
		case 2 :
			query += " FROM DBA_TABLESPACES"; //$NON-NLS-1$
			break;
		default :
			query += " FROM USER_TABLESPACES"; //$NON-NLS-1$
		}

		ConnectionInfo connectionInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
		// A filter keyed by database name plus '::' wins over the unqualified one; for a database
		// named ORCL, ORCL::DatatoolsTablespaceFilterPredicate is tried first.
		ConnectionFilter tspFilter = connectionInfo.getFilter(db.getName() + "::" + "DatatoolsTablespaceFilterPredicate"); //$NON-NLS-1$ //$NON-NLS-2$
		if (tspFilter == null) { // no filter qualified by db name 
			tspFilter = connectionInfo.getFilter("DatatoolsTablespaceFilterPredicate"); //$NON-NLS-1$
		}
		if (tspFilter != null ) {
			// The predicate text is appended directly after the column name, so it has to supply
			// the rest of the WHERE condition itself.
			String filterStr = " WHERE TABLESPACE_NAME " + tspFilter.getPredicate(); //$NON-NLS-1$ 
			query += filterStr;
		}


		Statement s = null;
		try {

			// create a statement object
			s = connection.createStatement();

			// execute the query
			ResultSet r = s.executeQuery(query);

			while (r.next()) {
				// retrieve the results and add the Tablespace object to the collection.

				String tspName = r.getString("TABLESPACE_NAME").trim(); //$NON-NLS-1$
				EClass metaclass = OracleModelPackage.eINSTANCE.getOracleTablespace();
				// A name found in the snapshot keeps its object and is only refreshed; an
				// unmatched name gets a new catalog tablespace with just its name set.
				Object element = findElement(oldList, tspName, metaclass);
				OracleTablespace tablespace;
				if (element != null) {
					tablespace = (OracleTablespace) element;
					((ICatalogObject) tablespace).refresh();
				} else {
					tablespace = new OracleCatalogTablespace();
					tablespace.setName(tspName);
				}

				tspList.add(tablespace);
			}
			// close the resources
			s.close();
			r.close();
		} catch (Exception e) {
		} finally {
			if (s != null) {
				try {
					s.close();
				} catch (Exception e) {
				}
			}
		}



		return (tspList);
	}
	
	
	/**
	 * Returns the first entry whose name equals the given name and whose EClass is exactly the
	 * given metaclass, or null; each entry is cast to SQLObject.
	 */
	protected static Object findElement(Object[] list, String name, EClass metaclass) {
		Object object = null;
		for (int i = 0; i < list.length; i++) {
			SQLObject sqlObject = (SQLObject) list[i];
			if (sqlObject.getName().equals(name) && sqlObject.eClass() == metaclass) {
				object = list[i];
				break;
			}
		}
		return object;
	}
	
}
