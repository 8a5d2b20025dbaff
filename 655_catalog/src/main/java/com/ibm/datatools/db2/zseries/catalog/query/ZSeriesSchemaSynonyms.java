/*
 * Reads the synonyms whose creator is a schema's name, with the table each one stands for,
 * filtered by CREATOR.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

/**
 * The synonyms of schemas (SYSIBM.SYSSYNONYMS by CREATOR).
 */
public class ZSeriesSchemaSynonyms extends ZSeriesCatalogQuery {

	private static final String BASE_QUERY = "SELECT CREATOR,NAME,TBCREATOR,TBNAME FROM SYSIBM.SYSSYNONYMS"; //$NON-NLS-1$

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	protected String[] getFilterColumnNames() {
		return new String[] { "CREATOR" };
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		// A schema named S gives {"S"}, compared with CREATOR; other objects give null.
		if (eObject instanceof Schema)
			return new String[] { ((Schema) eObject).getName() };
		return null;
	}

	protected String getConnectionFilterKey() {
		// This key is shared with the database-wide synonym query, so one connection filter
		// governs both.
		return "DatatoolsSynonymFilterPredicate"; //$NON-NLS-1$
	}

	protected String getOrderByColumns() {
		return "CREATOR,NAME"; //$NON-NLS-1$
	}
}
