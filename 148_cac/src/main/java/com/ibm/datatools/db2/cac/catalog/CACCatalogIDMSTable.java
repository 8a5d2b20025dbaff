package com.ibm.datatools.db2.cac.catalog;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.db.models.db2.cac.impl.CACIDMSTableImpl;

/**
 * IDMS table whose columns, privileges, primary key and indexes are read lazily from the catalog on first
 * access.
 */
public class CACCatalogIDMSTable extends CACIDMSTableImpl implements ICatalogObject {
	private boolean columnsLoaded = false;
	private boolean privilegesLoaded = false;
	private boolean constraintLoaded = false;
	private boolean indexLoaded = false;

	public CACCatalogIDMSTable() {
		super();
	}

	public void refresh() {
		columnsLoaded = false;
		privilegesLoaded = false;
		constraintLoaded = false;
		indexLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((CACCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	public EList getColumns() {
		if (!columnsLoaded)
			loadColumns();
		return columns;
	}

	public EList getPrivileges() {
		if (!privilegesLoaded)
			loadPrivileges();
		return privileges;
	}

	public synchronized EList getConstraints() {
		if (!constraintLoaded)
			loadConstraints();
		return constraints;
	}

	public EList getIndex() {
		if (!indexLoaded)
			loadIndexes();
		return index;
	}

	/** The lazily read lists count as set once read. */
	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Columns())
			getColumns();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getBaseTable_Constraints())
			getConstraints();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Index())
			getIndex();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges())
			getPrivileges();
		return super.eIsSet(eFeature);
	}

	private synchronized void loadColumns() {
		if (columnsLoaded)
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			CACCatalogSchema.genericLoadColumns(getConnection(), super.getColumns(), this);
			columnsLoaded = true;
		} catch (Exception e) {
			// the catalog could not be read: the columns are read again on next access
			e.printStackTrace();
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadPrivileges() {
		if (privilegesLoaded)
			return;
		EList privilegeList = super.getPrivileges();
		privilegeList.clear();
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			CACCatalogSchema.genericLoadTablePrivileges(privilegeList, this);
		} catch (Exception e) {
			// the catalog could not be read: the table shows no privileges
		}
		privilegesLoaded = true;
		eSetDeliver(deliver);
	}

	synchronized void getPrivilegesWithFilter(String granteeFilter) {
		if (privilegesLoaded)
			return;
		try {
			CACCatalogSchema.genericGetPrivilegesWithFilter(super.getPrivileges(), this, granteeFilter);
		} catch (Exception e) {
			// the catalog could not be read
		}
	}

	private synchronized void loadConstraints() {
		if (constraintLoaded)
			return;
		constraintLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			CACCatalogSeqTable.loadPrimaryKey(getConnection(), super.getConstraints(), this);
		} catch (Exception e) {
			// the catalog could not be read: the table shows no key
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadIndexes() {
		if (indexLoaded)
			return;
		indexLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			CACCatalogSchema.genericLoadIndexes(getConnection(), super.getIndex(), this);
		} catch (Exception e) {
			// the catalog could not be read: the table shows no indexes
		}
		eSetDeliver(deliver);
	}
}
