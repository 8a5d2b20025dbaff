package com.ibm.datatools.perf.repository.api.config;

import java.util.Set;

/**
 * Supplies the privileges that are granted to the API user when it is connected as superadmin.
 */
public interface IApiPrivilegeService {
	
	/**
	 * This method returns the privileges that have to be granted to the API user to
	 * simulate that they are not connected as superadmin.
	 *  
	 * @return the privileges to grant
	 */
	public Set<ApiPrivilege> grantPrivileges();
}
