package com.ibm.datatools.db2.cac.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import com.ibm.db.models.db2.cac.NameType;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.db.models.db2.cac.impl.CACNativeVSAMTableImpl;

/**
 * Native VSAM table (its data set attributes from SYSCAC.SYSVSAMTABLES) whose columns, privileges, primary key and indexes are read lazily from the catalog on first
 * access.
 */
public class CACCatalogVSAMTable extends CACNativeVSAMTableImpl implements ICatalogObject {
	private boolean columnsLoaded = false;
	private boolean privilegesLoaded = false;
	private boolean constraintLoaded = false;
	private boolean indexLoaded = false;

	public CACCatalogVSAMTable() {
		super();
	}

	public void refresh() {
		columnsLoaded = false;
		privilegesLoaded = false;
		constraintLoaded = false;
		indexLoaded = false;
		tableLoaded = false;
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

	private boolean tableLoaded = false;

	/** The data set, its allocation and the record exit, from SYSCAC.SYSVSAMTABLES. */
	private synchronized void loadTable() {
		if (tableLoaded)
			return;
		tableLoaded = true;
		if (!((CACCatalogDatabase) getCatalogDatabase()).isVsamSystemTablesExist())
			return;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		PreparedStatement s = null;
		try {
			s = getConnection().prepareStatement(
					"SELECT DYNAMIC_ALLOCATION, FILE_NAME, RECORD_EXIT_NAME, RECORD_EXIT_MAXIMUM_LENGTH FROM SYSCAC.SYSVSAMTABLES WHERE CREATOR = ? AND NAME = ?"); //$NON-NLS-1$
			s.setString(1, getSchema().getName());
			s.setString(2, getName());
			ResultSet r = s.executeQuery();
			if (r.next()) {
				String ds = r.getString("DYNAMIC_ALLOCATION"); //$NON-NLS-1$
				super.setNameType(ds != null && ds.trim().equals("Y") ? NameType.DS_LITERAL : NameType.DD_LITERAL); //$NON-NLS-1$
				super.setDataSetName(r.getString("FILE_NAME")); //$NON-NLS-1$
				super.setRecordExitName(r.getString("RECORD_EXIT_NAME")); //$NON-NLS-1$
				super.setRecordExitMaxLen(r.getInt("RECORD_EXIT_MAXIMUM_LENGTH")); //$NON-NLS-1$
			}
			r.close();
		} catch (Exception e) {
			// the catalog could not be read: the data set stays unknown
		} finally {
			if (s != null)
				try {
					s.close();
				} catch (Exception e) {
					// nothing more to release
				}
		}
		eSetDeliver(deliver);
	}

	public String getDataSetName() {
		loadTable();
		return super.getDataSetName();
	}

	public NameType getNameType() {
		loadTable();
		return super.getNameType();
	}

	public String getRecordExitName() {
		loadTable();
		return super.getRecordExitName();
	}

	public int getRecordExitMaxLen() {
		loadTable();
		return super.getRecordExitMaxLen();
	}
}
