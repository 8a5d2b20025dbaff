package com.ibm.datatools.perf.repository.profile;

/**
 * How in-flight monitoring data is collected: by SQL (monitoring table functions) or by the snapshot API.
 */
public enum InflightMonitoringType
{
	SQL_BASED, SNAPSHOT_API_BASED
}
