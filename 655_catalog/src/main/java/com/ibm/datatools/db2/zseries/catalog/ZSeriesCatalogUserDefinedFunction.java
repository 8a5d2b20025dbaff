package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.datatools.core.services.IRoutineService;
import com.ibm.db.models.db2.impl.DB2UserDefinedFunctionImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A z/OS user-defined function read from SYSIBM.SYSROUTINES (ROUTINETYPE 'F'). On version 9 and
 * later a native SQL function has versions (VERSION), one of them active (ACTIVE = 'Y'), each bound
 * into a package of the function's schema named by its specific name (SYSIBM.SYSPACKAGE).
 */
public class ZSeriesCatalogUserDefinedFunction extends DB2UserDefinedFunctionImpl implements ICatalogObject, IRoutineService {

	private boolean allowParallel = true;
	private boolean active = true;
	private String[] packageInfo;

	public void refresh() {
		packageInfo = null;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((ZSeriesCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	/** Whether the function may run in parallel (PARALLEL is not 'N'). */
	public boolean isAllowParallel() {
		return allowParallel;
	}

	public void setAllowParallel(boolean allowParallel) {
		this.allowParallel = allowParallel;
	}

	/** The kind of function of the catalog (FUNCTION_TYPE): S scalar, C column, T table. */
	public String getZSeriesFunctionType() {
		return getFunctionType() == null ? "" : getFunctionType(); //$NON-NLS-1$
	}

	/** Whether this version of the function is the active one. */
	public boolean isActive() {
		return active;
	}

	void setActive(boolean active) {
		this.active = active;
	}

	/** Makes this version the active one (ALTER FUNCTION ... ACTIVATE VERSION). */
	public void setActive() {
		String sql = "ALTER FUNCTION " + quote(getSchema().getName()) + "." + quote(getName()) //$NON-NLS-1$ //$NON-NLS-2$
				+ " ACTIVATE VERSION " + quote(getVersion()); //$NON-NLS-1$
		try (Statement s = getConnection().createStatement()) {
			s.execute(sql);
			active = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public String getPackageBindTime() {
		return getPackageInfo()[2];
	}

	public String getPackageCreator() {
		return getPackageInfo()[1];
	}

	public String getPackageID() {
		return getPackageInfo()[0];
	}

	/** The name, creator and bind time of this version's package; nulls when it has none. */
	private synchronized String[] getPackageInfo() {
		if (packageInfo != null)
			return packageInfo;
		packageInfo = new String[3];
		String query = "SELECT NAME, CREATOR, BINDTIME FROM SYSIBM.SYSPACKAGE WHERE COLLID = ? AND NAME = ? AND VERSION = ?"; //$NON-NLS-1$
		try (PreparedStatement s = getConnection().prepareStatement(query)) {
			s.setString(1, getSchema().getName());
			s.setString(2, getSpecificName());
			s.setString(3, getVersion() == null ? "" : getVersion()); //$NON-NLS-1$
			try (ResultSet r = s.executeQuery()) {
				if (r.next()) {
					packageInfo[0] = ZSeriesCatalogDatabase.trim(r.getString(1));
					packageInfo[1] = ZSeriesCatalogDatabase.trim(r.getString(2));
					packageInfo[2] = r.getString(3);
				}
			}
		} catch (SQLException e) {
			// no package catalog to read: the package is unknown
		}
		return packageInfo;
	}

	private static String quote(String identifier) {
		return '"' + (identifier == null ? "" : identifier.replace("\"", "\"\"")) + '"'; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
