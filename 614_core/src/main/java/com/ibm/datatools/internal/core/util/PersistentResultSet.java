package com.ibm.datatools.internal.core.util;

import java.sql.Connection;

import org.eclipse.datatools.modelbase.sql.schema.Database;

import com.ibm.datatools.core.strategy.ICatalogQuery;

/**
 * The result of a catalog query, read once and kept for the catalog objects that ask for it.
 * The data tools platform's IBM enablement serves it as {@link org.eclipse.datatools.enablement.ibm.util.PersistentResultSet}.
 */
public class PersistentResultSet extends org.eclipse.datatools.enablement.ibm.util.PersistentResultSet {

	public PersistentResultSet(Database database, String context, Connection connection, ICatalogQuery query) {
		super(database, context, connection, query);
	}
}
