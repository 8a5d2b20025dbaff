package com.ibm.datatools.core.db2.luw.load.provider;

import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.core.strategy.ICatalogQuery;

/**
 * A storage provider that also gives the catalog queries of the client strategies: the query that
 * loads, for a table space feature of the storage tables, the tables that use it.
 */
public interface IStrategyStorageProvider extends StorageProvider {

	ICatalogQuery getTablespaceTablesQuery(EStructuralFeature feature);
}
