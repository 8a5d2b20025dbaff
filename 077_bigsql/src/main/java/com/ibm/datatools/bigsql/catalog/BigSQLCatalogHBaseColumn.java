/*
 * Catalog-backed HBase column that reaches its live connection by walking from its table to the
 * schema and then the database. The no-argument refresh posts an ELEMENT_REFRESH event for this
 * column to the shared RefreshEventManager, while refresh(int) does nothing. It never reports
 * itself as a system object.
 */
package com.ibm.datatools.bigsql.catalog;

import com.ibm.datatools.core.refresh.CatalogObjectEvent;
import com.ibm.datatools.core.refresh.IEventRefreshableCatalogObject;
import com.ibm.datatools.core.refresh.RefreshEventManager;
import com.ibm.db.models.db2.luw.impl.LUWHBaseColumnImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;

public class BigSQLCatalogHBaseColumn extends LUWHBaseColumnImpl implements ICatalogObject,IEventRefreshableCatalogObject {

	public synchronized void refresh() {
    	refresh(new CatalogObjectEvent(this, CatalogObjectEvent.EVENT_TYPE.ELEMENT_REFRESH));
    }

	public void refresh(CatalogObjectEvent event) {
		RefreshEventManager.getInstance().refresh(event);
	}
	
	public void refresh(int refreshType) {
		/*do nothing*/
	}
	
	public boolean isSystemObject()
	{
        return false ;
    }

	public Connection getConnection() {
		Database database = getCatalogDatabase();
		if (database != null) {
			// The cast requires the database found through the table to be a
			// BigSQLCatalogDatabase; a column with no table, or whose table has no schema, yields
			// null.
			return ((BigSQLCatalogDatabase) database).getConnection();
		} else {
			return null;
		}
	}

	public Database getCatalogDatabase() {
		Database database = null;

		if (getTable() != null) {
			Schema schema = getTable().getSchema();
			if (schema != null) {
				database = ((Schema) schema).getDatabase();
			}
		}
		return database;
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		int id = eDerivedStructuralFeatureID(eFeature);
		// For derived feature ID 31, getOptions() runs before the inherited check, so any loading
		// it does happens before the set state is tested.
		if (id == 31) {
			// load options
		    getOptions();
		}
		return super.eIsSet(eFeature);
	}
	
	private boolean isOrphanColumn()
	{
	    if(getTable() == null)
	        return true;	       
	    return false;
	}

}
