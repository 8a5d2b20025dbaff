package com.ibm.datatools.core.services;

import java.util.Collection;

/**
 * A catalog table that keeps, once read from the catalog, the tables that depend on it.
 */
public interface IImpactedTablesCache {

	Collection getImpactedTables();
}
