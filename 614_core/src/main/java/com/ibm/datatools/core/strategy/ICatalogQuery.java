package com.ibm.datatools.core.strategy;

/**
 * A query that loads objects of a kind from a database catalog, up front or on demand.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.catalog.util.ICatalogQuery}.
 */
public interface ICatalogQuery extends org.eclipse.datatools.enablement.ibm.catalog.util.ICatalogQuery {
}
