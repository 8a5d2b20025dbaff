package com.ibm.datatools.db2.zseries.catalog.query;

import com.ibm.datatools.db2.zseries.util.ZSeriesUtil;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * The version options of stored procedures of a version 9 or later catalog, where native SQL
 * procedures have versions (VERSION) of which one is active (ACTIVE).
 */
public class ZSeriesRoutinePropertiesV9 extends ZSeriesRoutineProperties {

	private static final String BASE_QUERY = "SELECT SCHEMA,SPECIFICNAME,VERSION,ACTIVE FROM SYSIBM.SYSROUTINES"; //$NON-NLS-1$

	/** The query; none before version 9. */
	public String getBaseQuery(Database database) {
		return ZSeriesUtil.getDatabaseVersion(database) < 9 ? null : BASE_QUERY;
	}
}
