/*
 * Operations an API user may perform on the Repository Server.
 */
package com.ibm.datatools.perf.repository.api.config;

public enum ApiPrivilege {
		READ,
		UPDATE,
		DELETE,
		CREATE;
}
