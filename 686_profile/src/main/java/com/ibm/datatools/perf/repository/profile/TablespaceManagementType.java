package com.ibm.datatools.perf.repository.profile;

/**
 * How the repository database's table spaces are managed.
 */
public enum TablespaceManagementType
{
	SMS, DMS, UNKNOWN
}
