/*
 * Lets this package assign a catalog table's inherited columns and schema fields directly, through
 * package-private setters.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogTable;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogSchema;

import org.eclipse.emf.common.util.EList;

public class MyLUWCatalogTable extends LUWCatalogTable {

	void setColumns(EList columns) {
		super.columns = columns;
	}

	void setSchema(LUWCatalogSchema schema) {
		super.schema = schema;
	}
}
