package com.ibm.datatools.db2.cac.catalog;

import java.sql.Connection;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

import com.ibm.db.models.db2.cac.impl.CACPrivilegeImpl;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A privilege the catalog records; one granted to the connecting user counts as a system object.
 */
public class CACCatalogPrivilege extends CACPrivilegeImpl implements ICatalogObject {

	public CACCatalogPrivilege() {
		super();
	}

	public void refresh() {
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return systemGranted;
	}

	public Connection getConnection() {
		Database d = getCatalogDatabase();
		return d == null ? null : ((CACCatalogDatabase) d).getConnection();
	}

	public Database getCatalogDatabase() {
		return object instanceof Table ? ((Table) object).getSchema().getDatabase() : object instanceof Schema ? ((Schema) object).getDatabase() : null;
	}

	private boolean systemGranted = false;

	/** Marks whether the privilege is granted to the connecting user. */
	public static void setAsSystemGranted(CACCatalogPrivilege privilege, boolean systemGranted) {
		privilege.systemGranted = systemGranted;
	}
}
