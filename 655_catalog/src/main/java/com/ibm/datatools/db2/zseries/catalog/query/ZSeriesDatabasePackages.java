package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * The packages of the database (SYSIBM.SYSPACKAGE).
 */
public class ZSeriesDatabasePackages extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT COLLID,NAME,VERSION,CONTOKEN,OWNER,CREATOR,BINDTIME,REMARKS FROM SYSIBM.SYSPACKAGE"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public void setFilterValues(EObject eObject) {
		// the whole catalog is read: no filter values
	}

	protected String getOrderByColumns() {
		return "COLLID,NAME"; //$NON-NLS-1$
	}
}
