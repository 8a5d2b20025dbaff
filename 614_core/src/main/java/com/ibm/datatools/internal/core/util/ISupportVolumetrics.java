package com.ibm.datatools.internal.core.util;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A contribution to the volumetricsSupport extension point: whether a database's tables can have
 * their table space properties updated when they are placed in a table space, and the utility
 * that does it.
 */
public interface ISupportVolumetrics {

	boolean supportVolumetrics(Database database);

	ITableSpaceUtility getTablespaceUtility();
}
