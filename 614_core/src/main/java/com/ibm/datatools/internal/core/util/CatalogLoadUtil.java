package com.ibm.datatools.internal.core.util;

/**
 * Helpers of the catalog loaders: closing JDBC objects, turning the connection's filters into SQL
 * conditions, loading a catalog object whole, and implicit primary keys. The data tools
 * platform's IBM enablement serves it as
 * {@link org.eclipse.datatools.enablement.ibm.catalog.util.CatalogLoadUtil}.
 */
public class CatalogLoadUtil extends org.eclipse.datatools.enablement.ibm.catalog.util.CatalogLoadUtil {
}
