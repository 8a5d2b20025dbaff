package com.ibm.datatools.db2.zseries.catalog;

import com.ibm.db.models.db2.impl.DB2UserDefinedFunctionImpl;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A z/OS user-defined function read from SYSIBM.SYSROUTINES (ROUTINETYPE 'F').
 */
public class ZSeriesCatalogUserDefinedFunction extends DB2UserDefinedFunctionImpl implements ICatalogObject {

	private boolean allowParallel = true;

	public void refresh() {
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
}
