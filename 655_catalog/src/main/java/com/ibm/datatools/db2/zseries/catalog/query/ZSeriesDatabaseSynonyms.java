package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * The synonyms of the database (SYSIBM.SYSSYNONYMS).
 */
public class ZSeriesDatabaseSynonyms extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT CREATOR,NAME,TBCREATOR,TBNAME FROM SYSIBM.SYSSYNONYMS"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public void setFilterValues(EObject eObject) {
		// the whole catalog is read: no filter values
	}

	protected String getConnectionFilterKey() {
		return "DatatoolsSynonymFilterPredicate"; //$NON-NLS-1$
	}

	protected String getOrderByColumns() {
		return "CREATOR,NAME"; //$NON-NLS-1$
	}
}
