/*
 * Lists the database products that the data tools' definition registry knows, and the versions of
 * one product, by reading the registry's iterator into a new list. Both go through registry(),
 * which needs the core plug-in to be running: getDefault() must return an instance.
 */
package com.ibm.dbtools.cme.changemgr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;

/**
 * The database products and versions changes can be made for: those the data tools define.
 */
public class FetchConnections {

	public static List<String> getSupportedProducts() {
		List<String> products = new ArrayList<String>();
		for (Iterator<?> it = registry().getProducts(); it.hasNext();) {
			products.add((String) it.next());
		}
		return products;
	}

	public static List<String> getSupportedVersions(String product) {
		List<String> versions = new ArrayList<String>();
		for (Iterator<?> it = registry().getVersions(product); it.hasNext();) {
			versions.add((String) it.next());
		}
		return versions;
	}

	private static DatabaseDefinitionRegistry registry() {
		return RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
	}
}
