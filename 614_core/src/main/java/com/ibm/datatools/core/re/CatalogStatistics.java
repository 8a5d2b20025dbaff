package com.ibm.datatools.core.re;

import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Collection;

/**
 * One statistic that a catalog keeps about an object: its id, its name and description for
 * display, its value and the catalog table it comes from; a value may itself be a collection of
 * statistics. The data tools platform's IBM enablement serves it as
 * {@link org.eclipse.datatools.enablement.ibm.catalog.util.CatalogStatistics}.
 */
public class CatalogStatistics extends org.eclipse.datatools.enablement.ibm.catalog.util.CatalogStatistics {

	public CatalogStatistics(String id, String name, String description, boolean value, String catalog) {
		super(id, name, description, value, catalog);
	}

	public CatalogStatistics(String id, String name, String description, String value, String catalog) {
		super(id, name, description, value, catalog);
	}

	public CatalogStatistics(String id, String name, String description, int value, String catalog) {
		super(id, name, description, value, catalog);
	}

	public CatalogStatistics(String id, String name, String description, float value, String catalog) {
		super(id, name, description, value, catalog);
	}

	public CatalogStatistics(String id, String name, String description, BigInteger value, String catalog) {
		super(id, name, description, value, catalog);
	}

	public CatalogStatistics(String id, String name, String description, Timestamp value, String catalog) {
		super(id, name, description, value, catalog);
	}

	public CatalogStatistics(String id, String name, String description, Collection value, String catalog) {
		super(id, name, description, value, catalog);
	}
}
