/*
 * Reads the key columns of an index, with their position and ordering, filtered by the index's
 * creator and name.
 */
package com.ibm.datatools.db2.zseries.catalog.query;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * The key columns of indexes in their order (SYSIBM.SYSKEYS by IXCREATOR and IXNAME).
 */
public class ZSeriesIndexMembers extends ZSeries2ColumnFilterQuery {

	private static final String BASE_QUERY = "SELECT IXCREATOR,IXNAME,COLNAME,COLSEQ,ORDERING FROM SYSIBM.SYSKEYS"; //$NON-NLS-1$

	protected String getOrderByColumns() {
		// COLSEQ is last so each index's columns are listed in key order.
		return "IXCREATOR,IXNAME,COLSEQ"; //$NON-NLS-1$
	}

	public String getBaseQuery(Database database) {
		return BASE_QUERY;
	}

	public String getFirstColumnName() {
		return "IXCREATOR"; //$NON-NLS-1$
	}

	public String getSecondColumnName() {
		return "IXNAME"; //$NON-NLS-1$
	}

	protected String[] getFilterValuesOf(EObject eObject) {
		if (!(eObject instanceof Index))
			return null;
		Index index = (Index) eObject;
		// An index with no schema of its own takes its table's schema, so the first value still
		// lines up with IXCREATOR. Only Index objects give values; others give null.
		return new String[] { (index.getSchema() != null ? index.getSchema() : index.getTable().getSchema()).getName(), index.getName() };
	}
}
